/*
 * Turns a money-send process element into a MastercardMoneySendOwnMpiToOwnMpiTransaction.
 * MpiToBankcardHandler and MpiToMpiReceiveSenderHandler also call its static helpers. parse first
 * fills the shared fields through parseTransaction, then resolves the sender and receiver
 * instruments to local MPI numbers with findMpiId against the ConfigHolder. Every amount is built
 * in the one Currency of the process element.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendOwnMpiToOwnMpiTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Parses a money send between two of the user's own payment instruments; parseTransaction holds
 * the fields every money send process has (the other money send handlers use it too).
 */
public class MoneySendToOwnMpiHandler implements XmlParser<MastercardMoneySendOwnMpiToOwnMpiTransaction> {
    /**
     * The helper is static so that the static helpers, which other handlers call without an
     * instance, can use it.
     */
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;
    public final ProcessXmlParser processParser;
    public final ConfigHolder configHolder;

    public MoneySendToOwnMpiHandler(ProcessXmlParser processParser, ConfigHolder configHolder) {
        this.processParser = processParser;
        this.configHolder = configHolder;
    }

    @Override
    public MastercardMoneySendOwnMpiToOwnMpiTransaction parse(Element element) throws Exception {
        MastercardMoneySendOwnMpiToOwnMpiTransaction.Builder builder = MastercardMoneySendOwnMpiToOwnMpiTransaction.builder();
        // This fills the common fields on the same builder, so the chain below adds only the
        // participant parts.
        parseTransaction(element, processParser, builder);
        // The sender info carries only the MPI number. Either id is null when that participant has
        // no Mpi element or its name is not found in the ConfigHolder.
        return builder.setSenderInfo(new MastercardMoneySendSenderInfo(null, null, findMpiId(element, "MoneySender", configHolder)))
                .setReceiverMpiId(findMpiId(element, "MoneyReceiver", configHolder))
                .build();
    }

    /** Process fields, state, amounts in the process's Currency, dates and the optional payer authentication. */
    public static void parseTransaction(Element element, ProcessXmlParser processParser, MastercardMoneySendTransaction.Builder<?, ?> builder) throws Exception {
        processParser.parseProcessInfo(element, builder);
        // Currency is read once and applied to Amount, DeductedAmount and CommissionFee, so one
        // process cannot carry mixed currencies.
        String currency = xmlHelper.getRequiredChildText(element, "Currency");
        builder.setStatus(ProcessStatusXmlParser.parseProcessStatus(element));
        // Amount is read as required. DeductedAmount and CommissionFee are optional and become
        // null through amount() when absent. For example, Amount 25.00 with Currency EUR and no
        // CommissionFee gives an amount of 25.00 EUR and a null commission fee.
        builder.setAmount(amount(xmlHelper.getRequiredDecimal(element, "Amount"), currency))
                .setDescription(xmlHelper.getChildText(element, "Description"))
                .setTransferDate(xmlHelper.getChildDate(element, "TransferDate"))
                .setTimeoutDate(xmlHelper.getChildDate(element, "TimeoutDate"))
                .setDeductedAmount(amount(xmlHelper.getChildDecimal(element, "DeductedAmount"), currency))
                .setCommissionFee(amount(xmlHelper.getChildDecimal(element, "CommissionFee"), currency));
        Element payerAuthentication = xmlHelper.getChildElement(element, "PayerAuthentication");
        // A missing PayerAuthentication element leaves the field null instead of being parsed.
        builder.setPayerAuthentication(payerAuthentication == null ? null : PaymentXmlParser.parseAuthenticationRequest(payerAuthentication));
    }

    /** The local number of the participant's payment instrument (its Mpi/Name), or null if it has none here. */
    public static Integer findMpiId(Element element, String participant, ConfigHolder configHolder) throws Exception {
        Element participantElement = xmlHelper.getChildElement(element, participant);
        Element mpiElement = participantElement == null ? null : xmlHelper.getChildElement(participantElement, "Mpi");
        // A missing participant or a missing Mpi element yields null without a lookup. Only the
        // Name inside a present Mpi element is read as required.
        Mpi mpi = mpiElement == null ? null : configHolder.findMpi(xmlHelper.getRequiredChildText(mpiElement, "Name"));
        return mpi == null ? null : mpi.mpiNumber;
    }

    public static Amount amount(BigDecimal value, String currency) {
        // A null value stays null, so an absent optional field is never turned into a zero amount.
        return value == null ? null : new Amount.AmountBuilder().setAmount(value).setCurrency(currency).build();
    }
}
