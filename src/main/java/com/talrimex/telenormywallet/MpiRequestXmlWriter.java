package com.talrimex.telenormywallet;

public class MpiRequestXmlWriter implements QueryClient.Serializer<MpiRequest> {
    @Override
    public String serialize(MpiRequest value) {
        XmlBuilder xml = new XmlBuilder();
        // Assumes the sender is a SenderPaymentInstrument; another type throws ClassCastException.
        xml.startTag("Mpi")
                .startTag("Name").text(((SenderPaymentInstrument) value.getSender()).name).endTag()
                .startTag("ClientCode").text(Base64Encoder.encode(((SenderPaymentInstrument) value.getSender()).clientCode)).endTag()
                .endTag();
        xml.startTag("ClientData")
                .startTag("ClientId").text(value.getClientData().getClientId()).endTag()
                .startTag("PushMessageType").text(value.getClientData().getPushMessageType().toString()).endTag()
                .startTag("PushMessageId").text(value.getClientData().getPushMessageId()).endTag()
                .element("ClientWalletAccountId", value.getClientData().getWalletAccountId())
                .element("ClientWalletAccountEmailAddress", value.getClientData().getWalletAccountEmail())
                .element("ClientWalletAccountEmailAddressHash", value.getClientData().getWalletAccountEmailHash())
                .element("DeviceCurrentLocation", value.getClientData().getDeviceCurrentLocation())
                .endTag();
        // The reversal parameters are appended as raw, already built XML.
        xml.raw(ReversalParams.build(value.getPayment(), value.getCredentials()));
        return xml.toString();
    }
}
