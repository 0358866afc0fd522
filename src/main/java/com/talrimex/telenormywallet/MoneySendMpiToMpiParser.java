/*
 * Reads a money-send XML element into a MastercardMoneySendMpiToMpiSendReceiver. It collects
 * amounts, dates, status, sender and receiver details and optional payer authentication through
 * XmlElements.DEFAULT_LOOKUP and helper parsers. It resolves the receiver's Mpi by name through
 * the injected ConfigHolder. The injected ProcessXmlParser then fills common process fields into
 * the builder before the parsed values are set.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.PayerAuthenticationRequest;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiSendReceiver;

import java.util.Date;

import org.w3c.dom.Element;

public class MoneySendMpiToMpiParser implements XmlParser<MastercardMoneySendMpiToMpiSendReceiver> {
    public final ProcessXmlParser sendMapper;
    public final ConfigHolder mpiRegistry;

    public MoneySendMpiToMpiParser(ProcessXmlParser sendMapper, ConfigHolder mpiRegistry) {
        this.sendMapper = sendMapper;
        this.mpiRegistry = mpiRegistry;
    }
    
    @Override
    public MastercardMoneySendMpiToMpiSendReceiver parse(Element self) throws Exception {
        XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;
        // The single Currency value is shared by the main amount, the deducted amount and the
        // commission fee.
        String currency = xmlHelper.getRequiredChildText(self, "Currency");
        Amount amount = new Amount.AmountBuilder()
                .setAmount(xmlHelper.getRequiredDecimal(self, "Amount"))
                .setCurrency(currency)
                .build();
        String description = xmlHelper.getRequiredChildText(self, "Description");
        // TransferDate uses the plain child lookup and TimeoutDate the required one, so only the
        // timeout date is treated as mandatory.
        Date transferDate = DateParser.parseDate(xmlHelper.getChildText(self, "TransferDate"));
        Date timeoutDate = DateParser.parseDate(xmlHelper.getRequiredChildText(self, "TimeoutDate"));
        
        Amount deductedAmount = MoneySendToOwnMpiHandler.amount(
                xmlHelper.getChildDecimal(self, "DeductedAmount"),
                currency);
        
        Amount commissionFee = MoneySendToOwnMpiHandler.amount(
                xmlHelper.getChildDecimal(self, "CommissionFee"),
                currency);

        ProcessStatus status = ProcessStatusXmlParser.parseProcessStatus(self);
        
        MastercardMoneySendSenderInfo senderInfo = null;
        Element sender = xmlHelper.getRequiredChildElement(self, "MoneySender");
        // MoneySender itself is looked up as required. An XmlException while parsing its contents
        // is swallowed and leaves senderInfo null.
        try {
            Element senderAddress = xmlHelper.getChildElement(sender, "Address");
            senderInfo = MoneySenderParser.parse(sender, null, senderAddress != null ? AddressParser.parse(senderAddress) : null);
        } catch (XmlException e) {/*ignored*/}
        
        MoneySendParticipantAddress receiverAddress = null;
        // receiverAddr holds the MoneyReceiver element itself, and the Address child, the Mpi
        // child and the receiver info are all read from it. An XmlException in the Address parse
        // leaves receiverAddress null.
        Element receiverAddr = xmlHelper.getRequiredChildElement(self, "MoneyReceiver");
        try {
            Element addrE = xmlHelper.getChildElement(receiverAddr, "Address");
            if (addrE != null) {
                receiverAddress = AddressParser.parse(addrE);
            }
        } catch (XmlException e) {/*ignored*/}


        Element mpiE = xmlHelper.getChildElement(receiverAddr, "Mpi");
        Mpi mpi = null;
        // With an Mpi child, its required Name is looked up in mpiRegistry. If the element is
        // absent or the lookup returns null, ReceiverInfoParser gets null instead of a boxed
        // mpiNumber.
        if (mpiE != null) {
            String mpiName = xmlHelper.getRequiredChildText(mpiE, "Name");
            mpi = mpiRegistry.findMpi(mpiName);
        }

        MastercardMoneySendReceiverInfo receiverInfo = ReceiverInfoParser.parse(receiverAddr,
                mpi==null?null: Integer.valueOf(mpi.mpiNumber),
                receiverAddress);



        MastercardMoneySendMpiToMpiSendReceiver.Builder mBuilder =
                MastercardMoneySendMpiToMpiSendReceiver.builder();
        // Process fields are filled in first, and status and the other parsed values are set
        // afterwards, so those later setters are applied last on the builder.
        sendMapper.parseProcessInfo(self, mBuilder);

        PayerAuthenticationRequest payerAuthentication = null;
        Element payerAuthE = xmlHelper.getChildElement(self, "PayerAuthentication");
        // PayerAuthentication is optional, and without it the builder gets null.
        if (payerAuthE != null) payerAuthentication = PaymentXmlParser.parseAuthenticationRequest(payerAuthE);

        mBuilder.setStatus(status);
        return mBuilder
                .setAmount(amount)
                .setDescription(description)
                .setTransferDate(transferDate)
                .setTimeoutDate(timeoutDate)
                .setDeductedAmount(deductedAmount)
                .setCommissionFee(commissionFee)
                .setSenderInfo(senderInfo)
                .setReceiverInfo(receiverInfo)
                .setPayerAuthentication(payerAuthentication)
                .build();
    }
}
