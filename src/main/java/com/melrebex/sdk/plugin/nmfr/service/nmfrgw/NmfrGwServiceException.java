/*
 * Service error for the NmfrGw gateway, tagging each numeric code with the fixed name NmfrGw.
 */
package com.melrebex.sdk.plugin.nmfr.service.nmfrgw;

import com.melrebex.sdk.core.service.ServiceException;

public class NmfrGwServiceException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public NmfrGwServiceException(int code) {
		super("NmfrGw", code);
	}

}
