/*
 * Turns parking-gateway XML into the SDK's ParkingDetails and ZoneData through static methods that
 * share one XML lookup helper. parseDetailsList calls parseDetails once per Parking child.
 * parseDetails builds the Vehicle inline and calls parseZone for the mandatory ZoneData child.
 * Lookup failures surface as XmlException to the caller.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingCategory;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingDetails;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingStatus;
import com.melrebex.sdk.core.engine.thin.parking.model.StopReason;
import com.melrebex.sdk.core.engine.thin.parking.model.Vehicle;
import com.melrebex.sdk.core.engine.thin.parking.model.ZoneData;
import com.melrebex.sdk.core.engine.thin.parking.model.ZoneType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a parking's details from the parking gateway's XML (a parking process's ParkingDetails,
 * a start reply's RequestedParking and ActiveParkings). The elements carry the names of
 * ParkingDetails' and ZoneData's properties, as the start request (ParkingXmlWriter) writes
 * ZoneCode, Vehicle/LicensePlate/CountryCode and ParkingCategory. The first commit has no reader
 * of its own for them (its callers name it ParkingDetailsReader, ParkingDetailsFactory and a
 * static ParkingDetailsParser.parse).
 */
public final class ParkingDetailsReader {
    /**
     * One lookup helper serves every method, so all reads follow the same rules for finding
     * children and converting text to dates, numbers and decimals.
     */
    public static final XmlElements.XmlHelper xml = XmlElements.DEFAULT_LOOKUP;

    /** null for an absent element. */
    public static ParkingDetails parseDetails(Element details) throws XmlException {
        // A null element yields null, so a caller can pass the result of an optional-child lookup
        // straight in.
        if (details == null) {
            return null;
        }
        // Vehicle is fetched before the builder chain because its LicensePlate and CountryCode
        // children are read inside it. An absent Vehicle stops parsing before any field is built.
        Element vehicle = xml.getRequiredChildElement(details, "Vehicle");
        // Fields read with getRequired* are the ones this reader treats as mandatory. Fields read
        // with getChild* are treated as optional, and their result goes to the builder as
        // returned.
        return ParkingDetails.builder()
                .parkingStatus(ParkingStatus.getParkingStatus(xml.getRequiredChildText(details, "ParkingStatus")))
                .parkingCategory(ParkingCategory.getParkingCategory(xml.getRequiredChildText(details, "ParkingCategory")))
                .startTime(xml.getRequiredDate(details, "StartTime"))
                .expectedEndTime(xml.getChildDate(details, "ExpectedEndTime"))
                .endTime(xml.getChildDate(details, "EndTime"))
                .zoneData(parseZone(xml.getRequiredChildElement(details, "ZoneData")))
                .maximumLength(xml.getRequiredInteger(details, "MaximumLength"))
                .maximumCost(xml.getRequiredDecimal(details, "MaximumCost"))
                .cost(xml.getChildDecimal(details, "Cost"))
                .comfortCost(xml.getChildDecimal(details, "ComfortCost"))
                .quantity(xml.getChildInteger(details, "Quantity"))
                .vehicle(Vehicle.builder()
                        .licensePlate(xml.getRequiredChildText(vehicle, "LicensePlate"))
                        .countryCode(xml.getRequiredChildText(vehicle, "CountryCode"))
                        .build())
                .stopReason(StopReason.getStopReason(xml.getChildText(details, "StopReason")))
                .nmfrTrxId(xml.getRequiredChildText(details, "NmfrTrxId"))
                .bankTrxId(xml.getChildText(details, "BankTrxId"))
                .offsiteParkingTicketId(xml.getChildText(details, "OffsiteParkingTicketId"))
                .build();
    }

    /** Each Parking child's details; an absent list is empty. */
    public static List<ParkingDetails> parseDetailsList(Element list) throws XmlException {
        // The list is created before the null check, so an absent container yields an empty list
        // rather than null.
        List<ParkingDetails> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        NodeList nodes = xml.findNodes(list, "Parking");
        // The loop also stops on a null NodeList, and each node is cast to Element. Two Parking
        // children give a two-item list in document order.
        for (int i = 0; nodes != null && i < nodes.getLength(); i++) {
            result.add(parseDetails((Element) nodes.item(i)));
        }
        return result;
    }

    /**
     * There is no null check here, unlike parseDetails, so the caller must pass a present element;
     * parseDetails obtains it with getRequiredChildElement.
     */
    public static ZoneData parseZone(Element zone) throws XmlException {
        // Boolean.valueOf is true only for "true" in any letter case: "TRUE" gives true, while "1"
        // or "yes" give false. The optional Parameters element is passed to
        // PaymentXmlParser.parseReferences as found.
        return ZoneData.builder()
                .code(xml.getRequiredChildText(zone, "Code"))
                .name(xml.getRequiredChildText(zone, "Name"))
                .tariff(xml.getRequiredDecimal(zone, "Tariff"))
                .minimumLength(xml.getRequiredInteger(zone, "MinimumLength"))
                .minimumCost(xml.getRequiredDecimal(zone, "MinimumCost"))
                .city(xml.getChildText(zone, "City"))
                .isFixTicketZone(Boolean.valueOf(xml.getRequiredChildText(zone, "IsFixTicketZone")))
                .zoneType(ZoneType.getZoneType(xml.getRequiredChildText(zone, "ZoneType")))
                .maxQuantity(xml.getChildInteger(zone, "MaxQuantity"))
                .parameters(PaymentXmlParser.parseReferences(xml.getChildElement(zone, "Parameters")))
                .build();
    }
}
