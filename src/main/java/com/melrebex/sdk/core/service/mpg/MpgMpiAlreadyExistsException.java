/*
 * Mpg service exception whose result code is always fixed at 268.
 */
package com.melrebex.sdk.core.service.mpg;

public class MpgMpiAlreadyExistsException extends MpgServiceException {

	private static final long serialVersionUID = 1L;

	public MpgMpiAlreadyExistsException() {
		super(268);
	}
}
