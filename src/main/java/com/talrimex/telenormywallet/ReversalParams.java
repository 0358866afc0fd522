/*
 * Builds small XML metadata fragments from a schema version and a GUID, each with a fresh
 * XmlBuilder: an outer element holding an escaped Id child and an escaped version child. The three
 * methods differ only in the outer tag name and the version child's name.
 */
package com.talrimex.telenormywallet;

import java.util.UUID;

public class ReversalParams {
    public static String commandMetaData(int schemaVersion, UUID guid) {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("CommandMetaData");
        // guid.toString() gives the standard hyphenated UUID text, and a null guid throws
        // NullPointerException here.
        xml.openTag("Id").appendEscaped(guid.toString()).closeTag();
        xml.openTag("SchemaVersion").appendEscaped(String.valueOf(schemaVersion)).closeTag();
        xml.closeTag();
        return xml.toString();
    }

    public static String metaBlock(int schemaVersion, UUID guid) {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("Meta");
        xml.openTag("Id").appendEscaped(guid.toString()).closeTag();
        xml.openTag("Version").appendEscaped(String.valueOf(schemaVersion)).closeTag();
        xml.closeTag();
        return xml.toString();
    }

    public static String queryMetaData(int schemaVersion, UUID guid) {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("QueryMetaData");
        xml.openTag("Id").appendEscaped(guid.toString()).closeTag();
        xml.openTag("SchemaVersion").appendEscaped(String.valueOf(schemaVersion)).closeTag();
        xml.closeTag();
        return xml.toString();
    }
}
