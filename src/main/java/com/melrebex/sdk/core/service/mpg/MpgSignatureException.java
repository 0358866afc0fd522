/*
 * Plain checked exception, not a ServiceException, so it carries no service name or result code;
 * its constructors mirror the four forms Exception offers.
 */
package com.melrebex.sdk.core.service.mpg;

public class MpgSignatureException extends Exception {

	private static final long serialVersionUID = 1L;

	public MpgSignatureException(){
		
	}
	
	public MpgSignatureException(String message){
		super(message);
	}
	
	public MpgSignatureException(Throwable cause){
		super(cause);
	}
	
	public MpgSignatureException(String message, Throwable cause){
		super(message, cause);
	}
}
