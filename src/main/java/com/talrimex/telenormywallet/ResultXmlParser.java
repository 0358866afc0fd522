/*
 * Turns an XML element into a ResultResponse whose result is the text of the element's "result"
 * child, read with the default XmlElements helper.
 */
package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

public class ResultXmlParser implements QueryClient.ElementParser<ResultResponse> {

    public static final XmlElements.XmlHelper resultReader = XmlElements.DEFAULT_LOOKUP;

    @Override
    public ResultResponse parse(Element input) throws Exception {
        return new ResultResponse.Builder()
                .setResult(resultReader.getChildText(input, "result"))
                .build();
    }
}
