/*
 * Writes the item's escaped label as an mpTrxId element, followed by a resultCode element that
 * always holds 0.
 */
package com.talrimex.telenormywallet;

public class MpTrxResultSerializer implements QueryClient.Serializer<UuidNamedItem> {

  @Override
  public String serialize(UuidNamedItem source) {
    XmlBuilder xmlBuilder = new XmlBuilder();
    xmlBuilder.openTag("mpTrxId").appendEscaped(source.label).closeTag()
        .openTag("resultCode").appendEscaped(Integer.toString(0)).closeTag();
    return xmlBuilder.toString();
  }
}
