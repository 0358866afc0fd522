/*
 * MobCom exception tied to session keys, keeping the given result code.
 */
package com.melrebex.sdk.core.service.mobcom;

public class SessionKeyException extends MobComException {

	private static final long serialVersionUID = 1L;

	public SessionKeyException(int resultCode) {
		super(resultCode);
	}
}
