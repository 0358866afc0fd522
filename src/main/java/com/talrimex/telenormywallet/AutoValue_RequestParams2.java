/*
 * Immutable pair of a PaymentDetails2 customer and an Address, made through the Builder. Its
 * setters reject null at once, and its build() reports whichever of the two were never set.
 * Equality and hashing cover both parts and accept any RequestParams2 as the other side.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.personaldata.data.Address;

/** AutoValue's class for RequestParams2, written by hand (the generated one is not in the first commit). */
final class AutoValue_RequestParams2 extends RequestParams2 {
    private final PaymentDetails2 customer;
    private final Address address;

    /**
     * Does no null checks of its own and relies on the Builder, which passes only values that its
     * setters and build() have checked.
     */
    AutoValue_RequestParams2(PaymentDetails2 customer, Address address) {
        this.customer = customer;
        this.address = address;
    }

    @Override
    public PaymentDetails2 getCustomer() {
        return customer;
    }

    @Override
    public Address getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequestParams2)) {
            return false;
        }
        RequestParams2 that = (RequestParams2) o;
        return customer.equals(that.getCustomer()) && address.equals(that.getAddress());
    }

    @Override
    public int hashCode() {
        // Objects.hash computes 31 * (31 * 1 + customerHash) + addressHash, which is 961 + 31 *
        // customerHash + addressHash. It uses the same two parts that equals compares.
        return java.util.Objects.hash(customer, address);
    }

    @Override
    public String toString() {
        return "RequestParams2{customer=" + customer + ", address=" + address + "}";
    }

    static final class Builder extends RequestParams2.Builder {
        private PaymentDetails2 customer;
        private Address address;

        @Override
        public RequestParams2.Builder setCustomer(PaymentDetails2 customer) {
            if (customer == null) {
                throw new NullPointerException("Null customer");
            }
            this.customer = customer;
            return this;
        }

        @Override
        public RequestParams2.Builder setAddress(Address address) {
            if (address == null) {
                throw new NullPointerException("Null address");
            }
            this.address = address;
            return this;
        }

        @Override
        public RequestParams2 build() {
            // With neither setter called, the message reads "Missing required properties: customer
            // address".
            String missing = "";
            if (customer == null) {
                missing += " customer";
            }
            if (address == null) {
                missing += " address";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_RequestParams2(customer, address);
        }
    }
}
