/*
 * Mpg service exception for an ineligible partner, keeping the caller's result code.
 */
package com.melrebex.sdk.core.service.mpg;

public class PartnerNotEligibleException extends MpgServiceException {
	private static final long serialVersionUID = 1L;

	public PartnerNotEligibleException(int resultCode) {
		super(resultCode);
	}
}
