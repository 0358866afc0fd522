package com.talrimex.telenormywallet;

/**
 * Ends the personal data (KYC) session of XmlServiceClient.
 */
public class CloseRequestFactory {
    /**
     * Each call creates a new ClosePersonalData request.
     */
    public ServiceRequest createRequest() {
        return ServiceRequests.create("ClosePersonalData");
    }
}
