/*
 * Turns XML elements from the parking and toll (vignette) gateway into builder-made message
 * objects. Each nested parser implements XmlParser2, and its parse method delegates to a named
 * method that reads children through the shared XML_READER. The getRequired reads are declared to
 * throw XmlException, while getChildElement and getChildText serve the optional parts, which pass
 * through the null-tolerant parseParkingPermit and parseVignette. The response parsers first step
 * into a ParkingGwResponseMsg child and check its type attribute with Preconditions3.checkState
 * before reading anything else.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;

import org.w3c.dom.Element;

public class ParkingMessageParsers {

    /**
     * The single reader used by every parser here for children, attributes, dates, integers and
     * decimals.
     */
    public static final XmlElements.XmlHelper XML_READER = XmlElements.DEFAULT_LOOKUP;

    /**
     * An alias of parseVignette; parseTollStartResponse calls it with a validVignetteData element
     * that may be absent.
     */
    public static VignetteData parseVignetteData(Element vignetteData) throws XmlException {
        return parseVignette(vignetteData);
    }

    /**
     * An alias of parseParkingPermit; parseParkingStart passes it the optional parkingStartedData
     * child.
     */
    public static ParkingStartedData parseParkingPermitData(Element parkingStartedData) throws XmlException {
        return parseParkingPermit(parkingStartedData);
    }

    /**
     * Returns null when the element is absent.
     */
    public static ParkingStartedData parseParkingPermit(Element parkingPermitNotif) throws XmlException {
        if (parkingPermitNotif == null) {
            return null;
        }
        // All six fields are read with getRequired calls on the permit element itself. Conversion
        // into dates, integers and decimals happens in the reader, not here.
        return new ParkingStartedData.Builder()
                .setBankTrxId(XML_READER.getRequiredChildText(parkingPermitNotif, "bankTrxId"))
                .setStartTime(XML_READER.getRequiredDate(parkingPermitNotif, "startTime"))
                .setExpDate(XML_READER.getRequiredDate(parkingPermitNotif, "expDate"))
                .setMaxParkTimeMin(XML_READER.getRequiredInteger(parkingPermitNotif, "maxParkTimeMin"))
                .setMinParkTimeMin(XML_READER.getRequiredInteger(parkingPermitNotif, "minParkTimeMin"))
                .setHourlyFee(XML_READER.getRequiredDecimal(parkingPermitNotif, "hourlyFee"))
                .build();
    }

    /**
     * Returns null when the element is absent.
     */
    public static VignetteData parseVignette(Element vignetteData) throws XmlException {
        if (vignetteData == null) {
            return null;
        }
        // Uses the same eight vignette fields that TollReminderNotifParser and
        // TollBuyerNotifParser read directly from the message body, but reads them from a nested
        // element.
        return new VignetteData.Builder()
                .setVignetteTypeId(XML_READER.getRequiredChildText(vignetteData, "vignetteTypeId"))
                .setCarLicensePlate(XML_READER.getRequiredChildText(vignetteData, "carLicensePlate"))
                .setCarCountryCode(XML_READER.getRequiredChildText(vignetteData, "carCountryCode"))
                .setCarCategoryId(XML_READER.getRequiredChildText(vignetteData, "carCategoryId"))
                .setExpDate(XML_READER.getRequiredDate(vignetteData, "expDate"))
                .setAmount(XML_READER.getRequiredDecimal(vignetteData, "amount"))
                .setVignetteId(XML_READER.getRequiredChildText(vignetteData, "vignetteId"))
                .setBankTrxId(XML_READER.getRequiredChildText(vignetteData, "bankTrxId"))
                .build();
    }

    /**
     * The reminder's vignette fields sit directly on the top-level body, with no wrapper element
     * and no result code.
     */
    public static final class TollReminderNotifParser implements XmlParser2<TollReminderNotif> {

        @Override
        public TollReminderNotif parse(Element topLevelMessageBody) throws XmlException {
            return parseVignetteInfo(topLevelMessageBody);
        }

        public TollReminderNotif parseVignetteInfo(Element topLevelMessageBody) throws XmlException {
            // The fields and their order match parseVignette, but a null body is not checked here.
            return new TollReminderNotif.Builder()
                    .setVignetteTypeId(XML_READER.getRequiredChildText(topLevelMessageBody, "vignetteTypeId"))
                    .setCarLicensePlate(XML_READER.getRequiredChildText(topLevelMessageBody, "carLicensePlate"))
                    .setCarCountryCode(XML_READER.getRequiredChildText(topLevelMessageBody, "carCountryCode"))
                    .setCarCategoryId(XML_READER.getRequiredChildText(topLevelMessageBody, "carCategoryId"))
                    .setExpDate(XML_READER.getRequiredDate(topLevelMessageBody, "expDate"))
                    .setAmount(XML_READER.getRequiredDecimal(topLevelMessageBody, "amount"))
                    .setVignetteId(XML_READER.getRequiredChildText(topLevelMessageBody, "vignetteId"))
                    .setBankTrxId(XML_READER.getRequiredChildText(topLevelMessageBody, "bankTrxId"))
                    .build();
        }

    }

    /**
     * A toll buyer notification carries a result code plus the same vignette fields, all read from
     * the top-level body.
     */
    public static final class TollBuyerNotifParser implements XmlParser2<TollBuyerNotif> {

        @Override
        public TollBuyerNotif parse(Element topLevelMessageBody) throws XmlException {
            return parseVignetteResult(topLevelMessageBody);
        }

        public TollBuyerNotif parseVignetteResult(Element vignetteNotif) throws XmlException {
            // result is read first, as an integer, followed by the vignette fields in
            // parseVignette's order.
            return new TollBuyerNotif.Builder()
                    .setResult(XML_READER.getRequiredInteger(vignetteNotif, "result"))
                    .setVignetteTypeId(XML_READER.getRequiredChildText(vignetteNotif, "vignetteTypeId"))
                    .setCarLicensePlate(XML_READER.getRequiredChildText(vignetteNotif, "carLicensePlate"))
                    .setCarCountryCode(XML_READER.getRequiredChildText(vignetteNotif, "carCountryCode"))
                    .setCarCategoryId(XML_READER.getRequiredChildText(vignetteNotif, "carCategoryId"))
                    .setExpDate(XML_READER.getRequiredDate(vignetteNotif, "expDate"))
                    .setAmount(XML_READER.getRequiredDecimal(vignetteNotif, "amount"))
                    .setVignetteId(XML_READER.getRequiredChildText(vignetteNotif, "vignetteId"))
                    .setBankTrxId(XML_READER.getRequiredChildText(vignetteNotif, "bankTrxId"))
                    .build();
        }

    }

    /**
     * Reads zone, plate, both transaction ids, city and stop time from the body. Unlike the stop
     * notification, there is no result, fee or start time.
     */
    public static final class ParkingRemainderParser implements XmlParser2<ParkingRemainder> {

        @Override
        public ParkingRemainder parse(Element topLevelMessageBody) throws XmlException {
            return parseParkingStop(topLevelMessageBody);
        }

        public ParkingRemainder parseParkingStop(Element parkingStop) throws XmlException {
            return new ParkingRemainder.Builder()
                    .setZoneId(XML_READER.getRequiredChildText(parkingStop, "zoneId"))
                    .setCarLicensePlate(XML_READER.getRequiredChildText(parkingStop, "carLicensePlate"))
                    .setParkingTrxId(XML_READER.getRequiredChildText(parkingStop, "parkingTrxId"))
                    .setBankTrxId(XML_READER.getRequiredChildText(parkingStop, "bankTrxId"))
                    .setCity(XML_READER.getRequiredChildText(parkingStop, "city"))
                    .setStopTime(XML_READER.getRequiredDate(parkingStop, "stopTime"))
                    .build();
        }

    }

    /**
     * Every field is required: result, identifiers, city, hourly fee, total amount, and both start
     * and stop times.
     */
    public static final class ParkingStopNotifParser implements XmlParser2<ParkingStopNotif> {

        @Override
        public ParkingStopNotif parse(Element topLevelMessageBody) throws XmlException {
            return parseParkingSession(topLevelMessageBody);
        }

        public ParkingStopNotif parseParkingSession(Element parkingStopNotif) throws XmlException {
            return new ParkingStopNotif.Builder()
                    .setResult(XML_READER.getRequiredInteger(parkingStopNotif, "result"))
                    .setZoneId(XML_READER.getRequiredChildText(parkingStopNotif, "zoneId"))
                    .setCarLicensePlate(XML_READER.getRequiredChildText(parkingStopNotif, "carLicensePlate"))
                    .setParkingTrxId(XML_READER.getRequiredChildText(parkingStopNotif, "parkingTrxId"))
                    .setBankTrxId(XML_READER.getRequiredChildText(parkingStopNotif, "bankTrxId"))
                    .setCity(XML_READER.getRequiredChildText(parkingStopNotif, "city"))
                    .setHourlyFee(XML_READER.getRequiredDecimal(parkingStopNotif, "hourlyFee"))
                    .setSumAmount(XML_READER.getRequiredDecimal(parkingStopNotif, "sumAmount"))
                    .setStartTime(XML_READER.getRequiredDate(parkingStopNotif, "startTime"))
                    .setStopTime(XML_READER.getRequiredDate(parkingStopNotif, "stopTime"))
                    .build();
        }

    }

    public static final class ParkingStartNotifParser implements XmlParser2<ParkingStartNotification> {

        @Override
        public ParkingStartNotification parse(Element topLevelMessageBody) throws XmlException {
            return parseParkingStart(topLevelMessageBody);
        }

        public ParkingStartNotification parseParkingStart(Element parkingStartNotif) throws XmlException {
            // If getChildElement returns null for parkingStartedData, parseParkingPermitData
            // yields null and the notification is built without permit data, instead of failing.
            return new ParkingStartNotification.Builder()
                    .setResult(XML_READER.getRequiredInteger(parkingStartNotif, "result"))
                    .setZoneId(XML_READER.getRequiredChildText(parkingStartNotif, "zoneId"))
                    .setCarLicensePlate(XML_READER.getRequiredChildText(parkingStartNotif, "carLicensePlate"))
                    .setParkingTrxId(XML_READER.getRequiredChildText(parkingStartNotif, "parkingTrxId"))
                    .setCity(XML_READER.getRequiredChildText(parkingStartNotif, "city"))
                    .setParkingStartedData(parseParkingPermitData(XML_READER.getChildElement(parkingStartNotif, "parkingStartedData")))
                    .build();
        }

    }

    /**
     * The body is expected to wrap a ParkingGwResponseMsg whose type attribute is exactly
     * ParkingResponse; only its result integer is kept.
     */
    public static final class ParkingResponseParser implements XmlParser2<ParkingResponse> {

        @Override
        public ParkingResponse parse(Element topLevelMessageBody) throws XmlException {
            return parseParkingResponse(topLevelMessageBody);
        }

        public ParkingResponse parseParkingResponse(Element topLevelMessageBody) throws XmlException {
            // result lives on this wrapper element, not on the body passed to parse.
            final Element parkingGwResponse = XML_READER.getRequiredChildElement(topLevelMessageBody, "ParkingGwResponseMsg");
            // the response message must carry the expected type attribute
            Preconditions3.checkState("ParkingResponse".equals(XML_READER.getRequiredAttribute(parkingGwResponse, "type")));
            return new ParkingResponse.Builder()
                    .setResult(XML_READER.getRequiredInteger(parkingGwResponse, "result"))
                    .build();
        }

    }

    /**
     * Reads the message exactly as ParkingResponseParser does, including the ParkingResponse type
     * check, but builds a ParkingAck.
     */
    public static final class ParkingAckParser implements XmlParser2<ParkingAck> {

        @Override
        public ParkingAck parse(Element topLevelMessageBody) throws XmlException {
            return parseParkingAck(topLevelMessageBody);
        }

        public ParkingAck parseParkingAck(Element topLevelMessageBody) throws XmlException {
            final Element responseMsg = XML_READER.getRequiredChildElement(topLevelMessageBody, "ParkingGwResponseMsg");
            // A type other than exactly ParkingResponse fails the check before result is read.
            Preconditions3.checkState("ParkingResponse".equals(XML_READER.getRequiredAttribute(responseMsg, "type")));
            return new ParkingAck.Builder()
                    .setResult(XML_READER.getRequiredInteger(responseMsg, "result"))
                    .build();
        }

    }

    /**
     * The wrapper type must be TollStartResponse. The response carries result, msisdn, an optional
     * bankTrxId and optional valid vignette data.
     */
    public static final class TollStartResponseParser implements XmlParser2<TollStartResponse> {

        @Override
        public TollStartResponse parse(Element topLevelMessageBody) throws XmlException {
            return parseTollStartResponse(topLevelMessageBody);
        }

        public TollStartResponse parseTollStartResponse(Element topLevelMessageBody) throws XmlException {
            final Element tollStartResponseMsg = XML_READER.getRequiredChildElement(topLevelMessageBody, "ParkingGwResponseMsg");
            // The type is checked before any field is read, so a wrong message type stops parsing
            // before any field errors can arise.
            checkTrueType(tollStartResponseMsg);

            // bankTrxId uses getChildText rather than the required form, and validVignetteData
            // goes through the null-tolerant parseVignetteData, so neither is required for the
            // build.
            return new TollStartResponse.Builder()
                    .setResult(XML_READER.getRequiredInteger(tollStartResponseMsg, "result"))
                    .setMsisdn(XML_READER.getRequiredChildText(tollStartResponseMsg, "msisdn"))
                    .setBankTrxId(XML_READER.getChildText(tollStartResponseMsg, "bankTrxId"))
                    .setValidVignetteData(parseVignetteData(XML_READER.getChildElement(tollStartResponseMsg, "validVignetteData")))
                    .build();
        }

        /**
         * equals is called on the literal, so a null attribute value compares false instead of
         * throwing.
         */
        private static void checkTrueType(Element tollStartResponseMsg) throws XmlException {
            Preconditions3.checkState("TollStartResponse".equals(XML_READER
                    .getRequiredAttribute(tollStartResponseMsg, "type")));
        }

    }

}
