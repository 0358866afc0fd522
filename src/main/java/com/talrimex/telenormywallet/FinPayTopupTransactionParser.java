/*
 * Builds a FinPayTopupTransaction from an XML element. It reads the status, the timeout and
 * completion dates, the transfer and balance details, the FinPay code and the reference number
 * from child elements. It then lets the injected ProcessXmlParser fill shared process info into
 * the builder, applies the values it read and builds. FinPayCode, Amount and, inside
 * BalanceDetails, Balance and BalanceQueryDate go through getRequired lookups; the other children
 * use optional lookups that may give null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.finnet.model.FinPayTopupTransaction;

import java.util.Date;

import org.w3c.dom.Element;

public class FinPayTopupTransactionParser implements XmlParser<FinPayTopupTransaction> {

    public final ProcessXmlParser processor;

    public FinPayTopupTransactionParser(ProcessXmlParser processor) {
        this.processor = processor;
    }

    @Override
    public FinPayTopupTransaction parse(Element element) throws Exception {
        ProcessStatus processStatus = ProcessStatusXmlParser.parseProcessStatus(element);
        Date timeoutDate = DateParser.parseDate(XmlElements.DEFAULT_LOOKUP.getChildText(element, "TimeoutDate"));
        Date completedDate = DateParser.parseDate(XmlElements.DEFAULT_LOOKUP.getChildText(element, "CompletedDate"));
        FinPayTopupTransaction.TransferDetails transferDetails = parseTransferDetails(element);
        BalanceDetails balanceDetails = parseBalanceDetails(element);
        String finPayCode = XmlElements.DEFAULT_LOOKUP.getRequiredChildText(element, "FinPayCode");
        String referenceNumber = XmlElements.DEFAULT_LOOKUP.getChildText(element, "ReferenceNumber");

        FinPayTopupTransaction.Builder processBuilder = FinPayTopupTransaction.builder();
        // This runs before the setters below, so any field it also fills is then set again by
        // them.
        processor.parseProcessInfo(element, processBuilder);

        return processBuilder.setStatus(processStatus)
                .setTimeoutDate(timeoutDate)
                .setCompletedDate(completedDate)
                .setTransferDetails(transferDetails)
                .setBalanceDetails(balanceDetails)
                .setFinPayCode(finPayCode)
                .setReferenceNumber(referenceNumber)
                .build();
    }

    public final BalanceDetails parseBalanceDetails(Element element) throws Exception {
        Element balanceDetailsElement = XmlElements.DEFAULT_LOOKUP.getChildElement(element, "BalanceDetails");
        // A missing BalanceDetails element yields null instead of an error, but once the element
        // is present, both Balance and BalanceQueryDate inside it are required.
        if (balanceDetailsElement != null) {
            return new BalanceDetails.Builder()
                    .setBalance(XmlElements.DEFAULT_LOOKUP.getRequiredDecimal(balanceDetailsElement, "Balance"))
                    .setBalanceQueryDate(DateParser.parseDate(XmlElements.DEFAULT_LOOKUP.getRequiredChildText(balanceDetailsElement, "BalanceQueryDate")))
                    .build();
        }
        return null;
    }

    public final FinPayTopupTransaction.TransferDetails parseTransferDetails(Element element) throws Exception {
        // Currency, Amount, Description and TransferDate are read straight from the transaction
        // element, not from a nested element.
        String currency = XmlElements.DEFAULT_LOOKUP.getChildText(element, "Currency");
        // For example, an Amount of 10000 with no Currency child builds an Amount of 10000 in IDR.
        Amount amount = new Amount.AmountBuilder()
                .setAmount(XmlElements.DEFAULT_LOOKUP.getRequiredDecimal(element, "Amount"))
                .setCurrency(currency != null ? currency : "IDR") // optional currency element, defaults to IDR
                .build();

        String description = XmlElements.DEFAULT_LOOKUP.getChildText(element, "Description");
        Date transferDate = DateParser.parseDate(XmlElements.DEFAULT_LOOKUP.getChildText(element, "TransferDate"));

        return new FinPayTopupTransaction.TransferDetails.Builder()
                .setAmount(amount)
                .setDescription(description)
                .setTransferDate(transferDate)
                .build();
    }
}
