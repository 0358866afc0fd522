/*
 * Sends an approval or a rejection for a money-send request as an XML command through
 * CpcMessageForwarder, using the request's credentials, and returns the parsed reply. It can be
 * run directly through execute() or as a Callable. Because parseResult throws on any nonzero
 * result, execute() returns only replies that have result 0 and have passed checkStatusCode.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.engine.payment.payment.PaymentException;
import com.melrebex.sdk.core.engine.thin.moneysend.UserAction;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

public class ApproveMoneySendCommand implements Callable {
    public final CpcMessageForwarder client;
    public final UserActionRequest request;

    public ApproveMoneySendCommand(CpcMessageForwarder client, UserActionRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Any nonzero "result" throws PaymentException, so a returned buffer always carries result
     * code 0.
     */
    public static SizedBuffer parseResult(Element response) throws XmlException, PaymentException {
        int resultCode = XmlElements.DEFAULT_LOOKUP.getRequiredInteger(response, "result");

        if (resultCode != 0) {
            throw new PaymentException(resultCode);
        }

        // The buffer is built from the result code, which is always 0 at this point.
        return new SizedBuffer(resultCode);
    }

    public SizedBuffer execute() throws Exception {

        XmlBuilder cmdParams = new XmlBuilder();
        // Every UserAction other than APPROVE is sent as "Rejected". The root tag opened here is
        // closed by the last closeTag of the CommandMetaData chain.
        cmdParams.openTag(XML_TAG)
                .openTag("UserAction").appendEscaped(request.getUserAction() == UserAction.APPROVE ? "Approved" : "Rejected").closeTag()
                .openTag("CmnId").appendEscaped(request.getCmnId().asString()).closeTag();
        // The receiver block is sent only when a receiver is present. Its three closing tags end
        // Mpi, PaymentInstrument and MoneyReceiver, so the root tag stays open either way.
        if (request.getMoneyReceiver() != null) {
            cmdParams.openTag("MoneyReceiver")
                    .openTag("PaymentInstrument")
                    .openTag("Mpi")
                    .openTag("Name").appendEscaped(request.getMoneyReceiver().mpiName).closeTag()
                    .openTag("ClientCode").appendEscaped(Base64Encoder.encodeBase64(request.getMoneyReceiver().mpiClientCode)).closeTag()
                    .closeTag()
                    .closeTag()
                    .closeTag();
        }
        cmdParams.openTag("CommandMetaData")
                .openTag("Id").appendEscaped(request.getCommandId()).closeTag()
                .openTag("SchemaVersion").appendEscaped("1").closeTag()
                .closeTag()
                .closeTag();

        // The request name is the root tag plus "Request". The reply must get through both
        // parseResult and checkStatusCode before it is returned.
        SizedBuffer response =
                this.parseResult(this.client.buildSecuredRequest(XML_TAG + "Request", cmdParams.toString(), this.request.getCredentials(), null));
        CpcMessageForwarder.checkStatusCode(response);
        return response;

    }

    @Override
    public Object call() throws Exception {
        // Runs the same path as execute(), so callers that use an executor get the same result or
        // exception.
        return this.execute();
    }

//region Fields

    private static final String XML_TAG = "MastercardMoneySendMpiToMpiReceiverApproveCommand";
//endregion Fields
}
