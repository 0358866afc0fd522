/*
 * One parser instance serves Process elements of every registered type, because the concrete
 * parser is chosen anew for each element at parse time.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import org.w3c.dom.Element;

/**
 * Parses a Process element of any type: its i:type attribute names the ThinClientProcessType, whose
 * parser the lookup gives.
 */
public class ProcessHandlerAdapter implements XmlParser<ThinClientProcess> {
    public final ProcessHandlerLookup lookup;

    public ProcessHandlerAdapter(ProcessHandlerLookup lookup) {
        this.lookup = lookup;
    }

    @Override
    public ThinClientProcess parse(Element element) throws Exception {
        String typeName = XmlElements.DEFAULT_LOOKUP.getAttribute(element, "type");
        ThinClientProcessType type = ThinClientProcessType.fromMobComName(typeName);
        // An unknown type name, for which fromMobComName gives null, ends in the same XmlException
        // as a known type the lookup has no parser for. The message names the raw attribute value.
        XmlParser parser = type == null ? null : lookup.createProcess(type);
        if (parser == null) {
            throw new XmlException("Unsupported process type " + typeName);
        }
        // The untyped parser's result is cast, so a parser returning anything other than a
        // ThinClientProcess fails here with ClassCastException.
        return (ThinClientProcess) parser.parse(element);
    }
}
