package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketValidity;

/**
 * The purchased-ticket tabs' filters, by the validity the ticketing server gives each ticket:
 * valid (or suspended) tickets, tickets whose validity is still to start, and used-up ones.
 */
public final class TicketFilters {

    public static final Predicate<PurchasedProduct> VALID = new Predicate<PurchasedProduct>() {
        @Override
        public boolean passes(PurchasedProduct ticket) {
            // Suspended tickets count as valid, so they stay on the valid tab.
            return ticket.ticketValidity() == TicketValidity.Valid || ticket.ticketValidity() == TicketValidity.Suspended;
        }
    };

    public static final Predicate<PurchasedProduct> NOT_YET_VALID = new Predicate<PurchasedProduct>() {
        @Override
        public boolean passes(PurchasedProduct ticket) {
            // Tickets that start on validation have not begun yet, so they sit with future ones.
            return ticket.ticketValidity() == TicketValidity.FutureValid || ticket.ticketValidity() == TicketValidity.StartOnValidation;
        }
    };

    public static final Predicate<PurchasedProduct> USED = new Predicate<PurchasedProduct>() {
        @Override
        public boolean passes(PurchasedProduct ticket) {
            // Only Invalid lands here. A validity outside all three filters shows on no tab.
            return ticket.ticketValidity() == TicketValidity.Invalid;
        }
    };

    private TicketFilters() {
    }
}
