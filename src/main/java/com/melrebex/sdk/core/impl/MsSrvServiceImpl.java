/*
 * Client for a remote key service: each public operation packs its arguments into a request
 * object, runs a matching inner task, and returns the parsed result. Every task builds an XML body
 * and goes through exchangeMessage. That method makes a fresh random key and seals a digest of the
 * wrapped body, the PIN bytes and that key into one block encrypted under the configured key. It
 * sends the plain body together with that block, then decrypts and verifies the reply with the
 * same random key. Each task then checks the reply's root name, reads its result code, and turns
 * any nonzero code into an exception via checkStatus; GetPublicKeyTask lets two codes through.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.xml.XmlException;
import com.melrebex.sdk.core.service.ServiceException;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import com.melrebex.sdk.core.service.mssrv.MsSrvKeyAlreadyExistsException;
import com.melrebex.sdk.core.service.mssrv.MsSrvKeyNotFoundException;
import com.melrebex.sdk.core.service.mssrv.MsSrvServiceException;
import com.melrebex.sdk.core.service.mssrv.MsSrvSignatureException;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;
import com.talrimex.telenormywallet.MobComService;
import com.talrimex.telenormywallet.Base64Encoder;
import com.talrimex.telenormywallet.BaseCode;
import com.talrimex.telenormywallet.XmlElements;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.DeviceInfo;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.MsSrvDigest;
import com.talrimex.telenormywallet.MsSrvOption;
import com.talrimex.telenormywallet.MsSrvSession;
import com.talrimex.telenormywallet.NormalizedText;
import com.talrimex.telenormywallet.Preconditions3;
import com.talrimex.telenormywallet.SenderPaymentInstrument;
import com.talrimex.telenormywallet.ServiceConfig;
import com.talrimex.telenormywallet.XmlBuilder;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MsSrvServiceImpl implements EngineApi {
    public static final Logger LOG = Logger.getLogger("MsSrvServiceImpl");
    /**
     * Shared parser used by decryptResponse and by every task's parseResponse.
     */
    public static final XmlElements.XmlHelper xmlParser = XmlElements.DEFAULT_LOOKUP;
    /**
     * Substituted for a null PIN in encryptRequest, so operations without a PIN still send a
     * length-prefixed PIN field.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Collaborators set once in the constructor: transport carries messages; crypto supplies
     * random bytes, hashing, encryption and RSA key building; serviceConfig gives the encryption
     * key, service id and session.
     */
    public MobComService transport;
    public DeviceInfo crypto;
    public ServiceConfig serviceConfig;

    /**
     * Create instance of class implementing MsSrv API.
     */
    public MsSrvServiceImpl(MobComService transport, DeviceInfo crypto, ServiceConfig serviceConfig) {
        this.transport = transport;
        this.crypto = crypto;
        this.serviceConfig = serviceConfig;
    }
    /**
     * Static bridges the inner tasks use to reach the instance's exchangeMessage and checkStatus.
     */
    public static Document sendRequest(MsSrvServiceImpl s, String requestType, String action, String data, byte[] pin, String url) throws Exception {
        return s.exchangeMessage(requestType, action, data, pin, url);
    }
    public static void checkResponse(MsSrvServiceImpl s, BaseCode response) throws ServiceException {
        s.checkStatus(response);
    }
    public static void checkRootElement(Element root, String expectedName) throws XmlException{
        checkElementName(root, expectedName);
    }
    /**
     * Compares only the local name, so a namespace prefix on the reply element does not matter.
     */
    public static void checkElementName(Element element, String expectedName) throws XmlException {
        if (!element.getLocalName().equals(expectedName)) {
            throw new XmlException("Unexpected response " + expectedName);
        }
    }
    /**
     * Builds a fixed block of 245 bytes (256 - 11) and encrypts it under serviceConfig's key. The
     * digest of the request, length-prefixed PIN and random key sits at the start, the
     * length-prefixed PIN comes right after it, and the random key is right-aligned at the end,
     * with zeros in between. A null PIN is treated as empty.
     */
    public final byte[] encryptRequest(byte[] rawRequest, byte[] pin, byte[] randomKey) {
        Preconditions3.checkNotNull(rawRequest);
        Preconditions3.checkNotNull(randomKey);
        if (pin == null){
            pin = EMPTY_BYTES;
        }
        // The PIN length is written into a single prefix byte, hence the bound.
        Preconditions3.checkArgument(pin.length < 256, "Too much sensitive data, cannot write length in a byte");
        int maxBlockSize = 256 - 11;
        // The prefix is pin.length + 1 and so counts itself: a 4-byte PIN becomes 5 bytes starting
        // with 5, and an empty PIN becomes the single byte 1.
        byte[] pinWithLength = MelrebexUtils.concat(new byte[] {(byte) (pin.length + 1)}, pin);
        byte[] signature = crypto.sha256(MelrebexUtils.concat(rawRequest, pinWithLength, randomKey));
        // Example: a 32-byte digest, a 5-byte PIN field and a 16-byte key use 53 bytes, so the key
        // lands at offsets 229..244 and offsets 37..228 stay zero; any total over 245 is refused.
        if (signature.length + pinWithLength.length + randomKey.length > maxBlockSize) {
            throw new IllegalArgumentException("Cannot pack message, too much data");
        }
        byte[] block = new byte[maxBlockSize];
        System.arraycopy(signature, 0, block, 0, signature.length);
        System.arraycopy(pinWithLength, 0, block, signature.length, pinWithLength.length);
        System.arraycopy(randomKey, 0, block, maxBlockSize - randomKey.length, randomKey.length);
        return crypto.encrypt(block, serviceConfig.getKey());
    }

    @Override
    public MsSrvSession getKeyId() throws Exception {
        // Returns the session held in serviceConfig; no message is exchanged.
        return serviceConfig.getSession();
    }
    /**
     * Uses the optional-payload request type; LoginTask sends the payload as encryptedData and
     * returns the decData of a successful reply.
     */
    @Override
    public byte[] login(MsSrvSession keyId, MPin m, byte[] data, String url) throws Exception {
        MpinPayloadOptRequest request = new MpinPayloadOptRequest.Builder()
                .withCredential(keyId)
                .withMpin(m)
                .withPayload(data)
                .build();
        return new LoginTask(request, url).execute();
    }

    /**
     * Both PIN hashes travel in the sealed PIN field, the current one first and the new one after
     * it (see ChangePinTask).
     */
    @Override
    public void changePin(MsSrvSession keyId, MPin currentPin, MPin newPin, String url) throws Exception {
        ChangePinRequest request = new ChangePinRequest.Builder()
                .setKeyId(keyId)
                .setMPin(currentPin)
                .setNewMPin(newPin)
                .build();

        new ChangePinTask(request, url).execute();
    }

    /**
     * Sends the payload base64-encoded and returns the decKey bytes of a successful reply.
     */
    @Override
    public byte[] decrypt(MsSrvSession keyId, MPin m, byte[] data, String url) throws Exception {
        MpinPayloadRequest request = new MpinPayloadRequest.Builder()
                .withCredential(keyId)
                .withMpin(m)
                .withPayload(data)
                .build();
        return new DecryptTask(request, url).execute();
    }
    /**
     * The data is hashed locally with the given algorithm and only the digest is sent; the reply's
     * signature bytes are returned.
     */
    @Override
    public byte[] sign(MsSrvSession keyId, MPin m, byte[] data, HashAlgorithm hash, String url) throws Exception {

        SignedMpinRequest request = new SignedMpinRequest.Builder()
                .withCredential(keyId)
                .withMpin(m)
                .withBytes(data)
                .withSignature(hash)
                .build();
        return new SignTask(request, url).execute();
    }

    /**
     * Sends no PIN, and returns null instead of throwing when the reply code is 1109 or 1119.
     */
    @Override
    public RSAPublicKey getPublicKey(MsSrvSession keyId, String url) throws Exception {

        CredentialOnlyRequest request = new CredentialOnlyRequest.Builder()
                .withCredential(keyId)
                .build();
        return new GetPublicKeyTask(request, url).execute();
    }
    /**
     * The reference is hashed, and its digest travels in the sealed PIN field; a null reference
     * sends an empty one.
     */
    @Override
    public Token getSessionToken(String sessionName, byte[] reference, String url) throws Exception {
        TextBytesRequest request = new TextBytesRequest.Builder()
                .withText(sessionName)
                .withBytes(reference)
                .build();
        return new GetSessionTokenTask(request, url).execute();
    }
    /**
     * Sends no PIN and returns nothing; checkStatus throws for any nonzero result.
     */
    @Override
    public void deleteKey(MsSrvSession keyId, String url) throws Exception {
        CredentialRequest request = new CredentialRequest.Builder()
                .withCredential(keyId)
                .build();
        new DeleteKeyTask(request, url).execute();
    }

    /**
     * length is sent as keyLength together with the configured service id; the returned key is
     * built from the reply's modulus and exponent.
     */
    @Override
    public RSAPublicKey generateKey(MsSrvSession keyId, MPin m, int length, String url) throws Exception {
        MpinCounterCredentialRequest request = new MpinCounterCredentialRequest.Builder()
                .withCredential(keyId)
                .withMpin(m)
                .withCounter(length)
                .build();
        return new GenerateKeyTask(request, url).execute();
    }
    /**
     * timeout is sent as validityPeriod, and the token text of the reply is returned.
     */
    @Override
    public String createToken(MsSrvSession keyId, MPin m, Integer timeout, String url) throws Exception {
        MpinCounterRequest request = new MpinCounterRequest.Builder()
                .withCredential(keyId)
                .withMpin(m)
                .withCounter(timeout)
                .build();
        return new CreateTokenTask(request, url).execute();
    }
    /**
     * cert has to be a SenderPaymentInstrument, or the cast throws ClassCastException; the task
     * leaves out the limit elements when the built request's signature is null.
     */
    @Override
    public NormalizedText createQuickCheckoutToken(MsSrvSession keyId, MPin m, MsSrvDigest cert, MsSrvOption sig, String url) throws Exception {
        SessionCredentials request = SessionCredentials.builder()
                .withCredential(keyId)
                .withMpin(m)
                .withCertificate((SenderPaymentInstrument) cert)
                .withSignature(sig)
                .build();
        return new CreateQuickCheckoutTokenTask(request, url).execute();
    }
    /**
     * The same randomKey seals the request and opens the reply, so it stays local to this call.
     * The sealed digest covers the body wrapped in a requestType element, while the plainData
     * element carries the unwrapped body, typed with requestType.
     */
    public final Document exchangeMessage(String requestType, String action, String data, byte[] pin, String url) throws Exception {
        byte[] randomKey = crypto.generateRandomBytes();
        byte[] encData = encryptRequest(MelrebexUtils.toBytes(new XmlBuilder().open(requestType).raw(data).close().toString()),
                pin, randomKey);
        String payload = new XmlBuilder().openWithAttributes("msRequestMsg",
                    "xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                    .openWithAttributes("plainData",
                        "i:type=\""+requestType+"\"")
                        .raw(data).close()
                        .open("encData")
                        .text(MelrebexUtils.toBase64(encData)).close()
                    .close().toString();
        // Replies may arrive wrapped in msResponseMsg or bare, and unwrapResponse accepts both
        // forms.
        Element plainResponse = unwrapResponse(transport.buildXmlElement(serviceConfig.getServiceId(), action, payload, url));
        return decryptResponse(plainResponse, randomKey);
    }
    /**
     * Reads encData from the reply as base64, decrypts and checks it, then parses the UTF-8 text
     * as a new XML document whose root each task checks.
     */
    public final Document decryptResponse(Element element, byte[] randomKey) throws Exception {
        byte[] plainData = decryptAndVerify(xmlParser.getRequiredBase64(element, "encData"), randomKey);
        String s = new String(plainData, "UTF-8");
        // Only the length is logged, not the decrypted content.
        LOG.debug("Decrypted resp length:" + plainData.length);
        return XmlElements.XmlHelper.parseDocumentString(s);
    }
    public final Element unwrapResponse(Element root) {
        Element node = xmlParser.getChildElement(root, "msResponseMsg");
        return node != null ? node : root;
    }

    /**
     * Maps the result code to an outcome: 0 returns normally, four known codes get their own
     * exceptions, and any other code, negative values included, becomes an MsSrvServiceException
     * carrying that code.
     */
    public final void checkStatus(BaseCode response) throws ServiceException {
        switch (response.code) {
            case 0:
                return;
            case 1109:
                throw new MsSrvKeyNotFoundException();
            case 1116:
                throw new MsSrvKeyAlreadyExistsException();
            case 1118:
                throw new MsSrvWrongMpinException();
            case 1119:
                throw new MsSrvAccountLockedException();
            default:
                throw new MsSrvServiceException(response.code);
        }
    }
    /**
     * The decrypted plaintext is a 32-byte digest followed by the body, and the body is hashed
     * again and compared with it; for example, 100 decrypted bytes give a 68-byte body checked
     * against bytes 0..31. Input shorter than 32 bytes is rejected before slicing.
     */
    public final byte[] decryptAndVerify(byte[] data, byte[] randomKey) throws Exception {
        data = crypto.decrypt(data, randomKey);
        if (data.length < 32) {
            throw new IllegalArgumentException("Encrypted data too short");
        }
        final byte[] signature = Arrays.copyOfRange(data, 0, 32);
        data = Arrays.copyOfRange(data, 32, data.length);
        final byte[] digest = crypto.sha256(data);
        if (!crypto.matches(signature, digest)) {
            throw new MsSrvSignatureException();
        }
        return data;
    }

    /**
     * Inner and non-static, so each task can reach crypto, serviceConfig and
     * MsSrvServiceImpl.this; it holds only the target URL, and each task's call simply delegates
     * to its execute.
     */
    public abstract class ServiceTask<T> implements Callable<T> {
        public final String url;

        public ServiceTask(String url) {
            this.url = url;
        }
    }
    /**
     * Sends the payload through addBinary as encryptedData, followed by the key name and type from
     * the credential pair.
     */
    public final class LoginTask extends ServiceTask<byte[]> {

        public final MpinPayloadOptRequest request;

        public LoginTask(MpinPayloadOptRequest request, String url) {
            super(url);
            this.request = request;
        }

        @Override
        public byte[] call() throws Exception {
            return execute();
        }

        public byte[] execute() throws Exception {
            XmlBuilder data = new XmlBuilder();
            data.addBinary("encryptedData", request.payload);
            data.open("keyName").text(request.credential.first).close()
             .open("keyType").text(request.credential.second).close();

            byte[] mpin = request.mpin.getPinHash();
            PayloadCodeResponse response = parseResponse(sendRequest(MsSrvServiceImpl.this, "LoginReqMsg", "Login",
                                data.toString(), mpin, url
                        ).getDocumentElement());
            checkResponse(MsSrvServiceImpl.this, response);
            return response.payload;
        }

        public final PayloadCodeResponse parseResponse(Element root) throws Exception {
            checkRootElement(root, "LoginResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            byte[] payload = null;
            // decData is required only on success; on a nonzero result the payload stays null and
            // checkResponse throws before it is used. The other tasks follow the same pattern.
            if (code == 0) {
                payload = helper.getRequiredBase64(root, "decData");
            }
            return new PayloadCodeResponse.Builder()
                    .withCode(code)
                    .withPayload(payload)
                    .build();
        }
    }
    /**
     * Extends the raw ServiceTask, so call returns Object; execute returns null once the status
     * check passes.
     */
    public final class ChangePinTask extends ServiceTask {

        public final ChangePinRequest request;

        public ChangePinTask(ChangePinRequest request, String url) {
            super(url);
            this.request = request;
        }

        @Override
        public Object call() throws Exception {
            return execute();
        }

        public Void execute() throws Exception {
            String data = new XmlBuilder().open("keyName").text(request.credential.first).close()
                    .open("keyType").text(request.credential.second).close()
                    .toString();
            // The current and new PIN hashes are joined into one PIN field, so their combined
            // length has to stay under 256 bytes for encryptRequest; two 32-byte hashes, for
            // example, give 64 bytes with a prefix byte of 65.
            byte[] mpin = MelrebexUtils.concat(request.mPin.getPinHash(), request.newMPin.getPinHash());
            ChangePinResponse response = parseResponse(sendRequest(MsSrvServiceImpl.this, "ChangePinReqMsg", "ChangePin",
                    data, mpin, url
                ).getDocumentElement());
            checkResponse(MsSrvServiceImpl.this, response);
            return null;
        }

        public final ChangePinResponse parseResponse(Element root) throws Exception {
            checkRootElement(root, "ChangePinResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            return new ChangePinResponse.Builder()
                    .setCode(code)
                    .build();
        }

    }
    public final class DecryptTask extends ServiceTask<byte[]> {

        public final MpinPayloadRequest request;

        public DecryptTask(MpinPayloadRequest request, String url) {
            super(url);
            this.request = request;
        }

        @Override
        public byte[] call() throws Exception {
            return execute();
        }

        /**
         * The ciphertext is written as base64 text inside the data element.
         */
        public byte[] execute() throws Exception {
            String data = new XmlBuilder().open("data").text(MelrebexUtils.toBase64(request.payload)).close()
                    .open("keyName").text(request.credential.first).close()
                    .open("keyType").text(request.credential.second).close().toString();

            CodePayloadRequest response = parseResponse(sendRequest(MsSrvServiceImpl.this, "DecryptReqMsg", "Decrypt",
                    data, request.mpin.getPinHash(), url
            ).getDocumentElement());
            checkResponse(MsSrvServiceImpl.this, response);
            Preconditions3.checkNotNull(response.payload);
            return response.payload;
        }

        public final CodePayloadRequest parseResponse(Element root) throws Exception {
            checkRootElement(root, "DecryptResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            byte[] payload = null;
            if (code == 0) {
                payload = helper.getRequiredBase64(root, "decKey");
            }
            return new CodePayloadRequest.Builder()
                    .withCode(code)
                    .withPayload(payload)
                    .build();
        }
    }
    public final class SignTask extends ServiceTask<byte[]> {

        public final SignedMpinRequest request;

        public SignTask(SignedMpinRequest request, String url) {
            super(url);
            this.request = request;
        }

        @Override
        public byte[] call() throws Exception {
            return execute();
        }

        /**
         * The digest is inserted with raw rather than text; standard base64 contains no XML
         * special characters. hashType names the algorithm that was used locally.
         */
        public byte[] execute() throws Exception {
            byte[] digest = hashData(request.bytes, request.signature);
            String data = new XmlBuilder().open("keyName").text(request.credential.first).close()
                    .open("keyType").text(request.credential.second).close()
                    .open("data").raw(MelrebexUtils.toBase64(digest)).close()
                    .open("hashType").text(toHashTypeName(request.signature)).close()
                    .toString();

            PayloadCodeResponseAlt response = parseResponse(sendRequest(MsSrvServiceImpl.this, "SignReqMsg", "Sign",
                    data, request.mpin.getPinHash(), url
            ).getDocumentElement());
            checkResponse(MsSrvServiceImpl.this, response);
            Preconditions3.checkNotNull(response.payload);
            return response.payload;
        }

        /**
         * Only SHA256 is handled, and any other HashAlgorithm value throws
         * IllegalArgumentException, as toHashTypeName also does, so adding an algorithm means
         * extending both switches.
         */
        public final byte[] hashData(byte[] data, HashAlgorithm hashAlgorithm) {

            switch (hashAlgorithm) {
                case SHA256:
                    return crypto.sha256(data);
                default:
                    throw new IllegalArgumentException("Unknown hash type: " + hashAlgorithm);
            }
        }

        public final PayloadCodeResponseAlt parseResponse(Element root) throws Exception {
            checkRootElement(root, "SignResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            byte[] payload = null;
            if (code == 0) {
                payload = helper.getRequiredBase64(root, "signature");
            }
            return new PayloadCodeResponseAlt.Builder()
                    .withCode(code)
                    .withPayload(payload)
                    .build();
        }

        public final String toHashTypeName(HashAlgorithm hashAlgorithm) {

            switch (hashAlgorithm) {
                case SHA256:
                    return "SHA_256";
                default:
                    throw new IllegalArgumentException("Unknown hash type: " + hashAlgorithm);
            }
        }


    }
    public final class GetPublicKeyTask extends ServiceTask {

        public final CredentialOnlyRequest request;

        public GetPublicKeyTask(CredentialOnlyRequest request, String url) {
            super(url);
            this.request = request;
        }

        @Override
        public Object call() throws Exception {
            return execute();
        }

        /**
         * Sends a null PIN, which encryptRequest replaces with an empty PIN field.
         */
        public RSAPublicKey execute() throws Exception {
            String data = new XmlBuilder().open("keyName").text(request.credential.first).close()
                    .open("keyType").text(request.credential.second).close().toString();

            RsaKeyResponseAlt response = parseResponse(sendRequest(MsSrvServiceImpl.this, "GetPublicKeyReqMsg", "GetPublicKey",
                    data, null, url
            ).getDocumentElement());
            // Key not found and account locked are returned as a missing key instead of an exception
            switch (response.code) {
                // A success has to carry a key and the two tolerated codes none; every other code
                // goes to checkStatus, which throws for every nonzero value.
                case 0:
                    Preconditions3.checkNotNull(response.publicKey);
                    break;
                case 1109:
                    Preconditions3.checkIsNull(response.publicKey);
                    break;
                case 1119:
                    Preconditions3.checkIsNull(response.publicKey);
                    break;
                default:
                    checkResponse(MsSrvServiceImpl.this, response);
            }
            return response.publicKey;
        }

        public final RsaKeyResponseAlt parseResponse(Element root) throws Exception {
            checkRootElement(root, "GetPublicKeyResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            RSAPublicKey key = null;
            if (code == 0) {
                // The key is rebuilt from the publicKey (modulus) and exponent elements.
                BigInteger modulus = helper.getRequiredBigIntegerBytes(root, "publicKey");
                BigInteger publicExponent = helper.getRequiredBigIntegerBytes(root, "exponent");
                key = crypto.createRsaPublicKey(modulus, publicExponent);
            }
            return new RsaKeyResponseAlt.Builder()
                    .withCode(code)
                    .withPublicKey(key)
                    .build();
        }
    }
    public final class DeleteKeyTask extends ServiceTask {

        public final CredentialRequest request;

        public DeleteKeyTask(CredentialRequest request, String url) {
            super(url);
            this.request = request;
        }

        @Override
        public Object call() throws Exception {
            return execute();
        }

        /**
         * Sends a null PIN and no payload; only the result code is read back.
         */
        public Void execute() throws Exception {
            String data = new XmlBuilder().open("keyName").text(request.credential.first).close()
                    .open("keyType").text(request.credential.second).close().toString();

            CodeRequest response = parseResponse(sendRequest(MsSrvServiceImpl.this, "DeleteKeyMsg", "DeleteKey",
                    data, null, url
            ).getDocumentElement());
            checkResponse(MsSrvServiceImpl.this, response);
            return null;
        }

        public final CodeRequest parseResponse(Element root) throws Exception {
            checkRootElement(root, "DeleteKeyResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            return new CodeRequest.Builder()
                    .withCode(code)
                    .build();
        }
    }
    public final class GenerateKeyTask extends ServiceTask {

        public final MpinCounterCredentialRequest request;

        public GenerateKeyTask(MpinCounterCredentialRequest request, String url) {
            super(url);
            this.request = request;
        }

        @Override
        public Object call() throws Exception {
            return execute();
        }

        /**
         * counter carries the requested key length, written in decimal as keyLength, next to the
         * configured service id.
         */
        public RSAPublicKey execute() throws Exception {
            String data = new XmlBuilder().open("keyName").text(request.credential.first).close()
                    .open("keyType").text(request.credential.second).close()
                    .open("serviceId").text(serviceConfig.getServiceId()).close()
                    .open("keyLength").text(Integer.toString(request.counter)).close()
                    .toString();

            RsaKeyResponse response = parseResponse(sendRequest(MsSrvServiceImpl.this, "GenerateKeyReqMsg", "GenerateKey",
                    data, request.mpin.getPinHash(), url
            ).getDocumentElement());
            checkResponse(MsSrvServiceImpl.this, response);
            Preconditions3.checkNotNull(response.publicKey);
            return response.publicKey;
        }

        public final RsaKeyResponse parseResponse(Element root) throws Exception {
            checkRootElement(root, "GenerateKeyResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            RSAPublicKey key = null;
            if (code == 0) {
                BigInteger modulus = helper.getRequiredBigIntegerBytes(root, "publicKey");
                BigInteger publicExponent = helper.getRequiredBigIntegerBytes(root, "exponent");
                key = crypto.createRsaPublicKey(modulus, publicExponent);
            }
            return new RsaKeyResponse.Builder()
                    .withCode(code)
                    .withPublicKey(key)
                    .build();
        }

    }
    public final class CreateTokenTask extends ServiceTask {
        public final MpinCounterRequest request;

        public CreateTokenTask(MpinCounterRequest request, String url) {
            super(url);
            this.request = request;
        }

        /**
         * The token is read with getChildText rather than a required getter, which is why its
         * value is checked again after checkResponse.
         */
        public String execute() throws Exception {

            String data = new XmlBuilder().open("keyName").text(request.credential.first).close()
                    .open("keyType").text(request.credential.second).close()
                    .open("validityPeriod").text(String.valueOf(request.counter)).close()
                    .toString();

            CodeMessageResponse response = parseResponse(sendRequest(MsSrvServiceImpl.this, "CreateTokenReqMsg", "CreateToken", data, request.mpin.getPinHash(), url
            ).getDocumentElement());
            checkResponse(MsSrvServiceImpl.this, response);
            Preconditions3.checkNotNull(response.value);
            return response.value;
        }

        public final CodeMessageResponse parseResponse(Element root) throws Exception {
            checkRootElement(root, "CreateTokenResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            String message = null;
            if (code == 0) {
                message = helper.getChildText(root, "token");
            }

            return new CodeMessageResponse.Builder().withCode(code).withMessage(message).build();
        }
        @Override
        public Object call() throws Exception {
            return execute();
        }
    }
    public final class GetSessionTokenTask extends ServiceTask {

        public final TextBytesRequest request;

        public GetSessionTokenTask(TextBytesRequest request, String url) {
            super(url);
            this.request = request;
        }

        @Override
        public Object call() throws Exception {
            return execute();
        }

        /**
         * Only the session token type goes in the body; the reference itself is never sent, only
         * its digest in the sealed PIN field.
         */
        public Token execute() throws Exception {
            String data = new XmlBuilder().open("sessionTokenType").text(request.text).close().toString();
            byte[] dataBytes = request.bytes;
            byte[] dataSignature = dataBytes == null ? null : crypto.sha256(dataBytes);

            CodeTokenResponse response = parseResponse(sendRequest(MsSrvServiceImpl.this, "GetSessionTokenReqMsg",
                    "GetSessionToken", data, dataSignature, url
            ).getDocumentElement());
            checkResponse(MsSrvServiceImpl.this, response);
            return response.token;
        }

        public final CodeTokenResponse parseResponse(Element root) throws Exception {
            checkRootElement(root, "GetSessionTokenResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            Token token = null;
            if (code == 0) {
                // The token's id, expiry and data come from the sessionToken child; expiration is
                // read with a required getter, the two text fields are not.
                Element result = helper.getChildElement(root, "sessionToken");
                token = new Token.Builder()
                        .withId(helper.getChildText(result, "sessionTokenType"))
                        .withValidTo(helper.getRequiredDate(result, "expiration"))
                        .withData(helper.getChildText(result, "sessionId"))
                        .build();
            }
            return new CodeTokenResponse.Builder()
                    .withCode(code)
                    .withToken(token)
                    .build();
        }

    }
    public final class CreateQuickCheckoutTokenTask extends ServiceTask {
        public SessionCredentials request;

        public CreateQuickCheckoutTokenTask(SessionCredentials request, String url) {
            super(url);
            this.request = request;
        }

        @Override
        public Object call() throws Exception {
            return execute();
        }

        /**
         * Key name and type, the payment instrument name and its base64 client code are always
         * sent.
         */
        public NormalizedText execute() throws Exception {
            XmlBuilder builder = new XmlBuilder();
            builder.open("keyName").text(request.getCredential().first).close()
                    .open("keyType").text(request.getCredential().second).close()
                    .open("mpiName").text(request.getCertificate().mpiName).close()
                    .open("mpiClientCode").text(Base64Encoder.encodeBase64(request.getCertificate().mpiClientCode)).close();
            // The eight limit and validity fields follow only when the request carries an
            // MsSrvOption, with both validity dates formatted as UTC date-times.
            if (request.getSignature() != null) {
                builder.tagString("merchantCustomerId", request.getSignature().getMerchantCustomerId());
                builder.tagInt("merchantId", request.getSignature().getMerchantId());
                builder.tagString("validityStart", MelrebexUtils.formatUtcDateTime(request.getSignature().getValidityStart()));
                builder.tagString("validityEnd", MelrebexUtils.formatUtcDateTime(request.getSignature().getExpiryDate()));
                builder.tagDecimal("amountLimit", request.getSignature().getAmountLimit());
                builder.tagInt("usageCountLimit", request.getSignature().getUsageCountLimit());
                builder.tagDecimal("dailyAmountLimit", request.getSignature().getDailyAmountLimit());
                builder.tagInt("dailyUsageCountLimit", request.getSignature().getDailyUsageCountLimit());

            }
            byte[] pin = request.getMpin().getPinHash();
            CodeMessageRequest response = parseResponse(sendRequest(MsSrvServiceImpl.this, "CreateQuickCheckoutTokenReqMsg",
                    "CreateQuickCheckoutToken", builder.toString(), pin, url
            ).getDocumentElement());
            checkResponse(MsSrvServiceImpl.this, response);
            // The token text of the reply is wrapped in a NormalizedText.
            return new NormalizedText(response.value);
        }

        public final CodeMessageRequest parseResponse(Element root) throws Exception {
            checkRootElement(root, "CreateQuickCheckoutTokenResp");
            XmlElements.XmlHelper helper = xmlParser;
            int code = helper.getRequiredInteger(root, "result");
            String quickCheckoutToken = null;
            if (code == 0) {
                quickCheckoutToken = helper.getChildText(root, "quickCheckoutToken");
            }
            return new CodeMessageRequest.Builder()
                    .withCode(code)
                    .withMessage(quickCheckoutToken)
                    .build();
        }
    }
}
