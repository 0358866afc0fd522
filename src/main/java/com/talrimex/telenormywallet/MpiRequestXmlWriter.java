/*
 * Writes a card digitization request as XML. First comes an Mpi block with the sender's name and
 * Base64-encoded client code. Then a ClientData block holds the client id, push message type and
 * id, and the wallet and location values. Last comes the command metadata built from the request's
 * version and uuid.
 */
package com.talrimex.telenormywallet;

public class MpiRequestXmlWriter implements QueryClient.Serializer<BankCardDigitizationRequest> {
    @Override
    public String serialize(BankCardDigitizationRequest value) {
        XmlBuilder xml = new XmlBuilder();
        // Assumes the request's sender is a SenderPaymentInstrument; another type throws ClassCastException.
        xml.startTag("Mpi")
                .startTag("Name").text(((SenderPaymentInstrument) value.getSender()).mpiName).endTag()
                .startTag("ClientCode").text(Base64Encoder.encodeBase64(((SenderPaymentInstrument) value.getSender()).mpiClientCode)).endTag()
                .endTag();
        // The wallet and location values go through tagString, while the first three use explicit
        // tags. getPushMessageType must not be null, since toString is called on it.
        xml.startTag("ClientData")
                .startTag("ClientId").text(value.getClientData().getClientId()).endTag()
                .startTag("PushMessageType").text(value.getClientData().getPushMessageType().toString()).endTag()
                .startTag("PushMessageId").text(value.getClientData().getPushMessageId()).endTag()
                .tagString("ClientWalletAccountId", value.getClientData().getWalletAccountId())
                .tagString("ClientWalletAccountEmailAddress", value.getClientData().getWalletAccountEmail())
                .tagString("ClientWalletAccountEmailAddressHash", value.getClientData().getWalletAccountEmailHash())
                .tagString("DeviceCurrentLocation", value.getClientData().getDeviceCurrentLocation())
                .endTag();
        // The command metadata is appended as raw, already built XML.
        xml.raw(ReversalParams.commandMetaData(value.getVersion(), value.getUuid()));
        return xml.toString();
    }
}
