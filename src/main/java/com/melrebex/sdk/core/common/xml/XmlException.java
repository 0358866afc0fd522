/*
 * Reports an XML handling failure with an optional detail message, cause, or both; the no-argument
 * form sets neither.
 */
package com.melrebex.sdk.core.common.xml;

public class XmlException extends Exception {
    private static final long serialVersionUID = 1L;

    public XmlException() {
        super();
    }

    public XmlException(String detailMessage) {
        super(detailMessage);
    }

    public XmlException(Throwable throwable) {
        super(throwable);
    }

    public XmlException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
