/*
 * MsSrv service exception for an existing key; the result code is fixed at 1116.
 */
package com.melrebex.sdk.core.service.mssrv;

public class MsSrvKeyAlreadyExistsException extends MsSrvServiceException {

	private static final long serialVersionUID = 1L;

	public MsSrvKeyAlreadyExistsException() {
		super(1116);
	}
}
