/*
 * Turns a receive-side money transfer XML element into a
 * MastercardMoneySendMpiToMpiReceiveReceiver. Amounts, dates, description and status are read from
 * the root. The MoneySender and MoneyReceiver children become sender and receiver info, and the
 * receiver's Mpi is resolved by name through configHolder. The shared ProcessXmlParser fills the
 * common process fields on the builder before the remaining values are set and built. An
 * XmlException while parsing the sender or an address leaves that value null, but failures of the
 * required MoneySender and MoneyReceiver lookups are not caught here.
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
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiReceiveReceiver;

import java.util.Date;

import org.w3c.dom.Element;

public class MoneySendMpiToMpiReceiveParser implements XmlParser<MastercardMoneySendMpiToMpiReceiveReceiver> {

  public final ProcessXmlParser transactionParser;
  public final ConfigHolder configHolder;

  public MoneySendMpiToMpiReceiveParser(ProcessXmlParser transactionParser, ConfigHolder configHolder) {
    this.transactionParser = transactionParser;
    this.configHolder = configHolder;
  }

  @Override
  public MastercardMoneySendMpiToMpiReceiveReceiver parse(Element root) throws Exception {
    XmlElements.XmlHelper xml = XmlElements.DEFAULT_LOOKUP;
    // The one Currency text is reused for Amount, DeductedAmount and CommissionFee, so all three
    // amounts always share a single currency.
    final String currencyText = xml.getChildText(root, "Currency");
    Amount amount = new Amount.AmountBuilder()
            .setAmount(xml.getChildDecimal(root, "Amount"))
            .setCurrency(currencyText).build();
    String description = xml.getChildText(root, "Description");
    // TransferDate goes through the required lookup while TimeoutDate uses the optional one, so
    // only the transfer date must be present.
    Date transferDate = DateParser.parseDate(xml.getRequiredChildText(root, "TransferDate"));
    Date timeoutDate = DateParser.parseDate(xml.getChildText(root, "TimeoutDate"));
    Amount deductedAmount = MoneySendToOwnMpiHandler.amount(xml.getChildDecimal(root, "DeductedAmount"), currencyText);
    Amount commissionFee = MoneySendToOwnMpiHandler.amount(xml.getChildDecimal(root, "CommissionFee"), currencyText);
    ProcessStatus processStatus = ProcessStatusXmlParser.parseProcessStatus(root);
    MastercardMoneySendSenderInfo senderInfo = null;
    Element senderElement = xml.getRequiredChildElement(root, "MoneySender");
    // An XmlException from the sender or its address is swallowed, leaving senderInfo null in the
    // built object; the required MoneySender lookup sits above the try, so its failure still
    // propagates.
    try {
      Element addressElem = xml.getChildElement(senderElement, "Address");
      senderInfo = MoneySenderParser.parse(senderElement, null, addressElem != null ? AddressParser.parse(addressElem) : null);
    } catch (XmlException e) {
    }

    MoneySendParticipantAddress address = null;
    Element receiverElement = xml.getRequiredChildElement(root, "MoneyReceiver");
    // An XmlException here only sets the receiver address to null; the receiver info itself is
    // still parsed below with that null address.
    try {
      Element addressElem = xml.getChildElement(receiverElement, "Address");
      address = addressElem != null ? AddressParser.parse(addressElem) : null;
    } catch (XmlException e) {
    }
    Mpi mpi = null;
    Element mpiElem = xml.getChildElement(receiverElement, "Mpi");
    // Without an Mpi element, or when configHolder returns no Mpi for the name, null is passed as
    // the MPI number to ReceiverInfoParser.
    if(mpiElem != null) {
      mpi = configHolder.findMpi(xml.getChildText(mpiElem, "Name"));
    }
    MastercardMoneySendReceiverInfo receiverInfo = ReceiverInfoParser.parse(receiverElement, mpi == null ? null : mpi.mpiNumber, address);
    MastercardMoneySendMpiToMpiReceiveReceiver.Builder trxBuilder = MastercardMoneySendMpiToMpiReceiveReceiver.builder();
    // ProcessXmlParser writes the common process fields into this same builder before the
    // transfer-specific setters run.
    transactionParser.parseProcessInfo(root, trxBuilder);
    Element payerAuthElem = xml.getChildElement(root, "PayerAuthentication");
    PayerAuthenticationRequest payerAuthentication = payerAuthElem != null ? PaymentXmlParser.parseAuthenticationRequest(payerAuthElem) : null;
    trxBuilder.setStatus(processStatus);
    return trxBuilder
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
