/*
 * Serializes parking and toll requests to XML strings. Each nested builder casts the incoming
 * Object to its request type and writes a ParkingGwRequestMsg root whose type attribute names that
 * request. The start requests also embed a client fragment built by buildClientXml and an
 * invoiceRequest flag.
 */
package com.talrimex.telenormywallet;

import com.talrimex.telenormywallet.ClientRequestBase.Address;

public class XmlRequests {

    /**
     * Only delegates to buildClientXml.
     */
    public static String clientToXml(BaseClientIdentity baseClientIdentity, Address address) {
        return buildClientXml(baseClientIdentity, address);
    }

    /**
     * Returns a fragment of sibling tags with no root element. For a PersonClient the output is
     * clientName followed by the four address tags. For a ClientIdentityCompany it is the four
     * address tags followed by clientCompanyName and clientTaxNum. Any other identity type gets
     * only the address tags.
     */
    public static String buildClientXml(BaseClientIdentity baseClientIdentity, Address address) {
        final XmlBuilder xmlBuilder = new XmlBuilder();
        if (baseClientIdentity instanceof PersonClient) {
            final PersonClient personClient = (PersonClient) baseClientIdentity;
            xmlBuilder.openTag("clientName").appendEscaped(personClient.name).closeTag();
        }
        // The address tags are always written, so address must not be null or this line throws.
        xmlBuilder.openTag("clientCity").appendEscaped(address.city).closeTag();
        xmlBuilder.openTag("clientStreet").appendEscaped(address.street).closeTag();
        xmlBuilder.openTag("clientZipCode").appendEscaped(address.zipCode).closeTag();
        xmlBuilder.openTag("clientCountryCode").appendEscaped(address.countryCode).closeTag();
        if (baseClientIdentity instanceof ClientIdentityCompany) {
            final ClientIdentityCompany clientIdentityCompany = (ClientIdentityCompany) baseClientIdentity;
            xmlBuilder.openTag("clientCompanyName").appendEscaped(clientIdentityCompany.clientCompanyName).closeTag();
            xmlBuilder.openTag("clientTaxNum").appendEscaped(clientIdentityCompany.clientTaxNumber).closeTag();
        }
        return xmlBuilder.toString();
    }

    public static final class ParkingStartXmlBuilder implements QueryClient.Serializer<Object> {

        @Override
        public String serialize(Object input) {
            // An input of any other type fails here with a ClassCastException.
            final ParkingStartRequest parkingStartRequest = (ParkingStartRequest) input;
            return buildStartXml(parkingStartRequest);
        }

        public String buildStartXml(ParkingStartRequest parkingStartRequest) {
            // The client fragment goes in through appendRaw because buildClientXml has already
            // escaped its values; appendEscaped would treat the fragment's tags as text.
            // clientWantsInvoice is written as the literal true or false, and the final closeTag
            // ends the root that openTagWithAttribute opened.
            return new XmlBuilder().openTagWithAttribute("ParkingGwRequestMsg", "i:type=\"ParkingStartRequest\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                    .openTag("zoneId").appendEscaped(parkingStartRequest.zoneId).closeTag()
                    .openTag("carLicensePlate").appendEscaped(parkingStartRequest.carLicensePlate).closeTag()
                    .openTag("carCountryCode").appendEscaped(parkingStartRequest.carCountryCode).closeTag()
                    .openTag("carCategoryId").appendEscaped(parkingStartRequest.carCategoryId).closeTag()
                    .appendRaw(clientToXml(parkingStartRequest.clientIdentity, parkingStartRequest.clientInfo))
                    .openTag("invoiceRequest").appendEscaped(parkingStartRequest.clientWantsInvoice ? "true" : "false").closeTag()
                    .closeTag().toString();
        }
    }

    public static final class ParkingStopXmlBuilder implements QueryClient.Serializer<Object> {

        @Override
        public String serialize(Object input) {
            // As in the start builder, an input of the wrong type throws a ClassCastException.
            ParkingStopRequest stopRequest = (ParkingStopRequest) input;
            return buildStopXml(stopRequest);
        }

        public String buildStopXml(ParkingStopRequest parkingStopRequest) {
            // Unlike the start messages, the stop message carries only parkingTrxId and no client
            // data.
            return new XmlBuilder().openTagWithAttribute("ParkingGwRequestMsg", "i:type=\"ParkingStopRequest\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                    .openTag("parkingTrxId").appendEscaped(parkingStopRequest.parkingTrxId).closeTag()
                    .closeTag().toString();
        }
    }

    public static final class TollStartXmlBuilder implements QueryClient.Serializer<Object> {

        @Override
        public String serialize(Object input) {
            TollStartRequest tollStartRequest = (TollStartRequest) input;
            return buildTollXml(tollStartRequest);
        }

        public String buildTollXml(TollStartRequest tollStartRequest) {
            // Uses the same layout as the parking start message, with vignetteTypeId in place of
            // zoneId and the TollStartRequest type attribute.
            return new XmlBuilder().openTagWithAttribute("ParkingGwRequestMsg", "i:type=\"TollStartRequest\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                    .openTag("vignetteTypeId").appendEscaped(tollStartRequest.vignetteTypeId).closeTag()
                    .openTag("carLicensePlate").appendEscaped(tollStartRequest.carLicensePlate).closeTag()
                    .openTag("carCountryCode").appendEscaped(tollStartRequest.carCountryCode).closeTag()
                    .openTag("carCategoryId").appendEscaped(tollStartRequest.carCategoryId).closeTag()
                    .appendRaw(clientToXml(tollStartRequest.clientIdentity, tollStartRequest.clientInfo))
                    .openTag("invoiceRequest").appendEscaped(tollStartRequest.clientWantsInvoice ? "true" : "false").closeTag()
                    .closeTag().toString();
        }
    }
}
