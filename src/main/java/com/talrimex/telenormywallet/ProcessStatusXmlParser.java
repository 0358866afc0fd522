/*
 * Turns an XML element's State and Result children into a ProcessStatus, mapping the state name
 * and downgrading success to failure when Result is nonzero.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import org.w3c.dom.Element;

public class ProcessStatusXmlParser {

    public static ProcessStatus parseProcessStatus(final Element e) throws Exception {
        XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

        String state = xmlHelper.getRequiredChildText(e, "State");
        ProcessStatus processStatus = ProcessStatusMapper2.fromName(state);
        Integer result = xmlHelper.getChildInteger(e, "Result");

        // An unmapped state name aborts with an XmlException that includes the name.
        if (processStatus == null) {
            throw new XmlException("Cannot map status" + state);
        }

        // SUCCESSFUL stands only when Result is 0; State SUCCESSFUL with Result 3 returns FAILED.
        if (processStatus == ProcessStatus.SUCCESSFUL && result != 0) {
            processStatus = ProcessStatus.FAILED;
        }

        return processStatus;
    }

}
