/*
 * Serializes a StartP2PReceiveMoneyCommand into XML text through chained XmlBuilder calls,
 * escaping each field value. The output is a TransferDetails element, then a MoneyReceiver
 * address, then, when a callback is present, a second MoneyReceiver with payment instrument data.
 */
package com.talrimex.telenormywallet;

import android.text.TextUtils;

public class TransferDetailsSerializer implements QueryClient.Serializer<StartP2PReceiveMoneyCommand> {
    @Override
    public String serialize(StartP2PReceiveMoneyCommand instance) {
        // Each closeTag pairs with the latest open tag. The fourth one ends TransferDetails, so
        // MoneyReceiver follows it as a sibling, and Address stays open for the optional
        // AppTypeId. amount must be non-null for toString.
        XmlBuilder xb = new XmlBuilder().openTag("TransferDetails").openTag("Amount").appendEscaped(instance.amount.toString()).closeTag().openTag("Currency").appendEscaped(instance.currency).closeTag().openTag("Description").appendEscaped(instance.note).closeTag().closeTag().openTag("MoneyReceiver").openTag("Address").openTag("Msisdn").appendEscaped(instance.senderAddress.getMsisdn()).closeTag();
        // AppTypeId is left out when it is null or empty.
        if (!TextUtils.isEmpty(instance.senderAddress.getAppTypeId())) {
            xb.openTag("AppTypeId").appendEscaped(instance.senderAddress.getAppTypeId()).closeTag();
        }
        // Closes Address and then the first MoneyReceiver.
        xb.closeTag().closeTag();
        if (instance.callback != null) {
            // callback must be a SenderPaymentInstrument, or the cast throws. Its data bytes go out
            // Base64-encoded.
            xb.openTag("MoneyReceiver").openTag("PaymentInstrument").openTag("Mpi").openTag("Name").appendEscaped(((SenderPaymentInstrument) instance.callback).mpiName).closeTag().openTag("ClientCode").appendEscaped(Base64Encoder.encodeBase64(((SenderPaymentInstrument) instance.callback).mpiClientCode)).closeTag().closeTag().closeTag().closeTag();
        }
        return xb.toString();
    }
}
