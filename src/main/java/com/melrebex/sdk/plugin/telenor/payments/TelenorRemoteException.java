/*
 * Checked exception for remote Telenor failures, carrying a message and optionally the Exception
 * that caused it.
 */
package com.melrebex.sdk.plugin.telenor.payments;

public class TelenorRemoteException extends Exception {

	public TelenorRemoteException(String detailMessage) {
		super(detailMessage);
	}

	public TelenorRemoteException(String detailMessage, Exception cause) {
		super(detailMessage, cause);
	}

}
