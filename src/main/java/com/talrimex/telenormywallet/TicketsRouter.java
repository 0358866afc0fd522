package com.talrimex.telenormywallet;

import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;

/**
 * The e-ticket screens the main activity opens besides those of the ticket Navigator.
 */
public interface TicketsRouter {
    /**
     * The ticket is passed along with the line.
     */
    void showMetroLineStations(MetroLine line, PurchasedProduct ticket);

    void showUsedTicketDetails(PurchasedProduct ticket);

    /**
     * imageData comes as a String, not a decoded image.
     */
    void showTicketQr(String imageData);

    void showContent(String content);
}
