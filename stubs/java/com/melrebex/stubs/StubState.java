package com.melrebex.stubs;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the wallet server stand-in remembers: registered applications with their session keys,
 * push addresses and queued messages, and the MPIN server's keys. Areas add their own fields here.
 */
public final class StubState {

    /** Namespace of the MobCom SOAP bodies (WalletSoapOperations.BASE_URL). */
    public static final String SOAP_NS = "http://soap.example";

    /** Service ids the SDK's settings name (MsSrvServiceId, MpgServiceId, UmgServiceId, ParkingGwServiceId). */
    public static final String MSSRV_SERVICE_ID = "MsSrv";
    public static final String MPG_SERVICE_ID = "Mpg";
    public static final String UMG_SERVICE_ID = "Umg";
    public static final String PARKING_SERVICE_ID = "ParkingGw";

    // MobCom return codes the SDK maps (MobComServiceImpl.checkError).
    public static final int RC_OK = 0;
    public static final int RC_SESSION_KEY = 100104;
    public static final int RC_UNKNOWN_APP = 100105;
    public static final int RC_UNSUPPORTED_VERSION = 100117;
    public static final int RC_NO_MESSAGE = 100200;
    public static final int RC_NO_SERVICE = 100300;

    public final SecureRandom random = new SecureRandom();

    /** Oldest client version still served; older versions get RC_UNSUPPORTED_VERSION. */
    public String minVersion = "0";

    public final Map<String, App> apps = new LinkedHashMap<>();

    /** Push messages the server has sent (what a push provider would deliver). */
    public final List<Push> pushes = new ArrayList<>();

    /** The MPIN server's transport key; its public half goes into MsSrvKeyModulus/MsSrvKeyExponent. */
    public final KeyPair msSrvKey;

    /** MPIN server keys by keyName. */
    public final Map<String, MpinKey> mpinKeys = new LinkedHashMap<>();

    /** Wrong MPINs in a row after which a key is locked. */
    public int mpinAttempts = 3;

    private long nextMessageId = 1;

    public StubState() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, random);
            msSrvKey = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class App {
        public final String appId;
        public String appKey;
        public String sessionKey;
        public String msisdn;
        public int appTypeId;
        public String notificationTypeId;
        public String notificationAddress;
        public List<String> services = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();

        App(String appId) {
            this.appId = appId;
        }
    }

    public static final class Message {
        public final String messageId;
        public final String serviceId;
        public final String body;
        public final String correlationId;
        public final long created = System.currentTimeMillis();

        Message(String messageId, String serviceId, String body, String correlationId) {
            this.messageId = messageId;
            this.serviceId = serviceId;
            this.body = body;
            this.correlationId = correlationId;
        }
    }

    public static final class Push {
        public final String notificationAddress;
        public final Map<String, String> data;

        Push(String notificationAddress, Map<String, String> data) {
            this.notificationAddress = notificationAddress;
            this.data = data;
        }
    }

    public static final class MpinKey {
        public final String keyName;
        public final KeyPair keyPair;
        public byte[] mpinHash;
        public int wrongAttempts;
        public boolean locked;

        MpinKey(String keyName, KeyPair keyPair, byte[] mpinHash) {
            this.keyName = keyName;
            this.keyPair = keyPair;
            this.mpinHash = mpinHash;
        }
    }

    public String newSessionKey() {
        byte[] key = new byte[16];
        random.nextBytes(key);
        return Base64.getEncoder().encodeToString(key);
    }

    /** Queues a message for the app and sends it a push naming the message (what starts a sync). */
    public Message queueMessage(App app, String serviceId, String body, String correlationId) {
        Message message = new Message(Long.toString(nextMessageId++), serviceId, body, correlationId);
        app.messages.add(message);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("msgId", message.messageId);
        data.put("serviceId", serviceId);
        pushes.add(new Push(app.notificationAddress, data));
        return message;
    }

    public MpinKey addMpinKey(String keyName, byte[] mpinHash, int keyLength) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(keyLength > 0 ? keyLength : 2048, random);
        MpinKey key = new MpinKey(keyName, generator.generateKeyPair(), mpinHash);
        mpinKeys.put(keyName, key);
        return key;
    }

    /** The MsSrv transport key's modulus, Base64 of its unsigned bytes (the MsSrvKeyModulus setting). */
    public String msSrvKeyModulus() {
        return unsigned(((RSAPublicKey) msSrvKey.getPublic()).getModulus());
    }

    /** The MsSrv transport key's exponent (the MsSrvKeyExponent setting). */
    public String msSrvKeyExponent() {
        return unsigned(((RSAPublicKey) msSrvKey.getPublic()).getPublicExponent());
    }

    public static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            bytes = java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** Dotted numeric comparison: "2.9" is older than "2.13.0". */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
