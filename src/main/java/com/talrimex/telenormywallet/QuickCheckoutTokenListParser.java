/*
 * Turns an XML response element into MsSrvOption token records, one per QuickCheckoutToken element
 * inside the first QuickCheckoutTokenList. Every field is read through the shared
 * XmlElements.DEFAULT_LOOKUP helper and set on a fresh builder per token.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.qct.model.TokenState;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class QuickCheckoutTokenListParser implements QueryClient.ResponseParser<List<MsSrvOption>> {
    public static final XmlElements.XmlHelper fieldReader = XmlElements.DEFAULT_LOOKUP;

    @Override
    public List<MsSrvOption> parse(Element element) throws Exception {
        Element element2;
        // Returns null, not an empty list, when result is non-zero or no QuickCheckoutTokenList
        // element exists, so callers must handle null.
        if (fieldReader.getRequiredInteger(element, "result").intValue() != 0 || (element2 = (Element) element.getElementsByTagName("QuickCheckoutTokenList").item(0)) == null) {
            return null;
        }
        // The DOM lookup matches descendants at any depth, not only direct children of the list
        // element.
        NodeList elementsByTagName = element2.getElementsByTagName("QuickCheckoutToken");
        // A list element with no tokens yields an empty list.
        List<MsSrvOption> arrayList = new ArrayList<>();
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            Element element3 = (Element) elementsByTagName.item(i);
            // The State text must exactly match a TokenState constant name; otherwise valueOf
            // throws IllegalArgumentException, which leaves parse and discards the whole list.
            arrayList.add(MsSrvOption.builder()
                    .setUuid(fieldReader.getRequiredUuid(element3, "Id"))
                    .setMerchantCustomerId(fieldReader.getChildText(element3, "MerchantCustomerId"))
                    .setMerchantId(fieldReader.getChildInteger(element3, "MerchantId"))
                    .setCreatedDate(fieldReader.getRequiredDate(element3, "Created"))
                    .setValidityStart(fieldReader.getRequiredDate(element3, "ValidityStart"))
                    .setExpiryDate(fieldReader.getChildDate(element3, "ValidityEnd"))
                    .setAmountLimit(fieldReader.getChildDecimal(element3, "AmountLimit"))
                    .setUsageCountLimit(fieldReader.getChildInteger(element3, "UsageCountLimit"))
                    .setDailyAmountLimit(fieldReader.getChildDecimal(element3, "DailyAmountLimit"))
                    .setDailyUsageCountLimit(fieldReader.getChildInteger(element3, "DailyUsageCountLimit"))
                    .setMpiName(fieldReader.getRequiredChildText(element3, "MpiName"))
                    .setRevoked(fieldReader.getChildDate(element3, "Revoked"))
                    .setTokenState(TokenState.valueOf(fieldReader.getRequiredChildText(element3, "State")))
                    .build());
        }
        return arrayList;
    }
}
