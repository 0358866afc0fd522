/*
 * MsSrv service exception with its result code fixed at 1118.
 */
package com.melrebex.sdk.core.service.mssrv;

public class MsSrvWrongMpinException extends MsSrvServiceException {
	private static final long serialVersionUID = 1L;

	public MsSrvWrongMpinException(){
		super(1118);
	}
}
