package com.talrimex.telenormywallet;

/**
 * A P2P partner named by phone number (MSISDN) and the provider (app type) it uses.
 */
public class PhoneRecipient extends Recipient {

    public final String msisdn;
    public final String providerId;

    /**
     * Both values are stored as given; neither is checked for null or format.
     */
    public PhoneRecipient(String msisdn, String providerId) {
        this.msisdn = msisdn;
        this.providerId = providerId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getProviderId() {
        return providerId;
    }
}
