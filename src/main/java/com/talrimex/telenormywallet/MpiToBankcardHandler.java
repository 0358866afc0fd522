/*
 * Reuses MoneySendToOwnMpiHandler's static helpers. parseTransaction supplies the common fields
 * and findMpiId resolves the sender to a local MPI number. The receiver is a bank card read
 * directly from the MoneyReceiver element.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendMpiToBankCardTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;

import org.w3c.dom.Element;

/**
 * Parses a money send from a payment instrument to a bank card (its last four digits and owner).
 */
public class MpiToBankcardHandler implements XmlParser<MastercardMoneySendMpiToBankCardTransaction> {
    /**
     * This is the same shared lookup helper that MoneySendToOwnMpiHandler uses.
     */
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;
    public final ProcessXmlParser processParser;
    public final ConfigHolder configHolder;

    public MpiToBankcardHandler(ProcessXmlParser processParser, ConfigHolder configHolder) {
        this.processParser = processParser;
        this.configHolder = configHolder;
    }

    @Override
    public MastercardMoneySendMpiToBankCardTransaction parse(Element element) throws Exception {
        MastercardMoneySendMpiToBankCardTransaction.Builder builder = MastercardMoneySendMpiToBankCardTransaction.builder();
        // The common fields come first on the same builder, so only the participant parts are
        // added below.
        MoneySendToOwnMpiHandler.parseTransaction(element, processParser, builder);
        // MoneyReceiver is required here, unlike findMpiId's null-tolerant lookup. Its
        // BankCardLastFourDigits and BankCardOwnerName children are optional and become null when
        // absent.
        Element receiver = xmlHelper.getRequiredChildElement(element, "MoneyReceiver");
        return builder.setSenderInfo(new MastercardMoneySendSenderInfo(null, null, MoneySendToOwnMpiHandler.findMpiId(element, "MoneySender", configHolder)))
                .setReceiverBankCardLastFourDigits(xmlHelper.getChildText(receiver, "BankCardLastFourDigits"))
                .setReceiverBankCardOwnerName(xmlHelper.getChildText(receiver, "BankCardOwnerName"))
                .build();
    }
}
