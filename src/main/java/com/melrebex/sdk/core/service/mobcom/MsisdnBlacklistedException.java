/*
 * MobCom exception for a blacklisted MSISDN, passing its result code through unchanged.
 */
package com.melrebex.sdk.core.service.mobcom;

public class MsisdnBlacklistedException extends MobComException {

	private static final long serialVersionUID = 1L;

	public MsisdnBlacklistedException(int resultCode) {
		super(resultCode);
	}
}
