package com.melrebex.stubs;

import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet server stand-in, payments area: the merchant QR payment the app starts through UMG
 * (QrPaymentService: CallFromMobile with serviceId {@link StubState#UMG_SERVICE_ID} and action
 * ImCreditInit; msgBody holds QR2MFReq with appTrxId, bNotif, isRepeated, qrString, templateId;
 * the answer is QR2MFResp with result and, on success, bankTrxId).
 *
 * A merchant's QR code is known to the server once a test (or the console) puts it in
 * {@link Payments#merchants}. Scanning a known code starts an integrated merchant payment for the
 * app that waits for its approval ({@link Process}, state WaitingForYouToApprove, the merchant's
 * amount, currency, description and terminal, a timeout {@link #APPROVAL_MINUTES} minutes on). An
 * unknown code is refused with {@link #RC_UNKNOWN_QR}, an empty one with {@link #RC_BAD_REQUEST},
 * and a second request with an appTrxId the app already used with {@link #RC_DUPLICATE}. A started
 * or answered process is also posted to the app (ProcessStateChangeNotification, fetched by its
 * message sync).
 *
 * The user's answer (IntegratedMerchantUserActionCommandRequest through MPG, signed with the MPIN,
 * answered by CardsArea's dispatcher, which refuses a signature of a wrong MPIN): Approved pays the
 * merchant's amount from the named card of the app (it must be active: else
 * {@link CardsArea#CARD_NOT_ACTIVE}, unknown {@link CardsArea#CARD_NOT_FOUND}) and completes the
 * process with result 0; Rejected completes it with {@link #RESULT_REJECTED}. An unknown process is
 * {@link #RC_UNKNOWN_PROCESS}, one no longer waiting {@link #RC_NOT_WAITING}, an unsigned answer
 * {@link CardsArea#BAD_SIGNATURE}.
 */
public final class PaymentsArea implements StubArea {

    public static final int RC_BAD_REQUEST = 201;
    public static final int RC_UNKNOWN_QR = 301;
    public static final int RC_DUPLICATE = 302;
    public static final int APPROVAL_MINUTES = 15;
    public static final int RC_UNKNOWN_PROCESS = 303;
    public static final int RC_NOT_WAITING = 304;
    /** The process result of a rejected payment (the app reads it as FAIL_REJECT). */
    public static final int RESULT_REJECTED = 110;

    /** What a merchant's QR code stands for. */
    public static final class Merchant {
        public final String terminalName;
        public final BigDecimal amount;
        public final String currency;
        public final String description;

        public Merchant(String terminalName, BigDecimal amount, String currency, String description) {
            this.terminalName = terminalName;
            this.amount = amount;
            this.currency = currency;
            this.description = description;
        }
    }

    /** One integrated merchant payment of an app. */
    public static final class Process {
        public final String cmnId;
        public final String appId;
        public final String appTrxId;
        public final String processType;
        public final Merchant merchant;
        public final long initDate = System.currentTimeMillis();
        public final long timeoutDate = initDate + APPROVAL_MINUTES * 60_000L;
        public String state = "WaitingForYouToApprove";
        public Integer result;
        /** The name of the card that paid (its Mpi), once approved. */
        public String paidBy;

        Process(String cmnId, String appId, String appTrxId, String processType, Merchant merchant) {
            this.cmnId = cmnId;
            this.appId = appId;
            this.appTrxId = appTrxId;
            this.processType = processType;
            this.merchant = merchant;
        }
    }

    /** The merchants' QR codes and the payments started with them, in order. */
    public static final class Payments {
        public final Map<String, Merchant> merchants = new LinkedHashMap<>();
        public final List<Process> processes = new ArrayList<>();
        long nextId = 1;

        public List<Process> of(String appId) {
            List<Process> list = new ArrayList<>();
            for (Process p : processes) {
                if (p.appId.equals(appId)) {
                    list.add(p);
                }
            }
            return list;
        }
    }

    @Override
    public void register(StubRegistry registry, StubState state) {
        registry.service(StubState.UMG_SERVICE_ID, "ImCreditInit", (app, msgBody) -> {
            Element request = Xml.child(msgBody, "QR2MFReq");
            String appTrxId = request == null ? null : Xml.text(request, "appTrxId");
            String qr = request == null ? null : Xml.text(request, "qrString");
            int result;
            String bankTrxId = null;
            if (appTrxId == null || appTrxId.isEmpty() || qr == null || qr.isEmpty()) {
                result = RC_BAD_REQUEST;
            } else if (!state.payments.merchants.containsKey(qr)) {
                result = RC_UNKNOWN_QR;
            } else if (used(state.payments, app.appId, appTrxId)) {
                result = RC_DUPLICATE;
            } else {
                result = 0;
                bankTrxId = start(state, app, appTrxId, state.payments.merchants.get(qr)).cmnId;
            }
            return new StubRegistry.ServiceReply(StubState.RC_OK, "<QR2MFResp><result>" + result + "</result>"
                    + (bankTrxId == null ? "" : "<bankTrxId>" + bankTrxId + "</bankTrxId>") + "</QR2MFResp>");
        });
    }

    /**
     * The gateway's process list (ThinClientRequestStarter's ProcessListQueryRequest through MPG
     * ForwardMpMsgSync, answered by CardsArea's dispatcher): the app's merchant payments whose start
     * lies within FromDate..ToDate (either may be absent) when ProcessTypes names IntegratedMerchant
     * (or is absent), each as a Process element the app's IntegratedMerchantProcessParser reads.
     */
    static Object processList(StubState state, StubState.App app, CardsArea.Request request) throws Exception {
        Element query = "ProcessListQuery".equals(request.fields.getLocalName()) ? request.fields
                : Xml.child(request.fields, "ProcessListQuery");
        if (query == null) {
            return RC_BAD_REQUEST;
        }
        Element types = Xml.child(query, "ProcessTypes");
        boolean merchant = types == null;
        if (types != null) {
            for (Element type : Xml.children(types, "ProcessType")) {
                merchant |= "IntegratedMerchant".equals(type.getTextContent().trim());
            }
        }
        Long from = time(Xml.text(query, "FromDate"));
        Long to = time(Xml.text(query, "ToDate"));
        StringBuilder list = new StringBuilder("<ProcessList>");
        for (Process p : merchant ? state.payments.of(app.appId) : new ArrayList<Process>()) {
            if ((from == null || p.initDate >= from) && (to == null || p.initDate <= to)) {
                list.append(processXml(app, p));
            }
        }
        return list.append("</ProcessList>").toString();
    }

    static Object userAction(StubState state, StubState.App app, CardsArea.Request request) throws Exception {
        Element command = "IntegratedMerchantUserActionCommand".equals(request.fields.getLocalName()) ? request.fields
                : Xml.child(request.fields, "IntegratedMerchantUserActionCommand");
        if (command == null) {
            return RC_BAD_REQUEST;
        }
        if (!request.signed) {
            return CardsArea.BAD_SIGNATURE;
        }
        Process process = null;
        for (Process p : state.payments.of(app.appId)) {
            if (p.cmnId.equals(Xml.text(command, "CmnId"))) {
                process = p;
            }
        }
        if (process == null) {
            return RC_UNKNOWN_PROCESS;
        }
        if (!"WaitingForYouToApprove".equals(process.state)) {
            return RC_NOT_WAITING;
        }
        if ("Approved".equals(Xml.text(command, "UserAction"))) {
            Element instrument = Xml.child(command, "PaymentInstrument");
            Element inner = instrument == null ? null : Xml.child(instrument, "PaymentInstrument");
            Element mpi = inner == null ? null : Xml.child(inner, "Mpi");
            CardsArea.Card card = CardsArea.ownCard(state, app, mpi == null ? null : Xml.text(mpi, "Name"));
            if (card == null || card.clientCode == null
                    || !java.util.Base64.getEncoder().encodeToString(card.clientCode).equals(Xml.text(mpi, "ClientCode"))) {
                return CardsArea.CARD_NOT_FOUND;
            }
            if (card.state != CardsArea.CardState.ACTIVE) {
                return CardsArea.CARD_NOT_ACTIVE;
            }
            CardsArea.recordPayment(state, card.piName, process.merchant.amount, process.merchant.description);
            process.paidBy = card.piName;
            process.result = 0;
        } else {
            process.result = RESULT_REJECTED;
        }
        process.state = "Completed";
        notifyChange(state, app, process);
        return "<CmnId>" + process.cmnId + "</CmnId>";
    }

    /** A merchant's payment for the app, waiting for its approval (what scanning the merchant's code starts). */
    public static Process start(StubState state, StubState.App app, String appTrxId, Merchant merchant) throws Exception {
        Process process = new Process(Long.toHexString(0x1000 + state.payments.nextId++), app.appId, appTrxId,
                "ImCreditInit", merchant);
        state.payments.processes.add(process);
        notifyChange(state, app, process);
        return process;
    }

    /** The gateway tells the app of a process it started or that changed (ProcessStateChangeNotification). */
    static void notifyChange(StubState state, StubState.App app, Process process) throws Exception {
        CardsArea.postTo(state, app, null, "ProcessStateChangeNotification", new Xml().raw(processXml(app, process)));
    }

    private static Long time(String utc) {
        return utc == null || utc.isEmpty() ? null : java.time.Instant.parse(utc).toEpochMilli();
    }

    private static String utc(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochMilli(millis));
    }

    static String processXml(StubState.App app, Process p) {
        Merchant m = p.merchant;
        return "<Process type=\"IntegratedMerchant\">"
                + "<CmnId>" + p.cmnId + "</CmnId><InitDate>" + utc(p.initDate) + "</InitDate><SequenceNumber>1</SequenceNumber>"
                + "<State>" + p.state + "</State>" + (p.result == null ? "" : "<Result>" + p.result + "</Result>")
                + "<TransferDetails><Amount>" + m.amount.toPlainString() + "</Amount><Currency>" + Xml.escape(m.currency)
                + "</Currency><Description>" + Xml.escape(m.description) + "</Description></TransferDetails>"
                + "<TimeoutDate>" + utc(p.timeoutDate) + "</TimeoutDate>"
                + "<Client><PaymentInstrument><Mpi>" + Xml.escape(p.paidBy == null ? "" : p.paidBy) + "</Mpi></PaymentInstrument><Address><Msisdn>"
                + Xml.escape(app.msisdn == null ? "" : app.msisdn) + "</Msisdn><MpId>" + Xml.escape(app.appId)
                + "</MpId><AppTypeId>" + app.appTypeId + "</AppTypeId></Address></Client>"
                + "<ProcessType>" + p.processType + "</ProcessType><ProcessId>" + Xml.escape(p.appTrxId) + "</ProcessId>"
                + "<Merchant><Name>" + Xml.escape(m.terminalName) + "</Name><Id>1</Id></Merchant>"
                + "<Terminal><Name>" + Xml.escape(m.terminalName) + "</Name><Id>1</Id></Terminal>"
                + "</Process>";
    }

    private static boolean used(Payments payments, String appId, String appTrxId) {
        for (Process p : payments.of(appId)) {
            if (p.appTrxId.equals(appTrxId)) {
                return true;
            }
        }
        return false;
    }
}
