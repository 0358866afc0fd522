/*
 * Manages the bank cards and SVA instruments that the payment engine's PaymentModule holds:
 * listing, adding, activating, importing, exporting, deleting and reading balances. The
 * asynchronous operations run as CallbackTasks on the shared executor. Except for exporting and
 * listing, they ask for an MPin first, and a null pin hash turns the outcome into a cancelled
 * result. Adding and activating finish on the engine side, so the task waits on a CountDownLatch
 * keyed by MPI number in threeDsLatches or normalLatches. onEvent re-reads the card state on each
 * PaymentEvent and frees the latch once a release state is reached. Card state is read from the
 * MPI's piName string.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.api.bankcard.UnknownSvaException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.talrimex.telenormywallet.MpiRuleBase;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.LoaderEvent;
import com.talrimex.telenormywallet.EventDispatcher;
import com.talrimex.telenormywallet.PaymentModule;
import com.talrimex.telenormywallet.RemoteInfo;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.ResultCallback;
import com.talrimex.telenormywallet.EventListener;
import com.talrimex.telenormywallet.SvaCard;
import com.talrimex.telenormywallet.ChainedRequest;
import com.talrimex.telenormywallet.Authenticator;
import com.talrimex.telenormywallet.ErrorMapper;
import com.talrimex.telenormywallet.ActivationResult;
import com.talrimex.telenormywallet.CallbackTask;
import com.talrimex.telenormywallet.CardNumbers;
import com.talrimex.telenormywallet.CardBrand;
import com.talrimex.telenormywallet.ImportResult;
import com.talrimex.telenormywallet.TransactionData;
import com.talrimex.telenormywallet.PaymentEvent;
import com.talrimex.telenormywallet.MpiInfo;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ReversalRequestBuilder;
import com.talrimex.telenormywallet.ThreeDSecureBrowser;
import com.talrimex.telenormywallet.MpiNameRule;
import com.talrimex.telenormywallet.MelrebexUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public class BankCardManager implements EventListener {

    /**
     * These are the keys under which buildThreeDsBundle stores a card's 3-D Secure data for the
     * authenticator.
     */
    public static final String ACS_URL_KEY = "AcsUrl";
    public static final String PA_REQ_KEY = "PaReq";
    public static final String TERM_URL_KEY = "TermUrl";
    public static final String XID_KEY = "Xid";
    public static final String WEB_PAGE_KEY = "WebPage";
    public static final String COOKIE_LIST_KEY = "CookieList";
    public static final String MSG_KEY = "Msg";
    public static final String MPI_ID_KEY = "mpiId";

    public static final Logger LOG = Logger.getLogger("BankCards");

    public final Context context;
    public final MPinManager mpinProvider;
    public final Authenticator authenticator;
    public final ExecutorService executor;
    public final LocalDataSource cardCache;
    public final Handler handler;

    // Released by engine events once a newly added card leaves its pending state
    public final ConcurrentMap<Integer, CountDownLatch> threeDsLatches = new ConcurrentHashMap<>();
    // Released by engine events once the activation of a pending card has finished
    public final ConcurrentMap<Integer, CountDownLatch> normalLatches = new ConcurrentHashMap<>();
    /**
     * The engine's event dispatcher is looked up once. Registering this manager with it is what
     * delivers PaymentEvents to onEvent, which frees any latch not already freed by the direct
     * state check.
     */
    public final EventDispatcher eventDispatcher;

    public BankCardManager(Context context, MPinManager mpinProvider, Authenticator authenticator,
                           ExecutorService executor, LocalDataSource cardCache, Handler handler) {
        this.context = context;
        this.mpinProvider = mpinProvider;
        this.authenticator = authenticator;
        this.executor = executor;
        this.cardCache = cardCache;
        this.handler = handler;
        eventDispatcher = (EventDispatcher) ServiceLocator.get("EngineEventDispatcher");
        eventDispatcher.addListener(this);
    }

    public void activateThreeDs(final TransactionData pendingCard,
                                final ResultCallback<ActivationResult> callback) {
        LOG.info("Activate pending bank card(3ds): "
                + pendingCard.getMaskedNumber() + " " + pendingCard.getSessionToken());
        executor.submit(new CallbackTask<ActivationResult>(context, handler, callback) {
            @Override
            public Object call() throws Exception {
                return execute();
            }

            public ActivationResult execute() throws Exception {
                // Only a pending card that loadPendingCard marked THREE_D_SECURE is accepted. Its
                // appId holds the MPI number as a decimal string, and parsing a non-numeric appId
                // throws NumberFormatException.
                if (pendingCard.getAuthType() != RequestBuilder.AuthType.THREE_D_SECURE) {
                    throw new IllegalArgumentException(
                            "Activation type must be ActivationType.THREE_D_SECURE");
                }
                int mpiId = Integer.parseInt(pendingCard.getAppId());
                // buildThreeDsBundle supplies the ACS URL, PaReq, term URL, xid, web page, cookies
                // and MPI number. A false result from the authenticator skips the engine entirely
                // and returns a cancelled result with no card.
                boolean authenticated = authenticator.authenticate(context, buildThreeDsBundle(mpiId));
                if (authenticated) {
                    PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
                    paymentModule.setMpiEnabled(mpiId, false);
                    CountDownLatch threeDSCompletionLatch = new CountDownLatch(1);
                    normalLatches.put(new Integer(mpiId), threeDSCompletionLatch);
                    // A state the card reached before the put had its event find no latch, so the
                    // card is checked once here.
                    releaseNormalLatch(mpiId);
                    threeDSCompletionLatch.await();
                    // The latch is freed on STATE_INSTALLED, STATE_ACTIVATION_FAILED, STATE_LOCKED
                    // or STATE_ACTIVATED. Only STATE_ACTIVATED yields a card; every other state
                    // becomes an error mapped from the card's cardId.
                    return fetchCardOrThrow(mpiId);
                }
                return new ActivationResult().setCancelled(true).setCard(null);
            }
        });
    }

    public void activateNormal(final TransactionData pendingCard,
                               final String otp, final ResultCallback<ActivationResult> callback) {
        LOG.info("Activate pending bank card(normal): "
                + pendingCard.getMaskedNumber() + " " + pendingCard.getSessionToken());
        executor.submit(new CallbackTask<ActivationResult>(context, handler, callback) {
            @Override
            public Object call() throws Exception {
                return execute();
            }

            public ActivationResult execute() throws Exception {
                // Only a pending card marked NORMAL is accepted here. The otp goes to the engine
                // together with the verified MPin.
                if (pendingCard.getAuthType() != RequestBuilder.AuthType.NORMAL) {
                    throw new IllegalArgumentException(
                            "Activation type must be ActivationType.NORMAL");
                }
                int mpiId = Integer.parseInt(pendingCard.getAppId());
                PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
                Bundle feedback = new Bundle();
                feedback.putString(MPinActionHandler.pendingBankCardIdKey, pendingCard.getAppId());
                // The prompt shows the pending card's masked number and brand name, and the
                // feedback bundle carries its id.
                MPin pin = mpinProvider.verifyMPin(context.getString(
                        R.string.app_sdk_summary_mpin_input_activate_bank_card,
                        pendingCard.getMaskedNumber(), pendingCard.getSessionToken()), feedback);
                if (pin.getPinHash() != null) {
                    // updateMpi starts the activation, and its outcome arrives later as engine
                    // events, which is why the latch below is needed.
                    paymentModule.updateMpi(mpiId, otp, pin);
                    CountDownLatch threeDSCompletionLatch = new CountDownLatch(1);
                    normalLatches.put(new Integer(mpiId), threeDSCompletionLatch);
                    releaseNormalLatch(mpiId);
                    // This wait has no timeout and is released from onEvent, or above if the card
                    // got there first.
                    threeDSCompletionLatch.await();
                    // The outcome rule matches activateThreeDs: a card only for STATE_ACTIVATED,
                    // otherwise a mapped error.
                    return fetchCardOrThrow(mpiId);
                }
                return new ActivationResult().setCancelled(true).setCard(null);
            }
        });
    }

    public void fetchBalance(final RequestBuilder bankCard,
                             final ResultCallback<RemoteInfo> callback) {
        LOG.info("Get balance, payment instrument: "
                + bankCard.getSessionToken() + " " + bankCard.getUserId());
        executor.submit(new CallbackTask<RemoteInfo>(context, handler, callback) {
            @Override
            public Object call() throws Exception {
                return execute();
            }

            public RemoteInfo execute() throws Exception {
                Bundle feedback = new Bundle();
                // The card's appId is parsed back into the MPI number for getMpiDetails, so a
                // non-numeric appId throws NumberFormatException.
                feedback.putString(MPinActionHandler.bankCardIdKey, bankCard.getAppId());
                MPin pin = mpinProvider.verifyMPin(
                        context.getString(R.string.app_sdk_summary_mpin_input_get_balance, bankCard.getSessionToken()), feedback);
                if (pin.getPinHash() != null) {
                    PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
                    MpiInfo query = paymentModule.getMpiDetails(Integer.parseInt(bankCard.getAppId()), pin);
                    return toBalance(query);
                }
                // A declined MPin gives a RemoteInfo with no amount and no reference, flagged
                // cancelled.
                return new RemoteInfo(null, null).setCancelled(true);
            }
        });
    }

    @Deprecated
    public void fetchSvaBalance(String otp, ResultCallback<RemoteInfo> callback) {
        try {
            Identity identity = findSva(otp);
            if (identity != null) {
                fetchBalance(identity, callback);
            } else {
                callback.onError(new UnknownSvaException(context));
            }
        } catch (Exception e) {
            callback.onError(ErrorMapper.fromException(context, e));
        }
    }

    public void exportCard(final MaskedAccount bankCard,
                           final ResultCallback<byte[]> callback) {
        // No MPin is asked for. The engine's getReceipt output for the MPI is returned to the
        // callback as raw bytes.
        LOG.info("Export bank card: " + bankCard.getSessionToken() + " " + bankCard.getUserId());
        executor.submit(new CallbackTask<byte[]>(context, handler, callback) {
            @Override
            public Object call() throws Exception {
                return execute();
            }

            public byte[] execute() throws Exception {
                PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
                int id = Integer.parseInt(bankCard.getAppId());
                return paymentModule.getReceipt(id, null);
            }
        });
    }

    public void listCardsAsync(final ResultCallback<List<RequestBuilder>> callback) {
        executor.submit(new CallbackTask<List<RequestBuilder>>(context, handler, callback) {
            @Override
            public Object call() throws Exception {
                return execute();
            }

            public List<RequestBuilder> execute() throws Exception {
                // cardCache is cleared first, while listCards itself reads directly from the
                // PaymentModule.
                cardCache.clear();
                return listCards();
            }
        });
    }

    public void importCard(final byte[] dataToImport,
                           final ResultCallback<ImportResult> callback) {
        LOG.info("Import bank card");
        executor.submit(new CallbackTask<ImportResult>(context, handler, callback) {
            @Override
            public Object call() throws Exception {
                return execute();
            }

            public ImportResult execute() throws Exception {
                Bundle feedback = new Bundle();
                MPin mPin = mpinProvider.verifyMPin(
                        context.getString(R.string.app_sdk_summary_mpin_input_import_bank_card), feedback);
                if (mPin.getPinHash() != null) {
                    PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
                    // storeMpi returns the MPI number of the imported data. Only an activated bank
                    // card is reported back; an SVA or a card not yet activated comes back flagged
                    // cancelled, the same as a declined MPin.
                    int mpiNumber = paymentModule.storeMpi(dataToImport, mPin);
                    RequestBuilder bankCard = loadCard(mpiNumber);
                    if (bankCard != null && bankCard instanceof MaskedAccount) {
                        return new ImportResult().setCard((MaskedAccount) bankCard);
                    }
                    return new ImportResult().setCancelled(true);
                }
                return new ImportResult().setCancelled(true);
            }
        });
    }

    public void deleteCard(final RequestBuilder bankCard,
                           final ResultCallback<ChainedRequest> callback) {
        LOG.info("Delete payment instrument: "
                + bankCard.getSessionToken() + " " + bankCard.getUserId());
        executor.submit(new CallbackTask<ChainedRequest>(context, handler, callback) {
            @Override
            public Object call() throws Exception {
                return execute();
            }

            public ChainedRequest execute() throws Exception {
                Bundle feedback = new Bundle();
                feedback.putString(MPinActionHandler.bankCardIdKey, bankCard.getAppId());
                // The prompt names an SVA by its SVA number (otpCode) and a bank card by its
                // masked number (userId).
                String id = (bankCard instanceof Identity) ? bankCard.getOtpCode() : bankCard.getUserId();
                MPin pin = mpinProvider.verifyMPin(
                        context.getString(R.string.app_sdk_summary_mpin_input_delete_bank_card, bankCard.getSessionToken(), id), feedback);
                ChainedRequest result = new ChainedRequest();
                if (pin.getPinHash() != null) {
                    PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
                    paymentModule.deleteMpi(Integer.parseInt(bankCard.getAppId()), pin);
                } else {
                    result.setCancelled(true);
                }
                return result;
            }
        });
    }

    public void listPendingCards(final ResultCallback<List<TransactionData>> callback) {
        executor.submit(new CallbackTask<List<TransactionData>>(context, handler, callback) {
            @Override
            public Object call() throws Exception {
                return execute();
            }

            public List<TransactionData> execute() throws Exception {
                cardCache.clear();
                PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
                List<TransactionData> cards = new ArrayList<>();
                // loadPendingCard returns null for SVAs and for cards in any other state. Only
                // bank cards in STATE_INSTALLED, STATE_ACTIVATION_FAILED or
                // STATE_REGISTRATION_SENT reach the list.
                for (Mpi mpi : paymentModule.listMpis(null)) {
                    TransactionData card = loadPendingCard(mpi.mpiNumber);
                    if (card != null) {
                        cards.add(card);
                    }
                }
                return cards;
            }
        });
    }

    public void addCard(String cardNumber, String holder, int month, int year, String cvc,
                        String extra, ResultCallback<ReversalRequestBuilder> callback) {
        // The normalized number is used both for brand detection and for everything the listener
        // later validates and stores. Only its last four digits are logged. Nothing else happens
        // here beyond starting the challenge, whose result arrives in AddCardListener.onResult.
        String normalizedNumber = CardNumbers.normalize(cardNumber);
        CardBrand brand = CardBrands.detectByNumber(normalizedNumber);
        LOG.info("Add bank card: "
                + brand.getName() + " " + maskCardNumber(MelrebexUtils.takeLast(normalizedNumber, 4)));
        ThreeDSecureBrowser.startChallenge(context,
                new AddCardListener(this, callback, brand, normalizedNumber, holder, month, year, cvc, extra));
    }

    /**
     * Unlike listCards, a card whose loadCard throws is logged and skipped instead of aborting the
     * whole list. Cards that are not activated still drop out because loadCard returns null for
     * them.
     */
    public List<RequestBuilder> listCardsSafely() throws Exception {
        List<RequestBuilder> result = new ArrayList<>();
        PaymentModule ps = (PaymentModule) ServiceLocator.get("PaymentModule");
        for (Mpi mpi : ps.listMpis(null)) {
            try {
                RequestBuilder card = loadCard(mpi.mpiNumber);
                if (card != null) {
                    result.add(card);
                }
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to get BankCard from mpi", e);
            }
        }
        return result;
    }

    /**
     * The first loadCard that throws aborts the whole listing. The result follows the order of
     * listMpis and holds only activated cards.
     */
    public final List<RequestBuilder> listCards() throws Exception {
        List<RequestBuilder> result = new ArrayList<>();
        PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
        for (Mpi mpi : paymentModule.listMpis(null)) {
            RequestBuilder card = loadCard(mpi.mpiNumber);
            if (card != null) {
                result.add(card);
            }
        }
        return result;
    }

    public List<RequestBuilder> filterCards(List<String> names) throws Exception {
        List<RequestBuilder> all = listCards();
        List<RequestBuilder> selected = new ArrayList<>();
        for (RequestBuilder request : all) {
            // Names are matched against otpCode ignoring case, and the break stops a card from
            // being added twice when names repeat. A card with a null otpCode never matches, while
            // a null list or a null entry in names throws.
            for (String name : names) {
                if (name.equalsIgnoreCase(request.getOtpCode())) {
                    selected.add(request);
                    break;
                }
            }
        }
        return selected;
    }

    public List<RequestBuilder> filterCardsByIds(List<MpiRuleBase> allowedIssuers) throws Exception {
        List<RequestBuilder> all = listCards();
        List<RequestBuilder> selected = new ArrayList<>();
        for (RequestBuilder request : all) {
            for (MpiRuleBase issuer : allowedIssuers) {
                // Each rule is cast to MpiNameRule and its mpiName compared with otpCode, ignoring
                // case. A rule of any other type throws ClassCastException.
                if (((MpiNameRule) issuer).mpiName.equalsIgnoreCase(request.getOtpCode())) {
                    selected.add(request);
                    break;
                }
            }
        }
        return selected;
    }

    /**
     * Builds the caller-facing view of one MPI, or returns null unless its piName is
     * STATE_ACTIVATED. A bank card becomes a MaskedAccount with these fields: appId holds the MPI
     * number, userId the formatted masked number and sessionToken the brand name. cardType holds
     * the expiry month, maxLength the year, maskedNumber the bare last four digits and otpCode
     * piName2. Any other MPI type is cast to SvaCard and becomes an Identity whose sessionToken is
     * "Sva".
     */
    public RequestBuilder loadCard(int mpiNumber) throws Exception {
        PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
        Mpi mpi = paymentModule.getMpi(mpiNumber);
        if (mpi.type == Mpi.Type.BANK_CARD) {
            BankCard bankCard = (BankCard) mpi;
            if (!"STATE_ACTIVATED".equals(bankCard.piName)) {
                return null;
            }
            return (RequestBuilder) ((MaskedAccount) new MaskedAccount()
                    .setAppId(Integer.toString(mpiNumber))
                    .setUserId(maskCardNumber(bankCard.lastFourDigits))
                    .setSessionToken(CardBrands.findByName(bankCard.cardType).getName())
                    .setCardType(parseExpiryMonth(bankCard.expiryDate))
                    .setMaxLength(parseExpiryYear(bankCard.expiryDate)))
                    .setMaskedNumber(bankCard.lastFourDigits)
                    .setOtpCode(bankCard.piName2);
        }
        SvaCard sva = (SvaCard) mpi;
        if (!"STATE_ACTIVATED".equals(sva.piName)) {
            return null;
        }
        return (RequestBuilder) new Identity()
                .setAppId(Integer.toString(mpiNumber))
                .setOtpCode(sva.svaNumber)
                .setSessionToken("Sva");
    }

    /**
     * Returns a pending view only for bank cards in STATE_INSTALLED, STATE_ACTIVATION_FAILED or
     * STATE_REGISTRATION_SENT, and null otherwise. The auth type picks the activation method:
     * THREE_D_SECURE when isThreeDsRequired holds, NORMAL in every other case, including
     * STATE_REGISTRATION_SENT without 3-D Secure data.
     */
    public final TransactionData loadPendingCard(int mpiNumber) throws Exception {
        Mpi mpi = loadMpi(mpiNumber);
        if (mpi.type.equals(Mpi.Type.BANK_CARD)) {
            BankCard bankCard = (BankCard) mpi;
            if ("STATE_INSTALLED".equals(bankCard.piName) || "STATE_ACTIVATION_FAILED".equals(bankCard.piName) || "STATE_REGISTRATION_SENT".equals(bankCard.piName)) {
                TransactionData pendingCard = new TransactionData();
                pendingCard.setAppId(Integer.toString(mpiNumber));
                pendingCard.setMaskedNumber(maskCardNumber(bankCard.lastFourDigits));
                pendingCard.setSessionToken(CardBrands.findByName(bankCard.cardType).getName());
                pendingCard.setCardType(parseExpiryMonth(bankCard.expiryDate));
                pendingCard.setMaxLength(parseExpiryYear(bankCard.expiryDate));
                if (isThreeDsRequired(bankCard)) {
                    pendingCard.setAuthType(RequestBuilder.AuthType.THREE_D_SECURE);
                } else {
                    pendingCard.setAuthType(RequestBuilder.AuthType.NORMAL);
                }
                return pendingCard;
            }
        }
        return null;
    }

    /**
     * Returns the first activated card whose otpCode equals otp, ignoring case. A null otp throws,
     * because equalsIgnoreCase is called on it.
     */
    public RequestBuilder findCard(String otp) throws Exception {
        List<RequestBuilder> all = listCards();
        for (RequestBuilder card : all) {
            if (otp.equalsIgnoreCase(card.getOtpCode())) {
                return card;
            }
        }
        return null;
    }

    /**
     * A non-numeric id or any engine failure is logged and returns null, the same result as for a
     * card that is not activated.
     */
    public RequestBuilder loadCardById(String id) {
        try {
            return loadCard(Integer.parseInt(id));
        } catch (Exception e) {
            LOG.error("Failed to get bank card, id= " + id, e);
            return null;
        }
    }

    /**
     * Follows the same pattern for pending cards: failures and MPIs that are not pending both give
     * null.
     */
    public TransactionData loadPendingCardById(String id) {
        try {
            return loadPendingCard(Integer.parseInt(id));
        } catch (Exception e) {
            LOG.error("Failed to get pending bank card, id= " + id, e);
            return null;
        }
    }

    // Expiry is stored as YYMM
    public static final int parseExpiryMonth(String expiry) {
        // Any value that is not exactly four characters gives 0. For example, "2607" gives month 7
        // here and year 26 below. A four-character value containing non-digits throws
        // NumberFormatException.
        return (TextUtils.isEmpty(expiry) || expiry.length() != 4)
                ? 0 : Integer.parseInt(expiry.substring(2, 4));
    }

    public static final int parseExpiryYear(String expiry) {
        return (TextUtils.isEmpty(expiry) || expiry.length() != 4)
                ? 0 : Integer.parseInt(expiry.substring(0, 2));
    }

    @Override
    public void onEvent(LoaderEvent event) {
        if (event instanceof PaymentEvent) {
            int mpiNumber = ((PaymentEvent) event).mpiId;
            try {
                releaseThreeDsLatch(mpiNumber);
                releaseNormalLatch(mpiNumber);
            } catch (Exception e) {
                LOG.warn(String.format("failed to process event: %s", event.toString()), e);
            }
        }
    }

    /**
     * Marks a card whose activation goes through activateThreeDs: registration sent, 3-D Secure
     * data present and label null. loadPendingCard then sets THREE_D_SECURE, and
     * releaseThreeDsLatch treats the card as done waiting.
     */
    public final boolean isThreeDsRequired(BankCard bankCard) {
        return "STATE_REGISTRATION_SENT".equals(bankCard.piName)
                && bankCard.threeDSecure != null && bankCard.label == null;
    }

    public final boolean hasSvaCard(List<RequestBuilder> instruments) {
        // An instrument counts as an SVA when its sessionToken is "Sva", which loadCard sets on
        // every MPI that is not a bank card.
        if (instruments.size() > 0) {
            for (RequestBuilder instrument : instruments) {
                if (instrument.getSessionToken().equals("Sva")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first SVA whose number matches, ignoring case, the number svaNumberFor gives for
     * otp. The cast relies on "Sva" instruments being Identity objects, as loadCard builds them.
     */
    public final Identity findSvaCard(List<RequestBuilder> instruments, String otp) {
        if (instruments.size() > 0) {
            for (RequestBuilder instrument : instruments) {
                if (instrument.getSessionToken().equals("Sva")) {
                    Identity identity = (Identity) instrument;
                    if (svaMatches(identity.getOtpCode(), otp)) {
                        return identity;
                    }
                }
            }
        }
        return null;
    }

    public Identity findSva(String otpCode) {
        try {
            List<RequestBuilder> cards = listCards();
            // Any exception is logged and becomes null, including the one a null otpCode causes in
            // svaNumberFor's toLowerCase.
            return hasSvaCard(cards) ? findSvaCard(cards, otpCode) : null;
        } catch (Exception e) {
            LOG.error("Failed to get Sva, type = " + otpCode, e);
            return null;
        }
    }

    public final boolean svaMatches(String svaNumber, String otpCode) {
        return svaNumber.equalsIgnoreCase(svaNumberFor(otpCode));
    }

    // Every known SVA type maps to the same number
    public final String svaNumberFor(String code) {
        String s;
        switch (code.toLowerCase()) {
            case "cardnetsva":
                s = "SVA0000001";
                return s;
            case "finneteva":
                s = "SVA0000001";
                return s;
            default:
                s = "SVA0000001";
                return s;
        }
    }

    /**
     * Copies the card's 3-D Secure fields and its MPI number into a Bundle under the key
     * constants, and returns null for an MPI that is not a bank card. A bank card with null
     * threeDSecure data makes this throw NullPointerException.
     */
    public final Bundle buildThreeDsBundle(int mpiNumber) throws Exception {
        Bundle bundle = new Bundle();
        Mpi mpi = loadMpi(mpiNumber);
        if (mpi.type.equals(Mpi.Type.BANK_CARD)) {
            BankCard bankCard = (BankCard) mpi;
            bundle.putString(ACS_URL_KEY, bankCard.threeDSecure.acsUrl);
            bundle.putString(PA_REQ_KEY, bankCard.threeDSecure.paReq);
            bundle.putString(TERM_URL_KEY, bankCard.threeDSecure.termUrl);
            bundle.putString(XID_KEY, bankCard.threeDSecure.xid);
            bundle.putString(WEB_PAGE_KEY, bankCard.threeDSecure.webPage);
            bundle.putInt(MPI_ID_KEY, bankCard.mpiNumber);
            bundle.putStringArrayList(COOKIE_LIST_KEY, bankCard.threeDSecure.cookieList);
            return bundle;
        }
        return null;
    }

    /**
     * Frees the add-card wait for the MPI once its state qualifies, and does nothing if no latch
     * is stored. Removing the entry before countDown lets only one of AddCardTask's direct check
     * and onEvent count a latch down. Keys compare by value, so Integer.valueOf finds the entry
     * stored with new Integer.
     */
    public final void releaseThreeDsLatch(int bankId) throws Exception {
        Mpi mpi = loadMpi(bankId);
        if (mpi.type.equals(Mpi.Type.BANK_CARD)) {
            BankCard bankCard = (BankCard) mpi;
            boolean released = "STATE_INSTALLED".equals(bankCard.piName);
            released |= "INSTALL_FAILED".equals(bankCard.piName);
            released |= "STATE_LOCKED".equals(bankCard.piName);
            released |= "STATE_ACTIVATED".equals(bankCard.piName);
            released |= isThreeDsRequired(bankCard);
            if (released) {
                CountDownLatch countDownLatch = threeDsLatches.remove(Integer.valueOf(bankId));
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }
        }
    }

    /**
     * Frees the activation wait on STATE_INSTALLED, STATE_ACTIVATION_FAILED, STATE_LOCKED or
     * STATE_ACTIVATED. Unlike the add-card check, STATE_REGISTRATION_SENT never frees it. The
     * atomic remove lets only one caller count each latch down.
     */
    public final void releaseNormalLatch(int bankId) throws Exception {
        Mpi mpi = loadMpi(bankId);
        if (mpi.type.equals(Mpi.Type.BANK_CARD)) {
            BankCard bankCard = (BankCard) mpi;
            boolean normal = "STATE_INSTALLED".equals(bankCard.piName);
            normal |= "STATE_ACTIVATION_FAILED".equals(bankCard.piName);
            normal |= "STATE_LOCKED".equals(bankCard.piName);
            normal |= "STATE_ACTIVATED".equals(bankCard.piName);
            if (normal) {
                CountDownLatch countDownLatch = normalLatches.remove(Integer.valueOf(bankId));
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }
        }
    }

    /**
     * The bank card's cardId serves as the result code handed to ErrorMapper.fromResultCode, and
     * -1 is returned for any other MPI type.
     */
    public final int readCardStatus(int id) throws Exception {
        Mpi mpi = loadMpi(id);
        if (mpi.type.equals(Mpi.Type.BANK_CARD)) {
            BankCard bankCard = (BankCard) mpi;
            return bankCard.cardId;
        }
        return -1;
    }

    /**
     * An activated card comes back as a non-cancelled ActivationResult. Any other outcome,
     * including null from loadCard, is thrown as the exception mapped from readCardStatus.
     */
    public final ActivationResult fetchCardOrThrow(int mpiNumber) throws Exception {
        RequestBuilder card = loadCard(mpiNumber);
        if (card instanceof MaskedAccount) {
            return new ActivationResult().setCancelled(false).setCard((MaskedAccount) card);
        } else {
            int status = readCardStatus(mpiNumber);
            throw ErrorMapper.fromResultCode(context, status);
        }
    }

    /**
     * A null list gives an empty result, and each key/value pair becomes one Reference in the same
     * order.
     */
    public final ArrayList<Reference> toReferences(List<StringKeyValue> customFields) {
        ArrayList<Reference> fields = new ArrayList<>();
        if (customFields != null) {
            for (StringKeyValue field : customFields) {
                fields.add(new Reference(field.getKey(), field.getValue()));
            }
        }
        return fields;
    }

    /**
     * Wraps the engine's amount value and currency in an Amount2 and pairs it with the reply's
     * reference.
     */
    public final RemoteInfo toBalance(MpiInfo query) {
        return new RemoteInfo(new Amount2.Builder().setValue(query.getAmount().mAmount)
                .setCurrency(query.getAmount().mCurrency).build(), query.getReference());
    }

    /**
     * Writes the year first, both parts zero-padded to two digits, so month 3 and year 7 give
     * "0703". This is the YYMM layout that parseExpiryMonth and parseExpiryYear read back, and
     * AddCardTask's 0 to 99 year check keeps it to four characters.
     */
    public final String formatExpiry(int month, int year) {
        return String.format("%02d%02d", year, month);
    }

    /**
     * Formats only the digits passed in, through a string resource; every caller here passes the
     * last four digits.
     */
    public final String maskCardNumber(String digits) {
        return context.getString(R.string.app_sdk_bank_card_number_formatter, digits);
    }

    /**
     * Every state check in this class goes through this lookup, so each call re-reads the current
     * MPI from the engine.
     */
    public static Mpi loadMpi(int mpiNumber) throws Exception {
        return ((PaymentModule) ServiceLocator.get("PaymentModule")).getMpi(mpiNumber);
    }

    public static class ChallengeAuthenticator implements Authenticator {

        @Override
        public boolean authenticate(Context context, Bundle bundle) throws Exception {
            // Launches BankCardActivationActivity and blocks the calling thread, with no timeout,
            // until it reports success, cancel or failure. The one-element arrays carry the
            // outcome out of the anonymous callback, and countDown before await makes those writes
            // visible to the reads below. Success returns true, cancel returns false and failure
            // throws the reported AppSdkException.
            final CountDownLatch latch = new CountDownLatch(1);
            final boolean[] flags = {false};
            final Exception[] errors = {null};
            BankCardActivationActivity.launch(context, bundle, new BankCardActivationActivity.Callback() {
                @Override
                public void onSuccess() {
                    flags[0] = true;
                    latch.countDown();
                }

                @Override
                public void onCancel() {
                    latch.countDown();
                }

                @Override
                public void onFailure(AppSdkException e) {
                    // A failure ends the wait too, and the stored error is then thrown.
                    errors[0] = e;
                    latch.countDown();
                }
            });
            latch.await();
            Exception error = errors[0];
            if (error != null) {
                throw error;
            }
            return flags[0];
        }
    }

}
