/*
 * Serializes request objects into XML strings for the QueryClient. Each nested builder's serialize
 * method just calls buildRequest, which creates a new XmlBuilder, writes a root element with a
 * namespace attribute, appends escaped child values and closes every tag it opened before calling
 * toString. Numbers are turned into text with Integer, Double or Float toString, and dates with
 * MelrebexUtils.formatLocalDateTime, before they are written.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.ParkingZonesByGpsRequest;
import com.talrimex.telenormywallet.QueryClient;
import com.talrimex.telenormywallet.ValidVignetteTypesRequest;
import com.talrimex.telenormywallet.VignetteCostRequest;
import com.talrimex.telenormywallet.XmlBuilder;
import com.talrimex.telenormywallet.ZoneInfoRequest;

public class ParkingRequestBuilders {

    /**
     * Wraps single VignetteCostRequest object into valid xml string
     */
    public static final class VignetteCostRequestBuilder implements QueryClient.Serializer<VignetteCostRequest> {
        @Override
        public String serialize(VignetteCostRequest item) {
            return buildRequest(item);
        }

        public String buildRequest(VignetteCostRequest item) {
            // A new XmlBuilder is created per call, so a builder instance keeps no state between
            // requests.
            XmlBuilder writer = new XmlBuilder();
            // openTagWithAttribute opens the root element, so every builder has to close it with a final
            // closeTag before calling toString.
            writer.openTagWithAttribute("VignetteCostRequest", "xmlns=\"http://gateway.example\"");
            // parseVehicle in VignetteXmlParser reads the license plate and country code back.
            writer.openTag("Vehicle")
                    .openTag("LicensePlate")
                    .appendEscaped(item.vehicle.licensePlate)
                    .closeTag()
                    .openTag("CountryCode").appendEscaped(item.vehicle.countryCode).closeTag()
                    .closeTag();
            // The type id is written in decimal, so 3 becomes "3".
            writer.openTag("VignetteTypeId").appendEscaped(Integer.toString(item.vignetteTypeId)).closeTag();
            writer.tagString("ValidityStart", MelrebexUtils.formatLocalDateTime(item.validityStart));
            writer.closeTag();
            return writer.toString();
        }
    }



    /**
     * Wraps a ValidVignetteTypesRequest object into valid xml string
     */
    public static final class ValidVignetteTypesRequestBuilder implements QueryClient.Serializer<ValidVignetteTypesRequest> {
        @Override
        public String serialize(ValidVignetteTypesRequest item) {
            return buildRequest(item);
        }

        /**
         * Writes only the ValidityStart date inside the root element.
         */
        public String buildRequest(ValidVignetteTypesRequest item) {
            XmlBuilder writer = new XmlBuilder();
            writer.openTagWithAttribute("GetValidVignetteTypesRequest", "xmlns=\"http://gateway.example\"");
            writer.tagString("ValidityStart",
                    MelrebexUtils.formatLocalDateTime(item.validityStart));
            writer.closeTag();
            return writer.toString();
        }
    }

    /**
     * Serializes a ZoneInfoRequest into a root element that holds just the escaped zone code.
     */
    public static final class ZoneInfoRequestBuilder implements QueryClient.Serializer<ZoneInfoRequest> {
        @Override
        public String serialize(ZoneInfoRequest item) {
            return buildRequest(item);
        }

        public String buildRequest(ZoneInfoRequest item) {
            XmlBuilder writer = new XmlBuilder();
            writer.openTagWithAttribute("GetZoneInfoRequest", "xmlns=\"http://gateway.example\"");
            // The second closeTag closes the root opened by openTagWithAttribute.
            writer.openTag("ZoneCode")
                    .appendEscaped(item.zoneCode)
                    .closeTag()
                    .closeTag();
            return writer.toString();
        }
    }

    /**
     * Serializes a ParkingZonesByGpsRequest as a GpsCoordinate element with latitude, longitude
     * and accuracy children.
     */
    public static final class ParkingZonesByGpsRequestBuilder implements QueryClient.Serializer<ParkingZonesByGpsRequest> {
        @Override
        public String serialize(ParkingZonesByGpsRequest item) {
            return buildRequest(item);
        }

        public String buildRequest(ParkingZonesByGpsRequest item) {
            XmlBuilder writer = new XmlBuilder();
            writer.openTagWithAttribute("ParkingZonesByGpsRequest", "xmlns=\"http://gateway.example\"");
            // HorizontalAccuracy is the location's accuracy, written as a float string.
            writer.openTag("GpsCoordinate")
                    .openTag("Latitude").appendEscaped(Double.toString(item.location.latitude)).closeTag()
                    .openTag("Longitude").appendEscaped(Double.toString(item.location.longitude)).closeTag()
                    .openTag("HorizontalAccuracy").appendEscaped(Float.toString(item.location.accuracy)).closeTag()
                    .closeTag()
                    .closeTag();
            return writer.toString();
        }
    }
}
