/*
 * Turns one Address XML element into an MsisdnAddress, reading it through the shared default XML
 * lookup.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MsisdnAddress;
import com.melrebex.sdk.core.common.xml.XmlException;

import org.w3c.dom.Element;

/**
 * Reads a money-send participant's Address element: Msisdn and AppTypeId (the form MpgCommandXml
 * writes).
 */
public final class AddressParser {
    private AddressParser() {
    }

    public static MoneySendParticipantAddress parse(Element address) throws XmlException {
        XmlElements.XmlHelper xml = XmlElements.DEFAULT_LOOKUP;
        // The Msisdn text and the AppTypeId integer are both read with the lookup's required-value
        // helpers. Any XmlException they throw passes unchanged to the caller.
        return new MsisdnAddress(xml.getRequiredChildText(address, "Msisdn"), xml.getRequiredInteger(address, "AppTypeId"));
    }
}
