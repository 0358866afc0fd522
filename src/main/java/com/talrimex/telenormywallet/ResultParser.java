/*
 * Reads the integer named result from a response element through the default XmlElements helper
 * and wraps it in a RequestOptions value.
 */
package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

public class ResultParser implements QueryClient.Parser<RequestOptions> {
    public static final XmlElements.XmlHelper XML_READER = XmlElements.DEFAULT_LOOKUP;

    @Override
    public RequestOptions parse(final Element element) throws Exception {
        final int value = XML_READER.getRequiredInteger(element, "result");
        return new RequestOptions.Builder()
                .setValue(value)
                .build();
    }

}
