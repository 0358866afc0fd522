/*
 * Reads a P2P transfer XML element into a BaseP2pTransaction builder: amount, currency,
 * description, dates, sender and receiver endpoints, accepted payment instruments, and a status
 * derived from the State text and Result code. The shared process fields are filled by the
 * injected ProcessXmlParser before the transfer-specific setters run. The helper methods return
 * null for absent sections, so the caller can choose a fallback.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.p2p.model.BaseP2pTransaction;
import com.melrebex.sdk.core.engine.thin.p2p.model.PartnerAddress;
import com.melrebex.sdk.core.engine.thin.p2p.model.TransferEndpoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Utility class used to parse the p2p related sections from response data
 */
public class P2pTransactionParser {
  public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;
  public final ProcessXmlParser baseParser;

  public P2pTransactionParser(ProcessXmlParser processXmlParser){
    this.baseParser = processXmlParser;
  }

  /**
   * Parse the transfer
   *
   * @param element transfer element
   * @param builder the base builder to be used for parsing the p2p
   * @throws XmlException if any exception occurs
   */
  public void parseTransfer(Element element, BaseP2pTransaction.Builder<?, ?> builder) throws XmlException {
    // Result matters only when State is Completed, where it tells success from failure.
    Integer result = xmlHelper.getChildInteger(element, "Result");

    BigDecimal am = null;
    String cur = null;
    String description = null;

    Element details = xmlHelper.getChildElement(element, "TransferDetails");
    if (details != null) {
      am = xmlHelper.getChildDecimal(element, "Amount");
      cur = xmlHelper.getChildText(element, "Currency");
      description = xmlHelper.getChildText(element, "Description");
    }
    Date transferDate = xmlHelper.getChildDate(element, "TransferDate");
    Date timeoutDate = xmlHelper.getChildDate(element, "TimeoutDate");
    TransferEndpoint sender = parseEndpoint(xmlHelper.getChildElement(element, "MoneySender"));
    TransferEndpoint receiver = parseEndpoint(xmlHelper.getChildElement(element, "MoneyReceiver"));

    Element senderAcceptedPaymentInstrumentElement = xmlHelper.getChildElement(element, "AcceptedSenderPaymentInstrument");
    ArrayList<String> acceptedSenderPaymentInstruments = parseAcceptedInstruments(senderAcceptedPaymentInstrumentElement);

    Element receiverAcceptedPaymentInstrumentElement = xmlHelper.getChildElement(element, "AcceptedReceiverPaymentInstrument");
    ArrayList<String> acceptedReceiverPaymentInstruments = parseAcceptedInstruments(receiverAcceptedPaymentInstrumentElement);

    // Read as required text; toProcessStatus turns it into a status.
    String st = xmlHelper.getRequiredChildText(element, "State");
    baseParser.parseProcessInfo(element, builder);
    builder
      .setAmount(new Amount.AmountBuilder().setAmount(am).setCurrency(cur).build())
      .setDescription(description)
      .setTransferDate(transferDate)
      .setTimeoutDate(timeoutDate)
      .setMoneyReceiver(receiver)
      .setMoneySender(sender)
      .setStatus(toProcessStatus(st, result));

    if (acceptedSenderPaymentInstruments != null) {
      //SENDER's list has priority
      builder.setAcceptedMpis(acceptedSenderPaymentInstruments);
    } else if (acceptedReceiverPaymentInstruments != null) {
      builder.setAcceptedMpis(acceptedReceiverPaymentInstruments);
    }
  }

  /**
   * Parse the accepted instruments list
   * @param e element holding the accepted payment instruments
   */
  public final ArrayList<String> parseAcceptedInstruments(Element e) throws XmlException {
    // Returns null, never an empty list, when the section, its MpiList or every Mpi entry is
    // missing, which lets parseTransfer fall back to the receiver's list.
    if (e == null) {
      return null;
    }
    ArrayList<String> acceptedInstruments = new ArrayList<>();
    Element el = xmlHelper.getChildElement(e, "MpiList");
    if (el == null) {
      return null;
    }
    NodeList nodes = xmlHelper.findNodes(el, "Mpi");
    if ((nodes != null) && (nodes.getLength() > 0)) {
      for (int c = 0; c < nodes.getLength(); c++) {
        Element child = (Element) nodes.item(c);
        // Each Mpi entry must carry a Name; names are kept in document order.
        String name = xmlHelper.getRequiredChildText(child, "Name");
        acceptedInstruments.add(name);
      }
      return acceptedInstruments;
    } else {
      return null;
    }
  }


  /**
   * Builds an endpoint from the required Msisdn and AppTypeId under Address, plus the optional
   * OwnerName as alias; a missing endpoint element yields null.
   */
  public final TransferEndpoint parseEndpoint(Element e) throws XmlException {
    if (e == null) {
      return null;
    }
    Element address = xmlHelper.getChildElement(e, "Address");
    String msisdn = xmlHelper.getRequiredChildText(address, "Msisdn");
    String apptypeId = xmlHelper.getRequiredChildText(address, "AppTypeId");
    String alias = xmlHelper.getChildText(e, "OwnerName");
    return new TransferEndpoint(new PartnerAddress(msisdn, apptypeId), alias);
  }

  /**
   * Matches the trimmed State case-insensitively. " completed " with result 0 gives SUCCESSFUL,
   * while Completed with result 3 or with no Result gives FAILED. WaitingForYouToApprove maps to
   * ProcessStatus.WAITING_FOR_APPROVAL, but WaitingForApproval maps to the ExtraProcessStatus
   * constant of the same name. Any text not listed throws XmlException.
   */
  public final ProcessStatus toProcessStatus(String st, Integer result) throws XmlException {
    st = st.trim();
    // Both states collapse to IN_PROGRESS.
    if (st.equalsIgnoreCase("InProgress") || st.equalsIgnoreCase("WaitingForAcquirer")) {
      return ProcessStatus.IN_PROGRESS;
    }
    if (st.equalsIgnoreCase("WaitingForBankToOpen")) {
      return ExtraProcessStatus.WAITING_FOR_BANK_TO_OPEN;
    }
    if (st.equalsIgnoreCase("WaitingForYouToApprove")) {
      return ProcessStatus.WAITING_FOR_APPROVAL;
    }
    if (st.equalsIgnoreCase("WaitingForApproval")) {
      return ExtraProcessStatus.WAITING_FOR_APPROVAL;
    }
    if (st.equalsIgnoreCase("Completed")) {
      if (result != null && result == 0) {
        return ProcessStatus.SUCCESSFUL;
      } else {
        return ProcessStatus.FAILED;
      }
    }

    throw new XmlException("Unkown status for a P2P process: " + st);
  }
}
