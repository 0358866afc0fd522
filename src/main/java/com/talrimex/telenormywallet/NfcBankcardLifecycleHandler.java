/*
 * Turns one process XML element into a ThinClientProcess by handing it, with the stored
 * ProcessXmlParser and the NFC_BANKCARD_LIFECYCLE type, to GenericThinClientProcess.parse; any
 * exception from that parse reaches the caller unchanged.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import org.w3c.dom.Element;

/**
 * Parses a NFC_BANKCARD_LIFECYCLE process.
 */
public class NfcBankcardLifecycleHandler implements XmlParser<ThinClientProcess> {
    public final ProcessXmlParser processParser;

    public NfcBankcardLifecycleHandler(ProcessXmlParser processParser) {
        this.processParser = processParser;
    }

    @Override
    public ThinClientProcess parse(Element element) throws Exception {
        return GenericThinClientProcess.parse(element, processParser, ThinClientProcessType.NFC_BANKCARD_LIFECYCLE);
    }
}
