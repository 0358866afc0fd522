/*
 * Turns a start-parking XML response element into a StartParkingResponse. The requested parking
 * and the active parkings are read by ParkingDetailsReader from their child elements. The result
 * code, the optional CmnId and the transaction id are read as child text of the same element.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingDetails;

import java.util.List;

import org.w3c.dom.Element;

public class ParkingDetailsParser2 implements QueryClient.ResponseParser<StartParkingResponse> {

    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    @Override
    public StartParkingResponse parse(Element requestedParkingEl) throws Exception {

        // The parameter is the response element itself. The requested parking's details sit in its
        // RequestedParking child.
        Element parkingDetailsEl = xmlHelper.getChildElement(requestedParkingEl, "RequestedParking");

        ParkingDetails requestedParking = ParkingDetailsReader.parseDetails(parkingDetailsEl);

        String cmnIdValue = xmlHelper.getChildText(requestedParkingEl, "CmnId");
        // A missing CmnId text gives a null id, not a CmnId built from an empty value.
        CmnId cmnId = cmnIdValue != null ? new CmnId(cmnIdValue) : null;

        Element activeParkingsEl = xmlHelper.getChildElement(requestedParkingEl, "ActiveParkings");
        List<ParkingDetails> activeParkings = ParkingDetailsReader.parseDetailsList(activeParkingsEl);

        // ResultCode is read with getRequiredInteger, while NmfrTrxId is read with plain
        // getChildText. A response can therefore have a null transaction id.
        return new StartParkingResponse.Builder()
                .setResultCode(xmlHelper.getRequiredInteger(requestedParkingEl, "ResultCode"))
                .setTrxId(xmlHelper.getChildText(requestedParkingEl, "NmfrTrxId"))
                .setCmnId(cmnId)
                .setDetails(requestedParking)
                .setActiveParkings(activeParkings)
                .build();
    }
}
