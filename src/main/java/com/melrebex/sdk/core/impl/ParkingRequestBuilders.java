package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.ParkingZonesByGpsRequest;
import com.talrimex.telenormywallet.RequestXmlConverter;
import com.talrimex.telenormywallet.ValidVignetteTypesRequest;
import com.talrimex.telenormywallet.VignetteCostRequest;
import com.talrimex.telenormywallet.XmlBuilder;
import com.talrimex.telenormywallet.ZoneInfoRequest;

/**
 * Serializers that turn parking and vignette request objects into XML request bodies, each under
 * the same gateway namespace.
 */
public class ParkingRequestBuilders {

    /**
     * Wraps single VignetteCostRequest object into valid xml string
     */
    public static final class VignetteCostRequestBuilder implements RequestXmlConverter {
        @Override
        public String toXml(Object item) {
            return buildRequest((VignetteCostRequest) item);
        }

        public String buildRequest(VignetteCostRequest item) {
            XmlBuilder writer = new XmlBuilder();
            // startRoot opens the root element, so every builder has to close it with a final
            // endElement before calling toString.
            writer.startRoot("VignetteCostRequest", "xmlns=\"http://gateway.example\"");
            // The license plate is read from vehicle.clientSecret and the country code from
            // vehicle.clientId; parseVehicle in VignetteXmlParser reads them back the same way.
            writer.startElement("Vehicle")
                    .startElement("LicensePlate")
                    .text(item.vehicle.clientSecret)
                    .endElement()
                    .startElement("CountryCode").text(item.vehicle.clientId).endElement()
                    .endElement();
            // The vignette type id is written as a plain decimal, for example 12 becomes "12".
            writer.startElement("VignetteTypeId").text(Integer.toString(item.vignetteTypeId)).endElement();
            writer.element("ValidityStart", MelrebexUtils.formatDate(item.validityStart));
            writer.endElement();
            return writer.toString();
        }
    }



    /**
     * Wraps a ValidVignetteTypesRequest object into valid xml string
     */
    public static final class ValidVignetteTypesRequestBuilder implements RequestXmlConverter {
        @Override
        public String toXml(Object item) {
            return buildRequest((ValidVignetteTypesRequest) item);
        }

        public String buildRequest(ValidVignetteTypesRequest item) {
            XmlBuilder writer = new XmlBuilder();
            writer.startRoot("GetValidVignetteTypesRequest", "xmlns=\"http://gateway.example\"");
            writer.element("ValidityStart",
                    MelrebexUtils.formatDate(item.validityStart));
            writer.endElement();
            return writer.toString();
        }
    }

    public static final class ZoneInfoRequestBuilder implements RequestXmlConverter {
        @Override
        public String toXml(Object item) {
            return buildRequest((ZoneInfoRequest) item);
        }

        public String buildRequest(ZoneInfoRequest item) {
            XmlBuilder writer = new XmlBuilder();
            writer.startRoot("GetZoneInfoRequest", "xmlns=\"http://gateway.example\"");
            // The second endElement closes the root opened by startRoot.
            writer.startElement("ZoneCode")
                    .text(item.zoneCode)
                    .endElement()
                    .endElement();
            return writer.toString();
        }
    }

    public static final class ParkingZonesByGpsRequestBuilder implements RequestXmlConverter {
        @Override
        public String toXml(Object item) {
            return buildRequest((ParkingZonesByGpsRequest) item);
        }

        public String buildRequest(ParkingZonesByGpsRequest item) {
            XmlBuilder writer = new XmlBuilder();
            writer.startRoot("ParkingZonesByGpsRequest", "xmlns=\"http://gateway.example\"");
            // HorizontalAccuracy is filled from location.altitude, and it is written as a float
            // string.
            writer.startElement("GpsCoordinate")
                    .startElement("Latitude").text(Double.toString(item.location.latitude)).endElement()
                    .startElement("Longitude").text(Double.toString(item.location.longitude)).endElement()
                    .startElement("HorizontalAccuracy").text(Float.toString(item.location.altitude)).endElement()
                    .endElement()
                    .endElement();
            return writer.toString();
        }
    }
}
