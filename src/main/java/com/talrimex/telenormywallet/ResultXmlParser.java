package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

public class ResultXmlParser implements QueryClient.ElementParser<ResultResponse> {

    public static final XmlTools.XmlHelper resultReader = XmlTools.DEFAULT_LOOKUP;

    @Override
    public ResultResponse parse(Element input) throws Exception {
        return new ResultResponse.Builder()
                .setResult(resultReader.readChildText(input, "result"))
                .build();
    }
}
