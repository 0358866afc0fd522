/*
 * Contract for turning a DOM Element into a T, failing with XmlException.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;

import org.w3c.dom.Element;

public interface XmlParser2<T> {
    T parse(Element element) throws XmlException;
}
