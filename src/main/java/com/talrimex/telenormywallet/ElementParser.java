/*
 * Builds an Account from one XML element: it reads the addresses, profile and properties through
 * AccountXmlParser, then assembles them with Account.Builder. Any exception from those parsers
 * propagates to the QueryClient caller.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

import java.util.List;

import org.w3c.dom.Element;

public class ElementParser implements QueryClient.Parser<Account> {

    @Override
    public Account parse(Element e) throws Exception {
        List<AddressEntry> addresses = AccountXmlParser.parseAddresses(e);
        Profile profile = AccountXmlParser.parseProfile(e);
        List<StringKeyValue> properties = AccountXmlParser.parseProperties(e);

        return new Account.Builder()
                .addresses(addresses)
                .profile(profile)
                .properties(properties)
                .build();
    }
}
