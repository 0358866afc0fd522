package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.parking.model.ParkingDetails;

import org.w3c.dom.Element;

/**
 * Parses a parking response: the details come from the "Parking" element and the result code from
 * the document's "ResultCode" text.
 */
public class ParkingDetailsParser implements QueryClient.Parser<ParkingResponse> {

    public static final MelrebexSdk.XmlHelper DEFAULT_MAPPER = MelrebexSdk.DEFAULT_XML_HELPER;

    @Override
    public ParkingResponse parse(Element document) throws Exception {
        MelrebexSdk.XmlHelper mapper = DEFAULT_MAPPER;
        Element tag = mapper.getElement(document, "Parking");
        ParkingDetails parDetails = ParkingDetailsFactory.fromElement(tag);
        return new ParkingResponse(mapper.getText((Element)document, "ResultCode"), parDetails);
    }
}
