/*
 * Builds a P2PReceiveMoneyWithMpiSender from a process element by handing its builder to the
 * shared P2pTransactionParser.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.p2p.model.P2PReceiveMoneyWithMpiSender;

import org.w3c.dom.Element;

/**
 * Parses a P2PReceiveMoneyWithMpiSender process (the P2P fields through P2pTransactionParser).
 */
public class P2pReceiveMoneyWithMpiSenderHandler implements XmlParser<P2PReceiveMoneyWithMpiSender> {

    public final P2pTransactionParser mapper;

    public P2pReceiveMoneyWithMpiSenderHandler(P2pTransactionParser mapper) {
        this.mapper = mapper;
    }

    @Override
    public P2PReceiveMoneyWithMpiSender parse(Element xml) throws Exception {
        P2PReceiveMoneyWithMpiSender.Builder builder = P2PReceiveMoneyWithMpiSender.builder();
        // build() runs only after parseTransfer has filled the builder. An exception from
        // parseTransfer propagates, and nothing is built.
        mapper.parseTransfer(xml, builder);
        return builder.build();
    }
}
