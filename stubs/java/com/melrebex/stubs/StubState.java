package com.melrebex.stubs;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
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

    /** Each app's entities in the general entity store, by app id, then entity id (EntityStoreArea). */
    public final Map<String, Map<String, EntityStoreArea.Entity>> entities = new LinkedHashMap<>();

    /** How many message-list requests (syncs) the server has answered. */
    public int messageListings;

    /** Push messages the server has sent (what a push provider would deliver). */
    public final List<Push> pushes = new ArrayList<>();

    /**
     * The stand-in's own transport key (made for this stand-in, PKCS#8, Base64); its public half is
     * MsSrvKeyModulus/MsSrvKeyExponent (and MpgKeyModulus/MpgKeyExponent) in res/raw/config_development.
     */
    static final String TRANSPORT_KEY =
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQC+g8d9ANgHVvzc0TPHvE/v685f0lteHrsPGNgnsT"
            + "jtjtdO1OJFpU3bGuS2BYW6ePB0vfxEkP/1PPUkyteV2DGKcPRoA41OwU5D5hPBrKLABe1hPcsyGjefVvfTInjeRyTD"
            + "VizDkutdzFi/tT8YqCYAj7lgmcBLJUNgOxeuFy78zLGR/ENu+kxjhQKH9p9qePFjxVoYJ7C0nXXnkhUpOagLJy6MQW"
            + "IDMwICwmKsZBFw6yB4reF3LF7QS7BU7GGeu0oY6Pc0S2sQouCM79uxrQ18FaF0VyUSHVebxtqLoTrlQygWCu/1+hDu"
            + "lOFTKiIx7xy4jpBkwOrKImeyxx04demnAgMBAAECggEAKGgyy2R+bTAZ+Yu1e8uI+M3+u3wWPOQvsIgIcIK6HEiLig"
            + "DE7RieZrZRg/mv31j/RwN0meZXI2CGbgNHrlRoTYCfleAK/IUrYGNQFWfULP4U1ucQTdQZsAX2EiXhlONp/LQuUly6"
            + "5u4MdLywYT5osP3Kx55UlpuUqrhd0WLBaIRzRHO+ssJuTCup922JbHvzSX0yz1hdPNKhyeLxBY1rR7pgcyByKO5HAy"
            + "YuaODZZrsA/n7qqQqwWz5YQdM715BsfYXSj6gnz6RRtTILh2J7FlhwYp7jR83L9kaBpSZ9ervfyqdzDcHyjSlESyCj"
            + "R8xLEO9Qv4aTUnN5yyoMQT4HAQKBgQDCdRBBZSzCBXkrysnQ7TjJ1naSE8qm/PQVwjRVeVBhuc9/SmVCsF1XJlA8eX"
            + "z3cdAhY3tgyILw5LhthhkPcqjCWZatvH387oJS6/SkTFgERU4jj393reP+0E49nk847rb2Ded1GqRw2Fdhn3as+e0y"
            + "29nEg6eD0SSt6TBelDLv4QKBgQD6z0r7qBjPkYE6WzROHtrv+p+qGO6rxHuBXHUMXhf3LREbOnn4shSn0H1Rdbv2kc"
            + "Xp6YNeuLrKHkiR2ghU/mSF3qlvme9T6S23E51sHdYPBMRGEfD8BT6nxEef4U9OoUmgMbOxRqbgapg7eiX4DAju2Vjm"
            + "a+d50CB+NtfOIA6qhwKBgQCFP4pABYBCA1Ygt/jK/YLoa9kcCAvZmYP4VPdfip2WGakh5Gy24ftT+KEKj4UeWhLwji"
            + "bBDyUKxO/LvRP3De6uHo2tx3fdleIfyCf/XYECjCsbGv2RmMqelUbH2m8W6BzfRm/QQs1jthtKfeboaOos65GxozVq"
            + "kim8Mgo/BPZSgQKBgQC5fJzjyMmwmNeNpO3l6IPafuueDJpWhhUg8pPN9biboMTJ8lFKT8le4p4LpJrCG8TW3U++ub"
            + "fKyuK4mxsWYJ1PNADy/FE3KXgZsXP3BYnNyaSufY5PlEFmKY8e+q6AZF/jDV7reGjqB2tWcVurOptQqYVJw/uI5xdg"
            + "wIaRdrvh+QKBgCg1/4tLPk9AymUcQ4N5wI1meWhQhBefORcpH50Nwi4O/Pl1+p732O+k3zytEMK33S0mDheHQsn5pI"
            + "pdv0Rnyu28DWTrY1r6FsH+VN7kdDFQ68yp4JjuNbAPpDX0Gr+e5Tm76elgvWQa6c81yFScXAt4hXr2nbZAy1eA2bR5"
            + "cdQ2";

    /** The MPIN server's transport key. */
    public final KeyPair msSrvKey;

    /** MPIN server keys by keyName. */
    public final Map<String, MpinKey> mpinKeys = new LinkedHashMap<>();

    /** Wrong MPINs in a row after which a key is locked. */
    public int mpinAttempts = 3;

    /** Wrong activation codes after which the registration is aborted (RegistrationArea). */
    public int activationCodeAttempts = 3;

    private long nextMessageId = 1;

    /** The stand-in's JSON base URL (set when the server starts; CardsArea's 3-D Secure pages live under it). */
    public String jsonUrl;

    /** Bank cards registered through the MPG, by pi name (CardsArea). */
    public final Map<String, CardsArea.Card> cards = new LinkedHashMap<>();

    /** The telenor ticketing server's catalog, purchases and spent tokens (TicketingArea). */
    public final TicketingArea.Tickets tickets = new TicketingArea.Tickets();

    /** Merchants' QR codes and the integrated merchant payments started with them (PaymentsArea). */
    public final PaymentsArea.Payments payments = new PaymentsArea.Payments();

    /** P2P transfers between wallets and the other wallets the server knows (MoneySendArea). */
    public final MoneySendArea.Transfers transfers = new MoneySendArea.Transfers();

    /** The product providers' catalog and the product purchases started (ProductsArea). */
    public final ProductsArea.Catalog products = new ProductsArea.Catalog();

    /** The parking zones and the parkings started (ParkingArea). */
    public final ParkingArea.Lots parking = new ParkingArea.Lots();

    /** The operator's top-up plans and the top-ups requested per client (OperatorArea). */
    public final OperatorArea.Operator operator = new OperatorArea.Operator();

    public StubState() {
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) factory.generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(TRANSPORT_KEY)));
            msSrvKey = new KeyPair(factory.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())), key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class App {
        public final String appId;
        public String appKey;
        public String sessionKey;
        public String msisdn;
        /** The code "sent by SMS" when the msisdn was registered; null once used or aborted (RegistrationArea). */
        public String activationCode;
        public int wrongActivationCodes;
        public boolean activated;
        /** A "Telenor" registration's session (RegistrationArea), and the client id the app sent with it. */
        public String registrationSessionId;
        public String telenorClientId;
        /** The MPIN key's modulus (hex) registered with the payment gateway for this app (RegistrationArea). */
        public String mpgPublicKey;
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
        /** The last login's token: a login that sends no data to decrypt gets a fresh one. */
        public byte[] loginToken;

        MpinKey(String keyName, KeyPair keyPair, byte[] mpinHash) {
            this.keyName = keyName;
            this.keyPair = keyPair;
            this.mpinHash = mpinHash;
        }
    }

    /** A six-digit activation code (RegistrationArea). */
    public String newActivationCode() {
        return String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1000000));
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

    /**
     * Gives the app a new session key and pushes it (extra "sessionKey", SessionPushHandler), encrypted
     * with the app key as DeviceInfoImpl.decryptSessionKey opens it (AES/ECB/PKCS5Padding), Base64.
     */
    public String renewSessionKey(App app) throws Exception {
        app.sessionKey = newSessionKey();
        javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(Base64.getDecoder().decode(app.appKey), "AES"));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("sessionKey", Base64.getEncoder().encodeToString(aes.doFinal(Base64.getDecoder().decode(app.sessionKey))));
        pushes.add(new Push(app.notificationAddress, data));
        return app.sessionKey;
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
