/*
 * MsSrv service exception with its result code fixed at 1109.
 */
package com.melrebex.sdk.core.service.mssrv;

public class MsSrvKeyNotFoundException extends MsSrvServiceException {
	private static final long serialVersionUID = 1L;

	public MsSrvKeyNotFoundException(){
		super(1109);
	}
}
