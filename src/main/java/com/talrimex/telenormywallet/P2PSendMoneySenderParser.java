package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.p2p.model.P2PSendMoneySender;

import org.w3c.dom.Element;

public class P2PSendMoneySenderParser implements XmlParser<P2PSendMoneySender> {

    public final P2pTransactionParser mapper;

    public P2PSendMoneySenderParser(P2pTransactionParser mapper) {
        this.mapper = mapper;
    }

    @Override
    public P2PSendMoneySender parse(Element xml) throws Exception {
        // The mapper fills the builder and may throw. Any exception propagates before build() is
        // called.
        P2PSendMoneySender.Builder sendMoneySender = P2PSendMoneySender.builder();
        mapper.parseTransfer(xml, sendMoneySender);
        return sendMoneySender.build();
    }
}
