/*
 * Builds XML text by appending to one StringBuilder, while a stack of open tag names lets closeTag
 * emit the matching end tag. The tag* helpers build a complete element in a separate builder and
 * append it only when the value is present, so they never touch this builder's open tags. Most
 * other methods are aliases of openTag, openTagWithAttribute, closeTag, appendEscaped or
 * appendRaw.
 */
package com.talrimex.telenormywallet;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class XmlBuilder {

    public final StringBuilder builder = new StringBuilder();
    /**
     * Stack of unclosed tag names, whose last entry is the innermost element.
     */
    public final List<String> openTags = new ArrayList<>();

    public XmlBuilder appendRaw(String s) {
        builder.append(s);
        return this;
    }

    /**
     * Writes the constant's name, so renaming a constant changes the output.
     */
    public XmlBuilder tagEnum(String name, Enum<?> enu) {
        if(enu != null) {
            XmlBuilder fragment = new XmlBuilder();
            fragment
                .openTag(name)
                .appendEscaped(enu.name())
                .closeTag();
            appendRaw(fragment.toString());
        }
        return this;
    }

    public XmlBuilder tagInt(String name, Integer integer) {
        if(integer != null) {
            XmlBuilder fragment = new XmlBuilder();
            fragment.openTag(name)
                    .appendEscaped(integer.toString())
                    .closeTag();
            appendRaw(fragment.toString());
        }
        return this;
    }

    /**
     * Unlike the other helpers, this one skips an empty string as well as null.
     */
    public XmlBuilder tagString(String name, String value) {
        if(!TextUtils.isEmpty(value)) {
            XmlBuilder fragment = new XmlBuilder();
            fragment.openTag(name)
                    .appendEscaped(value)
                    .closeTag();
            appendRaw(fragment.toString());
        }
        return this;
    }

    public XmlBuilder tagDecimal(String name, BigDecimal decimal) {
        if(decimal != null) {
            XmlBuilder fragment = new XmlBuilder();
            fragment.openTag(name)
                    .appendEscaped(decimal.toPlainString())
                    .closeTag();
            appendRaw(fragment.toString());
        }
        return this;
    }

    /**
     * Writes bytes as hex text, while addBinary writes them as Base64.
     */
    public XmlBuilder tagBytes(String name, byte[] bytes) {
        if(bytes != null) {
            XmlBuilder fragment = new XmlBuilder();
            fragment.openTag(name)
                    .appendEscaped(MelrebexUtils.toHexString(bytes))
                    .closeTag();
            appendRaw(fragment.toString());
        }
        return this;
    }

    /**
     * Closes the most recently opened tag. For example, openTag("a"), openTag("b"), closeTag(),
     * closeTag() yields "<a><b></b></a>". With nothing open it throws IllegalStateException.
     */
    public XmlBuilder closeTag() {
        if(openTags.size() <= 0)
            throw new IllegalStateException("No tag to close");

        String closedTag = openTags.remove(openTags.size() - 1);
        builder.append("</")
                .append(closedTag)
                .append('>');
        return this;
    }

    /**
     * Writes straight into this builder, so an empty string still yields an empty element, unlike
     * tagString.
     */
    public XmlBuilder tagWithValue(String name, String val) {
        if (val != null) {
            openTag(name)
                    .appendEscaped(val)
                    .closeTag();
        }
        return this;
    }

    /**
     * Appends the name as given, without escaping.
     */
    public XmlBuilder openTag(String name) {
        builder.append("<")
                .append(name)
                .append('>');
        openTags.add(name);
        return this;
    }

    /**
     * Inserts the attribute text unescaped, so it must already be well-formed, such as
     * key="value".
     */
    public XmlBuilder openTagWithAttribute(String name, String attribute) {
        builder.append("<")
                .append(name)
                .append(' ')
                .append(attribute)
                .append('>');
        openTags.add(name);
        return this;
    }


    public XmlBuilder appendEscaped(String text) {
        return appendRaw(MelrebexUtils.escapeXml(text));
    }

    public XmlBuilder open(String name) {
        return openTag(name);
    }

    public XmlBuilder startTag(String name) {
        return openTag(name);
    }

    public XmlBuilder openWithAttributes(String name, String attributes) {
        return openTagWithAttribute(name, attributes);
    }

    public XmlBuilder startTagWithAttributes(String name, String attributes) {
        return openTagWithAttribute(name, attributes);
    }

    public XmlBuilder close() {
        return closeTag();
    }

    public XmlBuilder endTag() {
        return closeTag();
    }

    public XmlBuilder text(String text) {
        return appendEscaped(text);
    }

    public XmlBuilder addText(String text) {
        return appendEscaped(text);
    }

    public XmlBuilder raw(String xml) {
        return appendRaw(xml);
    }

    /** A null value writes nothing; bytes go as Base64. */
    public XmlBuilder addBinary(String name, byte[] bytes) {
        if (bytes != null) {
            openTag(name).appendEscaped(MelrebexUtils.toBase64(bytes)).closeTag();
        }
        return this;
    }

    /**
     * Returns the text so far, including any tags still open without their end tags.
     */
    @Override
    public String toString() {
        return builder.toString();
    }
}
