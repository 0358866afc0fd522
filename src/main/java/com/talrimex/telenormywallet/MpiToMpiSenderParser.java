/*
 * Builds a MastercardMoneySendMpiToMpiSendSender from one transaction XML element. parse reads
 * amounts, dates, sender and receiver data with XmlElements.DEFAULT_LOOKUP. It hands the common
 * process fields to transactionFiller and resolves the sender's Mpi through mpiResolver. A missing
 * Mpi, Address, MoneyReceiver or PayerAuthentication element leaves its field null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiSendSender;

import java.util.Date;

import org.w3c.dom.Element;

public class MpiToMpiSenderParser implements XmlParser<MastercardMoneySendMpiToMpiSendSender> {

    /**
     * Fills the process fields shared with other transactions into the builder before this parser
     * sets its own.
     */
    public final ProcessXmlParser transactionFiller;
    /**
     * Maps an Mpi name from the XML to an Mpi object.
     */
    public final ConfigHolder mpiResolver;

    public MpiToMpiSenderParser(ProcessXmlParser transactionFiller,
            ConfigHolder mpiResolver) {
        this.transactionFiller = transactionFiller;
        this.mpiResolver = mpiResolver;
    }

    @Override
    public MastercardMoneySendMpiToMpiSendSender parse(Element transactionElement) throws Exception {

        XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

        // This one currency is applied to the main amount, the deducted amount and the commission
        // fee.
        String currency = xmlHelper.getRequiredChildText(transactionElement, "Currency");
        Amount amount = new Amount.AmountBuilder().setAmount(
                xmlHelper.getRequiredDecimal(transactionElement, "Amount"))
                .setCurrency(currency)
                .build();
        String beneficiaryMessage = xmlHelper.getRequiredChildText(transactionElement, "Description");
        // TransferDate is read with the non-required getter, unlike TimeoutDate below, so its
        // absence is left to DateParser.
        Date transferDate = DateParser.parseDate(xmlHelper.getChildText(transactionElement, "TransferDate"));
        Date timeout = DateParser.parseDate(xmlHelper.getRequiredChildText(transactionElement, "TimeoutDate"));
        Element senderElement = xmlHelper.getRequiredChildElement(transactionElement, "MoneySender");
        Element mpiElement = xmlHelper.getChildElement(senderElement, "Mpi");
        // The Mpi number is null when the sender has no Mpi element or when findMpi returns null;
        // a present Mpi element is read for its Name with the required getter.
        Mpi senderMpi = mpiElement == null ? null :
                mpiResolver.findMpi(xmlHelper.getRequiredChildText(mpiElement, "Name"));
        Integer senderMpiNumber = senderMpi == null ? null : senderMpi.mpiNumber;
        Element addressElement = xmlHelper.getChildElement(senderElement, "Address");
        // The sender info is parsed from the whole transaction element, given the resolved Mpi
        // number and the optional parsed address.
        final MastercardMoneySendSenderInfo senderInfo = MoneySenderParser.parse(transactionElement,
                senderMpiNumber, addressElement == null ? null : AddressParser.parse(addressElement));
        Amount deductedAmount = MoneySendToOwnMpiHandler.amount(xmlHelper.getChildDecimal(
                transactionElement, "DeductedAmount"), currency);
        Amount commission = MoneySendToOwnMpiHandler.amount(xmlHelper.getChildDecimal(
                transactionElement, "CommissionFee"), currency);
        ProcessStatus processStatus = ProcessStatusXmlParser.parseProcessStatus(transactionElement);
        Element receiverElement = xmlHelper.getChildElement(transactionElement, "MoneyReceiver");
        final MastercardMoneySendReceiverInfo receiverInfo;
        if (receiverElement != null) {
            Element receiverAddressElement = xmlHelper.getChildElement(receiverElement, "Address");
            // The receiver gets no Mpi number, and its address is optional like the sender's.
            receiverInfo = ReceiverInfoParser.parse(receiverElement, null,
                    receiverAddressElement == null ? null : AddressParser.parse(receiverAddressElement));
        } else {
            receiverInfo = null;
        }

        MastercardMoneySendMpiToMpiSendSender.Builder builder = MastercardMoneySendMpiToMpiSendSender.builder();
        // Runs before the setters below, which then add status, amounts, dates, parties and
        // authentication to the same builder.
        transactionFiller.parseProcessInfo(transactionElement, builder);
        Element eauthenticationElement = xmlHelper.getChildElement(transactionElement, "PayerAuthentication");
        PayerAuthenticationRequest authenticationRequest =
                eauthenticationElement == null ? null : PaymentXmlParser.parseAuthenticationRequest(eauthenticationElement);
        builder.setStatus(processStatus);
        return builder.setAmount(amount)
                .setDescription(beneficiaryMessage)
                .setTransferDate(transferDate)
                .setTimeoutDate(timeout)
                .setSenderInfo(senderInfo)
                .setDeductedAmount(deductedAmount)
                .setCommissionFee(commission)
                .setReceiverInfo(receiverInfo)
                .setPayerAuthentication(authenticationRequest)
                .build();
    }
}
