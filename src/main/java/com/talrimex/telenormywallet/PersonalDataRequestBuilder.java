/*
 * Builds the UploadPersonalData service request. Each map entry becomes a PersonalDataItem with
 * escaped Key and Value, inside a typed RequestBase. Every request gets a new random UUID.
 */
package com.talrimex.telenormywallet;

import java.util.Map;
import java.util.UUID;

public class PersonalDataRequestBuilder {
    public ServiceRequest buildUploadRequest(StringMapHolder personalData) {
        XmlBuilder xml = new XmlBuilder();
        xml.openTagWithAttribute("RequestBase", "xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" i:type=\"PersonalDataRequest\"")
                .openTag("PersonalData")
                .openTag("Items");
        for (Map.Entry<String, String> item : personalData.getValues().entrySet()) {
            xml.openTag("PersonalDataItem")
                    .openTag("Key").appendEscaped(item.getKey()).closeTag()
                    .openTag("Value").appendEscaped(item.getValue()).closeTag()
                    .closeTag();
        }
        // Closes Items, PersonalData and RequestBase in that order. An empty map still yields an
        // empty Items element.
        xml.closeTag().closeTag().closeTag();
        return new ServiceRequest("UploadPersonalData", xml.toString(), UUID.randomUUID().toString());
    }
}
