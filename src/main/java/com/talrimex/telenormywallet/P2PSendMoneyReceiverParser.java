/*
 * Builds a P2PSendMoneyReceiver from an XML element by having P2pTransactionParser fill a fresh
 * builder, then building it.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.p2p.model.P2PSendMoneyReceiver;

import org.w3c.dom.Element;

public class P2PSendMoneyReceiverParser implements XmlParser<P2PSendMoneyReceiver> {
    public final P2pTransactionParser xmlMapper;

    public P2PSendMoneyReceiverParser(P2pTransactionParser xmlParser) {
        this.xmlMapper = xmlParser;
    }
    @Override
    public P2PSendMoneyReceiver parse(Element element) throws Exception {
        P2PSendMoneyReceiver.Builder builder = P2PSendMoneyReceiver.builder();
        // Any exception from parseTransfer propagates, and no partially filled result is built.
        this.xmlMapper.parseTransfer(element,builder);

        return builder.build();
    }
}
