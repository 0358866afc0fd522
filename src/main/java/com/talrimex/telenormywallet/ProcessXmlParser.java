package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import org.w3c.dom.Element;

/**
 * Fills the properties every thin-client process has (CmnId, InitDate, SequenceNumber, Result)
 * from a process element; each process parser then sets its own ones.
 */
public class ProcessXmlParser {

    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    /**
     * CmnId, InitDate and SequenceNumber are read with the required getters. Result uses the plain
     * child getter, so an answer without Result still parses.
     */
    public void parseProcessInfo(Element element, ThinClientProcess.Builder<?, ?> builder) throws XmlException {
        builder.setId(new CmnId(xmlHelper.getRequiredChildText(element, "CmnId")));
        builder.setInitDate(xmlHelper.getRequiredDate(element, "InitDate"));
        builder.setSequenceNumber(xmlHelper.getRequiredLong(element, "SequenceNumber"));
        builder.setResult(xmlHelper.getChildInteger(element, "Result"));
    }
}
