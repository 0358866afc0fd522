/*
 * Reports a SOAP-layer failure with an optional detail message, cause, or both; the no-argument
 * form sets neither.
 */
package com.melrebex.sdk.core.common.internal.soap;

public class SoapException extends Exception {
    private static final long serialVersionUID = 1;

    public SoapException() {
    }

    public SoapException(String detailMessage) {
        super(detailMessage);
    }

    public SoapException(Throwable throwable) {
        super(throwable);
    }

    public SoapException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
