/*
 * Builds a service request named GetPersonalData through ServiceRequests.create.
 */
package com.talrimex.telenormywallet;

public class PersonalDataRequestFactory {
    public ServiceRequest createRequest() {
        return ServiceRequests.create("GetPersonalData");
    }
}
