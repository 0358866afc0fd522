package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MsisdnAddress;

import org.w3c.dom.Element;

/**
 * XML pieces shared by the payment gateway's thin-client commands (XmlResponseParsers' command
 * classes): transfer details, a participant's payment instrument or address, the result and CmnId
 * of a reply.
 */
public final class MpgCommandXml {
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    private MpgCommandXml() {
    }

    public static String transferDetails(Amount amount, String description) {
        // The amount must be non-null. BigDecimal.toString may write exponent form, so 1E+3 stays
        // "1E+3" rather than "1000".
        return new XmlBuilder().openTag("TransferDetails")
                .openTag("Amount").appendEscaped(amount.mAmount.toString()).closeTag()
                .openTag("Currency").appendEscaped(amount.mCurrency).closeTag()
                .tagString("Description", description)
                .closeTag().toString();
    }

    /** participant (MoneySender, MoneyReceiver) > PaymentInstrument > Mpi > Name, ClientCode (Base64); nothing for a null instrument. */
    public static String instrument(String participant, SenderPaymentInstrument instrument) {
        if (instrument == null) {
            return "";
        }
        // The client code is Base64-encoded first, then escaped.
        return new XmlBuilder().openTag(participant).openTag("PaymentInstrument").openTag("Mpi")
                .openTag("Name").appendEscaped(instrument.mpiName).closeTag()
                .openTag("ClientCode").appendEscaped(Base64Encoder.encodeBase64(instrument.mpiClientCode)).closeTag()
                .closeTag().closeTag().closeTag().toString();
    }

    /** participant > Address > Msisdn, AppTypeId (the receiver-rules query's form); nothing for a null address. */
    public static String address(String participant, MoneySendParticipantAddress address) {
        if (address == null) {
            return "";
        }
        // Only MSISDN addresses are supported. Any other type throws ClassCastException.
        MsisdnAddress msisdnAddress = (MsisdnAddress) address;
        return new XmlBuilder().openTag(participant).openTag("Address")
                .openTag("Msisdn").appendEscaped(msisdnAddress.getMsisdn()).closeTag()
                .openTag("AppTypeId").appendEscaped(Integer.toString(msisdnAddress.getAppTypeId())).closeTag()
                .closeTag().closeTag().toString();
    }

    public static String commandMetaData(String id) {
        // The schema version is always "1".
        return new XmlBuilder().openTag("CommandMetaData")
                .openTag("Id").appendEscaped(id).closeTag()
                .openTag("SchemaVersion").appendEscaped("1").closeTag()
                .closeTag().toString();
    }

    public static int result(Element response) throws Exception {
        // A missing result element throws instead of defaulting.
        return xmlHelper.getRequiredInteger(response, "result");
    }

    /** The CmnId of the process a successful command started; null with a nonzero result. */
    public static CmnId cmnId(Element response) throws Exception {
        String text = xmlHelper.getChildText(response, "CmnId");
        // A missing CmnId gives null. Present text goes to CmnId unchanged.
        return text == null ? null : new CmnId(text);
    }
}
