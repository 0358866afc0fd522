/*
 * Handles the card operations of the wallet server. register() builds one table from request type
 * to handler, adds the handlers of the payments, money-send, products and parking areas, and binds
 * that table to both forward actions and to three web pages for the issuer check. Each request is
 * decrypted and its signature checked by decrypt, dispatched by its type, and the answer wrapped
 * in cpcResponseMsg. Handlers that move a card on also queue signed cpcPostMsg messages through
 * post and postTo. All cards live in state.cards keyed by pi name, which the pages and the
 * recordPayment and recordCredit helpers share.
 */
package com.melrebex.stubs;

import org.w3c.dom.Element;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wallet server stand-in, bank card area: the payment gateway's (MPG) card operations, reached
 * through CallFromMobile with serviceId {@link StubState#MPG_SERVICE_ID} and action ForwardMpMsg or
 * ForwardMpMsgSync (CpcMessageForwarder). msgBody holds cpcRequestMsg (i:type = the request) with an
 * optional signature (Base64 of the tag map {2: SHA256withRSA by the user's MPIN key, made by MsSrv
 * Sign}) and msg (Base64 of {0: AES/ECB(key, "&lt;msg&gt;fields&lt;/msg&gt;"), 1: RSA(transport key, key)}).
 * The answer is cpcResponseMsg with result (and the query's fields). What the gateway does later
 * arrives as service messages queued for the app: cpcPostMsg type=..., signature {2: SHA256withRSA
 * by the transport key over the msg element} and msg.
 *
 * A card: BankCardRegReq registers it under the client's pi name (invalid number, expiry or CVC:
 * 135; a card or pi name already there: 268). Visa and MasterCard numbers go through 3-D Secure
 * (PayerAuthReq naming this stand-in's ACS page; the page's form posted to the term URL finishes
 * it); other cards get an activation code "by SMS" (console, Card.activationCode) after their
 * install. Install: InstallMpiReq (the card's client code), the app's MPIOperationResp, then
 * SMSBankCardReg (piState 1 active, 6 waiting for its activation code). ActivateMPIReq checks the
 * code (SMSActivateMPIResp: 0, wrong 235, locked after {@link #CODE_ATTEMPTS} wrong codes 236).
 * DelBankCardRegReq: DeleteMPIReq, the app's MPIOperationResp, SMSDelBankCardReg. MPIStateQueryReq:
 * SMSMPIStateQueryResp. GetCardTransactionHistoryReq, GetCardBalanceReq and the POS/ATM limits are
 * answered at once, for an active card only (113), a card the app doesn't have is 174.
 */
public final class CardsArea implements StubArea {
    public static final int OK = 0;
    public static final int CARD_NOT_ACTIVE = 113;
    public static final int REGISTRATION_FAILED = 135;
    public static final int BAD_SIGNATURE = 140;
    public static final int CARD_NOT_FOUND = 174;
    public static final int WRONG_CODE = 235;
    public static final int LOCKED = 236;
    public static final int ALREADY_EXISTS = 268;
    public static final int CODE_ATTEMPTS = 3;

    public static final int PI_STATE_ACTIVE = 1;
    public static final int PI_STATE_WAITING_FOR_CODE = 6;

    public static final String ACS_PATH = "/3ds/acs";
    public static final String TERM_PATH = "/SimplePay/Term";
    public static final String DONE_PATH = "/SimplePay/Done";

    /**
     * AUTHENTICATING only for cards that need the issuer check, then INSTALLING, then ACTIVE or
     * WAITING_FOR_CODE. Enough wrong codes move a waiting card to LOCKED, and delete moves a card
     * of any state to DELETING.
     */
    public enum CardState { AUTHENTICATING, INSTALLING, WAITING_FOR_CODE, ACTIVE, LOCKED, DELETING }

    /** One card transaction (GetCardTransactionHistoryReq). */
    public static final class Transaction {
        public final BigDecimal amount;
        public final String currency;
        public final Instant dateTime;
        public final String description;

        Transaction(BigDecimal amount, String currency, Instant dateTime, String description) {
            this.amount = amount;
            this.currency = currency;
            this.dateTime = dateTime;
            this.description = description;
        }
    }

    public static final class Card {
        public final String piName;
        public final String appId;
        public final String cardNumber;
        public final String expDate;
        public final String holder;
        public final boolean threeDSecure;
        /**
         * Filled with random bytes at registration. stateQuery, activeCard and
         * startNfcDigitization compare its Base64 form with the client code the app sends.
         */
        public final byte[] clientCode = new byte[16];
        public CardState state;
        public String correlationId;
        public String xid;
        public String paRes;
        public boolean authenticated;
        public String activationCode;
        public int wrongCodes;
        /**
         * Balance, limits and new transactions use this currency unless a caller changes it.
         */
        public String currency = "HUF";
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal posLimit = BigDecimal.ZERO;
        public BigDecimal atmLimit = BigDecimal.ZERO;
        public final List<Transaction> transactions = new ArrayList<>();
        /** The CmnIds of the NFC digitization processes started for the card. */
        public final List<String> nfcDigitizations = new ArrayList<>();

        Card(String piName, String appId, String cardNumber, String expDate, String holder, boolean threeDSecure) {
            this.piName = piName;
            this.appId = appId;
            this.cardNumber = cardNumber;
            this.expDate = expDate;
            this.holder = holder;
            this.threeDSecure = threeDSecure;
        }

        /**
         * Needs at least four digits. Registration only admits numbers of 12 to 19 digits.
         */
        public String lastFourDigits() {
            return cardNumber.substring(cardNumber.length() - 4);
        }
    }

    /** A card payment (what the merchant areas record): lowers the balance and adds a transaction. */
    public static void recordPayment(StubState state, String piName, BigDecimal amount, String description) {
        // The pi name must name a stored card, or the next line fails on null. Nothing checks the
        // balance or the limits, so the balance may go below zero.
        Card card = state.cards.get(piName);
        card.balance = card.balance.subtract(amount);
        // Stored as a debit. A payment of 7.90 is listed as -7.90 in the card's currency.
        card.transactions.add(new Transaction(amount.negate(), card.currency, Instant.now(), description));
    }

    /** Pays the amount into the card, listed in its transactions in the given currency. */
    public static void recordCredit(Card card, BigDecimal amount, String currency, String description) {
        card.balance = card.balance.add(amount);
        card.transactions.add(new Transaction(amount, currency, Instant.now(), description));
    }

    /** One decrypted request. */
    static final class Request {
        String type;
        Element fields;
        /**
         * True when the message carried a signature element. signatureValid is set only when some
         * MPIN key verifies it.
         */
        boolean signed;
        boolean signatureValid;
    }

    interface Operation {
        /** The cpcResponseMsg children after result, or a result code alone. */
        Object answer(StubState state, StubState.App app, Request request) throws Exception;
    }

    @Override
    public void register(StubRegistry registry, StubState state) {
        // A single table serves both actions. The other areas add their request types to it, and a
        // type they add again would replace the handler put here.
        Map<String, Operation> ops = new HashMap<>();
        ops.put("BankCardRegReq", CardsArea::registerCard);
        ops.put("ProcessListQueryRequest", PaymentsArea::processList);
        ops.put("IntegratedMerchantUserActionCommandRequest", PaymentsArea::userAction);
        ops.put("ActivateMPIReq", CardsArea::activate);
        ops.put("DelBankCardRegReq", CardsArea::delete);
        ops.put("MPIStateQueryReq", CardsArea::stateQuery);
        ops.put("MPIOperationResp", CardsArea::operationResponse);
        ops.put("GetCardTransactionHistoryReq", CardsArea::transactions);
        ops.put("StartBankCardNfcDigitalizationCommandRequest", CardsArea::startNfcDigitization);
        ops.put("GetCardBalanceReq", (s, app, r) -> {
            Card card = activeCard(s, app, r);
            return card == null ? result(s, app, r) : amount("balance", card.balance, card.currency) + timeStamp();
        });
        ops.put("GetCardPOSLimitReq", (s, app, r) -> limit(s, app, r, true, null));
        ops.put("GetCardATMLimitReq", (s, app, r) -> limit(s, app, r, false, null));
        ops.put("SetCardPOSLimitReq", (s, app, r) -> limit(s, app, r, true, Xml.text(r.fields, "limit")));
        ops.put("SetCardATMLimitReq", (s, app, r) -> limit(s, app, r, false, Xml.text(r.fields, "limit")));
        MoneySendArea.addOperations(ops);
        MoneySendArea.addPages(registry, state);
        ProductsArea.addOperations(ops);
        ParkingArea.addOperations(ops);
        for (String action : new String[] {"ForwardMpMsg", "ForwardMpMsgSync"}) {
            registry.service(StubState.MPG_SERVICE_ID, action, (app, msgBody) -> {
                Request request = decrypt(state, Xml.child(msgBody, "cpcRequestMsg"));
                Operation operation = ops.get(request.type);
                Object answer;
                // A request type nobody handles gets the same code as a refused registration.
                if (operation == null) {
                    answer = REGISTRATION_FAILED;
                } else if (request.signed && !request.signatureValid) {
                    answer = BAD_SIGNATURE;
                } else {
                    answer = operation.answer(state, app, request);
                }
                // For example, an answer of 174 gives <result>174</result>, and an answer of
                // "<CmnId>x</CmnId>" gives <result>0</result><CmnId>x</CmnId>.
                String body = answer instanceof Integer
                        ? "<result>" + answer + "</result>" : "<result>0</result>" + answer;
                // The service reply always reports RC_OK. Any failure travels in the result
                // element.
                return new StubRegistry.ServiceReply(StubState.RC_OK, "<cpcResponseMsg>" + body + "</cpcResponseMsg>");
            });
        }

        // The issuer's (ACS) page: a form that posts the card's PaRes back to the term URL.
        registry.json(ACS_PATH, (method, query, body) -> {
            // A posted form is read from the body, and a plain GET from the query string.
            Map<String, String> form = form(body != null && !body.isEmpty() ? body : query);
            // MD carries the card's xid, which PayerAuthReq sent to the app.
            Card card = byXid(state, form.get("MD"));
            if (card == null) {
                return "<html><body>Unknown authentication</body></html>";
            }
            // Only TermUrl comes from the caller and is escaped. PaRes and the xid are URL-safe
            // Base64 tokens that need no escaping.
            return "<html><body><form name=\"acs\" action=\"" + Xml.escape(form.get("TermUrl")) + "\" method=\"post\">"
                    + "<input type=\"hidden\" name=\"PaRes\" value=\"" + card.paRes + "\"/>"
                    + "<input type=\"hidden\" name=\"MD\" value=\"" + card.xid + "\"/>"
                    + "<p>Confirm the card ending " + card.lastFourDigits() + "</p>"
                    + "<input type=\"submit\" value=\"OK\"/></form></body></html>";
        });
        // The term URL: a right PaRes authenticates the card and starts its install.
        registry.json(TERM_PATH, (method, query, body) -> {
            Map<String, String> form = form(body);
            Card card = byXid(state, form.get("MD"));
            // The state check makes this work once. After the install has started, posting the
            // same form again fails.
            if (card == null || card.state != CardState.AUTHENTICATING || !card.paRes.equals(form.get("PaRes"))) {
                return "<html><body>Authentication failed</body></html>";
            }
            card.authenticated = true;
            install(state, card);
            // Sends the browser straight on to the done page.
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + state.jsonUrl + DONE_PATH
                    + "\"/></head><body></body></html>";
        });
        registry.json(DONE_PATH, (method, query, body) -> "<html><body>Done</body></html>");
    }

    static Object registerCard(StubState state, StubState.App app, Request r) throws Exception {
        String piName = Xml.text(r.fields, "piName");
        String number = Xml.text(r.fields, "cardNumber");
        String expDate = Xml.text(r.fields, "expDate");
        // A number must have 12 to 19 digits and pass the Luhn check, the expiry must not be past,
        // and cvc2 must have 3 or 4 digits. Any failure, or a missing field, gives 135.
        if (number == null || !number.matches("[0-9]{12,19}") || !luhn(number) || !notExpired(expDate)
                || Xml.text(r.fields, "cvc2") == null || !Xml.text(r.fields, "cvc2").matches("[0-9]{3,4}")) {
            return REGISTRATION_FAILED;
        }
        // A pi name may appear only once across all apps. The same card number is refused only
        // within the same app, so another app may register it.
        for (Card other : state.cards.values()) {
            if (other.piName.equals(piName) || (other.appId.equals(app.appId) && other.cardNumber.equals(number))) {
                return ALREADY_EXISTS;
            }
        }
        // Numbers starting with 4, with 51 to 55, or with 22 to 27 go through the issuer check.
        // For example 5412… does, and 3530… is installed at once.
        boolean threeDSecure = number.startsWith("4") || number.matches("5[1-5].*|2[2-7].*");
        Card card = new Card(piName, app.appId, number, expDate, Xml.text(r.fields, "cardHolderName"), threeDSecure);
        state.random.nextBytes(card.clientCode);
        // Stored before any message is queued, so the app can already refer to the card by its pi
        // name when the message arrives.
        state.cards.put(piName, card);
        if (threeDSecure) {
            card.state = CardState.AUTHENTICATING;
            // Random tokens. The term page accepts the card only when both come back unchanged.
            card.xid = token(state);
            card.paRes = token(state);
            post(state, card, "PayerAuthReq", new Xml().add("mpTrxId", token(state)).add("piName", piName)
                    .add("termURL", state.jsonUrl + TERM_PATH)
                    .open("payerAuthReq").add("acsURL", state.jsonUrl + ACS_PATH).add("paReq", token(state))
                    .add("xid", card.xid).close("payerAuthReq"));
        } else {
            install(state, card);
        }
        // The request is answered at once. Progress reaches the app only through the queued
        // messages.
        return OK;
    }

    static void install(StubState state, Card card) throws Exception {
        // operationResponse acts on an install only while the card is in this state.
        card.state = CardState.INSTALLING;
        post(state, card, "InstallMpiReq", new Xml().add("mpId", card.appId).add("piName", card.piName)
                .add("piClientCode", Base64.getEncoder().encodeToString(card.clientCode))
                .add("funcMask", Base64.getEncoder().encodeToString(new byte[] {1}))
                .add("lastFourDigits", card.lastFourDigits()));
    }

    /** The app confirmed an install or a delete the gateway asked for. */
    static Object operationResponse(StubState state, StubState.App app, Request r) throws Exception {
        Card card = ownCard(state, app, Xml.text(r.fields, "piName"));
        if (card == null) {
            return CARD_NOT_FOUND;
        }
        // Only a resultCode of "0" confirms. A missing code counts as refused.
        boolean confirmed = "0".equals(Xml.text(r.fields, "resultCode"));
        if (card.state == CardState.INSTALLING) {
            // A refused install drops the card without any message.
            if (!confirmed) {
                state.cards.remove(card.piName);
                return OK;
            }
            int piState;
            // Only the term page sets authenticated, so only cards that passed the issuer check
            // become active without a code.
            if (card.authenticated) {
                card.state = CardState.ACTIVE;
                piState = PI_STATE_ACTIVE;
            } else {
                card.state = CardState.WAITING_FOR_CODE;
                // Zero-padded to six digits, so a draw of 4217 gives "004217".
                card.activationCode = String.format(Locale.ROOT, "%06d", state.random.nextInt(1000000));
                System.out.println("[stand-in SMS] The activation code of your card ending "
                        + card.lastFourDigits() + ": " + card.activationCode);
                piState = PI_STATE_WAITING_FOR_CODE;
            }
            post(state, card, "SMSBankCardReg", new Xml().add("piName", card.piName).add("piState", piState)
                    .add("lastFourDigits", card.lastFourDigits()).add("result", OK));
        } else if (card.state == CardState.DELETING && confirmed) {
            state.cards.remove(card.piName);
            post(state, card, "SMSDelBankCardReg", new Xml().add("piName", card.piName).add("result", OK));
        }
        return OK;
    }

    static Object activate(StubState state, StubState.App app, Request r) throws Exception {
        Card card = ownCard(state, app, Xml.text(r.fields, "piName"));
        if (card == null) {
            return CARD_NOT_FOUND;
        }
        // A locked card answers 236. Any other state, active included, answers 113.
        if (card.state != CardState.WAITING_FOR_CODE) {
            return card.state == CardState.LOCKED ? LOCKED : CARD_NOT_ACTIVE;
        }
        int result;
        // Set whenever a card enters WAITING_FOR_CODE, so it is not null here. A missing
        // firstPiPin simply counts as wrong.
        if (card.activationCode.equals(Xml.text(r.fields, "firstPiPin"))) {
            card.state = CardState.ACTIVE;
            card.activationCode = null;
            result = OK;
        } else if (++card.wrongCodes >= CODE_ATTEMPTS) {
            card.state = CardState.LOCKED;
            result = LOCKED;
        } else {
            result = WRONG_CODE;
        }
        post(state, card, "SMSActivateMPIResp", new Xml().add("piName", card.piName).add("result", result));
        // The outcome is sent in the queued SMSActivateMPIResp. The direct reply is always OK.
        return OK;
    }

    static Object delete(StubState state, StubState.App app, Request r) throws Exception {
        Card card = ownCard(state, app, Xml.text(r.fields, "piName"));
        if (card == null) {
            return CARD_NOT_FOUND;
        }
        // Allowed in any state. The card stays until the app confirms the delete with
        // MPIOperationResp.
        card.state = CardState.DELETING;
        post(state, card, "DeleteMPIReq", new Xml().add("piName", card.piName));
        return OK;
    }

    static Object stateQuery(StubState state, StubState.App app, Request r) throws Exception {
        String piName = Xml.text(r.fields, "piName");
        Card card = ownCard(state, app, piName);
        Xml answer = new Xml().add("piName", piName);
        // A wrong client code is reported exactly like an unknown card: piState 0 and 174.
        if (card == null || !Base64.getEncoder().encodeToString(card.clientCode).equals(Xml.text(r.fields, "piClientCode"))) {
            answer.add("piState", 0).add("result", CARD_NOT_FOUND);
        } else {
            // Every state other than active or waiting, installing included, is reported as
            // piState 0.
            answer.add("piState", card.state == CardState.ACTIVE ? PI_STATE_ACTIVE
                    : card.state == CardState.WAITING_FOR_CODE ? PI_STATE_WAITING_FOR_CODE : 0).add("result", OK);
        }
        // For an unknown card the answer is still queued, with no correlation id.
        postTo(state, app, card == null ? null : card.correlationId, "SMSMPIStateQueryResp", answer);
        return OK;
    }

    /**
     * StartBankCardNfcDigitalizationCommand (NfcDigitalizationCommands): Mpi (Name, ClientCode) of an
     * active card of the app, ClientData (ClientId required); starts a digitization process and
     * answers its CmnId.
     */
    static Object startNfcDigitization(StubState state, StubState.App app, Request r) throws Exception {
        Element mpi = Xml.child(r.fields, "Mpi");
        Element clientData = Xml.child(r.fields, "ClientData");
        // The pi name is read from Mpi/Name here, not from a piName field.
        Card card = mpi == null ? null : ownCard(state, app, Xml.text(mpi, "Name"));
        if (card == null) {
            return CARD_NOT_FOUND;
        }
        // Any failure other than an unknown card, including a missing ClientId or a wrong client
        // code, gives 113.
        if (card.state != CardState.ACTIVE || clientData == null || Xml.text(clientData, "ClientId") == null
                || !Base64.getEncoder().encodeToString(card.clientCode).equals(Xml.text(mpi, "ClientCode"))) {
            return CARD_NOT_ACTIVE;
        }
        String cmnId = token(state);
        card.nfcDigitizations.add(cmnId);
        // Returned as a String, so the reply is result 0 followed by the CmnId.
        return new Xml().add("CmnId", cmnId).toString();
    }

    static Object transactions(StubState state, StubState.App app, Request r) throws Exception {
        Card card = activeCard(state, app, r);
        if (card == null) {
            return result(state, app, r);
        }
        // Both bounds must be ISO-8601 instants. A missing or malformed one throws out of the
        // handler.
        Instant from = Instant.parse(Xml.text(r.fields, "startDate"));
        Instant to = Instant.parse(Xml.text(r.fields, "endDate"));
        StringBuilder items = new StringBuilder("<transactionItemList>");
        for (Transaction t : card.transactions) {
            // Both bounds are inclusive.
            if (!t.dateTime.isBefore(from) && !t.dateTime.isAfter(to)) {
                items.append("<transactionItem>").append(amount("amount", t.amount, t.currency))
                        .append(new Xml().add("dateTime", t.dateTime.toString()).add("description", t.description))
                        .append("</transactionItem>");
            }
        }
        return items.append("</transactionItemList>").toString();
    }

    static Object limit(StubState state, StubState.App app, Request r, boolean pos, String newLimit) {
        Card card = activeCard(state, app, r);
        if (card == null) {
            return result(state, app, r);
        }
        if (newLimit != null) {
            // A limit that is not a number throws NumberFormatException.
            BigDecimal value = new BigDecimal(newLimit);
            if (pos) {
                card.posLimit = value;
            } else {
                card.atmLimit = value;
            }
            // A set answers with nothing beyond result 0.
            return "";
        }
        return amount("limit", pos ? card.posLimit : card.atmLimit, card.currency) + timeStamp();
    }

    /** The active card the request names by pi name and client code, or null (see {@link #result}). */
    static Card activeCard(StubState state, StubState.App app, Request r) {
        Card card = ownCard(state, app, Xml.text(r.fields, "piName"));
        if (card == null || card.state != CardState.ACTIVE
                || !Base64.getEncoder().encodeToString(card.clientCode).equals(Xml.text(r.fields, "piClientCode"))) {
            return null;
        }
        return card;
    }

    /** Why {@link #activeCard} gave null. */
    static int result(StubState state, StubState.App app, Request r) {
        // A card of this app that is not active, or whose client code does not match, gives 113.
        return ownCard(state, app, Xml.text(r.fields, "piName")) == null ? CARD_NOT_FOUND : CARD_NOT_ACTIVE;
    }

    static Card ownCard(StubState state, StubState.App app, String piName) {
        Card card = piName == null ? null : state.cards.get(piName);
        // Cards of other apps are invisible here, the same as unknown ones.
        return card != null && card.appId.equals(app.appId) ? card : null;
    }

    static Card byXid(StubState state, String xid) {
        for (Card card : state.cards.values()) {
            // A null xid matches nothing. Cards without the issuer check have no xid, so the pages
            // never find them.
            if (xid != null && xid.equals(card.xid)) {
                return card;
            }
        }
        return null;
    }

    static String amount(String name, BigDecimal value, String currency) {
        // toPlainString avoids exponent notation, so 1E+3 is written as 1000.
        return new Xml().open(name).add("amount", value.toPlainString()).add("currency", currency).close(name).toString();
    }

    static String timeStamp() {
        return new Xml().add("timeStamp", Instant.now().toString()).toString();
    }

    static String token(StubState state) {
        byte[] bytes = new byte[12];
        state.random.nextBytes(bytes);
        // 12 bytes give exactly 16 characters of URL-safe Base64, with no padding to strip.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static void post(StubState state, Card card, String type, Xml fields) throws Exception {
        // The message goes to the app that owns the card.
        postTo(state, state.apps.get(card.appId), card.correlationId, type, fields);
    }

    /** Queues a signed service message (cpcPostMsg) of the gateway for the app. */
    static void postTo(StubState state, StubState.App app, String correlationId, String type, Xml fields) throws Exception {
        // The signature covers exactly these UTF-8 bytes, and the same string is sent inside the
        // body, so the app can verify the msg element as it receives it.
        String msg = "<msg>" + fields + "</msg>";
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(state.msSrvKey.getPrivate());
        signer.update(msg.getBytes(StandardCharsets.UTF_8));
        Map<Byte, byte[]> tags = new LinkedHashMap<>();
        tags.put((byte) 2, signer.sign());
        String body = "<cpcPostMsg type=\"" + type + "\"><signature>" + Base64.getEncoder().encodeToString(encodeTags(tags))
                + "</signature>" + msg + "</cpcPostMsg>";
        state.queueMessage(app, StubState.MPG_SERVICE_ID, body, correlationId);
    }

    static Request decrypt(StubState state, Element message) throws Exception {
        Request request = new Request();
        // The request type is the xsi:type attribute, not an element.
        request.type = message.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");
        Map<Byte, byte[]> parts = decodeTags(Base64.getDecoder().decode(Xml.text(message, "msg")));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, state.msSrvKey.getPrivate());
        // Tag 1 holds the AES key, encrypted with RSA under the server key. Tag 0 holds the
        // fields, encrypted with AES/ECB under that key.
        byte[] key = rsa.doFinal(parts.get((byte) 1));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] plain = aes.doFinal(parts.get((byte) 0));
        request.fields = WalletStubServer.parse(plain).getDocumentElement();
        String signature = Xml.text(message, "signature");
        if (signature != null) {
            request.signed = true;
            // Checked against the decrypted plaintext with every stored MPIN key. One match is
            // enough, and the loop does not stop early.
            byte[] bytes = decodeTags(Base64.getDecoder().decode(signature)).get((byte) 2);
            for (StubState.MpinKey mpinKey : state.mpinKeys.values()) {
                if (verify(mpinKey.keyPair.getPublic(), plain, bytes)) {
                    request.signatureValid = true;
                }
            }
        }
        return request;
    }

    static boolean verify(PublicKey key, byte[] data, byte[] signature) {
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(data);
            return verifier.verify(signature);
        } catch (Exception e) {
            // Any error, such as a malformed signature, counts as a failed check rather than
            // failing the request.
            return false;
        }
    }

    /** The client's tag map (RequestMapEncoder): tag byte, 2-byte big-endian length, value. */
    static Map<Byte, byte[]> decodeTags(byte[] bytes) {
        Map<Byte, byte[]> map = new HashMap<>();
        ByteBuffer in = ByteBuffer.wrap(bytes);
        // Fewer than three trailing bytes are ignored. getShort reads the length as signed, so
        // each value must be under 32768 bytes. A repeated tag keeps its last value.
        while (in.remaining() >= 3) {
            byte tag = in.get();
            byte[] value = new byte[in.getShort()];
            in.get(value);
            map.put(tag, value);
        }
        return map;
    }

    static byte[] encodeTags(Map<Byte, byte[]> map) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Byte, byte[]> e : map.entrySet()) {
            out.write(e.getKey());
            // The length is written big-endian, so 256 is written as 0x01 0x00.
            out.write(e.getValue().length >> 8);
            out.write(e.getValue().length & 0xff);
            out.write(e.getValue(), 0, e.getValue().length);
        }
        return out.toByteArray();
    }

    static Map<String, String> form(String encoded) throws Exception {
        Map<String, String> form = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                // A pair without '=' or with an empty name is skipped. A repeated name keeps its
                // last value.
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            // Doubles every second digit from the right and subtracts 9 from results over 9. For
            // 79927398713 the sum is 70, so the number passes.
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** expDate is YYMM (BankCardManager.formatExpiry) or yyyy-MM (YearMonth, the app's form). */
    static boolean notExpired(String expDate) {
        if (expDate == null) {
            return false;
        }
        java.time.YearMonth expiry;
        if (expDate.matches("[0-9]{2}(0[1-9]|1[0-2])")) {
            // Two-digit years are read as 2000 plus those digits.
            expiry = java.time.YearMonth.of(2000 + Integer.parseInt(expDate.substring(0, 2)), Integer.parseInt(expDate.substring(2)));
        } else if (expDate.matches("[0-9]{4}-(0[1-9]|1[0-2])")) {
            expiry = java.time.YearMonth.parse(expDate);
        } else {
            return false;
        }
        // The current month still counts as not expired.
        return !expiry.isBefore(java.time.YearMonth.now());
    }
}
