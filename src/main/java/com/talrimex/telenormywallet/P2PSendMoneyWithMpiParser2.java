/*
 * Parses an XML element into a P2PSendMoneyWithMpiSender: the shared P2pTransactionParser fills a
 * fresh builder with transfer fields, and the builder is then built.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.p2p.model.P2PSendMoneyWithMpiSender;

import org.w3c.dom.Element;

public class P2PSendMoneyWithMpiParser2 implements XmlParser<P2PSendMoneyWithMpiSender> {

    public final P2pTransactionParser baseParser;

    public P2PSendMoneyWithMpiParser2(P2pTransactionParser baseParser) {
        this.baseParser = baseParser;
    }


    @Override
    public P2PSendMoneyWithMpiSender parse(Element element) throws Exception {
        P2PSendMoneyWithMpiSender.Builder builder = P2PSendMoneyWithMpiSender.builder();
        // Any exception from parseTransfer propagates before build() runs, so no partial object is
        // returned.
        baseParser.parseTransfer(element, builder);
        return builder.build();
    }
}
