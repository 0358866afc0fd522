/*
 * Builds a P2PReceiveMoneySender from a process element by handing its builder to the shared
 * P2pTransactionParser.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.p2p.model.P2PReceiveMoneySender;

import org.w3c.dom.Element;

/**
 * Parses a P2PReceiveMoneySender process (the P2P fields through P2pTransactionParser).
 */
public class P2pReceiveMoneySenderHandler implements XmlParser<P2PReceiveMoneySender> {

    public final P2pTransactionParser mapper;

    public P2pReceiveMoneySenderHandler(P2pTransactionParser mapper) {
        this.mapper = mapper;
    }

    @Override
    public P2PReceiveMoneySender parse(Element xml) throws Exception {
        P2PReceiveMoneySender.Builder builder = P2PReceiveMoneySender.builder();
        // build() runs only after parseTransfer has filled the builder. An exception from
        // parseTransfer propagates, and nothing is built.
        mapper.parseTransfer(xml, builder);
        return builder.build();
    }
}
