/*
 * Service exception tagged "Umg", so a code of 5 gives the message "Umg 5".
 */
package com.melrebex.sdk.core.service.umg;

import com.melrebex.sdk.core.service.ServiceException;

public class UmgServiceException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public UmgServiceException(int resultCode) {
		super("Umg", resultCode);
	}

}
