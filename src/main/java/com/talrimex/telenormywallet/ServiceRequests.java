package com.talrimex.telenormywallet;

import java.util.UUID;

/**
 * A request with no parameters: an empty RequestBase typed "<operation>Request", as
 * EntityRequestFactory types its requests, under a fresh correlation id.
 */
public final class ServiceRequests {
    private ServiceRequests() {
    }

    public static ServiceRequest create(String operation) {
        // operation goes into the attribute as it is; for "GetCards" the type reads
        // "GetCardsRequest".
        String xml = new XmlBuilder().openTagWithAttribute("RequestBase",
                "xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" i:type=\"" + operation + "Request\"")
                .closeTag().toString();
        // Each call takes a new random UUID, so two identical requests get different correlation
        // ids.
        return new ServiceRequest(operation, xml, UUID.randomUUID().toString());
    }
}
