package com.melrebex.stubs;

import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet server stand-in, money transfer area: the payment gateway's P2P and MasterCard MoneySend
 * operations, reached
 * through CardsArea's MPG dispatcher (CallFromMobile, serviceId {@link StubState#MPG_SERVICE_ID},
 * cpcRequestMsg of the i:type below, MPIN-signed by P2PModule.send), so this area is not listed in
 * WalletStubServer.AREAS: CardsArea hands it its operation map ({@link #addOperations}).
 *
 * P2PSendMoneyStartCommandRequest (P2PSendMoneyStartCommand: TransferDetails Amount, Currency,
 * Description; MoneySender PaymentInstrument Mpi Name, ClientCode when paid from a bank card;
 * MoneyReceiver Address Msisdn, AppTypeId) starts a transfer to the receiver's wallet and answers its
 * CmnId. P2PReceiveMoneyStartCommandRequest (P2PReceiveMoneyStartCommand: TransferDetails, the
 * payer's number under MoneyReceiver Address, the requester's card under MoneyReceiver
 * PaymentInstrument) asks a wallet for money. Either waits for the other side: the initiator sees
 * the process as WaitingForApproval, the partner as WaitingForYouToApprove.
 * P2PUserActionCommandRequest (P2PUserActionCommand: UserAction Approved or Rejected, CmnId, the
 * approver's card as an Mpi under PaymentInstrument) by the
 * partner completes it: Result 0 when approved (the cards named are charged or paid into:
 * CardsArea's balance and history), {@link #RC_REJECTED} when rejected.
 *
 * Each side reads its transfers in the process list (ProcessListQueryRequest, with CardsArea's
 * merchant payments) and one by one (ProcessQueryRequest, by CmnId), as Process elements of type
 * P2PSendMoneySender / P2PSendMoneyReceiver / P2PReceiveMoneySender / P2PReceiveMoneyReceiver (the
 * WithMpi forms when the sender pays from a card), in the form P2pTransactionParser reads.
 *
 * MastercardMoneySendMpiToBankCardSendStartCommandRequest sends from the app's active card to any
 * bank card number ({@link #sendToBankCard}); its process is MastercardMoneySendMpiToBankCardSend,
 * as MpiToBankcardHandler reads it. MastercardMoneySendMpiToMpiSendStartCommandRequest sends to
 * another wallet's number ({@link #sendToMpi}, {@link #moneySendFrom} for another wallet's send to
 * this app): the receiver approves choosing its card, then the sender with its own
 * ({@link #approveMpiToMpi}); processes MastercardMoneySendMpiToMpiSendSender / ...Receiver, as
 * MpiToMpiSenderParser and MoneySendMpiToMpiParser read them. Every change is also posted to the
 * parties' apps as the gateway's ProcessStateChangeNotification (a cpcPostMsg holding the Process).
 *
 * Checks: no amount, or not above zero, or no currency {@link #RC_BAD_REQUEST}; a number no wallet
 * has (neither an activated app here nor one of {@link Transfers#wallets}) or the app's own
 * {@link #RC_UNKNOWN_RECEIVER}; a sender card that is not the app's active card
 * {@link CardsArea#CARD_NOT_ACTIVE}; an action on a transfer not waiting for this app
 * {@link #RC_NOT_FOUND}. A wrong MPIN never reaches here (MsSrvArea refuses to sign).
 * Another wallet's transfer to this app is started with {@link #transferFrom}.
 */
public final class MoneySendArea {
    public static final int RC_BAD_REQUEST = 201;
    public static final int RC_UNKNOWN_RECEIVER = 1104;
    public static final int RC_NOT_FOUND = 1105;
    public static final int RC_REJECTED = 1118;
    public static final int APPROVAL_MINUTES = 60;
    static final String TO_BANK_CARD = "MastercardMoneySendMpiToBankCardSend";
    static final String MPI_TO_MPI = "MastercardMoneySendMpiToMpi";
    static final String TO_OWN_MPI = "MastercardMoneySendMpiToOwnMpiSend";
    static final String APPROVE_PATH = "/moneysend/approve";
    static final String CHOOSE_PATH = "/moneysend/choose";

    /** One transfer between two wallets. */
    public static final class Transfer {
        public final String cmnId;
        /** "P2PSendMoney", "P2PReceiveMoney", {@link #TO_BANK_CARD} or {@link #MPI_TO_MPI}. */
        public final String kind;
        public final String initiatorMsisdn;
        public final String partnerMsisdn;
        public final BigDecimal amount;
        public final String currency;
        public final String description;
        /** The card paying, by pi name, or null. */
        public String senderPiName;
        public final long initDate = System.currentTimeMillis();
        public final long timeoutDate = initDate + APPROVAL_MINUTES * 60_000L;
        /** A MoneySend MPI to MPI: whose approval it waits for (null when completed) and the receiving card. */
        public String waitingFor;
        public String receiverPiName;
        /** A money send to a bank card: the card's number and owner. */
        public String receiverCardNumber;
        public String receiverCardOwner;
        public Long transferDate;
        public Integer result;
        public int sequenceNumber = 1;

        Transfer(String cmnId, String kind, String initiatorMsisdn, String partnerMsisdn, BigDecimal amount,
                 String currency, String description, String senderPiName) {
            this.cmnId = cmnId;
            this.kind = kind;
            this.initiatorMsisdn = initiatorMsisdn;
            this.partnerMsisdn = partnerMsisdn;
            this.amount = amount;
            this.currency = currency;
            this.description = description;
            this.senderPiName = senderPiName;
        }

        public boolean completed() {
            return result != null;
        }

        String senderMsisdn() {
            return kind.equals("P2PReceiveMoney") ? partnerMsisdn : initiatorMsisdn;
        }

        String receiverMsisdn() {
            return kind.equals("P2PReceiveMoney") ? initiatorMsisdn : partnerMsisdn;
        }

        boolean toBankCard() {
            return kind.equals(TO_BANK_CARD);
        }
    }

    /** Every transfer, in order, and the other wallets (msisdn to app type) the server knows. */
    public static final class Transfers {
        public final List<Transfer> all = new ArrayList<>();
        public final Map<String, Integer> wallets = new LinkedHashMap<>();
        long nextId = 1;

        /** The transfers the wallet with this number takes part in. */
        public List<Transfer> of(String msisdn) {
            List<Transfer> list = new ArrayList<>();
            for (Transfer t : all) {
                if (msisdn != null && (msisdn.equals(t.initiatorMsisdn) || msisdn.equals(t.partnerMsisdn))) {
                    list.add(t);
                }
            }
            return list;
        }

        Transfer byId(String cmnId) {
            for (Transfer t : all) {
                if (t.cmnId.equals(cmnId)) {
                    return t;
                }
            }
            return null;
        }
    }

    /** Adds the transfer operations to the MPG dispatcher's map (CardsArea). */
    static void addOperations(Map<String, CardsArea.Operation> ops) {
        ops.put("P2PSendMoneyStartCommandRequest", (s, app, r) -> start(s, app, r, "P2PSendMoney"));
        ops.put("P2PReceiveMoneyStartCommandRequest", (s, app, r) -> start(s, app, r, "P2PReceiveMoney"));
        ops.put("P2PUserActionCommandRequest", MoneySendArea::userAction);
        ops.put(TO_BANK_CARD + "StartCommandRequest", MoneySendArea::sendToBankCard);
        ops.put(TO_OWN_MPI + "StartCommandRequest", MoneySendArea::sendToOwnMpi);
        ops.put(MPI_TO_MPI + "SendStartCommandRequest", MoneySendArea::sendToMpi);
        ops.put(MPI_TO_MPI + "ReceiverApproveCommandRequest", MoneySendArea::approveMpiToMpi);
        ops.put("ProcessQueryRequest", MoneySendArea::processQuery);
        CardsArea.Operation merchantList = ops.get("ProcessListQueryRequest");
        ops.put("ProcessListQueryRequest", (s, app, r) -> {
            Object merchant = merchantList == null ? "<ProcessList></ProcessList>" : merchantList.answer(s, app, r);
            if (merchant instanceof Integer) {
                return merchant;
            }
            String list = (String) merchant;
            int end = list.lastIndexOf("</ProcessList>");
            return list.substring(0, end) + processList(s, app, r) + list.substring(end);
        });
    }

    /** Another wallet (msisdn, known to the server) sends this amount to the wallet with toMsisdn. */
    public static Transfer transferFrom(StubState state, String fromMsisdn, int fromAppTypeId, String toMsisdn,
                                        BigDecimal amount, String currency, String description) {
        synchronized (state) {
            state.transfers.wallets.put(fromMsisdn, fromAppTypeId);
            Transfer t = new Transfer(newId(state), "P2PSendMoney", fromMsisdn, toMsisdn, amount, currency, description, null);
            state.transfers.all.add(t);
            try {
                notifyParties(state, t);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return t;
        }
    }

    /** The command element: the request's fields themselves or their child of that name. */
    static Element command(CardsArea.Request r, String name) {
        return name.equals(r.fields.getLocalName()) ? r.fields : Xml.child(r.fields, name);
    }

    static Object start(StubState state, StubState.App app, CardsArea.Request r, String kind) throws Exception {
        Element fields = command(r, kind + "StartCommand");
        if (fields == null) {
            return RC_BAD_REQUEST;
        }
        Element details = Xml.child(fields, "TransferDetails");
        BigDecimal amount = details == null ? null : decimal(Xml.text(details, "Amount"));
        String currency = details == null ? null : Xml.text(details, "Currency");
        if (amount == null || amount.signum() <= 0 || currency == null || currency.trim().isEmpty()) {
            return RC_BAD_REQUEST;
        }
        String partner = null;
        String cardName = null;
        String cardCode = null;
        for (String side : new String[] {"MoneySender", "MoneyReceiver"}) {
            for (Element participant : Xml.children(fields, side)) {
                Element address = Xml.child(participant, "Address");
                if (address != null && partner == null) {
                    partner = Xml.text(address, "Msisdn");
                }
                Element instrument = Xml.child(participant, "PaymentInstrument");
                Element mpi = instrument == null ? null : Xml.child(instrument, "Mpi");
                if (mpi != null) {
                    cardName = Xml.text(mpi, "Name");
                    cardCode = Xml.text(mpi, "ClientCode");
                }
            }
        }
        if (partner == null || partner.equals(app.msisdn) || appTypeOf(state, partner) == null) {
            return RC_UNKNOWN_RECEIVER;
        }
        if (cardName != null) {
            CardsArea.Card card = CardsArea.ownCard(state, app, cardName);
            if (card == null || card.state != CardsArea.CardState.ACTIVE
                    || !java.util.Base64.getEncoder().encodeToString(card.clientCode).equals(cardCode)) {
                return CardsArea.CARD_NOT_ACTIVE;
            }
        }
        Transfer t = new Transfer(newId(state), kind, app.msisdn, partner, amount, currency.trim(),
                details == null ? null : Xml.text(details, "Description"), kind.equals("P2PSendMoney") ? cardName : null);
        state.transfers.all.add(t);
        notifyParties(state, t);
        return new Xml().add("CmnId", t.cmnId).toString();
    }

    /**
     * MastercardMoneySendMpiToBankCardSendStartCommand (AccountInfoCommand): TransferDetails, the
     * paying card under MoneySender PaymentInstrument Mpi, MoneyReceiver PaymentInstrument BankCard
     * CardNumber (and OwnerName). The gateway pays at once: the sender's card is charged, a card of
     * that number known here is paid into, and the process is Completed with Result 0.
     */
    static Object sendToBankCard(StubState state, StubState.App app, CardsArea.Request r) throws Exception {
        Element fields = command(r, TO_BANK_CARD + "StartCommand");
        Element details = fields == null ? null : Xml.child(fields, "TransferDetails");
        BigDecimal amount = details == null ? null : decimal(Xml.text(details, "Amount"));
        String currency = details == null ? null : Xml.text(details, "Currency");
        if (amount == null || amount.signum() <= 0 || currency == null || currency.trim().isEmpty()) {
            return RC_BAD_REQUEST;
        }
        CardsArea.Card card = ownMpi(state, app, Xml.child(fields, "MoneySender"));
        if (card == null || card.state != CardsArea.CardState.ACTIVE) {
            return CardsArea.CARD_NOT_ACTIVE;
        }
        org.w3c.dom.NodeList bankCards = fields.getElementsByTagNameNS("*", "BankCard");
        Element bankCard = bankCards.getLength() == 0 ? null : (Element) bankCards.item(0);
        String number = bankCard == null ? null : Xml.text(bankCard, "CardNumber");
        if (number == null || !number.matches("[0-9]{12,19}") || !CardsArea.luhn(number)) {
            return CardsArea.REGISTRATION_FAILED;
        }
        Transfer t = new Transfer(newId(state), TO_BANK_CARD, app.msisdn, null, amount, currency.trim(),
                Xml.text(details, "Description"), card.piName);
        t.receiverCardNumber = number;
        t.receiverCardOwner = Xml.text(bankCard, "OwnerName");
        CardsArea.recordPayment(state, card.piName, amount, "MoneySend " + number.substring(number.length() - 4));
        for (CardsArea.Card other : state.cards.values()) {
            if (other.cardNumber.equals(number)) {
                CardsArea.recordCredit(other, amount, other.currency, "MoneySend " + card.lastFourDigits());
            }
        }
        t.result = 0;
        t.transferDate = System.currentTimeMillis();
        state.transfers.all.add(t);
        notifyParties(state, t);
        return new Xml().add("CmnId", t.cmnId).toString();
    }

    /**
     * MastercardMoneySendMpiToOwnMpiSendStartCommand (MoneySendToOwnMpiCommand): TransferDetails and
     * the app's two cards as MoneySender and MoneyReceiver Mpi (Name, ClientCode); the sender must be
     * active, the receiver one of the app's cards. Completes at once: the sender charged, the
     * receiver paid into.
     */
    static Object sendToOwnMpi(StubState state, StubState.App app, CardsArea.Request r) throws Exception {
        Element fields = command(r, TO_OWN_MPI + "StartCommand");
        Element details = fields == null ? null : Xml.child(fields, "TransferDetails");
        BigDecimal amount = details == null ? null : decimal(Xml.text(details, "Amount"));
        String currency = details == null ? null : Xml.text(details, "Currency");
        if (amount == null || amount.signum() <= 0 || currency == null || currency.trim().isEmpty()) {
            return RC_BAD_REQUEST;
        }
        CardsArea.Card card = ownMpi(state, app, Xml.child(fields, "MoneySender"));
        CardsArea.Card receiver = ownMpi(state, app, Xml.child(fields, "MoneyReceiver"));
        if (card == null || card.state != CardsArea.CardState.ACTIVE || receiver == null || receiver == card) {
            return CardsArea.CARD_NOT_ACTIVE;
        }
        Transfer t = new Transfer(newId(state), TO_OWN_MPI, app.msisdn, null, amount, currency.trim(),
                Xml.text(details, "Description"), card.piName);
        t.receiverPiName = receiver.piName;
        CardsArea.recordPayment(state, card.piName, amount, "MoneySend " + receiver.lastFourDigits());
        CardsArea.recordCredit(receiver, amount, receiver.currency, "MoneySend " + card.lastFourDigits());
        t.result = 0;
        t.transferDate = System.currentTimeMillis();
        state.transfers.all.add(t);
        notifyParties(state, t);
        return new Xml().add("CmnId", t.cmnId).toString();
    }

    /** The app's card a participant element names (its Mpi Name and ClientCode), or null. */
    static CardsArea.Card ownMpi(StubState state, StubState.App app, Element participant) {
        org.w3c.dom.NodeList mpis = participant == null ? null : participant.getElementsByTagNameNS("*", "Mpi");
        Element mpi = mpis == null || mpis.getLength() == 0 ? null : (Element) mpis.item(0);
        CardsArea.Card card = mpi == null ? null : CardsArea.ownCard(state, app, Xml.text(mpi, "Name"));
        return card == null || card.clientCode == null
                || !java.util.Base64.getEncoder().encodeToString(card.clientCode).equals(Xml.text(mpi, "ClientCode")) ? null : card;
    }

    /** Another wallet (msisdn, known to the server) sends a MoneySend to the wallet with toMsisdn, which chooses its card. */
    public static Transfer moneySendFrom(StubState state, String fromMsisdn, int fromAppTypeId, String toMsisdn,
                                         BigDecimal amount, String currency, String description) {
        synchronized (state) {
            state.transfers.wallets.put(fromMsisdn, fromAppTypeId);
            Transfer t = new Transfer(newId(state), MPI_TO_MPI, fromMsisdn, toMsisdn, amount, currency, description, null);
            t.waitingFor = toMsisdn;
            state.transfers.all.add(t);
            try {
                notifyParties(state, t);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return t;
        }
    }

    /**
     * MastercardMoneySendMpiToMpiSendStartCommand (CardInfoCommand): TransferDetails (Description is
     * the message to the receiver) and MoneyReceiver Address; waits for the receiver to choose its
     * card, then for the sender's approval with its own.
     */
    static Object sendToMpi(StubState state, StubState.App app, CardsArea.Request r) throws Exception {
        Element fields = command(r, MPI_TO_MPI + "SendStartCommand");
        Element details = fields == null ? null : Xml.child(fields, "TransferDetails");
        BigDecimal amount = details == null ? null : decimal(Xml.text(details, "Amount"));
        String currency = details == null ? null : Xml.text(details, "Currency");
        if (amount == null || amount.signum() <= 0 || currency == null || currency.trim().isEmpty()) {
            return RC_BAD_REQUEST;
        }
        Element receiver = Xml.child(fields, "MoneyReceiver");
        Element address = receiver == null ? null : Xml.child(receiver, "Address");
        String partner = address == null ? null : Xml.text(address, "Msisdn");
        if (partner == null || partner.equals(app.msisdn) || appTypeOf(state, partner) == null) {
            return RC_UNKNOWN_RECEIVER;
        }
        Transfer t = new Transfer(newId(state), MPI_TO_MPI, app.msisdn, partner, amount, currency.trim(),
                Xml.text(details, "Description"), null);
        t.waitingFor = partner;
        state.transfers.all.add(t);
        notifyParties(state, t);
        return new Xml().add("CmnId", t.cmnId).toString();
    }

    /**
     * MastercardMoneySendMpiToMpiReceiverApproveCommand (ApproveMoneySendCommand, the gateway's
     * user action for either side): UserAction, CmnId and, when approving, the acting side's card
     * under MoneyReceiver PaymentInstrument Mpi. The receiver's approval names the card paid into;
     * then the sender's names the card charged (a sender wallet not registered here approves at
     * once) and the money moves: Completed, Result 0. A rejection completes it with {@link #RC_REJECTED}.
     */
    static Object approveMpiToMpi(StubState state, StubState.App app, CardsArea.Request r) throws Exception {
        Element fields = command(r, MPI_TO_MPI + "ReceiverApproveCommand");
        Transfer t = fields == null ? null : state.transfers.byId(Xml.text(fields, "CmnId"));
        if (t == null || !MPI_TO_MPI.equals(t.kind) || t.completed() || app.msisdn == null || !app.msisdn.equals(t.waitingFor)) {
            return RC_NOT_FOUND;
        }
        if ("Approved".equals(Xml.text(fields, "UserAction"))) {
            CardsArea.Card card = ownMpi(state, app, fields);
            if (card == null || card.state != CardsArea.CardState.ACTIVE) {
                return CardsArea.CARD_NOT_ACTIVE;
            }
            approveInto(state, app, t, card);
            return CardsArea.OK;
        } else {
            t.waitingFor = null;
            t.result = RC_REJECTED;
            t.transferDate = System.currentTimeMillis();
        }
        t.sequenceNumber++;
        notifyParties(state, t);
        return CardsArea.OK;
    }

    /** The app's approval of a MoneySend MPI to MPI with its card: the receiver's, then (when needed) the sender's. */
    static void approveInto(StubState state, StubState.App app, Transfer t, CardsArea.Card card) throws Exception {
        if (app.msisdn.equals(t.partnerMsisdn)) {
            t.receiverPiName = card.piName;
            t.waitingFor = state.transfers.wallets.containsKey(t.initiatorMsisdn) ? null : t.initiatorMsisdn;
        } else {
            t.senderPiName = card.piName;
            t.waitingFor = null;
        }
        if (t.waitingFor == null) {
            if (t.senderPiName != null) {
                CardsArea.recordPayment(state, t.senderPiName, t.amount, "MoneySend " + t.partnerMsisdn);
            }
            CardsArea.recordCredit(state.cards.get(t.receiverPiName), t.amount, t.currency, "MoneySend " + t.initiatorMsisdn);
            t.result = 0;
            t.transferDate = System.currentTimeMillis();
        }
        t.sequenceNumber++;
        notifyParties(state, t);
    }

    /**
     * The gateway's approval pages of a MoneySend to this wallet (the PayerAuthentication of the
     * receiver's process, which the app's 3-D Secure page opens): the receiver's active cards to
     * choose from ({@link #APPROVE_PATH}, posted with the process's CmnId as MD), then the approval
     * into the chosen one ({@link #CHOOSE_PATH}), which leads to the done page.
     */
    static void addPages(StubRegistry registry, StubState state) {
        registry.json(APPROVE_PATH, (method, query, body) -> {
            synchronized (state) {
                Transfer t = state.transfers.byId(CardsArea.form(body).get("MD"));
                StubState.App app = t == null ? null : waitingApp(state, t);
                if (app == null) {
                    return "<html><body>Unknown transfer</body></html>";
                }
                StringBuilder page = new StringBuilder("<html><body><form name=\"choose\" action=\"" + state.jsonUrl
                        + CHOOSE_PATH + "\" method=\"post\"><input type=\"hidden\" name=\"MD\" value=\"" + t.cmnId + "\"/>");
                for (CardsArea.Card card : state.cards.values()) {
                    if (card.state == CardsArea.CardState.ACTIVE && CardsArea.ownCard(state, app, card.piName) != null) {
                        page.append("<label><input type=\"radio\" name=\"card\" value=\"").append(card.piName).append("\"/>")
                                .append(card.lastFourDigits()).append("</label>");
                    }
                }
                return page.append("<input type=\"submit\" value=\"Approve\"/></form></body></html>").toString();
            }
        });
        registry.json(CHOOSE_PATH, (method, query, body) -> {
            synchronized (state) {
                Map<String, String> form = CardsArea.form(body);
                Transfer t = state.transfers.byId(form.get("MD"));
                StubState.App app = t == null ? null : waitingApp(state, t);
                CardsArea.Card card = app == null ? null : CardsArea.ownCard(state, app, form.get("card"));
                if (card == null || card.state != CardsArea.CardState.ACTIVE) {
                    return "<html><body>Approval failed</body></html>";
                }
                approveInto(state, app, t, card);
                return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + state.jsonUrl + CardsArea.DONE_PATH
                        + "\"/></head><body></body></html>";
            }
        });
    }

    /** The app of the wallet whose approval the MoneySend MPI to MPI waits for, or null. */
    static StubState.App waitingApp(StubState state, Transfer t) {
        for (StubState.App a : state.apps.values()) {
            if (MPI_TO_MPI.equals(t.kind) && a.msisdn != null && a.msisdn.equals(t.waitingFor)) {
                return a;
            }
        }
        return null;
    }

    static BigDecimal decimal(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The gateway's ProcessStateChangeNotification of the transfer to each party's app registered here. */
    static void notifyParties(StubState state, Transfer t) throws Exception {
        for (StubState.App a : state.apps.values()) {
            if (a.msisdn != null && (a.msisdn.equals(t.initiatorMsisdn) || a.msisdn.equals(t.partnerMsisdn))) {
                CardsArea.postTo(state, a, null, "ProcessStateChangeNotification", new Xml().raw(processXml(state, a, t)));
            }
        }
    }

    static Object userAction(StubState state, StubState.App app, CardsArea.Request r) throws Exception {
        Element fields = command(r, "P2PUserActionCommand");
        Transfer t = fields == null ? null : state.transfers.byId(Xml.text(fields, "CmnId"));
        if (t == null || !t.kind.startsWith("P2P") || t.completed() || app.msisdn == null
                || !app.msisdn.equals(t.partnerMsisdn)) {
            return RC_NOT_FOUND;
        }
        String action = Xml.text(fields, "UserAction");
        if ("Approved".equals(action)) {
            // The partner's card named in the approval: paid into when the partner receives, charged when it pays.
            org.w3c.dom.NodeList mpis = fields.getElementsByTagNameNS("*", "Mpi");
            Element mpi = mpis.getLength() == 0 ? null : (Element) mpis.item(0);
            CardsArea.Card partnerCard = mpi == null ? null : CardsArea.ownCard(state, app, Xml.text(mpi, "Name"));
            if (mpi != null && (partnerCard == null || partnerCard.state != CardsArea.CardState.ACTIVE)) {
                return CardsArea.CARD_NOT_ACTIVE;
            }
            if (t.senderPiName != null && state.cards.containsKey(t.senderPiName)) {
                CardsArea.recordPayment(state, t.senderPiName, t.amount, "P2P " + t.receiverMsisdn());
            }
            if (partnerCard != null && app.msisdn.equals(t.receiverMsisdn())) {
                CardsArea.recordCredit(partnerCard, t.amount, t.currency, "P2P " + t.senderMsisdn());
            } else if (partnerCard != null) {
                CardsArea.recordPayment(state, partnerCard.piName, t.amount, "P2P " + t.receiverMsisdn());
            }
            t.result = 0;
        } else if ("Rejected".equals(action)) {
            t.result = RC_REJECTED;
        } else {
            return RC_BAD_REQUEST;
        }
        t.transferDate = System.currentTimeMillis();
        t.sequenceNumber++;
        notifyParties(state, t);
        return CardsArea.OK;
    }

    static Object processQuery(StubState state, StubState.App app, CardsArea.Request r) throws Exception {
        Element query = command(r, "ProcessQuery");
        String id = query == null ? null : Xml.text(query, "CmnId");
        StringBuilder list = new StringBuilder("<ProcessList>");
        Transfer t = id == null ? null : state.transfers.byId(id);
        if (t != null && state.transfers.of(app.msisdn).contains(t)) {
            list.append(processXml(state, app, t));
        }
        for (PaymentsArea.Process p : state.payments.of(app.appId)) {
            if (p.cmnId.equals(id)) {
                list.append(PaymentsArea.processXml(app, p));
            }
        }
        return list.append("</ProcessList>").toString();
    }

    /** This app's transfers of the types the query names (all when it names none), started within its dates. */
    static String processList(StubState state, StubState.App app, CardsArea.Request r) throws Exception {
        Element query = command(r, "ProcessListQuery");
        if (query == null) {
            return "";
        }
        Element types = Xml.child(query, "ProcessTypes");
        List<String> named = new ArrayList<>();
        if (types != null) {
            for (Element type : Xml.children(types, "ProcessType")) {
                named.add(type.getTextContent().trim());
            }
        }
        String from = Xml.text(query, "FromDate");
        String to = Xml.text(query, "ToDate");
        StringBuilder out = new StringBuilder();
        for (Transfer t : state.transfers.of(app.msisdn)) {
            boolean inRange = (from == null || t.initDate >= java.time.Instant.parse(from).toEpochMilli())
                    && (to == null || t.initDate <= java.time.Instant.parse(to).toEpochMilli());
            if (inRange && (types == null || named.contains(typeFor(app, t)))) {
                out.append(processXml(state, app, t));
            }
        }
        return out.toString();
    }

    /** The process type as this app sees the transfer. */
    static String typeFor(StubState.App app, Transfer t) {
        if (t.toBankCard() || TO_OWN_MPI.equals(t.kind)) {
            return t.kind;
        }
        if (MPI_TO_MPI.equals(t.kind)) {
            return MPI_TO_MPI + "Send" + (app.msisdn.equals(t.initiatorMsisdn) ? "Sender" : "Receiver");
        }
        boolean sender = app.msisdn.equals(t.senderMsisdn());
        return t.kind + (t.senderPiName != null ? "WithMpi" : "") + (sender ? "Sender" : "Receiver");
    }

    static String processXml(StubState state, StubState.App app, Transfer t) {
        if (t.toBankCard() || TO_OWN_MPI.equals(t.kind)) {
            return "<Process type=\"" + t.kind + "\">"
                    + "<CmnId>" + t.cmnId + "</CmnId><InitDate>" + utc(t.initDate) + "</InitDate>"
                    + "<SequenceNumber>" + t.sequenceNumber + "</SequenceNumber><State>Completed</State><Result>" + t.result
                    + "</Result><TransferDetails><Amount>" + t.amount.toPlainString() + "</Amount><Currency>"
                    + Xml.escape(t.currency) + "</Currency>"
                    + (t.description == null ? "" : "<Description>" + Xml.escape(t.description) + "</Description>")
                    + "</TransferDetails><TransferDate>" + utc(t.transferDate) + "</TransferDate>"
                    + "<MoneySender><PaymentInstrument><Mpi><Name>" + Xml.escape(t.senderPiName) + "</Name></Mpi></PaymentInstrument></MoneySender>"
                    + (!t.toBankCard() ? "<MoneyReceiver><PaymentInstrument><Mpi><Name>" + Xml.escape(t.receiverPiName) + "</Name></Mpi></PaymentInstrument></MoneyReceiver>"
                    : "<MoneyReceiver><BankCardLastFourDigits>" + t.receiverCardNumber.substring(t.receiverCardNumber.length() - 4)
                    + "</BankCardLastFourDigits>" + (t.receiverCardOwner == null ? "" : "<BankCardOwnerName>"
                    + Xml.escape(t.receiverCardOwner) + "</BankCardOwnerName>") + "</MoneyReceiver>")
                    + "</Process>";
        }
        if (MPI_TO_MPI.equals(t.kind)) {
            boolean sender = app.msisdn.equals(t.initiatorMsisdn);
            String stateName = t.completed() ? "Completed" : app.msisdn.equals(t.waitingFor) ? "WaitingForYouToApprove" : "WaitingForApproval";
            String senderMpi = sender && t.senderPiName != null ? "<PaymentInstrument><Mpi><Name>" + Xml.escape(t.senderPiName) + "</Name></Mpi></PaymentInstrument>" : "";
            String receiverMpi = !sender && t.receiverPiName != null ? "<PaymentInstrument><Mpi><Name>" + Xml.escape(t.receiverPiName) + "</Name></Mpi></PaymentInstrument>" : "";
            return "<Process type=\"" + typeFor(app, t) + "\">"
                    + "<CmnId>" + t.cmnId + "</CmnId><InitDate>" + utc(t.initDate) + "</InitDate>"
                    + "<SequenceNumber>" + t.sequenceNumber + "</SequenceNumber>"
                    + "<State>" + stateName + "</State>" + (t.result == null ? "" : "<Result>" + t.result + "</Result>")
                    + "<TransferDetails><Amount>" + t.amount.toPlainString() + "</Amount><Currency>" + Xml.escape(t.currency)
                    + "</Currency><Description>" + Xml.escape(t.description == null ? "" : t.description) + "</Description></TransferDetails>"
                    + (t.transferDate == null ? "" : "<TransferDate>" + offsetTime(t.transferDate) + "</TransferDate>")
                    + "<TimeoutDate>" + offsetTime(t.timeoutDate) + "</TimeoutDate>"
                    + "<MoneySender>" + senderMpi + "<Address><Msisdn>" + Xml.escape(t.initiatorMsisdn) + "</Msisdn><AppTypeId>"
                    + nz(appTypeOf(state, t.initiatorMsisdn)) + "</AppTypeId></Address></MoneySender>"
                    + "<MoneyReceiver>" + receiverMpi + "<Address><Msisdn>" + Xml.escape(t.partnerMsisdn) + "</Msisdn><AppTypeId>"
                    + nz(appTypeOf(state, t.partnerMsisdn)) + "</AppTypeId></Address></MoneyReceiver>"
                    + (sender || !app.msisdn.equals(t.waitingFor) ? "" : "<PayerAuthentication><AuthenticationRequestDetails><acsURL>"
                    + state.jsonUrl + APPROVE_PATH + "</acsURL><paReq>" + t.cmnId + "</paReq><xid>" + t.cmnId
                    + "</xid></AuthenticationRequestDetails><PostbackUrl>" + state.jsonUrl + CardsArea.TERM_PATH
                    + "</PostbackUrl></PayerAuthentication>")
                    + "</Process>";
        }
        boolean initiator = app.msisdn.equals(t.initiatorMsisdn);
        String stateName = t.completed() ? "Completed" : initiator ? "WaitingForApproval" : "WaitingForYouToApprove";
        return "<Process type=\"" + typeFor(app, t) + "\">"
                + "<CmnId>" + t.cmnId + "</CmnId><InitDate>" + utc(t.initDate) + "</InitDate>"
                + "<SequenceNumber>" + t.sequenceNumber + "</SequenceNumber>"
                + "<State>" + stateName + "</State>" + (t.result == null ? "" : "<Result>" + t.result + "</Result>")
                + "<TransferDetails><Amount>" + t.amount.toPlainString() + "</Amount><Currency>" + Xml.escape(t.currency)
                + "</Currency>" + (t.description == null ? "" : "<Description>" + Xml.escape(t.description) + "</Description>")
                + "</TransferDetails>"
                + (t.transferDate == null ? "" : "<TransferDate>" + utc(t.transferDate) + "</TransferDate>")
                + "<TimeoutDate>" + utc(t.timeoutDate) + "</TimeoutDate>"
                + endpoint("MoneySender", t.senderMsisdn(), appTypeOf(state, t.senderMsisdn()))
                + endpoint("MoneyReceiver", t.receiverMsisdn(), appTypeOf(state, t.receiverMsisdn()))
                + "</Process>";
    }

    static int nz(Integer value) {
        return value == null ? 0 : value;
    }

    static String endpoint(String name, String msisdn, Integer appTypeId) {
        return "<" + name + "><Address><Msisdn>" + Xml.escape(msisdn) + "</Msisdn><AppTypeId>"
                + (appTypeId == null ? 0 : appTypeId) + "</AppTypeId></Address></" + name + ">";
    }

    /** The app type of the wallet with this number: an activated app here, or a known other wallet; null for none. */
    static Integer appTypeOf(StubState state, String msisdn) {
        for (StubState.App a : state.apps.values()) {
            if (msisdn.equals(a.msisdn) && a.activated) {
                return a.appTypeId;
            }
        }
        return state.transfers.wallets.get(msisdn);
    }

    static String newId(StubState state) {
        return "p2p-" + Long.toHexString(0x2000 + state.transfers.nextId++);
    }

    /** The MoneySend MPI-to-MPI parsers' date form (DateParser: seven fraction digits read as milliseconds, +hh:mm). */
    static String offsetTime(long millis) {
        java.time.ZonedDateTime t = java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneOffset.UTC);
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(t)
                + String.format(java.util.Locale.ROOT, ".%07d+00:00", millis % 1000 * 10000);
    }

    private static String utc(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochMilli(millis));
    }
}
