/*
 * Service exception tagged "Mpg", so its message reads "Mpg" plus the result code.
 */
package com.melrebex.sdk.core.service.mpg;

import com.melrebex.sdk.core.service.ServiceException;

public class MpgServiceException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public MpgServiceException(int resultCode) {
		super("Mpg", resultCode);
	}
}
