/*
 * Takes the first RuleSet element anywhere below root, in document order, and returns what
 * PaymentXmlParser.parsePaymentRules builds from it.
 */
package com.talrimex.telenormywallet;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RuleSetParser implements QueryClient.ElementParser<List<MpiRuleBase>> {
    @Override
    public List<MpiRuleBase> parse(Element root) throws Exception {
        NodeList matches = root.getElementsByTagName("RuleSet");
        // When there is no RuleSet element, item(0) gives null, and that null is passed on.
        Element ruleSet = (Element) matches.item(0);
        return PaymentXmlParser.parsePaymentRules(ruleSet);
    }
}
