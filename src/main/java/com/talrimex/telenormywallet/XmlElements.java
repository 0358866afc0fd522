/*
 * Reads typed values out of DOM trees parsed with namespace awareness. XmlHelper holds the shared
 * logic: each typed child getter finds an element through the abstract findNodes, takes its text
 * and parses it. Each getRequired method turns a null result into an XmlException through
 * requireFound, either directly or through another getRequired method. The two subclasses differ
 * only in findNodes, matching by local name: NamespaceAwareLookup searches all descendants in any
 * namespace, and LocalNameLookup searches only direct children. Static helpers parse documents
 * with external entities switched off where the parser supports it, and serialize nodes back to
 * text.
 */
package com.talrimex.telenormywallet;

import android.text.TextUtils;
import android.util.Base64;

import com.melrebex.sdk.core.common.xml.XmlException;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * XML element tree helper.
 */
public class XmlElements {

    /**
     * Passed as the namespace URI to getElementsByTagNameNS, where "*" matches elements in every
     * namespace.
     */
    public static final String WILDCARD = "*";

    public static final NamespaceAwareLookup NAMESPACE_LOOKUP = new NamespaceAwareLookup();
    public static final LocalNameLookup LOCAL_NAME_LOOKUP = new LocalNameLookup();

    /**
     * DEFAULT_LOOKUP is the same object as NAMESPACE_LOOKUP, so by default lookups search all
     * descendants, not only direct children.
     */
    public static final XmlHelper DEFAULT_LOOKUP = NAMESPACE_LOOKUP;

    /**
     * NodeList backed by an ArrayList. It is a snapshot filled once, so unlike a live DOM list it
     * does not follow later changes to the tree.
     */
    public static class ElementList implements NodeList {

        public final List<Node> items;

        public ElementList() {
            items = new ArrayList<Node>();
        }

        public void addNode(Node node) {
            items.add(node);
        }

        @Override
        public int getLength() {
            return items.size();
        }

        @Override
        public Node item(int index) {
            // An index outside 0 to getLength()-1 throws IndexOutOfBoundsException from the
            // ArrayList.
            return items.get(index);
        }
    }

    /**
     * The search covers the whole subtree in document order. In <a><b><x/></b><x/></a>,
     * getChildElement(a, "x") returns the x nested in b, not the later direct child.
     */
    public static class NamespaceAwareLookup extends XmlHelper {

        @Override
        public NodeList findNodes(Element parent, String localName) {
            Preconditions3.checkNotNull(parent);
            Preconditions3.checkNotEmpty(localName);
            return XmlElements.getDescendantElements(parent, localName);
        }
    }


    /**
     * Only immediate children are examined; deeper elements with the same local name are ignored.
     */
    public static class LocalNameLookup extends XmlHelper {

        @Override
        public NodeList findNodes(Element parent, String localName) {
            Preconditions3.checkNotNull(parent);
            Preconditions3.checkNotEmpty(localName);
            return XmlElements.getChildElements(parent, localName);
        }
    }

    public static NodeList getChildElements(Element parent, String localName) {
        return filterChildrenByLocalName(parent, localName);
    }

    /**
     * Delegates to the any-namespace search, so an element's namespace or prefix never limits
     * matches.
     */
    public static NodeList getDescendantElements(Element parent, String localName) {
        return getDescendantElementsAnyNs(parent, localName);
    }

    public static NodeList getDescendantElementsAnyNs(Element parent, String localName) {
        // Returns descendants only, never parent itself, in document order; the DOM returns this
        // list live, so it reflects later tree changes.
        return parent.getElementsByTagNameNS(WILDCARD, localName);
    }

    public static NodeList filterChildrenByLocalName(Element parent, String localName) {

        ElementList result = new ElementList();

        // Walks siblings from the first child, skipping text, comment and other non-element nodes.
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Requires namespace-aware nodes: getLocalName() is null for elements made without
            // namespace support, and equals on it then throws NullPointerException. parseDocument
            // and parseDocumentString both turn namespace awareness on.
            if ((child.getNodeType() == Node.ELEMENT_NODE) &&
                    child.getLocalName().equals(localName)) {

                result.addNode(child);
            }
        }
        return result;
    }

    /**
     * Subclasses supply findNodes, and every child lookup below goes through it, so the subclass
     * decides between a child search and a descendant search.
     */
    public static abstract class XmlHelper {

        public String getRequiredAttribute(Element element, String name) throws XmlException {
            // A missing attribute becomes XmlException "<name> not found", while an attribute that
            // is present with an empty value is returned as the empty string.
            return requireFound(getAttribute(element, name), name);
        }

        public Element getRequiredChildElement(Element parent, String localName) throws XmlException {
            return requireFound(getChildElement(parent, localName), localName);
        }

        public Element getRequiredRoot(Document document, String localName) throws XmlException {
            return requireFound(getRootElement(document, localName), localName);
        }

        public String getRequiredChildText(Element parent, String localName) throws XmlException {
            Element element = getRequiredChildElement(parent, localName);
            // getTextContent joins all text below the element, including text inside nested
            // elements.
            return element.getTextContent();
        }

        public String getChildText(Element parent, String localName) {
            Element element = getChildElement(parent, localName);
            // A missing element yields null, which each typed getter passes on to its parser.
            return (element != null) ? element.getTextContent() : null;
        }

        public Integer getChildInteger(Element parent, String localName) throws XmlException {
            String text = getChildText(parent, localName);
            // Unlike the UUID, BigInteger and boolean parsers, no empty check happens here before
            // the text goes to MelrebexUtils.
            return parseInteger(text, localName);
        }

        public Integer getRequiredInteger(Element parent, String localName) throws XmlException {
            return requireFound(getChildInteger(parent, localName), localName);
        }

        public Long getChildLong(Element parent, String localName) throws XmlException {
            String text = getChildText(parent, localName);
            return parseLong(text, localName);
        }

        public Long getRequiredLong(Element parent, String localName) throws XmlException {
            return requireFound(getChildLong(parent, localName), localName);
        }

        public UUID getRequiredUuid(Element parent, String localName) throws XmlException {
            return requireFound(getChildUuid(parent, localName), localName);
        }

        public UUID getChildUuid(Element parent, String localName) throws XmlException {
            String text = getChildText(parent, localName);
            return parseUuid(text, localName);
        }

        public byte[] getRequiredBase64(Element parent, String localName) throws XmlException {
            // Empty text decodes to null, so an empty child is reported the same way as a missing
            // one.
            return requireFound(getChildBase64(parent, localName), localName);
        }

        public byte[] getChildBase64(Element parent, String localName) {
            String text = getChildText(parent, localName);
            return decodeBase64(text);
        }

        public BigDecimal getRequiredDecimal(Element parent, String localName) throws XmlException {
            return requireFound(getChildDecimal(parent, localName), localName);
        }

        public BigDecimal getChildDecimal(Element parent, String localName) throws XmlException {
            String text = getChildText(parent, localName);
            return parseDecimal(text, localName);
        }

        public Date getRequiredDate(Element parent, String localName) throws XmlException {
            return requireFound(getChildDate(parent, localName), localName);
        }

        public Date getChildDate(Element parent, String localName) throws XmlException {
            String text = getChildText(parent, localName);
            return parseDateTime(text, localName);
        }

        public boolean getRequiredBoolean(Element parent, String localName) throws XmlException {
            // requireFound throws on null before the Boolean is unboxed, so a missing or empty
            // child raises XmlException rather than NullPointerException.
            return requireFound(getChildBoolean(parent, localName), localName);
        }

        public boolean getRequiredBooleanOr(Element parent, String localName, boolean defaultValue) throws XmlException {
            // getChildBooleanOr never returns null, so requireFound cannot fail here; a missing or
            // empty child yields defaultValue.
            return requireFound(getChildBooleanOr(parent, localName, defaultValue), localName);
        }

        public Boolean getChildBoolean(Element parent, String localName) throws XmlException {
            String text = getChildText(parent, localName);
            return parseBoolean(text, localName);
        }

        public boolean getChildBooleanOr(Element parent, String localName, boolean defaultValue) throws XmlException {
            String text = getChildText(parent, localName);
            return parseBooleanOrDefault(text, localName, defaultValue);
        }

        public BigInteger getChildBigInteger(Element parent, String localName) throws XmlException {
            String text = getChildText(parent, localName);
            return parseBigInteger(text, localName);
        }

        public BigInteger getRequiredBigInteger(Element parent, String localName) throws XmlException {
            return requireFound(getChildBigInteger(parent, localName), localName);
        }

        public byte[] getChildHexBytes(Element parent, String localName) throws XmlException {
            String text = getChildText(parent, localName);
            return parseHexBytes(text, localName);
        }

        public byte[] getRequiredHexBytes(Element parent, String localName) throws XmlException {
            return requireFound(getChildHexBytes(parent, localName), localName);
        }

        public BigInteger getChildBigIntegerBytes(Element parent, String localName) throws XmlException {
            // Hex text is decoded first; a missing or empty child gives null bytes, which
            // parseBigIntegerBytes passes through as null.
            byte[] bytes = getChildHexBytes(parent, localName);
            return parseBigIntegerBytes(bytes, localName);
        }

        public BigInteger getRequiredBigIntegerBytes(Element parent, String localName) throws XmlException {
            return requireFound(getChildBigIntegerBytes(parent, localName), localName);
        }

        public Element getChildElement(Element parent, String localName) {
            Preconditions3.checkNotNull(parent);
            Preconditions3.checkNotEmpty(localName);
            NodeList list = findNodes(parent, localName);
            // Only the first match in findNodes order is used. The cast holds for both lookups
            // here, because each returns element nodes only.
            return (list.getLength() > 0) ? (Element) list.item(0) : null;
        }

        public abstract NodeList findNodes(Element parent, String localName);

        public String getAttribute(Element element, String localName) {
            Preconditions3.checkNotNull(element);
            Preconditions3.checkNotEmpty(localName);
            NamedNodeMap attributes = element.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                Attr attribute = (Attr) attributes.item(i);
                // Matches on local name regardless of namespace or prefix and returns the first
                // match in map order, or null if none match.
                if (attribute.getLocalName().equals(localName)) {
                    return attribute.getValue();
                }
            }
            return null;
        }

        public Element getRootElement(Document document, String localName) {
            Preconditions3.checkNotNull(document);
            Preconditions3.checkNotEmpty(localName);
            Element root = document.getDocumentElement();
            // Returns null rather than throwing when the root's local name differs;
            // getRequiredRoot turns that into an XmlException.
            return (root.getLocalName().equals(localName)) ? root : null;
        }

        /**
         * Collects the text of every match in findNodes order; no match gives an empty list, and
         * no argument checks are made here.
         */
        public List<String> getChildTexts(Element element, String localName) {
            NodeList nodes = findNodes(element, localName);
            List<String> result = new ArrayList<String>();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                String text = node.getTextContent();
                result.add(text);
            }
            return result;
        }

        public static Document parseDocument(InputStream xml) throws Exception {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness gives nodes the local names that every lookup here compares
            // against.
            factory.setNamespaceAware(true);
            disableExternalEntities(factory);
            // The features are set before newDocumentBuilder, which builds the parser from the
            // factory's configuration at that moment.
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(new InputSource(xml));
        }

        public static Document parseDocumentString(String xml) throws Exception {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            disableExternalEntities(factory);
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(new InputSource(new StringReader(xml)));
        }

        // Keeps the parser from resolving external entities where the platform parser allows it.
        private static void disableExternalEntities(DocumentBuilderFactory factory) {
            try {
                // Both calls share one try, so if the first setFeature is rejected the second is
                // skipped.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // the platform parser does not support these features
            }
        }

        public static String serializeNode(Node node, boolean fragment) throws TransformerException {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // With fragment true, the <?xml ...?> declaration is left out so the text can be
            // embedded in another document; no indentation is set.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, fragment ? "yes" : "no");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return writer.toString();
        }

        /**
         * Generic so that callers keep their value type; for name "Amount", a null value throws
         * "Amount not found".
         */
        public static <T> T requireFound(T value, String name) throws XmlException {
            if (value == null) {
                throw new XmlException(name + " not found");
            }
            return value;
        }

        public static boolean parseBooleanOrDefault(String text, String name, boolean defaultValue) throws XmlException {
            if (TextUtils.isEmpty(text)) {
                return defaultValue;
            } else {
                try {
                    // Boolean.parseBoolean gives true only for "true" in any letter case, and
                    // false for other text such as "1" or "yes".
                    return Boolean.parseBoolean(text);
                } catch (Exception error) {
                    throw new XmlException(String.format("%s is not boolean (%s)", name, text), error);
                }
            }
        }

        public static BigInteger parseBigIntegerBytes(byte[] bytes, String name) throws XmlException {
            // Null bytes mean the child was missing or empty, so they pass through as null.
            if (bytes == null) {
                return null;
            }
            try {
                return MelrebexUtils.unsignedBigInteger(bytes);
            } catch (NumberFormatException format) {
                throw new XmlException(name + " is not BigInteger bytes", format);
            }
        }

        public static byte[] parseHexBytes(String text, String name) throws XmlException {
            // Empty or null text gives null, so an absent optional field is not an error.
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            try {
                return MelrebexUtils.hexToBytes(text);
            } catch (NumberFormatException format) {
                throw new XmlException(name + " is not hex bytes", format);
            }
        }

        public static BigInteger parseBigInteger(String text, String name) throws XmlException {
            if (TextUtils.isEmpty(text)) {
                return null;
            } else {
                try {
                    // Accepts only an optional sign followed by decimal digits, such as "-42"; hex
                    // or spaces raise NumberFormatException, reported as XmlException with the
                    // name and text.
                    return new BigInteger(text);
                } catch (NumberFormatException error) {
                    throw new XmlException(String.format(
                            "%s is not BigInteger (%s)", name, text), error);
                }
            }
        }

        public static Boolean parseBoolean(String text, String name) throws XmlException {
            if (TextUtils.isEmpty(text)) {
                return null;
            } else {
                try {
                    return Boolean.parseBoolean(text);
                } catch (Exception error) {
                    throw new XmlException(String.format("%s is not boolean (%s)", name, text), error);
                }
            }
        }

        /**
         * Text goes to MelrebexUtils unchanged, with no empty check; only
         * IllegalArgumentException is wrapped.
         */
        public static Date parseDateTime(String text, String name) throws XmlException {
            try {
                return MelrebexUtils.parseDate(text);
            } catch (IllegalArgumentException format) {
                throw new XmlException(String.format("%s is not DateTime (%s)", name, text), format);
            }
        }

        public static BigDecimal parseDecimal(String text, String name) throws XmlException {
            try {
                return MelrebexUtils.parseDecimal(text);
            } catch (ParseException format) {
                throw new XmlException(String.format("%s is not BigDecimal (%s)", name, text), format);
            }
        }

        public static Integer parseInteger(String text, String name) throws XmlException {
            try {
                // Only NumberFormatException is wrapped. How null or empty text is treated is left
                // to MelrebexUtils, and the same holds for parseLong and parseDecimal.
                return MelrebexUtils.parseInteger(text);
            } catch (NumberFormatException format) {
                throw new XmlException(String.format("%s is not Integer (%s)", name, text), format);
            }
        }

        public static Long parseLong(String text, String name) throws XmlException {
            try {
                return MelrebexUtils.parseLong(text);
            } catch (NumberFormatException format) {
                throw new XmlException(String.format("%s is not Long (%s)", name, text), format);
            }
        }

        public static byte[] decodeBase64(String text) {
            // Empty or null text gives null. Malformed input makes Base64.decode throw
            // IllegalArgumentException, which is not wrapped in XmlException.
            return (!TextUtils.isEmpty(text)) ? Base64.decode(text, Base64.DEFAULT) : null;
        }



        public static UUID parseUuid(String text, String name) throws XmlException {
            if (TextUtils.isEmpty(text)) {
                return null;
            } else {
                try {
                    // UUID.fromString expects the hyphenated form, such as
                    // 123e4567-e89b-12d3-a456-426614174000. Text it rejects becomes an
                    // XmlException naming the field and the text.
                    return UUID.fromString(text);
                } catch (IllegalArgumentException e) {
                    throw new XmlException(String.format("%s is not UUID (%s)", name, text), e);
                }
            }
        }
    }

}
