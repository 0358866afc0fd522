/*
 * Nmfr error carrying only a numeric code, passed unchanged to NmfrGwServiceException's
 * constructor.
 */
package com.melrebex.sdk.plugin.nmfr;

import com.melrebex.sdk.plugin.nmfr.service.nmfrgw.NmfrGwServiceException;

public class NmfrException extends NmfrGwServiceException {

	private static final long serialVersionUID = 1L;

	public NmfrException(int code) {
		super(code);
	}

}
