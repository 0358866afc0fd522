/*
 * Builds a P2PReceiveMoneyWithMpiReceiver from a process element by handing its builder to the
 * shared P2pTransactionParser.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.p2p.model.P2PReceiveMoneyWithMpiReceiver;

import org.w3c.dom.Element;

/**
 * Parses a P2PReceiveMoneyWithMpiReceiver process (the P2P fields through P2pTransactionParser).
 */
public class P2pReceiveMoneyWithMpiReceiverHandler implements XmlParser<P2PReceiveMoneyWithMpiReceiver> {

    public final P2pTransactionParser mapper;

    public P2pReceiveMoneyWithMpiReceiverHandler(P2pTransactionParser mapper) {
        this.mapper = mapper;
    }

    @Override
    public P2PReceiveMoneyWithMpiReceiver parse(Element xml) throws Exception {
        P2PReceiveMoneyWithMpiReceiver.Builder builder = P2PReceiveMoneyWithMpiReceiver.builder();
        // build() runs only after parseTransfer has filled the builder. An exception from
        // parseTransfer propagates, and nothing is built.
        mapper.parseTransfer(xml, builder);
        return builder.build();
    }
}
