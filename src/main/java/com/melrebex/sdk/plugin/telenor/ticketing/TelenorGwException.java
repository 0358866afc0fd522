/*
 * Thin subclass that forwards its numeric code to TelenorGwServiceException.
 */
package com.melrebex.sdk.plugin.telenor.ticketing;

public class TelenorGwException extends TelenorGwServiceException {

	private static final long serialVersionUID = 1L;

	public TelenorGwException(int code) {
		super(code);
	}

}
