/*
 * Final-field snapshot of what to buy: a product, a quantity, a required identifier, distance
 * details and an activation date. The nested builder collects these values through chained with*
 * calls, and build() copies them into the order through its static getters. Nothing is validated,
 * so any value that was never set stays null in the order.
 */
package com.melrebex.app.etickets.model;

import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RequiredIdentifier;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TransportDistanceDetails;

import java.io.Serializable;
import java.util.Date;

/**
 * The purchase order needed to buy a ticket.
 */
public
class PurchaseOrder implements Serializable {

    public static
    class Builder {
        /**
         * These fields are public and stay mutable until build(); later changes to the builder do
         * not reach an order that was already built.
         */
        public AvailableProduct product;
        public Integer quantity;
        public RequiredIdentifier requiredIdentifier;
        public TransportDistanceDetails transportDistanceDetails;
        public Date validityStart;

        public Builder() {
        }

        /**
         * Static accessors that the order constructor reads through; passing a null builder throws
         * here.
         */
        public static AvailableProduct getProduct(Builder builder) {
            return builder.product;
        }

        public static Integer getQuantity(Builder builder) {
            return builder.quantity;
        }

        public static Date getValidityStart(Builder builder) {
            return builder.validityStart;
        }

        public static TransportDistanceDetails getTransportDistanceDetails(Builder builder) {
            return builder.transportDistanceDetails;
        }

        public static RequiredIdentifier getRequiredIdentifier(Builder builder) {
            return builder.requiredIdentifier;
        }

        public PurchaseOrder build() {
            return new PurchaseOrder(this);
        }

        /**
         * Each with* setter returns the same builder so calls can be chained, e.g. new
         * Builder().withProduct(p).withQuantity(2).build().
         */
        public Builder withProduct(final AvailableProduct product) {
            this.product = product;
            return this;
        }

        public Builder withQuantity(final Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder withRequiredIdentifier(final RequiredIdentifier requiredIdentifier) {
            this.requiredIdentifier = requiredIdentifier;
            return this;
        }

        public Builder withTransportDistanceDetails(
            final TransportDistanceDetails transportDistanceDetails) {
            this.transportDistanceDetails = transportDistanceDetails;
            return this;
        }

        public Builder withValidityStart(final Date validityStart) {
            this.validityStart = validityStart;
            return this;
        }

    }

    /**
     * The product to the purchased
     */
    public final AvailableProduct product;
    /**
     * The number of products to be purchased.
     */
    public final Integer quantity;
    /**
     * The identifier required for the purchase.
     */
    public final RequiredIdentifier requiredIdentifier;
    /**
     * The transport distance details of the purchase.
     */
    public final TransportDistanceDetails transportDistanceDetails;

    /**
     * The date when the ticket will be activated.
     */
    public final Date validityStart;

    /**
     * Copies the five values as references, so the Date and the model objects are shared with the
     * builder; mutating them afterwards changes this order too.
     */
    public PurchaseOrder(Builder builder) {
        product = Builder.getProduct(builder);
        quantity = Builder.getQuantity(builder);
        validityStart = Builder.getValidityStart(builder);
        transportDistanceDetails = Builder.getTransportDistanceDetails(builder);
        requiredIdentifier = Builder.getRequiredIdentifier(builder);

    }

}
