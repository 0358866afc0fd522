package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.talrimex.telenormywallet.MelrebexSdk;
import com.talrimex.telenormywallet.MelrebexSdk.XmlHelper;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.XmlResponseParser;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Static DOM-to-model parsers for vignette and parking zone responses. Each list parser returns
 * null when its container element is absent and an empty list when the container has no matching
 * children.
 */
public class VignetteXmlParser {

    public static final XmlHelper reader = MelrebexSdk.XML_HELPER;

    /**
     * Failures to parse the number are rethrown as XmlException, with the ParseException kept as
     * the cause.
     */
    public static BigDecimal getDecimal(Element element, String tagName) throws XmlException {
        try {
            return MelrebexUtils.parseDecimal(reader.getString(element, tagName));
        } catch (ParseException e) {
            throw new XmlException("Failed to parse decimal", e);
        }
    }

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

    public static PaymentReceipt2 parseVignetteData(Element element) throws XmlException {
        PaymentReceipt2.Builder builder = new PaymentReceipt2.Builder();
        // The same required-element accessors are used throughout, so a missing Vehicle or
        // VignetteType element is handled however reader.getElement handles it.
        return builder
                .setCredentials(parseVehicle(reader.getElement(element, "Vehicle")))
                .setTransaction(parseVignetteType(reader.getElement(element, "VignetteType")))
                .setNote(reader.getString(element, "VignetteNumber"))
                .setCreatedAt(MelrebexUtils.parseDate(reader.getString(element,
                        "ValidityStart")))
                .setUpdatedAt(MelrebexUtils.parseDate(reader.getString(element,
                        "ValidityEnd")))
                .build();
    }

    /**
     * Returns null both for a missing element and for one that has no child nodes at all.
     */
    public static PaymentReceipt2 parseVignetteOptional(Element element) throws XmlException {
        if (isEmptyElement(element)) {
            return null;
        }
        return parseVignetteData(element);
    }

    public static List<PaymentReceipt2> parseVignetteList(Element element) throws XmlException {
        if( null==element){
            return null;
        }
        List<PaymentReceipt2> list = new ArrayList<PaymentReceipt2>();
        NodeList nodes = reader.getElements(element, "Vignette");
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add(parseVignetteData((Element) nodes.item(i)));
        }
        return list;
    }

    public static ClientCredentials parseVehicle(Element element) throws XmlException {
        ClientCredentials.Builder builder = new ClientCredentials.Builder();
        return builder
                .setClientId(reader.getString(element, "CountryCode"))
                .setClientSecret(reader.getString(element, "LicensePlate"))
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
        NodeList nodes = reader.getElements(element, "Zone");
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add(parseZoneData((Element) nodes.item(i)));
        }
        return list;
    }

    public static ZoneInfo parseZoneData(Element element) throws XmlException {
        ZoneInfo.Builder builder = new ZoneInfo.Builder();
        // The zone code is stored as the name and the zone name as the currency; any reader of
        // ZoneInfo has to follow this mapping.
        return builder
                .setName(reader.getText(element, "Code"))
                .setCurrency(reader.getString(element, "Name"))
                .setAmount(reader.getBigDecimal(element, "Tariff"))
                .setCount(reader.getInteger(element, "MinimumLength"))
                .setFee(reader.getBigDecimal(element, "MinimumCost"))
                .setLabel(reader.getString(element, "City"))
                .setEnabled(reader.getBoolean(element, "IsFixTicketZone", false))
                .setRank(reader.getInteger(element, "MaxQuantity"))
                .setTags(parseParameters(reader.getOptionalElement(element,
                        "Parameters")))
                .build();
    }

    public static List<TransactionRecord> parseVignetteTypeList(Element element) throws XmlException {
        if( null==element){
            return null;
        }
        List<TransactionRecord> list = new ArrayList<TransactionRecord>();
        NodeList nodes = reader.getElements(element, "VignetteType");
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add(parseVignetteType((Element) nodes.item(i)));
        }
        return list;
    }

    public static TransactionRecord parseVignetteType(Element element) throws XmlException {
        TransactionRecord.Builder builder = new TransactionRecord.Builder();
        return builder
                .setVersion(reader.getInt(element, "Id"))
                .setMerchantName(reader.getString(element, "ValidityPeriod"))
                .setStatus(reader.getString(element, "Category"))
                .setFee(getDecimal(element, "Cost"))
                .setCreatedOn(MelrebexUtils.parseDate(reader.getString(element,
                        "PurchaseValidityStart")))
                .setSettledOn(MelrebexUtils.parseDate(reader.getString(element,
                        "PurchaseValidityEnd")))
                .build();
    }

    /**
     * When a key appears more than once, the later value overwrites the earlier one.
     */
    public static Map<String, String> parseParameters(Element element) throws XmlException {
        if( null==element){
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        NodeList nodes = reader.getElements(element, "KeyValueOfstringanyType");
        for (int i = 0; i < nodes.getLength(); i++) {
            LabeledValue pair = parseKeyValue((Element) nodes.item(i));
            map.put(pair.label, pair.value);
        }
        return map;
    }

    public static LabeledValue parseKeyValue(Element element) {
        LabeledValue.Builder builder = new LabeledValue.Builder();
        return builder
                .setLabel(reader.getString(element, "Key"))
                .setValue(reader.getString(element, "Value"))
                .build();
    }

    /**
     * Any child node counts, including whitespace text, so an element containing only whitespace
     * is not treated as empty.
     */
    public static boolean isEmptyElement(Element element) {
        return null == element
                || element.getChildNodes().getLength() == 0;
    }

    public static final class VignetteCostResponseParser implements XmlResponseParser {

        @Override
        public Object parse(Element element) throws XmlException {
            return parseCostResponse(element);
        }

        public ReceiptCollection parseCostResponse(Element body) throws XmlException {
            // The response body must contain this element, while both of its vignette sections are
            // optional and may parse to null.
            Element element = reader.getElement(body, "VignetteCostResponse");
            ReceiptCollection.Builder builder = new ReceiptCollection.Builder();
            return builder
                    .setStatus(reader.getInt(element, "ResultCode"))
                    .setItems(VignetteXmlParser.parseVignetteItems(
                            reader.getOptionalElement(element,
                                    "ActiveVignettes")))
                    .setReceipt(VignetteXmlParser.parseVignette(
                            reader.getOptionalElement(element,
                                    "RequestedVignette")))
                    .build();
        }
    }

    public static final class ValidVignetteTypesResponseParser implements XmlResponseParser {

        @Override
        public Object parse(Element element) throws XmlException {
            return parseValidTypesResponse(element);
        }

        public CodedItemList parseValidTypesResponse(Element body) throws XmlException {
            Element element = reader
                    .getElement(body, "GetValidVignetteTypesResponse");
            CodedItemList.Builder builder = new CodedItemList.Builder();
            return builder
                    .withCode(reader.getInt(element, "ResultCode"))
                    .withItems(VignetteXmlParser.parseVignetteTypes(
                            reader.getOptionalElement(element, "ValidTypes")))
                    .build();
        }
    }

    public static final class ParkingZonesResponseParser implements XmlResponseParser {

        @Override
        public Object parse(Element element) throws XmlException {
            return parseParkingZonesResponse(element);
        }

        public ItemBatch parseParkingZonesResponse(Element body) throws XmlException {
            Element element = reader.getElement(body, "ParkingZonesByGpsResponse");
            ItemBatch.Builder builder = new ItemBatch.Builder();
            return builder
                    .setVersion(reader.getInt(element, "ResultCode"))
                    .setItems(VignetteXmlParser.parseZones(reader.getOptionalElement(element,
                            "PossibleZones")))
                    .build();
        }
    }

    public static final class ZoneInfoResponseParser implements XmlResponseParser {

        @Override
        public Object parse(Element element) throws XmlException {
            return parseZoneInfoResponse(element);
        }

        public Envelope parseZoneInfoResponse(Element body) throws XmlException {
            Element element = reader.getElement(body, "GetZoneInfoResponse");
            Envelope.Builder builder = new Envelope.Builder();
            return builder
                    .setCode(reader.getInt(element, "ResultCode"))
                    .setBody(VignetteXmlParser.parseZone(reader.getOptionalElement(element,
                            "Zone")))
                    .build();
        }
    }
}
