/*
 * Immutable ticketing query built through its Builder. The constructor requires a clientId and
 * copies every other filter as given, nulls included. Getters return the stored values. toString
 * shows only the id filters and the ticket state, leaving out count, offset, dates, fix type,
 * product type and language.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.FixType;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketState;

import java.util.Date;

/**
 * Ticketing request for the product catalog and the client's purchased tickets; every filter is
 * optional (null = not filtered).
 */
public final class GetProductsRequest {
    public final String clientId;
    /**
     * Boxed Integer so a value can be absent, unlike an int that would default to 0.
     */
    public final Integer count;
    public final Integer offset;
    public final String productId;
    public final String ownerId;
    public final String cityId;
    public final FixType fixType;
    public final String productType;
    /**
     * Both bounds are stored as given, with no ordering check between them.
     */
    public final Date validityStart;
    public final Date validityEnd;
    public final TicketState ticketState;
    public final String language;

    public GetProductsRequest(Builder b) {
        // clientId is the only checked value. Building without setClientId throws
        // NullPointerException with the message "Null clientId".
        if (b.clientId == null) {
            throw new NullPointerException("Null clientId");
        }
        this.clientId = b.clientId;
        this.count = b.count;
        this.offset = b.offset;
        this.productId = b.productId;
        this.ownerId = b.ownerId;
        this.cityId = b.cityId;
        this.fixType = b.fixType;
        this.productType = b.productType;
        this.validityStart = b.validityStart;
        this.validityEnd = b.validityEnd;
        this.ticketState = b.ticketState;
        this.language = b.language;
    }

    /**
     * Returns a fresh, empty Builder. Example: builder().setClientId("c1").setCount(20).build()
     * gives count 20 and every other filter null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getClientId() { return clientId; }
    public Integer getCount() { return count; }
    public Integer getOffset() { return offset; }
    public String getProductId() { return productId; }
    public String getOwnerId() { return ownerId; }
    public String getCityId() { return cityId; }
    public FixType getFixType() { return fixType; }
    public String getProductType() { return productType; }
    public Date getValidityStart() { return validityStart; }
    public Date getValidityEnd() { return validityEnd; }
    public TicketState getTicketState() { return ticketState; }
    public String getLanguage() { return language; }

    @Override
    public String toString() {
        return "GetProductsRequest{clientId=" + clientId + ", productId=" + productId + ", ownerId=" + ownerId
                + ", cityId=" + cityId + ", ticketState=" + ticketState + "}";
    }

    /**
     * Package-private, unchecked fields. Each setter stores its argument, null included, and
     * returns the builder, so a later call overwrites an earlier one.
     */
    public static final class Builder {
        String clientId;
        Integer count;
        Integer offset;
        String productId;
        String ownerId;
        String cityId;
        FixType fixType;
        String productType;
        Date validityStart;
        Date validityEnd;
        TicketState ticketState;
        String language;

        public Builder setClientId(String clientId) { this.clientId = clientId; return this; }
        public Builder setCount(Integer count) { this.count = count; return this; }
        public Builder setOffset(Integer offset) { this.offset = offset; return this; }
        public Builder setProductId(String productId) { this.productId = productId; return this; }
        public Builder setOwnerId(String ownerId) { this.ownerId = ownerId; return this; }
        public Builder setCityId(String cityId) { this.cityId = cityId; return this; }
        public Builder setFixType(FixType fixType) { this.fixType = fixType; return this; }
        public Builder setProductType(String productType) { this.productType = productType; return this; }
        public Builder setValidityStart(Date validityStart) { this.validityStart = validityStart; return this; }
        public Builder setValidityEnd(Date validityEnd) { this.validityEnd = validityEnd; return this; }
        public Builder setTicketState(TicketState ticketState) { this.ticketState = ticketState; return this; }
        public Builder setLanguage(String language) { this.language = language; return this; }

        /**
         * Each call builds a new request from the current values, so one builder can produce
         * several requests. The Date objects are shared by reference between the builder and every
         * request built from it.
         */
        public GetProductsRequest build() {
            return new GetProductsRequest(this);
        }
    }
}
