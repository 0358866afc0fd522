/*
 * MsSrv service exception with the result code fixed at 1119.
 */
package com.melrebex.sdk.core.service.mssrv;

public class MsSrvAccountLockedException extends MsSrvServiceException {
	private static final long serialVersionUID = 1L;

	public MsSrvAccountLockedException(){
		super(1119);
	}
}
