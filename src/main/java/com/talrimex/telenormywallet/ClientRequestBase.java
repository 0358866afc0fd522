package com.talrimex.telenormywallet;

/**
 * Base of the parking gateway's client requests (TollStartRequest, ParkingStartRequest): who the
 * client is, the client's address (the invoice address) and whether the client wants an invoice.
 * XmlRequests writes them into the request. Written with only the members its callers use.
 */
public abstract class ClientRequestBase {
    public final BaseClientIdentity clientIdentity;
    public final Address clientInfo;
    public final boolean clientWantsInvoice;

    /**
     * Takes the builder's values as they are; an unset identity or address stays null, and the
     * invoice flag defaults to false.
     */
    public ClientRequestBase(BaseBuilder<?> builder) {
        this.clientIdentity = builder.clientIdentity;
        this.clientInfo = builder.clientInfo;
        this.clientWantsInvoice = builder.clientWantsInvoice;
    }

    /** The client's address as the gateway takes it (clientCity, clientStreet, clientZipCode, clientCountryCode). */
    public static class Address {
        public String city;
        public String street;
        public String zipCode;
        public String countryCode;

        @Override
        public String toString() {
            return "Address [city=" + city + ", street=" + street + ", zipCode=" + zipCode + ", countryCode=" + countryCode + "]";
        }
    }

    /**
     * T is the subclass builder's own type.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder<T>> {
        public BaseClientIdentity clientIdentity;
        public Address clientInfo;
        public boolean clientWantsInvoice;
    }
}
