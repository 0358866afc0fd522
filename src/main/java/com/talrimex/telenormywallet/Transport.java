package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

/**
 * Sends a ServiceRequest to one MobCom service (its id): the operation, the XML body and the
 * request's correlation id; the reply element comes back.
 */
public class Transport {
    public final MobComService service;
    public final String serviceId;

    /**
     * serviceId picks the MobCom service every send of this instance goes to.
     */
    public Transport(MobComService service, String serviceId) {
        this.service = service;
        this.serviceId = serviceId;
    }

    public Element send(ServiceRequest request) throws Exception {
        // Passes the operation, body and correlation id unchanged. Any failure of the service is
        // thrown to the caller.
        return service.buildXmlElement(serviceId, request.operation, request.xmlBody, request.correlationId);
    }
}
