/*
 * Finds the first RuleSet element anywhere below the root, in document order, and passes it to
 * parsePaymentRules; when there is none, null is passed.
 */
package com.talrimex.telenormywallet;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RuleSetParser2 extends PaymentRuleParser implements QueryClient.ElementParser<List<MpiRuleBase>> {

    @Override
    public List<MpiRuleBase> parse(Element root) throws Exception {
        NodeList nl = root.getElementsByTagName("RuleSet");
        Element ruleSet = (Element) nl.item(0);

        return parsePaymentRules(ruleSet);
    }
}
