package com.talrimex.telenormywallet;

import android.graphics.Bitmap;

import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.etickets.ui.ValidityPeriodListFragment;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.Period;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;

import java.util.ArrayList;

/**
 * The e-ticket screens' navigator (the graph provides the main activity as it): each open* names
 * the ticket screen it leads to.
 */
public interface Navigator {
    /**
     * The configuration data the ticket screens read through the navigator.
     */
    ConfigData getConfigData();

    /** The purchased ticket's details. */
    void openTicketDetails(PurchasedProduct ticket);

    /** The details of a product on sale. */
    void openTicketDetails(AvailableProduct product);

    /** What can be done with a purchased ticket (its nearest metro stations). */
    void openTicketActions(PurchasedProduct ticket);

    /** A valid ticket: its validation code scan. */
    void openTicket(PurchasedProduct ticket);

    /**
     * The return of a purchased ticket.
     */
    void openTicketReturn(PurchasedProduct ticket);

    /** The buying options of a product. */
    void openPurchase(BaseProduct product);

    /** The product of an invalid ticket, to buy it again: its buying options. */
    void openProductDetails(BaseProduct product);

    /**
     * The tickets of the category the given tag names.
     */
    void openTicketCategory(RelatedTag tag);

    void openProviderSelection();

    void navigateBack();

    void closeCurrent();

    /**
     * The pass screen is built from the values given, not from a ticket object.
     */
    void openTicketPass(String code, boolean valid, long validatedAt, boolean stateAid,
                        boolean identifiersRequired, Bitmap logo, String productName);

    void openBuyTicket();

    void openSettings();

    void openHistory();

    void openPurchaseSummary(PurchaseOrder order);

    /**
     * A list of the given validity periods; the listener is told which one is picked.
     */
    void openValidityPeriodList(ArrayList<Period> periods, ValidityPeriodListFragment.PeriodSelectionListener listener);

    /** The stations of a metro line, for validating the ticket at one of them. */
    void showMetroLineStations(MetroLine line, PurchasedProduct ticket);

    /**
     * The details of a ticket that was already used.
     */
    void showUsedTicketDetails(PurchasedProduct ticket);

    /** A ticket's aztec/QR code, full screen. */
    void showTicketQr(String imageData);
}
