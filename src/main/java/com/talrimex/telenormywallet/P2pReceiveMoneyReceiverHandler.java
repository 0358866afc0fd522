/*
 * Builds a P2PReceiveMoneyReceiver from a process element by handing its builder to the shared
 * P2pTransactionParser.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.p2p.model.P2PReceiveMoneyReceiver;

import org.w3c.dom.Element;

/**
 * Parses a P2PReceiveMoneyReceiver process (the P2P fields through P2pTransactionParser).
 */
public class P2pReceiveMoneyReceiverHandler implements XmlParser<P2PReceiveMoneyReceiver> {

    public final P2pTransactionParser mapper;

    public P2pReceiveMoneyReceiverHandler(P2pTransactionParser mapper) {
        this.mapper = mapper;
    }

    @Override
    public P2PReceiveMoneyReceiver parse(Element xml) throws Exception {
        P2PReceiveMoneyReceiver.Builder builder = P2PReceiveMoneyReceiver.builder();
        // build() runs only after parseTransfer has filled the builder. An exception from
        // parseTransfer propagates, and nothing is built.
        mapper.parseTransfer(xml, builder);
        return builder.build();
    }
}
