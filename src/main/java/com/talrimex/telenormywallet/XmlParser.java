package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

/**
 * Reads one T from a response element (the process parsers of the thin-client engine).
 */
public interface XmlParser<T> {
    /**
     * Handles one element per call and may throw on content it cannot read.
     */
    T parse(Element element) throws Exception;
}
