/*
 * Plain checked exception outside the ServiceException hierarchy, so a catch of ServiceException
 * won't catch it; it offers the four constructor forms of Exception.
 */
package com.melrebex.sdk.core.service.mssrv;

public class MsSrvSignatureException extends Exception {

	private static final long serialVersionUID = 1L;

	public MsSrvSignatureException(){
		
	}
	
	public MsSrvSignatureException(String message){
		super(message);
	}
	
	public MsSrvSignatureException(Throwable cause){
		super(cause);
	}
	
	public MsSrvSignatureException(String message, Throwable cause){
		super(message, cause);
	}
	
}
