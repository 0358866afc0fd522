/*
 * Turns a response element into a ParkingInfoResponse: the required Parking child becomes
 * ParkingDetails, paired with the ResultCode child's text.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.parking.model.ParkingDetails;

import org.w3c.dom.Element;

public class ParkingDetailsParser implements QueryClient.Parser<ParkingInfoResponse> {

    public static final XmlElements.XmlHelper DEFAULT_MAPPER = XmlElements.DEFAULT_LOOKUP;

    @Override
    public ParkingInfoResponse parse(Element document) throws Exception {
        XmlElements.XmlHelper mapper = DEFAULT_MAPPER;
        Element tag = mapper.getRequiredChildElement(document, "Parking");
        ParkingDetails parDetails = ParkingDetailsReader.parseDetails(tag);
        // ResultCode is read with getChildText, not the required-element lookup used for Parking.
        return new ParkingInfoResponse(mapper.getChildText(document, "ResultCode"), parDetails);
    }
}
