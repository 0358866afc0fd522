package com.talrimex.telenormywallet;

/**
 * Writes StartChangeNfcBankCardLifecycleCommand's fields as MpiRequestXmlWriter writes the
 * digitization's: the card's Mpi (Name, ClientCode), the lifecycle state and the command metadata.
 */
public class ChangeLifecycleXmlWriter implements QueryClient.Serializer<ChangeLifecycleRequest> {
    @Override
    public String serialize(ChangeLifecycleRequest value) {
        XmlBuilder xml = new XmlBuilder();
        // The sender must be a SenderPaymentInstrument; any other digest fails here with
        // ClassCastException.
        SenderPaymentInstrument sender = (SenderPaymentInstrument) value.getSender();
        xml.startTag("Mpi")
                .startTag("Name").text(sender.mpiName).endTag()
                .startTag("ClientCode").text(Base64Encoder.encodeBase64(sender.mpiClientCode)).endTag()
                .endTag();
        xml.startTag("LifecycleState").text(value.getLifecycleState()).endTag();
        // The metadata goes last, after the Mpi and lifecycle state elements.
        xml.raw(ReversalParams.commandMetaData(value.getVersion(), value.getUuid()));
        return xml.toString();
    }
}
