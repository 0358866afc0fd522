/*
 * Carries an HTTP failure with an optional numeric result code and title, alongside the usual
 * message and cause.
 */
package com.melrebex.sdk.core.common.internal.http;

public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;
    /**
     * Stays -1 unless the three-argument constructor sets it; title stays null in that case too.
     */
    public int resultCode = -1;
    public String title;

    public HttpException() {
        super();
    }

    public HttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public HttpException(int resultCode, String title, String message) {
        super(message);
        this.resultCode = resultCode;
        this.title = title;
    }

    public HttpException(Throwable throwable) {
        super(throwable);
    }

}
