/*
 * Turns DOM elements from gateway XML responses into model objects using the shared XmlHelper
 * reader. Each of the four nested ElementParser classes looks up its named response element under
 * the body, reads an integer ResultCode with the required variant, and passes its payload element
 * to the static helpers. List helpers return null for a missing container and otherwise add one
 * item per matching node. The single-item helpers also return null when the element is missing or
 * has no child nodes. Dates are parsed with MelrebexUtils.parseDate, and the Cost value goes
 * through getDecimal, which rewraps ParseException as XmlException.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.talrimex.telenormywallet.ClientCredentials;
import com.talrimex.telenormywallet.PaymentReceipt2;
import com.talrimex.telenormywallet.QueryClient;
import com.talrimex.telenormywallet.ReceiptCollection;
import com.talrimex.telenormywallet.TransactionRecord;
import com.talrimex.telenormywallet.XmlElements;
import com.talrimex.telenormywallet.XmlElements.XmlHelper;
import com.talrimex.telenormywallet.MelrebexUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VignetteXmlParser {

    /**
     * Every static helper and nested parser reads through this one shared lookup object.
     */
    public static final XmlHelper reader = XmlElements.DEFAULT_LOOKUP;

    /**
     * Reads the child's text and parses it with MelrebexUtils.parseDecimal, rethrowing a
     * ParseException as XmlException so callers deal with a single checked exception type.
     */
    public static BigDecimal getDecimal(Element element, String tagName) throws XmlException {
        try {
            return MelrebexUtils.parseDecimal(reader.getChildText(element, tagName));
        } catch (ParseException e) {
            throw new XmlException("Failed to parse decimal", e);
        }
    }

    /**
     * These raw-List wrappers just forward to the typed list helpers, so they keep the same
     * null-for-missing behaviour.
     */
    public static List parseZones(Element element) throws XmlException {
        return parseZoneList(element);
    }

    public static ZoneInfo parseZone(Element element) throws XmlException {
        return parseZoneOptional(element);
    }

    public static List parseVignetteTypes(Element element) throws XmlException {
        return parseVignetteTypeList(element);
    }

    public static PaymentReceipt2 parseVignette(Element element) throws XmlException {
        return parseVignetteOptional(element);
    }

    public static List parseVignetteItems(Element element) throws XmlException {
        return parseVignetteList(element);
    }

    /**
     * Vehicle and VignetteType are looked up as required children. VignetteNumber becomes the
     * note, ValidityStart becomes createdAt and ValidityEnd becomes updatedAt.
     */
    public static PaymentReceipt2 parseVignetteData(Element element) throws XmlException {
        PaymentReceipt2.Builder builder = new PaymentReceipt2.Builder();
        return builder
                .setCredentials(parseVehicle(reader.getRequiredChildElement(element, "Vehicle")))
                .setTransaction(parseVignetteType(reader.getRequiredChildElement(element, "VignetteType")))
                .setNote(reader.getChildText(element, "VignetteNumber"))
                .setCreatedAt(MelrebexUtils.parseDate(reader.getChildText(element,
                        "ValidityStart")))
                .setUpdatedAt(MelrebexUtils.parseDate(reader.getChildText(element,
                        "ValidityEnd")))
                .build();
    }

    public static PaymentReceipt2 parseVignetteOptional(Element element) throws XmlException {
        // An element with no child nodes, such as <RequestedVignette/>, yields null instead of a
        // half-filled receipt.
        if (isEmptyElement(element)) {
            return null;
        }
        return parseVignetteData(element);
    }

    public static List<PaymentReceipt2> parseVignetteList(Element element) throws XmlException {
        // A missing container returns null rather than an empty list, so callers have to tell
        // "absent" apart from "no items".
        if( null==element){
            return null;
        }
        List<PaymentReceipt2> list = new ArrayList<PaymentReceipt2>();
        NodeList nodes = reader.findNodes(element, "Vignette");
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add(parseVignetteData((Element) nodes.item(i)));
        }
        return list;
    }

    /**
     * Reads the CountryCode and LicensePlate that the cost request writes inside its Vehicle
     * element.
     */
    public static ClientCredentials parseVehicle(Element element) throws XmlException {
        ClientCredentials.Builder builder = new ClientCredentials.Builder();
        return builder
                .setCountryCode(reader.getChildText(element, "CountryCode"))
                .setLicensePlate(reader.getChildText(element, "LicensePlate"))
                .build();
    }

    public static ZoneInfo parseZoneOptional(Element element) throws XmlException {
        if (isEmptyElement(element)) {
            return null;
        }
        return parseZoneData(element);
    }

    public static List<ZoneInfo> parseZoneList(Element element) throws XmlException {
        if( null==element){
            return null;
        }
        List<ZoneInfo> list = new ArrayList<ZoneInfo>();
        NodeList nodes = reader.findNodes(element, "Zone");
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add(parseZoneData((Element) nodes.item(i)));
        }
        return list;
    }

    /**
     * Only Code is read with the required variant. IsFixTicketZone defaults to false when absent,
     * and a missing Parameters element leaves the tags null.
     */
    public static ZoneInfo parseZoneData(Element element) throws XmlException {
        ZoneInfo.Builder builder = new ZoneInfo.Builder();
        return builder
                .setName(reader.getRequiredChildText(element, "Code"))
                .setCurrency(reader.getChildText(element, "Name"))
                .setAmount(reader.getChildDecimal(element, "Tariff"))
                .setCount(reader.getChildInteger(element, "MinimumLength"))
                .setFee(reader.getChildDecimal(element, "MinimumCost"))
                .setLabel(reader.getChildText(element, "City"))
                .setEnabled(reader.getChildBooleanOr(element, "IsFixTicketZone", false))
                .setRank(reader.getChildInteger(element, "MaxQuantity"))
                .setTags(parseParameters(reader.getChildElement(element,
                        "Parameters")))
                .build();
    }

    public static List<TransactionRecord> parseVignetteTypeList(Element element) throws XmlException {
        if( null==element){
            return null;
        }
        List<TransactionRecord> list = new ArrayList<TransactionRecord>();
        NodeList nodes = reader.findNodes(element, "VignetteType");
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add(parseVignetteType((Element) nodes.item(i)));
        }
        return list;
    }

    /**
     * Id is read as a required integer into version, Cost goes through getDecimal, and
     * PurchaseValidityStart and PurchaseValidityEnd become createdOn and settledOn.
     */
    public static TransactionRecord parseVignetteType(Element element) throws XmlException {
        TransactionRecord.Builder builder = new TransactionRecord.Builder();
        return builder
                .setVersion(reader.getRequiredInteger(element, "Id"))
                .setMerchantName(reader.getChildText(element, "ValidityPeriod"))
                .setStatus(reader.getChildText(element, "Category"))
                .setFee(getDecimal(element, "Cost"))
                .setCreatedOn(MelrebexUtils.parseDate(reader.getChildText(element,
                        "PurchaseValidityStart")))
                .setSettledOn(MelrebexUtils.parseDate(reader.getChildText(element,
                        "PurchaseValidityEnd")))
                .build();
    }

    public static Map<String, String> parseParameters(Element element) throws XmlException {
        if( null==element){
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        NodeList nodes = reader.findNodes(element, "KeyValueOfstringanyType");
        for (int i = 0; i < nodes.getLength(); i++) {
            LabeledValue pair = parseKeyValue((Element) nodes.item(i));
            // If a key appears twice, HashMap.put keeps the value of the later entry.
            map.put(pair.label, pair.value);
        }
        return map;
    }

    /**
     * Both Key and Value are read as plain child text, and this method declares no checked
     * exception.
     */
    public static LabeledValue parseKeyValue(Element element) {
        LabeledValue.Builder builder = new LabeledValue.Builder();
        return builder
                .setLabel(reader.getChildText(element, "Key"))
                .setValue(reader.getChildText(element, "Value"))
                .build();
    }

    public static boolean isEmptyElement(Element element) {
        // Only a null element or one with no child nodes counts as empty; attributes are not
        // considered.
        return null == element
                || element.getChildNodes().getLength() == 0;
    }

    public static final class VignetteCostResponseParser implements QueryClient.ElementParser<ReceiptCollection> {

        @Override
        public ReceiptCollection parse(Element element) throws XmlException {
            return parseCostResponse(element);
        }

        public ReceiptCollection parseCostResponse(Element body) throws XmlException {
            // The response element is read with the required variant, while ActiveVignettes and
            // RequestedVignette are optional and may come back null.
            Element element = reader.getRequiredChildElement(body, "VignetteCostResponse");
            ReceiptCollection.Builder builder = new ReceiptCollection.Builder();
            return builder
                    .setStatus(reader.getRequiredInteger(element, "ResultCode"))
                    .setItems(VignetteXmlParser.parseVignetteItems(
                            reader.getChildElement(element,
                                    "ActiveVignettes")))
                    .setReceipt(VignetteXmlParser.parseVignette(
                            reader.getChildElement(element,
                                    "RequestedVignette")))
                    .build();
        }
    }

    public static final class ValidVignetteTypesResponseParser implements QueryClient.ElementParser<CodedItemList> {

        @Override
        public CodedItemList parse(Element element) throws XmlException {
            return parseValidTypesResponse(element);
        }

        /**
         * Maps ResultCode to the code and the optional ValidTypes list to the items.
         */
        public CodedItemList parseValidTypesResponse(Element body) throws XmlException {
            Element element = reader
                    .getRequiredChildElement(body, "GetValidVignetteTypesResponse");
            CodedItemList.Builder builder = new CodedItemList.Builder();
            return builder
                    .withCode(reader.getRequiredInteger(element, "ResultCode"))
                    .withItems(VignetteXmlParser.parseVignetteTypes(
                            reader.getChildElement(element, "ValidTypes")))
                    .build();
        }
    }

    public static final class ParkingZonesResponseParser implements QueryClient.ElementParser<ItemBatch> {

        @Override
        public ItemBatch parse(Element element) throws XmlException {
            return parseParkingZonesResponse(element);
        }

        /**
         * Maps ResultCode to the version and the optional PossibleZones list to the items.
         */
        public ItemBatch parseParkingZonesResponse(Element body) throws XmlException {
            Element element = reader.getRequiredChildElement(body, "ParkingZonesByGpsResponse");
            ItemBatch.Builder builder = new ItemBatch.Builder();
            return builder
                    .setVersion(reader.getRequiredInteger(element, "ResultCode"))
                    .setItems(VignetteXmlParser.parseZones(reader.getChildElement(element,
                            "PossibleZones")))
                    .build();
        }
    }

    public static final class ZoneInfoResponseParser implements QueryClient.ElementParser<Envelope> {

        @Override
        public Envelope parse(Element element) throws XmlException {
            return parseZoneInfoResponse(element);
        }

        /**
         * Maps ResultCode to the code and the optional Zone element to the body, which is null
         * when the Zone is missing or has no child nodes.
         */
        public Envelope parseZoneInfoResponse(Element body) throws XmlException {
            Element element = reader.getRequiredChildElement(body, "GetZoneInfoResponse");
            Envelope.Builder builder = new Envelope.Builder();
            return builder
                    .setCode(reader.getRequiredInteger(element, "ResultCode"))
                    .setBody(VignetteXmlParser.parseZone(reader.getChildElement(element,
                            "Zone")))
                    .build();
        }
    }
}
