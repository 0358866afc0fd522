/*
 * Turns ticketing request objects into XML strings. Each nested writer implements
 * QueryClient.Serializer for one request type and drives a fresh XmlBuilder through a fixed chain
 * of open and close calls under a root element that carries the ticketing namespace. Most requests
 * share a Context block holding the client id and a language, which falls back to language() when
 * the request has none. Purchase, renew, validate, storno and assign requests add a Body block.
 * The static helpers format dates and build optional sub-elements as separate strings, which the
 * writers splice in with appendRaw.
 */
package com.talrimex.telenormywallet;

import android.annotation.SuppressLint;

import com.melrebex.sdk.plugin.telenor.ticketing.model.RequiredIdentifier;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TransportDistanceDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RequestXmlBuilder {

    /**
     * Ignores the request: the output is only the namespaced root element, opened and closed at
     * once, so every call yields the same string.
     */
    public static class AuthKeyInfoRequestWriter implements QueryClient.Serializer<AuthKeyInfoRequest> {
        @Override
        public String serialize(AuthKeyInfoRequest request) {
            XmlBuilder w = new XmlBuilder();
            w.openTagWithAttribute("AuthKeyInfoRequest", "xmlns=\"http://ticketing.example\"")
                    .close();
            return w.toString();
        }
    }

    /**
     * Writes ClientId, Count and Offset inside Context, and a null request language is replaced by
     * language(), so a Language element is opened in every output.
     */
    public static final class CityQueryWriter implements QueryClient.Serializer<CityQueryRequest> {
        @Override
        public String serialize(CityQueryRequest request) {
            XmlBuilder w = new XmlBuilder();
            w.openTagWithAttribute("CityQueryRequest", "xmlns=\"http://ticketing.example\"")
                    .open("Context")
                    .open("ClientId").text(request.getClientId()).close()
                    .tagInt("Count", request.getCount())
                    .tagInt("Offset", request.getOffset())
                    .open("Language").text(request.getLanguage() != null ? request.getLanguage() : RequestXmlBuilder.language()).close()
                    .close()
                    .close();
            return w.toString();
        }
    }

    public static final class GetProductsWriter implements QueryClient.Serializer<GetProductsRequest> {
        @Override
        public String serialize(GetProductsRequest request) {
            XmlBuilder w = new XmlBuilder();
            // Dates go through formatDate, which keeps only the calendar day as yyyy-MM-dd and
            // gives null for a null Date. FixType and TicketState are written with tagEnum, and
            // every filter sits inside Context with no Body.
            w.openTagWithAttribute("GetProductsRequest", "xmlns=\"http://ticketing.example\"")
                    .open("Context")
                    .open("ClientId").text(request.getClientId()).close()
                    .tagInt("Count", request.getCount()).tagInt("Offset", request.getOffset())
                    .tagString("ProductId", request.getProductId()).tagString("OwnerId", request.getOwnerId())
                    .tagString("CityId", request.getCityId()).tagEnum("FixType", request.getFixType())
                    .tagString("ProductType", request.getProductType()).tagString("ValidityStart", formatDate(request.getValidityStart()))
                    .tagString("ValidityEnd", formatDate(request.getValidityEnd())).tagEnum("TicketState", request.getTicketState())
                    .open("Language").text(request.getLanguage() != null ? request.getLanguage() : RequestXmlBuilder.language()).close()
                    .close()
                    .close();
            return w.toString();
        }
    }

    public static final class PurchaseWriter implements QueryClient.Serializer<PurchaseRequest> {
        @Override
        public String serialize(PurchaseRequest request) {
            XmlBuilder w = new XmlBuilder();
            // Context holds the caller's identity and Body the single product to buy. Timestamps
            // use formatTimestamp, the full ISO form with milliseconds and zone offset, unlike the
            // day-only dates of GetProductsWriter. Required identifiers and transport distance
            // details are built as standalone strings and spliced in with appendRaw, and for a
            // null value the helper opens no element. The four trailing close calls end
            // ProductToPurchase, Products, Body and the root, in that order, so any element added
            // to the chain must keep the open and close calls balanced.
            w.openTagWithAttribute("PurchaseRequest", "xmlns=\"http://ticketing.example\"")
                    .open("Context")
                    .open("ClientId").text(request.getClientId()).close()
                    .open("Token").text(request.getToken()).close()
                    .open("Language").text(request.getLanguage() != null ? request.getLanguage() : RequestXmlBuilder.language()).close()
                    .close()
                    .open("Body")
                    .open("PcVersion").text(request.getPcVersion()).close()
                    .open("PcUpdateTimestamp").text(formatTimestamp(request.getPcUpdateTimestamp())).close()
                    .open("Products").open("ProductToPurchase")
                    .open("ProductId").text(request.getProduct().baseProduct().productId()).close()
                    .open("ProductQuantity").text(String.valueOf(request.getQuantity())).close()
                    .appendRaw(vehicleXml("Vehicle", request.getVehicle()))
                    .open("ValidityStart").text(formatTimestamp(request.getValidityStart())).close()
                    .appendRaw(requiredIdentifiersXml("RequiredIdentifiers", request.getRequiredIdentifier()))
                    .appendRaw(transportDistanceDetailsXml("TransportDistanceDetails", request.getTransportDistanceDetails()))
                    .close()
                    .close()
                    .close()
                    .close()
            ;
            return w.toString();
        }
    }

    public static final class RenewProductTokenWriter implements QueryClient.Serializer<RenewProductTokenRequest> {
        @Override
        public String serialize(RenewProductTokenRequest request) {
            XmlBuilder w = new XmlBuilder();
            // PurchaseId and PurchaseTokenId both come from the request's product, split between
            // Context and Body, so a null getProduct() throws before any string is returned.
            w.openTagWithAttribute("RenewProductTokenRequest", "xmlns=\"http://ticketing.example\"")
                    .open("Context")
                    .open("ClientId").text(request.getClientId()).close()
                    .open("PurchaseId").text(request.getProduct().purchaseId()).close()
                    .open("Language").text(request.getLanguage() != null ? request.getLanguage() : RequestXmlBuilder.language()).close()
                    .close()
                    .open("Body")
                    .open("PurchaseTokenId").text(request.getProduct().purchaseTokenId()).close()
                    .close()
                    .close()
            ;
            return w.toString();
        }
    }

    public static final class ValidateProductWriter implements QueryClient.Serializer<ValidateProductRequest> {
        @Override
        public String serialize(ValidateProductRequest request) {
            XmlBuilder w = new XmlBuilder();
            // Same layout as the renew request, except that the validation Code is written in Body
            // before PurchaseTokenId.
            w.openTagWithAttribute("ValidateProductRequest", "xmlns=\"http://ticketing.example\"")
                    .open("Context")
                    .open("ClientId").text(request.getClientId()).close()
                    .open("PurchaseId").text(request.getProduct().purchaseId()).close()
                    .open("Language").text(request.getLanguage() != null ? request.getLanguage() : RequestXmlBuilder.language()).close()
                    .close()
                    .open("Body")
                    .open("Code").text(request.getCode()).close()
                    .open("PurchaseTokenId").text(request.getProduct().purchaseTokenId()).close()
                    .close()
                    .close()
            ;
            return w.toString();
        }
    }

    public static final class GetPurchasedProductWriter implements QueryClient.Serializer<GetPurchasedProductRequest> {
        @Override
        public String serialize(GetPurchasedProductRequest request) {
            XmlBuilder w = new XmlBuilder();
            // Writes only a Context block, with just the product's purchase id taken from it; no
            // Body follows.
            w.openTagWithAttribute("GetPurchasedProductRequest", "xmlns=\"http://ticketing.example\"")
                    .open("Context")
                    .open("ClientId").text(request.getClientId()).close()
                    .open("PurchaseId").text(request.getProduct().purchaseId()).close()
                    .open("Language").text(request.getLanguage() != null ? request.getLanguage() : RequestXmlBuilder.language()).close()
                    .close()
                    .close()
            ;
            return w.toString();
        }
    }

    public static final class StornoProductWriter implements QueryClient.Serializer<StornoProductRequest> {
        @Override
        public String serialize(StornoProductRequest request) {
            XmlBuilder w = new XmlBuilder();
            // Unlike renew and validate, Context also carries the request's Token between ClientId
            // and PurchaseId, while Body again holds only the product's purchase token id.
            w.openTagWithAttribute("StornoProductRequest", "xmlns=\"http://ticketing.example\"")
                    .open("Context")
                    .open("ClientId").text(request.getClientId()).close()
                    .open("Token").text(request.getToken()).close()
                    .open("PurchaseId").text(request.getProduct().purchaseId()).close()
                    .open("Language").text(request.getLanguage() != null ? request.getLanguage() : RequestXmlBuilder.language()).close()
                    .close()
                    .open("Body")
                    .open("PurchaseTokenId").text(request.getProduct().purchaseTokenId()).close()
                    .close()
                    .close()
            ;
            return w.toString();
        }
    }

    public static final class AssignPurchasedProductWriter implements QueryClient.Serializer<AssignProductRequest> {
        @Override
        public String serialize(AssignProductRequest request) {
            XmlBuilder w = new XmlBuilder();
            // Context holds only PurchaseId and the default language, and ClientId is written into
            // Body once Context has been closed.
            w.openTagWithAttribute("AssignPurchasedProductRequest", "xmlns=\"http://ticketing.example\"")
                    .open("Context")
                    .open("PurchaseId").text(request.getProduct().purchaseId()).close()
                    .open("Language").text(RequestXmlBuilder.language()).close()
                    .close()
                    .open("Body")
                    // The request carries no client id or language of its own: the client id is
                    // the one its product carries (TicketUtils.withCurrentClientId).
                    .open("ClientId").text(request.getProduct().clientId()).close()
                    .close()
                    .close()
            ;
            return w.toString();
        }
    }

    /**
     * Every writer's fallback language passes through here, so a change to defaultLanguage reaches
     * all of them.
     */
    public static String language() {
        return defaultLanguage();
    }

    public static String vehicleXml(String tag, VehicleDetails value) {
        return vehicleDetailsXml(tag, value);
    }

    public static String vehicleDetailsXml(String tag, VehicleDetails value) {
        return "";
    }

    /**
     * Formats with the device's default time zone and locale. A new SimpleDateFormat is made on
     * each call, so no instance of that non-thread-safe class is shared between threads. The XXX
     * pattern gives Z for a zero offset and +hh:mm or -hh:mm otherwise, so the result is 24 or 29
     * characters long. A null Date yields null instead of throwing.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatIsoTimestamp(final Date date) {
        return date != null
                ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(date)
                : null;
    }

    /**
     * Name the writers use for full timestamps; it adds nothing to formatIsoTimestamp.
     */
    public static String formatTimestamp(final Date date) {
        return formatIsoTimestamp(date);
    }

    /**
     * Keeps only year, month and day in the default time zone and drops the time of day, giving
     * ten characters for a four-digit year; null gives null.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDay(final Date date) {
        return date != null
                ? new SimpleDateFormat("yyyy-MM-dd").format(date)
                : null;
    }

    public static String formatDate(final Date date) {
        return formatDay(date);
    }

    public static String requiredIdentifiersXml(final String tag, final RequiredIdentifier requiredIdentifiers) {
        return requiredIdentifierXml(tag, requiredIdentifiers);
    }

    /**
     * Builds the fragment in its own XmlBuilder so the caller can splice it in with appendRaw.
     * When requiredIdentifiers is null, nothing is opened and the caller receives whatever an
     * untouched builder renders. A non-null value gives the outer tag wrapping exactly one
     * RequiredIdentifier with its id, name and value.
     */
    public static String requiredIdentifierXml(final String tag, final RequiredIdentifier requiredIdentifiers) {
        XmlBuilder w = new XmlBuilder();
        if (requiredIdentifiers != null) {
            w.open(tag)
                    .open("RequiredIdentifier")
                    .open("IdentifierId").text(requiredIdentifiers.identifierId()).close()
                    .open("IdentifierName").text(requiredIdentifiers.identifierName()).close()
                    .open("IdentifierValue").text(requiredIdentifiers.identifierValue()).close()
                    .close()
                    .close()
            ;
        }
        return w.toString();
    }

    public static String transportDistanceDetailsXml(final String tag, final TransportDistanceDetails transportDistanceDetails) {
        return transportDistanceXml(tag, transportDistanceDetails);
    }

    /**
     * Follows the same null rule as requiredIdentifierXml. For a non-null value it writes seven
     * children under tag, with combined turned into text by String.valueOf, and the single close
     * at the end ends tag, so it must stay last.
     */
    public static String transportDistanceXml(final String tag, final TransportDistanceDetails transportDistanceDetails) {
        XmlBuilder w = new XmlBuilder();
        if (transportDistanceDetails != null) {
            w.open(tag);
            w.tagString("ArrivalStationName", transportDistanceDetails.arrivalStationName());
            w.tagString("ArrivalTransportStationId", transportDistanceDetails.arrivalTransportStationId());
            w.tagString("Combined", String.valueOf(transportDistanceDetails.combined()));
            w.tagString("DepartureStationName", transportDistanceDetails.departureStationName());
            w.tagString("DepartureTransportStationId", transportDistanceDetails.departureTransportStationId());
            w.tagString("TransportLineId", transportDistanceDetails.transportLineId());
            w.tagString("TransportLineName", transportDistanceDetails.transportLineName());
            w.close();
        }
        return w.toString();
    }

    /**
     * Returns HU when the default locale's language is hu in any case, and EN for every other
     * language. Example: hu_HU gives hu, which matches HU ignoring case and is upper-cased to HU,
     * while de_DE gives de, which does not match, so the result is EN.
     */
    public static String defaultLanguage() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("HU")
                ? Locale.getDefault().getLanguage().toUpperCase()
                : "EN";
    }
}
