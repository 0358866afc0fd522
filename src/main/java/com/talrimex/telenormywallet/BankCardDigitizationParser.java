/*
 * Turns one XML process element into a bank card digitization process. It reads the status from
 * the State and Result children, and it lets the shared ProcessXmlParser fill the common process
 * fields into the same builder. It then adds the timeout date and the three Mpi text fields before
 * building.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.bankcarddigitization.model.BankCardDigitizationProcess;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import java.util.Date;

import org.w3c.dom.Element;

public class BankCardDigitizationParser implements XmlParser<ThinClientProcess> {
    public static final XmlElements.XmlHelper xmlReader = XmlElements.DEFAULT_LOOKUP;
    public final ProcessXmlParser elementParser;

    public BankCardDigitizationParser(ProcessXmlParser elementParser) {
        this.elementParser = elementParser;
    }

    @Override // com.talrimex.telenormywallet.XmlParser
    public ThinClientProcess parse(Element element) throws Exception {
        ThinClientProcess.Builder builder = BankCardDigitizationProcess.builder();
        // State is read with the required-text call, while Result uses the plain integer getter;
        // both feed one status value.
        ProcessStatus status = ProcessStatusNames.parseStatus(xmlReader.getRequiredChildText(element, "State"), xmlReader.getChildInteger(element, "Result"));
        // The common fields go into the same builder that later receives the status and the
        // specific fields.
        this.elementParser.parseProcessInfo(element, builder);
        Date timeout = xmlReader.getChildDate(element, "TimeoutDate");
        String mpiName = xmlReader.getChildText(element, "MpiName");
        String mpiOwnerName = xmlReader.getChildText(element, "MpiOwnerName");
        String mpiLfd = xmlReader.getChildText(element, "MpiLfd");
        // The return value of setStatus is cast back to the digitization builder type so the
        // timeout and Mpi setters can be chained.
        return ((BankCardDigitizationProcess.Builder) builder.setStatus(status)).setTimeoutDate(timeout).setMpiName(mpiName).setMpiOwnerName(mpiOwnerName).setMpiLfd(mpiLfd).build();
    }
}
