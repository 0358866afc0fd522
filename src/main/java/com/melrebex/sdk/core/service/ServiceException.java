/*
 * Checked exception holding a service name and result code in public final fields; its message
 * reads as "name code", such as "Mpg 268".
 */
package com.melrebex.sdk.core.service;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;
	public final String mServiceName;
	public final int mResultCode;

	public ServiceException(String serviceName, int resultCode) {
		super(serviceName + " " + resultCode);
		this.mServiceName = serviceName;
		this.mResultCode = resultCode;
	}

}
