package com.melrebex.sdk.plugin.melrebex.ticketing.service;

import com.melrebex.sdk.core.service.ServiceException;

public class MelrebexTicketingGwException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public MelrebexTicketingGwException(int code) {
		// Errors raised here carry the "MelrebexTicketingGw" tag and the caller's numeric code.
		super("MelrebexTicketingGw", code);
	}

}
