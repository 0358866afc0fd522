/*
 * Builds a ParkingProcess from one XML element. The injected ProcessXmlParser fills the common
 * process fields on a builder. Then status, timeout date, parking details and payment details are
 * read from named children and set on the same builder. The shared static lookup does the child
 * and date reading.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.parking.model.ParkingProcess;

import org.w3c.dom.Element;

public class ParkingProcessParser implements XmlParser<ParkingProcess> {

    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;
    public final ProcessXmlParser elementParser;
    public final ConfigHolder requestHelper;

    public ParkingProcessParser(ProcessXmlParser elementParser, ConfigHolder requestHelper) {
        this.elementParser = elementParser;
        this.requestHelper = requestHelper;
    }

    /**
     * Combines the State text and the optional Result integer, which may be null, into one
     * ProcessStatus through ProcessStatusMapper4.
     */
    public static ProcessStatus parseProcessStatus(Element element) throws XmlException {
        String state = xmlHelper.getRequiredChildText(element, "State");
        Integer result = xmlHelper.getChildInteger(element, "Result");
        return ProcessStatusMapper4.statusFromName(state, result);
    }

    @Override
    public ParkingProcess parse(Element element) throws Exception {
        ParkingProcess.ParkingProcessBuilder builder = ParkingProcess.builder();
        // Common fields are written first; the following steps add only parking-specific ones to
        // the same builder.
        elementParser.parseProcessInfo(element, builder);
        builder.setStatus(parseProcessStatus(element));
        builder.timeoutDate(xmlHelper.getRequiredDate(element, "TimeoutDate"));
        builder.parkingDetails(ParkingDetailsReader.parseDetails(xmlHelper.getRequiredChildElement(element, "ParkingDetails")));
        // Payment is fetched with getChildElement, not the required form, unlike ParkingDetails;
        // the ConfigHolder is handed on to the payment parser.
        builder.paymentDetails(PaymentXmlParser.parsePaymentDetails(xmlHelper.getChildElement(element, "Payment"), requestHelper));
        return builder.build();
    }

}
