/*
 * Mpg service exception for a blacklisted device; the result code is passed through.
 */
package com.melrebex.sdk.core.service.mpg;

public class DeviceBlacklistedException extends MpgServiceException {

	private static final long serialVersionUID = 1L;

	public DeviceBlacklistedException(int resultCode) {
		super(resultCode);
	}
}
