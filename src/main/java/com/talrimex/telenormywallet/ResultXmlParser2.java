package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

import org.w3c.dom.Element;

/**
 * ResultXmlParser2 parses a response element that holds
 * a CmnId and a result.
 */
public class ResultXmlParser2 implements QueryClient.ElementParser<CmnIdResult> {

    /**
     * One shared reader serves every parse call.
     */
    public static final XmlElements.XmlHelper reader = XmlElements.DEFAULT_LOOKUP;

    @Override public CmnIdResult parse(Element element) throws Exception {
        // CmnId is read as plain child text, while result goes through getRequiredInteger.
        return new CmnIdResult(reader.getRequiredInteger(element, "result"),
                new CmnId(reader.getChildText(element, "CmnId")));
    }
}
