/*
 * Wraps a DOM document that the constructor checks for an Envelope root with a Body child,
 * throwing XmlException otherwise. The static factories build an envelope either by parsing a full
 * XML string or by wrapping body markup and parsing the result.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;

import org.w3c.dom.Document;

public class SoapEnvelope {

    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    public final Document document;

    public SoapEnvelope(Document document) throws XmlException {
        // A null document is rejected before the structure check runs.
        this.document = MelrebexUtils.checkNotNull(document, "The validated object is null");
        // the envelope must contain a body
        xmlHelper.getRequiredChildElement(xmlHelper.getRequiredRoot(document, "Envelope"), "Body");
    }

    public static SoapEnvelope parse(String xml) throws Exception {
        Document document = XmlElements.XmlHelper.parseDocumentString(xml);
        return new SoapEnvelope(document);
    }

    // Wraps the body XML in a SOAP envelope
    public static SoapEnvelope fromBody(String bodyXml) throws Exception {
        // The body markup is inserted raw and unescaped inside an s:Envelope that declares the
        // SOAP 1.1 envelope namespace. Reparsing it through parse then checks both that it is well
        // formed and that it has the Envelope and Body structure.
        String xml = new XmlBuilder()
                .startTagWithAttributes(
                        "s:Envelope",
                        "xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                    .startTag("s:Body").appendRaw(bodyXml).endTag()
                .endTag()
                .toString();
        return parse(xml);
    }
}
