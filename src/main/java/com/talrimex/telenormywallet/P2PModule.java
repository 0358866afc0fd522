package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.p2p.model.BaseP2pTransaction;
import com.melrebex.sdk.core.engine.thin.p2p.model.PartnerAddress;

import java.util.UUID;

import org.w3c.dom.Element;

/**
 * CorePackage's P2P module (P2PModuleNames.NAME) over the CPC query client: starts money sends and
 * money requests to a partner's address and approves or rejects the P2P processes waiting for this
 * wallet, each signed with the MPIN. P2PModuleImpl ("P2PModuleImpl", what P2pTransactionAdapter
 * calls) adds the payment instruments of the wallet's bank cards; here there are none.
 */
public class P2PModule {
    public final QueryClient queryClient;

    public P2PModule(QueryClient queryClient) {
        this.queryClient = queryClient;
    }

    /** The payment instrument of the wallet's bank card with this number; none without a payment module. */
    public SenderPaymentInstrument instrument(Integer mpiNumber) throws Exception {
        return null;
    }

    public P2pStartResult startReceive(StartP2PReceiveMoneyCommand command) throws Exception {
        // The commands keep "no bank card" as -1.
        if (command.bankCard != -1) {
            command.callback = instrument(command.bankCard);
        }
        String body = new XmlBuilder().openTag("P2PReceiveMoneyStartCommand")
                .appendRaw(new TransferDetailsSerializer().serialize(command))
                .appendRaw(MpgCommandXml.commandMetaData(command.getUuid().toString()))
                .closeTag().toString();
        return new P2pStartResult(send("P2PReceiveMoneyStartCommandRequest", body, command.pin));
    }

    public P2pStartResult startSend(P2PSendMoneyCommand command) throws Exception {
        if (command.bankCard != -1) {
            command.callback = instrument(command.bankCard);
        }
        String body = new XmlBuilder().openTag("P2PSendMoneyStartCommand")
                .appendRaw(MpgCommandXml.transferDetails(new Amount.AmountBuilder()
                        .setAmount(command.amount).setCurrency(command.currency).build(), command.details))
                .appendRaw(MpgCommandXml.instrument("MoneySender", (SenderPaymentInstrument) command.callback))
                .appendRaw(address("MoneyReceiver", command.receiverAddress))
                .appendRaw(MpgCommandXml.commandMetaData(command.getUuid().toString()))
                .closeTag().toString();
        return new P2pStartResult(send("P2PSendMoneyStartCommandRequest", body, command.pin));
    }

    /** Approves a P2P process waiting for this wallet with the bank card whose app id (its number) is given. */
    public void approveP2p(BaseP2pTransaction transaction, UUID commandId, String appId, MPin pin) throws Exception {
        SenderPaymentInstrument cardInstrument = instrument(Integer.valueOf(appId));
        send("P2PUserActionCommandRequest", userAction("Approved", transaction, commandId, cardInstrument), pin);
    }

    public void rejectP2p(BaseP2pTransaction transaction, UUID commandId, MPin pin) throws Exception {
        send("P2PUserActionCommandRequest", userAction("Rejected", transaction, commandId, null), pin);
    }

    public static String userAction(String action, BaseP2pTransaction transaction, UUID commandId, SenderPaymentInstrument cardInstrument) {
        return new XmlBuilder().openTag("P2PUserActionCommand")
                .openTag("UserAction").appendEscaped(action).closeTag()
                .openTag("CmnId").appendEscaped(transaction.getId().asString()).closeTag()
                .appendRaw(MpgCommandXml.instrument("PaymentInstrument", cardInstrument))
                .appendRaw(MpgCommandXml.commandMetaData(commandId.toString()))
                .closeTag().toString();
    }

    public static String address(String participant, PartnerAddress address) {
        if (address == null) {
            return "";
        }
        return new XmlBuilder().openTag(participant).openTag("Address")
                .openTag("Msisdn").appendEscaped(address.getMsisdn()).closeTag()
                .tagString("AppTypeId", address.getAppTypeId())
                .closeTag().closeTag().toString();
    }

    /** Signed with the MPIN; a nonzero result fails (CpcMessageForwarder's result codes); the reply's CmnId, if any. */
    public final CmnId send(String messageType, String body, MPin pin) throws Exception {
        Element reply = queryClient.forwarder.buildSecuredRequest(messageType, body, pin, null);
        CpcMessageForwarder.checkResultCode(MpgCommandXml.result(reply));
        return MpgCommandXml.cmnId(reply);
    }
}
