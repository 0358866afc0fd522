/*
 * Parses an XML element into a P2PSendMoneyWithMpiReceiver. A fresh builder goes to the shared
 * transfer parser, which fills it from the element, and is then built; any exception from either
 * step propagates.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.p2p.model.P2PSendMoneyWithMpiReceiver;

import org.w3c.dom.Element;

/**
 * Parses a {@link P2PSendMoneyWithMpiReceiver} from an XML element.
 */
public class P2PSendMoneyWithMpiParser implements XmlParser<P2PSendMoneyWithMpiReceiver> {

  public final P2pTransactionParser converter;

  public P2PSendMoneyWithMpiParser(P2pTransactionParser converter) {
    this.converter = converter;
  }

  @Override
  public P2PSendMoneyWithMpiReceiver parse(Element source) throws Exception {

    final P2PSendMoneyWithMpiReceiver.Builder builder = P2PSendMoneyWithMpiReceiver.builder();

    converter.parseTransfer(source, builder);

    return builder.build();

  }
}
