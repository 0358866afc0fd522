package com.melrebex.stubs;

import org.w3c.dom.Element;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wallet server stand-in, MPIN server area (MsSrvServiceImpl), reached through CallFromMobile
 * with serviceId {@link StubState#MSSRV_SERVICE_ID}. Keys protected by an MPIN: GenerateKey,
 * Login (decrypts with the key; without data it answers a fresh login token), Decrypt, ChangePin, GetPublicKey, CreateToken, DeleteKey; wrong MPINs count
 * up to a lock (result 1119, MsSrvAccountLockedException).
 *
 * Wire form (as MsSrvServiceImpl.exchangeMessage writes and reads it): msgBody holds
 * msRequestMsg with plainData (the request fields) and encData, Base64 of the 245-byte block
 * [SHA-256 | pin length+1 | pin | zeros | 32-byte random key] under RSA/ECB/PKCS1Padding with the
 * stand-in's transport key; the reply is msResponseMsg/encData, Base64 of
 * AES/ECB/PKCS5Padding(random key, SHA-256(body) | body), body the XxxResp document.
 */
public final class MsSrvArea implements StubArea {

    public static final int OK = 0;
    public static final int KEY_NOT_FOUND = 1109;
    public static final int KEY_EXISTS = 1116;
    public static final int WRONG_MPIN = 1118;
    public static final int LOCKED = 1119;

    private static final int BLOCK = 245;
    private static final int RANDOM_KEY = 32;

    /** One decrypted request: its fields, the MPIN bytes and the reply key. */
    static final class Request {
        Element plain;
        byte[] pin;
        byte[] randomKey;
    }

    interface Operation {
        String answer(StubState state, Request request) throws Exception;
    }

    @Override
    public void register(StubRegistry registry, StubState state) {
        add(registry, state, "GenerateKey", (s, r) -> {
            String keyName = Xml.text(r.plain, "keyName");
            if (s.mpinKeys.containsKey(keyName)) {
                return resp("GenerateKeyResp", KEY_EXISTS);
            }
            String length = Xml.text(r.plain, "keyLength");
            StubState.MpinKey key = s.addMpinKey(keyName, r.pin, length == null ? 2048 : Integer.parseInt(length));
            return publicKey("GenerateKeyResp", key);
        });
        add(registry, state, "Login", (s, r) -> {
            StubState.MpinKey key = s.mpinKeys.get(Xml.text(r.plain, "keyName"));
            int check = checkPin(s, key, r.pin);
            if (check != OK) {
                return resp("LoginResp", check);
            }
            String data = Xml.text(r.plain, "encryptedData");
            byte[] plain;
            if (data == null || data.isEmpty()) {
                key.loginToken = new byte[32];
                new SecureRandom().nextBytes(key.loginToken);
                plain = key.loginToken;
            } else {
                plain = rsaDecrypt(key, Base64.getDecoder().decode(data));
            }
            return "<LoginResp><result>0</result><decData>" + Base64.getEncoder().encodeToString(plain) + "</decData></LoginResp>";
        });
        add(registry, state, "Decrypt", (s, r) -> {
            StubState.MpinKey key = s.mpinKeys.get(Xml.text(r.plain, "keyName"));
            int check = checkPin(s, key, r.pin);
            if (check != OK) {
                return resp("DecryptResp", check);
            }
            byte[] plain = rsaDecrypt(key, Base64.getDecoder().decode(Xml.text(r.plain, "data")));
            return "<DecryptResp><result>0</result><decData>" + Base64.getEncoder().encodeToString(plain) + "</decData></DecryptResp>";
        });
        add(registry, state, "ChangePin", (s, r) -> {
            StubState.MpinKey key = s.mpinKeys.get(Xml.text(r.plain, "keyName"));
            // Both hashes share the PIN slot: the current one, then the new one of the same length.
            int half = r.pin.length / 2;
            int check = checkPin(s, key, Arrays.copyOfRange(r.pin, 0, half));
            if (check != OK) {
                return resp("ChangePinResp", check);
            }
            key.mpinHash = Arrays.copyOfRange(r.pin, half, r.pin.length);
            return resp("ChangePinResp", OK);
        });
        add(registry, state, "GetPublicKey", (s, r) -> {
            StubState.MpinKey key = s.mpinKeys.get(Xml.text(r.plain, "keyName"));
            if (key == null) {
                return resp("GetPublicKeyResp", KEY_NOT_FOUND);
            }
            if (key.locked) {
                return resp("GetPublicKeyResp", LOCKED);
            }
            return publicKey("GetPublicKeyResp", key);
        });
        // Sign (added by cards, for the MPG requests CpcMessageForwarder signs): PKCS#1 v1.5 over
        // the SHA-256 digest the client sends, so the signature verifies as SHA256withRSA over the data.
        add(registry, state, "Sign", (s, r) -> {
            StubState.MpinKey key = s.mpinKeys.get(Xml.text(r.plain, "keyName"));
            int check = checkPin(s, key, r.pin);
            if (check != OK) {
                return resp("SignResp", check);
            }
            byte[] digest = Base64.getDecoder().decode(Xml.text(r.plain, "data"));
            byte[] prefix = {0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01, 0x05, 0x00, 0x04, 0x20};
            byte[] info = Arrays.copyOf(prefix, prefix.length + digest.length);
            System.arraycopy(digest, 0, info, prefix.length, digest.length);
            java.security.Signature rsa = java.security.Signature.getInstance("NONEwithRSA");
            rsa.initSign(key.keyPair.getPrivate());
            rsa.update(info);
            return "<SignResp><result>0</result><signature>" + Base64.getEncoder().encodeToString(rsa.sign()) + "</signature></SignResp>";
        });
        // CreateToken (added by tickets, LoginService.getMpinToken): a one-time token for the MPIN,
        // which the ticketing area takes once as the purchase's or return's token.
        add(registry, state, "CreateToken", (s, r) -> {
            int check = checkPin(s, s.mpinKeys.get(Xml.text(r.plain, "keyName")), r.pin);
            if (check != OK) {
                return resp("CreateTokenResp", check);
            }
            return "<CreateTokenResp><result>0</result><token>" + java.util.UUID.randomUUID() + "</token></CreateTokenResp>";
        });
        add(registry, state, "DeleteKey", (s, r) -> {
            StubState.MpinKey key = s.mpinKeys.remove(Xml.text(r.plain, "keyName"));
            return resp("DeleteKeyResp", key == null ? KEY_NOT_FOUND : OK);
        });
    }

    private static void add(StubRegistry registry, StubState state, String action, Operation operation) {
        registry.service(StubState.MSSRV_SERVICE_ID, action, (app, msgBody) -> {
            Element message = Xml.child(msgBody, "msRequestMsg");
            Request request = decrypt(state, message);
            String body = operation.answer(state, request);
            return new StubRegistry.ServiceReply(StubState.RC_OK,
                    "<msResponseMsg><encData>" + encrypt(request.randomKey, body) + "</encData></msResponseMsg>");
        });
    }

    /** OK, or the result code for a missing key, a locked key or a wrong MPIN (which counts). */
    static int checkPin(StubState state, StubState.MpinKey key, byte[] pin) {
        if (key == null) {
            return KEY_NOT_FOUND;
        }
        if (key.locked) {
            return LOCKED;
        }
        if (!MessageDigest.isEqual(key.mpinHash, pin)) {
            key.wrongAttempts++;
            if (key.wrongAttempts >= state.mpinAttempts) {
                key.locked = true;
                return LOCKED;
            }
            return WRONG_MPIN;
        }
        key.wrongAttempts = 0;
        return OK;
    }

    static Request decrypt(StubState state, Element message) throws Exception {
        Request request = new Request();
        request.plain = Xml.child(message, "plainData");
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, state.msSrvKey.getPrivate());
        byte[] block = rsa.doFinal(Base64.getDecoder().decode(Xml.text(message, "encData")));
        if (block.length != BLOCK) {
            throw new IllegalArgumentException("Bad request block");
        }
        int pinLength = (block[32] & 0xff) - 1;
        request.pin = Arrays.copyOfRange(block, 33, 33 + pinLength);
        request.randomKey = Arrays.copyOfRange(block, BLOCK - RANDOM_KEY, BLOCK);
        return request;
    }

    static String encrypt(byte[] randomKey, String body) throws Exception {
        byte[] plain = body.getBytes(StandardCharsets.UTF_8);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(plain);
        byte[] data = new byte[digest.length + plain.length];
        System.arraycopy(digest, 0, data, 0, digest.length);
        System.arraycopy(plain, 0, data, digest.length, plain.length);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(randomKey, "AES"));
        return Base64.getEncoder().encodeToString(aes.doFinal(data));
    }

    static byte[] rsaDecrypt(StubState.MpinKey key, byte[] data) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, key.keyPair.getPrivate());
        return rsa.doFinal(data);
    }

    static String resp(String name, int result) {
        return "<" + name + "><result>" + result + "</result></" + name + ">";
    }

    static String publicKey(String name, StubState.MpinKey key) {
        RSAPublicKey pub = (RSAPublicKey) key.keyPair.getPublic();
        return "<" + name + "><result>0</result><publicKey>" + hex(pub.getModulus())
                + "</publicKey><exponent>" + hex(pub.getPublicExponent()) + "</exponent></" + name + ">";
    }

    /** Hex of the unsigned bytes, as the SDK's XML helper reads big integers. */
    static String hex(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
