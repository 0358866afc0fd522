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
        Date timeoutDate = DateParser.parseDate(XmlResponseParsers.xmlHelper.getChildText(element, "TimeoutDate"));
        Date completedDate = DateParser.parseDate(XmlResponseParsers.xmlHelper.getChildText(element, "CompletedDate"));
        FinPayTopupTransaction.b transferDetails = parseTransferDetails(element);
        BalanceDetails balanceDetails = parseBalanceDetails(element);
        // FinPayCode is read with the required getter, unlike the other top-level text fields.
        String finPayCode = XmlResponseParsers.xmlHelper.getRequiredChildText(element, "FinPayCode");
        String referenceNumber = XmlResponseParsers.xmlHelper.getChildText(element, "ReferenceNumber");

        // Common process fields are filled first; the chained setters then add the top-up specific
        // fields.
        ThinClientProcess.a processBuilder = FinPayTopupTransaction.builder();
        processor.parseProcessInfo(element, processBuilder);

        return (FinPayTopupTransaction) ((FinPayTopupTransaction.a) processBuilder.g(processStatus))
                .l(timeoutDate)
                .k(completedDate)
                .m(transferDetails)
                .h(balanceDetails)
                .i(finPayCode)
                .j(referenceNumber)
                .a();
    }

    public final BalanceDetails parseBalanceDetails(Element element) throws Exception {
        // A missing BalanceDetails element gives null. When the element is present, both Balance
        // and BalanceQueryDate are read with required getters.
        Element balanceDetailsElement = XmlResponseParsers.xmlHelper.getChildElement(element, "BalanceDetails");
        if (balanceDetailsElement != null) {
            return new BalanceDetails.Builder()
                    .setBalance(XmlResponseParsers.xmlHelper.getRequiredDecimal(balanceDetailsElement, "Balance"))
                    .setBalanceQueryDate(DateParser.parseDate(XmlResponseParsers.xmlHelper.getRequiredChildText(balanceDetailsElement, "BalanceQueryDate")))
                    .build();
        }
        return null;
    }

    public final FinPayTopupTransaction.b parseTransferDetails(Element element) throws Exception {
        // Only Amount is required here; Currency, Description and TransferDate use the optional
        // getters.
        String currency = XmlResponseParsers.xmlHelper.getChildText(element, "Currency");
        Amount amount = new Amount.b()
                .c(XmlResponseParsers.xmlHelper.getRequiredDecimal(element, "Amount"))
                .e(currency != null ? currency : "IDR") // optional currency element, defaults to IDR
                .d();

        String description = XmlResponseParsers.xmlHelper.getChildText(element, "Description");
        Date transferDate = DateParser.parseDate(XmlResponseParsers.xmlHelper.getChildText(element, "TransferDate"));

        return new FinPayTopupTransaction.b.a()
                .e(amount)
                .f(description)
                .g(transferDate)
                .d();
    }
}
