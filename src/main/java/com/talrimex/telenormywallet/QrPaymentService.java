/*
 * Sends a QR request as XML and turns the reply into a SessionConfig. initiate wraps the request
 * and token in a QrRequestTask. Its execute builds a QR2MFReq document and posts it under the
 * ImCreditInit action through the MobComService, using the TextProvider's description. It then
 * reads result and bankTrxId from the QR2MFResp child and rejects any nonzero result.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.service.ServiceException;
import com.melrebex.sdk.core.service.umg.UmgServiceException;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

public class QrPaymentService implements PaymentService {
    public static final XmlElements.XmlHelper xmlReader = XmlElements.DEFAULT_LOOKUP;
    public final MobComService client;
    public final TextProvider config;

    public QrPaymentService(MobComService client, TextProvider config) {
        this.client = client;
        this.config = config;
    }

    @Override
    public SessionConfig initiate(NamedRequest request, String token) throws Exception {
        return new QrRequestTask(request, token).execute();
    }

    public final Element sendXml(String action, String xmlRequest, String accessToken) throws Exception {
        return client.buildXmlElement(config.describe(), action, xmlRequest, accessToken);
    }

    public final void checkResponse(ConfigBase status) throws ServiceException {
        // Any nonzero result, positive or negative, becomes a UmgServiceException carrying that
        // code; only zero passes.
        if (status.result != 0)
            throw new UmgServiceException(status.result);
    }

    /**
     * Inner class, so it uses the outer client and config. As a raw Callable, its call() just
     * returns execute().
     */
    public class QrRequestTask implements Callable {
        public final NamedRequest request;
        public final String token;

        public QrRequestTask(NamedRequest request, String token) {
            this.request = request;
            this.token = token;
        }

        public SessionConfig execute() throws Exception {
            // bNotif and isRepeated are always sent as false. Every value, constant or taken from
            // the request, goes through appendEscaped.
            final String xmlRequest = new XmlBuilder()
                    .openTag("QR2MFReq")
                    .openTag("appTrxId").appendEscaped(request.name).closeTag()
                    .openTag("bNotif").appendEscaped("false").closeTag()
                    .openTag("isRepeated").appendEscaped("false").closeTag()
                    .openTag("qrString").appendEscaped(request.label).closeTag()
                    .openTag("templateId").appendEscaped(request.tag).closeTag()
                    .closeTag().toString();

            SessionConfig merchantQr = parseResponse(sendXml("ImCreditInit", xmlRequest, token));
            // Parsing runs before the check, so even a failing reply must contain QR2MFResp and an
            // integer result, or the XML helper fails first.
            checkResponse(merchantQr);
            return merchantQr;
        }

        public final SessionConfig parseResponse(Element doc) throws Exception {
            final Element mf2Response = xmlReader.getRequiredChildElement(doc, "QR2MFResp");
            // result is read as required and becomes the level; bankTrxId is read with
            // getChildText and becomes the label.
            return new SessionConfig.SessionConfigBuilder()
                    .setLevel(xmlReader.getRequiredInteger(mf2Response, "result"))
                    .setLabel(xmlReader.getChildText(mf2Response, "bankTrxId"))
                    .build();
        }

        @Override
        public Object call() throws Exception {
            return execute();
        }
    }
}
