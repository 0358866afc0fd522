/*
 * Turns the PaymentRule elements beneath a given XML element into rule objects. Only those whose
 * xsi:type is SelectableMpi are kept, each as an MpiNameRule.
 */
package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import androidx.annotation.Nullable;

public abstract class PaymentRuleParser {

    @Nullable
    public List<MpiRuleBase> parsePaymentRules(Element paymentRules) {
        final String XML_SCHEMA_INSTANCE = "http://www.w3.org/2001/XMLSchema-instance";
        // Stays null for a null input; otherwise an empty list comes back when nothing matches.
        List<MpiRuleBase> rules = null;
        if (paymentRules != null) {
            rules = new ArrayList<MpiRuleBase>();
            NodeList ruleNodeList = paymentRules.getElementsByTagName("PaymentRule");
            for (int r = 0; r < ruleNodeList.getLength(); r++) {
                Element paymentElement = (Element) ruleNodeList.item(r);
                String type = paymentElement.getAttributeNS(XML_SCHEMA_INSTANCE, "type");
                switch (type) {
                    case "SelectableMpi": {
                        // Uses the text of the first MpiName descendant. A SelectableMpi rule with
                        // no MpiName makes item(0) null and throws here.
                        String mpiId = paymentElement.getElementsByTagName("MpiName").item(0).getTextContent();
                        rules.add(new MpiNameRule(mpiId));
                    }
                }

            }
        }

        return rules;
    }

}
