/*
 * Formats a parking purchase request as an XML ParkingStartCommandRequest string using XmlBuilder.
 * Required fields go out in a fixed order, and the optional ticket reference and address blocks
 * are added only when present. The command metadata from ReversalParams ends the document.
 * writeAddress produces the shared Name, ZipCode, Country, City and Street fragment, which the
 * billing and mailing writers turn into strings that format inserts raw.
 */
package com.talrimex.telenormywallet;

import android.text.TextUtils;

public class ParkingXmlWriter implements QueryClient.Formatter<ParkingPurchaseRequest> {

    @Override
    public String format(final ParkingPurchaseRequest request) {
        final XmlBuilder rt = new XmlBuilder();
        // Tags close without names, so every openTag needs a matching closeTag; the last two calls
        // here end CountryCode and then Vehicle.
        rt.openTagWithAttribute("ParkingStartCommandRequest", "xmlns=\"http://gateway.example\"")
                .openTag("ZoneCode")
                .appendEscaped(request.zoneId)
                .closeTag()
                .openTag("Vehicle")
                .openTag("LicensePlate")
                .appendEscaped(request.vehicle.licensePlate())
                .closeTag()
                .openTag("CountryCode")
                .appendEscaped(request.vehicle.countryCode())
                .closeTag()
                .closeTag();
        // Only null is tested, so an empty reference still writes the OffsiteParkingTicketId
        // element.
        if (request.reference != null) {
            rt.openTag("OffsiteParkingTicketId")
                    .appendEscaped(request.reference)
                    .closeTag();
        }
        rt.openTag("ParkingCategory")
                .appendEscaped(request.category.name())
                .closeTag()
                .openTag("InvoiceType")
                .appendEscaped(request.invoiceType.name())
                .closeTag();

        if (request.billingAddress != null) {
            rt.openTag("BillingAddress")
                    .appendRaw(writeBillingAddress(request.billingAddress))
                    .closeTag();
        }

        if (request.mailingAddress != null) {
            rt.openTag("MailingAddress")
                    .appendRaw(writeMailingAddress(request.mailingAddress))
                    .closeTag();
        }

        rt.openTag("MpId").appendEscaped(request.mpId).closeTag();

        // Metadata built from the request version and uuid goes in just before the final closeTag
        // ends the root element.
        rt.appendRaw(ReversalParams.commandMetaData(request.getVersion(), request.getUuid()));
        rt.closeTag();
        return rt.toString();
    }

    /**
     * Returns the builder rather than a string so callers can append more elements; it writes no
     * enclosing tag.
     */
    public final XmlBuilder writeAddress(final String name,
                                         final String zipCode,
                                         final String country,
                                         final String city, final String street) {
        final XmlBuilder rt = new XmlBuilder()
                .openTag("Name")
                .appendEscaped(name)
                .closeTag()
                .openTag("ZipCode")
                .appendEscaped(zipCode)
                .closeTag()
                .openTag("Country")
                .appendEscaped(country)
                .closeTag()
                .openTag("City")
                .appendEscaped(city)
                .closeTag()
                .openTag("Street")
                .appendEscaped(street)
                .closeTag();
        return rt;
    }

    public final String writeBillingAddress(final ParkingRequestParams params) {
        // Getters map by position into Name, ZipCode, Country, City and Street.
        final XmlBuilder rt = writeAddress(params.getName(), params.getZipCode(), params.getCountry(), params.getCity(), params.getStreet());
        // TextUtils.isEmpty treats null and empty alike, so Email and VATIN appear after Street
        // only for non-empty values.
        if (!TextUtils.isEmpty(params.getEmail())) {
            rt.openTag("Email")
                    .appendEscaped(params.getEmail())
                    .closeTag();
        }
        if (!TextUtils.isEmpty(params.getVatin())) {
            rt.openTag("VATIN")
                    .appendEscaped(params.getVatin())
                    .closeTag();
        }
        return rt.toString();
    }

    /**
     * Mailing addresses carry only the five base elements, never Email or VATIN.
     */
    public final String writeMailingAddress(final WalletItem walletItem) {
        return  writeAddress(walletItem.name(), walletItem.zipCode(), walletItem.country(), walletItem.city(), walletItem.street())
                .toString();
    }
}
