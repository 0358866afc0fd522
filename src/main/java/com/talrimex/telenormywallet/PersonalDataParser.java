/*
 * Reads Key and Value pairs from every PersonalDataItem element under the given element into a
 * map, then wraps the map in a ParamsHolder.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PersonalDataParser {

    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    public static final String PERSONAL_DATA_ITEM_TAG = "PersonalDataItem";
    public static final String KEY_TAG = "Key";
    public static final String VALUE_TAG = "Value";

    public ParamsHolder parse(Element voucherBuyEl) throws XmlException {
        // getElementsByTagName matches descendants at any depth, not only direct children, in
        // document order.
        NodeList paramItemsList = voucherBuyEl.getElementsByTagName(PERSONAL_DATA_ITEM_TAG);
        Map<String, String> paramsMap = readItems(paramItemsList);
        return new ParamsHolder(paramsMap);
    }

    public final Map<String, String> readItems(NodeList paramItemsList) throws XmlException {
        Map<String, String> paramMap = new HashMap<>();

        for (int i = 0; i < paramItemsList.getLength(); i ++) {
            Element paramItemEl = (Element) paramItemsList.item(i);
            // Each item must have both a Key child and a Value child, both read with
            // getRequiredChildText.
            String key = xmlHelper.getRequiredChildText(paramItemEl, KEY_TAG);
            String value = xmlHelper.getRequiredChildText(paramItemEl, VALUE_TAG);
            // A repeated key keeps the last value. For example, items a=1 then a=2 leave "a"
            // mapped to "2".
            paramMap.put(key, value);
        }

        return paramMap;
    }
}
