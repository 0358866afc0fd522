/*
 * Forwards caller XML bodies to a server as CPC requests over the transport. Each build method
 * wraps the body in a "msg" element, turns it into bytes, and encrypts it with encryptMessage
 * under a fresh key that is itself encrypted with the session's server key. The two signing
 * variants also put a signature of the same plaintext bytes in front. sendCpcRequest then wraps
 * the result in a typed cpcRequestMsg, sends it to the session endpoint and returns the
 * cpcResponseMsg child. Separate static checks turn a numeric result code into a service
 * exception.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.service.ServiceException;
import com.melrebex.sdk.core.service.mpg.DeviceBlacklistedException;
import com.melrebex.sdk.core.service.mpg.MpgServiceException;
import com.melrebex.sdk.core.service.mpg.PartnerNotEligibleException;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class CpcMessageForwarder implements SoapMessageBuilder {
    public static final Logger LOG = Logger.getLogger(CpcMessageForwarder.class);
    public static final XmlElements.XmlHelper RESPONSE_PARSER = XmlElements.DEFAULT_LOOKUP;

    /**
     * Shared by every request: it supplies the server key for encryptMessage and the endpoint for
     * sendCpcRequest.
     */
    public final ServerSession session;
    public final MobComService transport;
    public final DeviceInfo crypto;
    /**
     * Built from the engine API in the constructor and used only by buildAuthenticatedRequest and
     * buildSecuredRequest.
     */
    public final com.melrebex.sdk.core.impl.SignatureProvider signer;

    public CpcMessageForwarder(ServerSession session, com.melrebex.sdk.core.impl.EngineApi eapi,
            MobComService activationService, DeviceInfo cryptoProvider) {
        this.session = session;
        this.transport = activationService;
        this.crypto = cryptoProvider;
        signer = new com.melrebex.sdk.core.impl.SignatureProvider(eapi);
    }

    /**
     * 0 returns normally, 101 and 464 throw their specific exceptions, and any other value,
     * negatives included, throws MpgServiceException carrying the code; for example 200 gives
     * MpgServiceException(200).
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
     * Applies the same mapping as checkResultCode to response.code; a null response throws
     * NullPointerException before any mapping.
     */
    public static void checkResponseCode(BaseCode response) throws ServiceException {
        switch (response.code) {
            case 0:
                break;

            case 101:
                throw new PartnerNotEligibleException(response.code);
            case 464:
                throw new DeviceBlacklistedException(response.code);
            default:
                throw new MpgServiceException(response.code);
        }
    }

    /**
     * Same mapping as checkResponseCode, applied to the same field.
     */
    public static void checkStatusCode(BaseCode response) throws ServiceException {
        switch (response.code) {
            case 0:
                break;

            case 101:
                throw new PartnerNotEligibleException(response.code);
            case 464:
                throw new DeviceBlacklistedException(response.code);
            default:
                throw new MpgServiceException(response.code);
        }
    }

    // Encrypts the payload with a fresh key, encrypts that key for the server and wraps both in a "msg" element.
    public String encryptMessage(byte[] plaintext) throws Exception {
        byte[] aesKey = crypto.generateKey();
        byte[] encrypted = crypto.encrypt(plaintext, aesKey);
        byte[] encryptedKey = crypto.encryptKey(aesKey, session.getServerKey());

        // Tag 0 carries the ciphertext and tag 1 the encrypted key; RequestMapEncoder turns the
        // tagged map into one byte array.
        Map<Byte, byte[]> fields = new HashMap<>();
        fields.put((byte) 0, encrypted);
        fields.put((byte) 1, encryptedKey);

        byte[] payload = RequestMapEncoder.encode(fields);
        // The Base64 text goes in raw inside msg, so the returned string holds neither the
        // plaintext nor the unencrypted key.
        XmlBuilder msg = new XmlBuilder().open("msg").appendRaw(Base64Encoder.encodeBase64(payload));
        String msgDoc = msg.close().toString();
        return msgDoc;
    }

    @Override
    public Element buildRequestWithTimeout(String messageType, String data, String activationId, String signature) throws Exception {
        LOG.log("forwardSync msgBody: " + data);

        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").appendRaw(data);
        // The activation id is put in a separate Token element, appended after the encrypted msg
        // instead of being encrypted with it.
        XmlBuilder tokenBuilder = new XmlBuilder().open("Token").text(activationId).close();
        // The body is wrapped in msg before encryption, so the ciphertext decrypts to a msg
        // element, which encryptMessage then wraps in a second msg.
        byte[] buffer = MelrebexUtils.toBytes(xmlBuilder.close().toString());
        String msgDoc = encryptMessage(buffer);
        return sendCpcRequest(messageType, "ForwardMpMsgSync", msgDoc +tokenBuilder, signature);
    }

    @Override
    public Element buildStatusRequest(String messageType, String data, String signature) throws Exception {
        LOG.log("forward msgBody: " + data);

        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").appendRaw(data);
        byte[] buffer = MelrebexUtils.toBytes(xmlBuilder.close().toString());
        String msgDoc = encryptMessage(buffer);
        return sendCpcRequest(messageType, "ForwardMpMsg", msgDoc, signature);
    }

    @Override
    public Element buildAuthenticatedRequest(String messageType, String data, MPin mPin, String deviceId) throws Exception {
        LOG.log("forwardAndSign msgBody: " + data);

        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").appendRaw(data);
        byte[] buffer = MelrebexUtils.toBytes(xmlBuilder.close().toString());
        // The signature covers exactly the plaintext bytes that are encrypted; its string comes
        // first, followed by the encrypted msg element.
        String msgDoc = signer.signPayload(buffer, mPin, deviceId)
                + encryptMessage(buffer);
        // deviceId is passed where the other variants pass a signature.
        return sendCpcRequest(messageType, "ForwardMpMsg", msgDoc, deviceId);
    }

    @Override
    public Element buildSecuredRequest(String messageType, String data, MPin mPin, String deviceId) throws Exception {
        LOG.log("forwardAndSignSync msgBody: " + data);

        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").appendRaw(data);
        byte[] buffer = MelrebexUtils.toBytes(xmlBuilder.close().toString());
        String msgDoc = signer.signPayload(buffer, mPin, deviceId)
                + encryptMessage(buffer);
        // Same steps as buildAuthenticatedRequest, but sent as ForwardMpMsgSync.
        return sendCpcRequest(messageType, "ForwardMpMsgSync", msgDoc, deviceId);
    }

    @Override
    public Element buildQueryRequest(String messageType, String data, String signature) throws Exception {
        LOG.log("forwardSync msgBody: " + data);

        XmlBuilder xmlBuilder = new XmlBuilder().open("msg").appendRaw(data);
        byte[] buffer = MelrebexUtils.toBytes(xmlBuilder.close().toString());
        String msgDoc = encryptMessage(buffer);
        // Same steps as buildStatusRequest, but sent as ForwardMpMsgSync.
        return sendCpcRequest(messageType, "ForwardMpMsgSync", msgDoc, signature);
    }

    public Element sendCpcRequest(String messageType, String requestType, String inner, String signature) throws Exception {
        // messageType is placed into the i:type attribute as given, with the XML Schema instance
        // namespace bound to prefix i.
        String msg = new XmlBuilder()
                .openWithAttributes("cpcRequestMsg", "i:type=\"" + messageType + "\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .appendRaw(inner)
                .close().toString();

        Element outer = transport.buildXmlElement(session.getEndpoint(), requestType, msg, signature);
        // Only the cpcResponseMsg child of the reply is returned; no result code is checked here.
        return RESPONSE_PARSER.getChildElement(outer, "cpcResponseMsg");
    }
}
