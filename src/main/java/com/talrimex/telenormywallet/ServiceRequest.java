package com.talrimex.telenormywallet;

/**
 * One XML service request: the operation's name, the request's XML body and a correlation id (a
 * fresh UUID per request).
 */
public class ServiceRequest {
    public final String operation;
    public final String xmlBody;
    public final String correlationId;

    /**
     * Fields are set once; the XML body is kept as built, without being parsed or checked.
     */
    public ServiceRequest(String operation, String xmlBody, String correlationId) {
        this.operation = operation;
        this.xmlBody = xmlBody;
        this.correlationId = correlationId;
    }
}
