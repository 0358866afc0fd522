package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.service.ServiceException;
import com.melrebex.sdk.core.service.mpg.DeviceBlacklistedException;
import com.melrebex.sdk.core.service.mpg.MpgServiceException;
import com.melrebex.sdk.core.service.mpg.PartnerNotEligibleException;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Wraps XML bodies into an encrypted cpcRequestMsg envelope, sends it and returns the
 * cpcResponseMsg child.
 */
public class CpcMessageForwarder implements SoapMessageBuilder {
    public static final Logger LOG = Logger.getLogger(CpcMessageForwarder.class);
    public static final XmlParsing.XmlHelper RESPONSE_PARSER = XmlParsing.DEFAULT;

    public final ServerSession session;
    public final ActivationService transport;
    public final DeviceInfo crypto;
    public final com.melrebex.sdk.core.impl.y signer;

    public CpcMessageForwarder(ServerSession session, com.melrebex.sdk.core.impl.mo eapi,
            ActivationService activationService, DeviceInfo cryptoProvider) {
        this.session = session;
        this.transport = activationService;
        this.crypto = cryptoProvider;
        signer = new com.melrebex.sdk.core.impl.y(eapi);
    }

    /**
     * 0 is success; 101 and 464 map to their own exception types, and any other nonzero code
     * becomes MpgServiceException.
     */
    public static void checkResultCode(int code) throws ServiceException {
        switch (code) {
            case 0:
                break;

            case 101:
                throw new PartnerNotEligibleException(code);
            case 464:
                throw new DeviceBlacklistedException(code);
            default:
                throw new MpgServiceException(code);
        }
    }

    /**
     * Same mapping as checkResultCode, read from the response; keep all three switches in step.
     */
    public static void checkResponseCode(MpgResponse response) throws ServiceException {
        switch (response.resultCode) {
            case 0:
                break;

            case 101:
                throw new PartnerNotEligibleException(response.resultCode);
            case 464:
                throw new DeviceBlacklistedException(response.resultCode);
            default:
                throw new MpgServiceException(response.resultCode);
        }
    }

    public static void checkStatusCode(MpgStatus response) throws ServiceException {
        switch (response.resultCode) {
            case 0:
                break;

            case 101:
                throw new PartnerNotEligibleException(response.resultCode);
            case 464:
                throw new DeviceBlacklistedException(response.resultCode);
            default:
                throw new MpgServiceException(response.resultCode);
        }
    }

    // Encrypts the payload with a fresh key, encrypts that key for the server and wraps both in a "msg" element.
    public String encryptMessage(byte[] plaintext) throws Exception {
        // A new symmetric key per message, so no two messages share a key.
        byte[] aesKey = crypto.generateKey();
        byte[] encrypted = crypto.encrypt(plaintext, aesKey);
        byte[] encryptedKey = crypto.encryptKey(aesKey, session.getServerKey());

        // The keys 0 and 1 tag the payload and the wrapped key; a reader has to use the same tags.
        Map<Byte, byte[]> fields = new HashMap<>();
        fields.put((byte) 0, encrypted);
        fields.put((byte) 1, encryptedKey);

        byte[] payload = RequestMapEncoder.encode(fields);
        XmlBuilder msg = new XmlBuilder().open("msg").append(Base64Codec.encode(payload));
        String msgDoc = msg.end().toString();
        return msgDoc;
    }

    @Override
    public Element buildRequestWithTimeout(String messageType, String data, String activationId, String signature) throws Exception {
        LOG.log("forwardSync msgBody: " + data);

        // Only the msg part is encrypted; the Token element is appended afterwards in clear beside
        // it.
        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").append(data);
        XmlBuilder tokenBuilder = new XmlBuilder().open("Token").text(activationId).end();
        byte[] buffer = StringUtil.toBytes(xmlBuilder.end().toString());
        String msgDoc = encryptMessage(buffer);
        // Sync variant, with the activation id carried in the Token element.
        return sendCpcRequest(messageType, "ForwardMpMsgSync", msgDoc +tokenBuilder, signature);
    }

    @Override
    public Element buildStatusRequest(String messageType, String data, String signature) throws Exception {
        LOG.log("forward msgBody: " + data);

        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").append(data);
        byte[] buffer = StringUtil.toBytes(xmlBuilder.end().toString());
        String msgDoc = encryptMessage(buffer);
        return sendCpcRequest(messageType, "ForwardMpMsg", msgDoc, signature);
    }

    @Override
    public Element buildAuthenticatedRequest(String messageType, String data, MPin mPin, String deviceId) throws Exception {
        LOG.log("forwardAndSign msgBody: " + data);

        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").append(data);
        byte[] buffer = StringUtil.toBytes(xmlBuilder.end().toString());
        // Signature first, then the encrypted msg; both are computed over the same plaintext
        // buffer.
        String msgDoc = signer.a(buffer, mPin, deviceId)
                + encryptMessage(buffer);
        // The device id goes in the signature slot of the transport call.
        return sendCpcRequest(messageType, "ForwardMpMsg", msgDoc, deviceId);
    }

    @Override
    public Element buildSecuredRequest(String messageType, String data, MPin mPin, String deviceId) throws Exception {
        LOG.log("forwardAndSignSync msgBody: " + data);

        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").append(data);
        byte[] buffer = StringUtil.toBytes(xmlBuilder.end().toString());
        String msgDoc = signer.a(buffer, mPin, deviceId)
                + encryptMessage(buffer);
        return sendCpcRequest(messageType, "ForwardMpMsgSync", msgDoc, deviceId);
    }

    @Override
    public Element buildQueryRequest(String messageType, String data, String signature) throws Exception {
        LOG.log("forwardSync msgBody: " + data);

        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").append(data);
        byte[] buffer = StringUtil.toBytes(xmlBuilder.end().toString());
        String msgDoc = encryptMessage(buffer);
        return sendCpcRequest(messageType, "ForwardMpMsgSync", msgDoc, signature);
    }

    public Element sendCpcRequest(String messageType, String requestType, String inner, String signature) throws Exception {
        // messageType is put into the xsi:type attribute as it stands, without escaping.
        String msg = new XmlBuilder()
                .openWithAttributes("cpcRequestMsg", "i:type=\"" + messageType + "\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(inner)
                .end().toString();

        Element outer = transport.sendRequest(session.getEndpoint(), requestType, msg, signature);
        // Returns the first cpcResponseMsg child of the transport's reply element.
        return RESPONSE_PARSER.findChild(outer, "cpcResponseMsg");
    }
}
