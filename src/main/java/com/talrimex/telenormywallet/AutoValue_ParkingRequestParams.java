package com.talrimex.telenormywallet;


/** AutoValue's class for ParkingRequestParams, written by hand (the generated one is not in the first commit). */
final class AutoValue_ParkingRequestParams extends ParkingRequestParams {
    private final String merchantId;
    private final String orderId;
    private final String note;
    private final String currency;
    private final String description;
    private final String reference;
    private final String callbackUrl;

    /**
     * The constructor does no null checks. The required fields (merchantId, orderId, currency,
     * description, callbackUrl) are enforced only by Builder. note and reference may be null.
     */
    AutoValue_ParkingRequestParams(String merchantId, String orderId, String note, String currency, String description, String reference, String callbackUrl) {
        this.merchantId = merchantId;
        this.orderId = orderId;
        this.note = note;
        this.currency = currency;
        this.description = description;
        this.reference = reference;
        this.callbackUrl = callbackUrl;
    }

    @Override
    public String getMerchantId() {
        return merchantId;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getReference() {
        return reference;
    }

    @Override
    public String getCallbackUrl() {
        return callbackUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ParkingRequestParams)) {
            return false;
        }
        ParkingRequestParams that = (ParkingRequestParams) o;
        // Objects.equals treats two nulls as equal, which covers the optional note and reference.
        // Comparing through getters lets any ParkingRequestParams with the same values be equal.
        return java.util.Objects.equals(merchantId, that.getMerchantId())
            && java.util.Objects.equals(orderId, that.getOrderId())
            && java.util.Objects.equals(note, that.getNote())
            && java.util.Objects.equals(currency, that.getCurrency())
            && java.util.Objects.equals(description, that.getDescription())
            && java.util.Objects.equals(reference, that.getReference())
            && java.util.Objects.equals(callbackUrl, that.getCallbackUrl());
    }

    @Override
    public int hashCode() {
        // Objects.hash must cover the same seven fields equals compares. Add a new field to both,
        // or equal objects may hash differently.
        return java.util.Objects.hash(merchantId, orderId, note, currency, description, reference, callbackUrl);
    }

    @Override
    public String toString() {
        return "ParkingRequestParams{"
            + "merchantId=" + merchantId
            + ", " + "orderId=" + orderId
            + ", " + "note=" + note
            + ", " + "currency=" + currency
            + ", " + "description=" + description
            + ", " + "reference=" + reference
            + ", " + "callbackUrl=" + callbackUrl
            + "}";
    }

    static final class Builder extends ParkingRequestParams.Builder {
        private String merchantId;
        private String orderId;
        private String note;
        private String currency;
        private String description;
        private String reference;
        private String callbackUrl;

        @Override
        public ParkingRequestParams.Builder setMerchantId(String merchantId) {
            // Required setters throw NullPointerException at once, naming the field, instead of
            // leaving the failure to build().
            if (merchantId == null) {
                throw new NullPointerException("Null merchantId");
            }
            this.merchantId = merchantId;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setOrderId(String orderId) {
            if (orderId == null) {
                throw new NullPointerException("Null orderId");
            }
            this.orderId = orderId;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setNote(String note) {
            // note is optional: null is accepted here, as it is in setReference.
            this.note = note;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setCurrency(String currency) {
            if (currency == null) {
                throw new NullPointerException("Null currency");
            }
            this.currency = currency;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setDescription(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        @Override
        public ParkingRequestParams.Builder setCallbackUrl(String callbackUrl) {
            if (callbackUrl == null) {
                throw new NullPointerException("Null callbackUrl");
            }
            this.callbackUrl = callbackUrl;
            return this;
        }

        @Override
        public ParkingRequestParams build() {
            // All five required fields are checked before throwing, so the message lists every
            // gap. For example, with orderId and callbackUrl unset it reads "Missing required
            // properties: orderId callbackUrl".
            String missing = "";
            if (this.merchantId == null) {
                missing += " merchantId";
            }
            if (this.orderId == null) {
                missing += " orderId";
            }
            if (this.currency == null) {
                missing += " currency";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.callbackUrl == null) {
                missing += " callbackUrl";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ParkingRequestParams(this.merchantId, this.orderId, this.note, this.currency, this.description, this.reference, this.callbackUrl);
        }
    }
}
