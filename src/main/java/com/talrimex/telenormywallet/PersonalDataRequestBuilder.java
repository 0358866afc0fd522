package com.talrimex.telenormywallet;

import java.util.Map;
import java.util.UUID;

public class PersonalDataRequestBuilder {
    /**
     * Each map entry becomes one Key and Value item; an empty map gives an empty Items element.
     */
    public UploadRequest buildUploadRequest(PersonalData personalData) {
        XmlBuilder xml = new XmlBuilder();
        xml.startTag("RequestBase", "xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" i:type=\"PersonalDataRequest\"")
                .startTag("PersonalData")
                .startTag("Items");
        for (Map.Entry<String, String> item : personalData.getItems().entrySet()) {
            xml.startTag("PersonalDataItem")
                    .startTag("Key").text(item.getKey()).endTag()
                    .startTag("Value").text(item.getValue()).endTag()
                    .endTag();
        }
        // Closes Items, PersonalData and RequestBase in that order.
        xml.endTag().endTag().endTag();
        // A fresh random UUID is generated for every upload request.
        return new UploadRequest("UploadPersonalData", xml.toString(), UUID.randomUUID().toString());
    }
}
