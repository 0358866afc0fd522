/*
 * Service error whose numeric code is always tagged with the fixed name
 * TelenorTicketingGatewayService.
 */
package com.melrebex.sdk.plugin.telenor.ticketing;

import com.melrebex.sdk.core.service.ServiceException;

public class TelenorGwServiceException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public TelenorGwServiceException(int code) {
		super("TelenorTicketingGatewayService", code);
	}

}
