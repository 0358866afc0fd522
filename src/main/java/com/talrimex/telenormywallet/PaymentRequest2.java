package com.talrimex.telenormywallet;

/**
 * Immutable payment request built through Builder.
 */
public final class PaymentRequest2 {
    public final String address;
    public final String currency;
    public final String description;
    public final String email;
    public final String name;
    public final String phone;

    /**
     * Not thread-safe; fill it on one thread, then build.
     */
    public static final class Builder {
        public String address;
        public String currency;
        public String description;
        public String email;
        public String name;
        public String phone;

        public PaymentRequest2 build() {
            return new PaymentRequest2(this);
        }

        public Builder setAddress(String address2) {
            this.address = address2;
            return this;
        }

        public Builder setCurrency(String currency2) {
            this.currency = currency2;
            return this;
        }

        public Builder setDescription(String description2) {
            this.description = description2;
            return this;
        }

        public Builder setEmail(String email2) {
            this.email = email2;
            return this;
        }

        public Builder setName(String name2) {
            this.name = name2;
            return this;
        }

        public Builder setPhone(String phone2) {
            this.phone = phone2;
            return this;
        }
    }

    /**
     * Only currency, email and address are normalized. Name, description and phone are stored as
     * given.
     */
    public PaymentRequest2(Builder builder) {
        this.name = builder.name;
        this.currency = MelrebexUtils.normalize(builder.currency);
        this.email = MelrebexUtils.normalize(builder.email);
        this.description = builder.description;
        this.address = MelrebexUtils.normalize(builder.address);
        this.phone = builder.phone;
    }
}
