package com.talrimex.telenormywallet;

/**
 * The payer's billing address and name (the BillingAddress element CommandBuilders writes).
 * Written with the members callers read.
 */
public abstract class BillingData {
    public abstract Address getAddress();

    public abstract Customer getCustomer();

    /**
     * The address is held as separate strings: three street lines, city, subdivision, country and
     * postal code.
     */
    public abstract static class Address {
        public abstract String getCity();

        public abstract String getCountry();

        public abstract String getCountrySubdivision();

        public abstract String getLine1();

        public abstract String getLine2();

        public abstract String getLine3();

        public abstract String getPostalCode();
    }

    /**
     * The payer's name and contact details, written beside the address in the same element.
     */
    public abstract static class Customer {
        public abstract String getFirstName();

        public abstract String getLastName();

        public abstract String getPhoneNumber();

        public abstract String getEmailAddress();
    }
}
