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
  public static final XmlSupport.XmlHelper xmlHelper = XmlSupport.HELPER;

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
    Preconditions3.checkNotNull(messageType);
    switch (messageType) {
      case "InstallMpiReq":
        InstallMpiRequest installRequest = new InstallMpiRequest.Builder()
            .setReference(xmlHelper.getText(root, ""))
            .setPiName(xmlHelper.getText(root, "piName"))
            .setPiClientCode(Base64Encoder.decode(xmlHelper.getText(root, "piClientCode")))
            .setFuncMask(Base64Encoder.decode(xmlHelper.getText(root, "funcMask")))
            .setLastFourDigits(xmlHelper.getOptionalText(root, "lastFourDigits"))
            .build();
        getListener().onInstallMpiRequest(installRequest, msisdn);
        return;
      case "DeleteMPIReq":
        DeleteMpiRequest deleteRequest = new DeleteMpiRequest.Builder()
            .setPiName(xmlHelper.getText(root, "piName"))
            .build();
        getListener().onDeleteMpiRequest(deleteRequest, msisdn);
        return;
      case "SMSMPIStateQueryResp":
        MpiStateQueryResponse stateResponse = new MpiStateQueryResponse.Builder()
            .setPiName(xmlHelper.getText(root, "piName"))
            .setPiState(xmlHelper.getState(root, "piState"))
            .setResult(xmlHelper.getResult(root, "result"))
            .build();
        getListener().onMpiStateQueryResponse(stateResponse, msisdn);
        return;
      case "SMSActivateMPIResp":
        ActivateMpiResponse activateResponse = new ActivateMpiResponse.Builder()
            .setPiName(xmlHelper.getText(root, "piName"))
            .setResult(xmlHelper.getResult(root, "result"))
            .build();
        getListener().onActivateMpiResponse(activateResponse, msisdn);
        return;
      case "SMSBankCardReg":
        BankCardRegistration registration = new BankCardRegistration.Builder()
            .setPiName(xmlHelper.getText(root, "piName"))
            .setPiState(xmlHelper.getState(root, "piState"))
            .setLastFourDigits(xmlHelper.getOptionalText(root, "lastFourDigits"))
            .setReference(xmlHelper.getOptionalText(root, ""))
            .setResult(xmlHelper.getResult(root, "result"))
            .build();
        getListener().onBankCardRegistration(registration, msisdn);
        return;
      case "SMSDelBankCardReg":
        DeleteBankCardRegistration deleteRegistration = new DeleteBankCardRegistration.Builder()
            .setPiName(xmlHelper.getText(root, "piName"))
            .setResult(xmlHelper.getResult(root, "result"))
            .build();
        getListener().onDeleteBankCardRegistration(deleteRegistration, msisdn);
        return;
      case "SMSIncomingStaSyntaxError":
        IncomingSyntaxError syntaxError = new IncomingSyntaxError.Builder()
            .setResult(xmlHelper.getResult(root, "result"))
            .build();
        getListener().onIncomingSyntaxError(syntaxError);
        return;
      case "PayerAuthReq":
        Element req = xmlHelper.getElement(root, "payerAuthReq");
        PayerAuthRequest payerAuthRequest = new PayerAuthRequest.Builder()
            .setReference(xmlHelper.getOptionalText(root, ""))
            .setPiName(xmlHelper.getText(root, "piName"))
            .setAuthId(xmlHelper.getText(req, ""))
            .setPaReq(xmlHelper.getText(req, "paReq"))
            .setAuthData(xmlHelper.getText(req, ""))
            .setTermUrl(xmlHelper.getText(root, "termURL"))
            .setWebPage(xmlHelper.getOptionalText(req, "WebPage"))
            .setCookies(parseCookies(req, "CookieList"))
            .build();
        getListener().onPayerAuthRequest(payerAuthRequest, msisdn);
        return;
      case "ProcessStateChangeNotification":
        ProcessParser processNotification = new ProcessParser(new ProcessHandlerRegistry((PaymentModule) ServiceLocator.lookup("PaymentModule")));
        NodeList processes = xmlHelper.getElements(root, "Process");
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
      default:
        throw new IllegalArgumentException("Unknown message type " + messageType);
    }
  }


  public static List<String> parseCookies(Element root, String name) throws Exception {
    Element cookieList = xmlHelper.getOptionalElement(root, name);
    if (cookieList == null) {
      return new ArrayList<>();
    }
    return xmlHelper.getTextList(cookieList, "Cookie");
  }
}
