/*
 * Turns a parsed XML message into a typed request or response object, chosen by the message type
 * string, and delivers it to one listener held in an atomic reference. setListener must be called
 * before handleMessage for any type that reaches the listener, because getListener throws when
 * none is set. Each case reads child elements through the shared XmlElements helper, using the
 * required lookups for mandatory fields, and most cases pass the sender's msisdn along with the
 * result.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Parses messages sent by the server and passes them to the registered listener.
 *
 */
public class PaymentMessageHandler {
  public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

  /**
   * Starts empty. It is set and read atomically, so a listener set on one thread is visible to a
   * thread that is handling messages.
   */
  public final AtomicReference<PaymentMessageListener> listener = new AtomicReference<>(null);

  public final PaymentMessageListener getListener() {
    PaymentMessageListener result = listener.get();
    if (result == null) {
      throw new IllegalStateException("No listener");
    }
    return result;
  }

  public void setListener(PaymentMessageListener listener) {
    this.listener.set(listener);
  }

  public void handleMessage(Element root, String messageType, String msisdn) throws Exception {
    // Checked before the switch, which cannot take a null String.
    Preconditions3.checkNotNull(messageType);
    switch (messageType) {
      case "InstallMpiReq":
        // piClientCode and funcMask arrive as Base64 text and are decoded to bytes before being
        // set. lastFourDigits is read with the optional lookup.
        InstallMpiRequest installRequest = new InstallMpiRequest.InstallMpiRequestBuilder()
            .setMpId(xmlHelper.getRequiredChildText(root, "mpId"))
            .setPiName(xmlHelper.getRequiredChildText(root, "piName"))
            .setPiClientCode(Base64Encoder.decodeBase64(xmlHelper.getRequiredChildText(root, "piClientCode")))
            .setFunctionMask(Base64Encoder.decodeBase64(xmlHelper.getRequiredChildText(root, "funcMask")))
            .setLastDigits(xmlHelper.getChildText(root, "lastFourDigits"))
            .build();
        getListener().onInstallMpiRequest(installRequest, msisdn);
        return;
      case "DeleteMPIReq":
        DeleteMpiRequest deleteRequest = new DeleteMpiRequest.Builder()
            .setPiName(xmlHelper.getRequiredChildText(root, "piName"))
            .build();
        getListener().onDeleteMpiRequest(deleteRequest, msisdn);
        return;
      case "SMSMPIStateQueryResp":
        MpiStateQueryResponse stateResponse = new MpiStateQueryResponse.Builder()
            .setPiName(xmlHelper.getRequiredChildText(root, "piName"))
            .setPiState(xmlHelper.getRequiredInteger(root, "piState"))
            .setResult(xmlHelper.getRequiredInteger(root, "result"))
            .build();
        getListener().onMpiStateQueryResponse(stateResponse, msisdn);
        return;
      case "SMSActivateMPIResp":
        ActivateMpiResponse activateResponse = new ActivateMpiResponse.Builder()
            .setPiName(xmlHelper.getRequiredChildText(root, "piName"))
            .setResult(xmlHelper.getRequiredInteger(root, "result"))
            .build();
        getListener().onActivateMpiResponse(activateResponse, msisdn);
        return;
      case "SMSBankCardReg":
        BankCardRegistration registration = new BankCardRegistration.Builder()
            .setPiName(xmlHelper.getRequiredChildText(root, "piName"))
            .setPiState(xmlHelper.getChildInteger(root, "piState"))
            .setLastFourDigits(xmlHelper.getChildText(root, "lastFourDigits"))
            .setReference(xmlHelper.getChildText(root, "reference"))
            .setResult(xmlHelper.getRequiredInteger(root, "result"))
            .build();
        getListener().onBankCardRegistration(registration, msisdn);
        return;
      case "SMSDelBankCardReg":
        DeleteBankCardResponse deleteRegistration = new DeleteBankCardResponse.Builder()
            .setPiName(xmlHelper.getRequiredChildText(root, "piName"))
            .setResult(xmlHelper.getRequiredInteger(root, "result"))
            .build();
        getListener().onDeleteBankCardRegistration(deleteRegistration, msisdn);
        return;
      case "SMSIncomingStaSyntaxError":
        IncomingSyntaxError syntaxError = new IncomingSyntaxError.Builder()
            .setResult(xmlHelper.getRequiredInteger(root, "result"))
            .build();
        // Syntax errors, like process state changes, go to the listener without the msisdn.
        getListener().onIncomingSyntaxError(syntaxError);
        return;
      case "PayerAuthReq":
        // Fields come from two levels: the ACS URL, paReq, xid, web page and cookies come from the
        // nested payerAuthReq element, while mpTrxId, piName and termURL are read from the root.
        Element req = xmlHelper.getRequiredChildElement(root, "payerAuthReq");
        PayerAuthRequest payerAuthRequest = new PayerAuthRequest.Builder()
            .setMpTrxId(xmlHelper.getChildText(root, "mpTrxId"))
            .setPiName(xmlHelper.getChildText(root, "piName"))
            .setAcsUrl(xmlHelper.getRequiredChildText(req, "acsURL"))
            .setPaReq(xmlHelper.getRequiredChildText(req, "paReq"))
            .setXid(xmlHelper.getRequiredChildText(req, "xid"))
            .setTermUrl(xmlHelper.getRequiredChildText(root, "termURL"))
            .setWebPage(xmlHelper.getChildText(req, "WebPage"))
            .setCookieList(parseCookies(req, "CookieList"))
            .build();
        getListener().onPayerAuthRequest(payerAuthRequest, msisdn);
        return;
      case "ProcessStateChangeNotification":
        // Each notification builds a fresh parser from the object registered under "PaymentModule"
        // in the service locator, cast to ConfigHolder.
        ProcessHandlerAdapter processNotification = new ProcessHandlerAdapter(new ProcessHandlerRegistry((ConfigHolder) ServiceLocator.lookup("PaymentModule")));
        NodeList processes = xmlHelper.findNodes(root, "Process");
        // When findNodes returns null, nothing is delivered and the listener is not consulted.
        // Otherwise each Process element is parsed in list order, and all of them are sent in one
        // message, which is empty if the list has no items.
        if (processes != null) {
          List<ThinClientProcess> processObjects = new ArrayList<>();
          for (int idx = 0; idx < processes.getLength(); idx++) {
            processObjects.add(processNotification.parse((Element) processes.item(idx)));
          }
          ProcessStateChangeMessage clientMessage = new ProcessStateChangeMessage(processObjects);
          getListener().onProcessStateChange(clientMessage);
        }
        return;
      case "SenderNotif":
      case "BuyerNotifReq":
      case "ReceiverNotif":
      case "IMCreditApprovalReq":
      case "IMDebitApprovalReq":
      case "P2PDebitApprovalReq":
      case "P2PCreditApprovalReq":
      case "MasterPassCheckoutReq":
      case "MasterPassPairingReq":
      case "MasterPassPairingNotif":
      case "MasterPassCheckoutNotif":
      case "MasterPassCheckoutWithPairingReq":
      // The named types share the default branch, so they are rejected with
      // IllegalArgumentException just like unrecognized types.
      default:
        throw new IllegalArgumentException("Unknown message type " + messageType);
    }
  }


  /**
   * Returns a new empty list when the named container is absent; otherwise returns the texts of
   * its Cookie children as the helper gives them.
   */
  public static List<String> parseCookies(Element root, String name) throws Exception {
    Element cookieList = xmlHelper.getChildElement(root, name);
    if (cookieList == null) {
      return new ArrayList<>();
    }
    return xmlHelper.getChildTexts(cookieList, "Cookie");
  }
}
