package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * CorePackage's IMProcessService over the CPC query client, as P2PModule answers P2P processes: the
 * user's approve (with the payment instrument of the chosen card, from the payment module) or
 * reject (RejectedActionSerializer's elements) of an integrated merchant process, sent to the
 * payment gateway as IntegratedMerchantUserActionCommandRequest, signed with the MPIN.
 */
public class IMProcessModule implements IMProcessService {
    public static final String REQUEST = "IntegratedMerchantUserActionCommandRequest";

    public final ConfigHolder payments;
    public final P2PModule sender;

    public IMProcessModule(ConfigHolder payments, QueryClient queryClient) {
        this.payments = payments;
        // The P2PModule is built over the same query client and used only for its MPIN-signed
        // send.
        this.sender = new P2PModule(queryClient);
    }

    @Override
    public ApproveResult approve(ApproveRequest request) throws Exception {
        // Plain values go through appendEscaped or tagString. The instrument, the references and
        // the metadata are already XML, so they are appended raw.
        XmlBuilder body = new XmlBuilder().openTag("IntegratedMerchantUserActionCommand")
                .openTag("UserAction").appendEscaped("Approved").closeTag()
                .openTag("CmnId").appendEscaped(request.cmnId.asString()).closeTag()
                .openTag("ProcessType").appendEscaped(request.processType.name()).closeTag()
                .appendRaw(MpgCommandXml.instrument("PaymentInstrument", payments.getActiveMpiRequest(request.mpiId)))
                .tagString("CustomerEmail", request.email)
                .appendRaw(CommandBuilders.references(request.references))
                .appendRaw(MpgCommandXml.commandMetaData(request.uuid.toString())).closeTag();
        // A null reply falls back to the process's own CmnId, so the result always carries an id.
        CmnId reply = sender.send(REQUEST, body.toString(), request.pin);
        return new ApproveResult(reply != null ? reply : request.cmnId);
    }

    @Override
    public void reject(ActionEvent event) throws Exception {
        // The reject body carries no payment instrument; RejectedActionSerializer writes the
        // action elements.
        String body = new XmlBuilder().openTag("IntegratedMerchantUserActionCommand")
                .appendRaw(new RejectedActionSerializer().format(event))
                .appendRaw(MpgCommandXml.commandMetaData(event.uuid.toString()))
                .closeTag().toString();
        // The reply is not used; a failure reaches the caller only as an exception.
        sender.send(REQUEST, body, event.pin);
    }
}
