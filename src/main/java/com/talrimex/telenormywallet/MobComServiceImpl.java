/*
 * Implements the wallet's mobile-communication service: registration, session-key delivery,
 * push-address upkeep, SOAP requests through httpClient, and polling of server messages. All of
 * this shares one SessionState in `state`, which is written to stateStorage under STATE_NAME;
 * every change goes through persistState while sessionLock is held. Each request is an inner
 * Callable that checks the lock, checks registration and the session key, runs
 * ensurePushRegistered and refreshRegistration, sends through wrapCallable and maps the return
 * code with checkError. Public methods wrap these bodies in withLock and usually in
 * withSessionRetry. On a session-key error, withSessionRetry raises a stored error count, waits on
 * sessionLatch until setSessionKey delivers a key, and then retries once.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.melrebex.sdk.core.common.internal.persistence.PersistedDataNotFoundException;
import com.melrebex.sdk.core.engine.login.model.TelenorRegResp;
import com.melrebex.sdk.core.service.mobcom.MobComException;
import com.melrebex.sdk.core.service.mobcom.MsisdnBlacklistedException;
import com.melrebex.sdk.core.service.mobcom.RegistrationAbortedException;
import com.melrebex.sdk.core.service.mobcom.SessionKeyException;
import com.melrebex.sdk.core.service.mobcom.UnsupportedVersionException;
import com.melrebex.sdk.core.service.mobcom.WrongActivationCodeException;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.w3c.dom.Element;

public class MobComServiceImpl implements MobComService {
    /**
     * Value stored in the state's title; readState rewrites any stored state whose title differs,
     * and emptyState stamps it on fresh state.
     */
    public static final String STATE_VERSION = "1.7.0";
    /**
     * Name of the single storage entry that readState and writeState use, so every persisted state
     * overwrites the previous one.
     */
    public static final String STATE_NAME = "MobComState";
    /**
     * Shared-preferences key holding the latest push token; savePushAddress writes it and
     * syncPushTokenFromPrefs reads it back into state.
     */
    public static final String FCM_TOKEN_KEY = "FCM_TOKEN";

    public static final Logger LOG = Logger.getLogger("MobComServiceImpl");

    /**
     * One-shot latch that SessionKeyCall counts down and then replaces with a fresh one, so
     * threads in awaitNewSessionKey wake once per delivered key; it is not final because of that
     * replacement.
     */
    public CountDownLatch sessionLatch = new CountDownLatch(1);
    /**
     * Guards state and all persistence; every inner call and persistState check that the current
     * thread holds it.
     */
    public final ReentrantLock sessionLock = new ReentrantLock();
    /**
     * Taken only by requestOtp around a whole message poll so two polls do not overlap; the
     * message requests inside still take sessionLock one at a time.
     */
    public final ReentrantLock dispatchLock = new ReentrantLock();

    public final DeviceInfo deviceInfo;
    public final MessageDispatcher messageDispatcher;
    public final PersistenceStore stateStorage;
    public final ProcessingInfo clientConfig;
    public final HttpClient2 httpClient;
    public final ServiceLocator2 requestFactory;
    public final PushClient pushClient;
    public final Context context;

    /**
     * Current session state, replaced as a whole by persistState after each successful write; many
     * methods read it without copying.
     */
    public SessionState state = null;

    public MobComServiceImpl(
            DeviceInfo deviceInfo
            , PersistenceStore stateStorage
            , ProcessingInfo clientConfig
            , HttpClient2 httpClient
            , ServiceLocator2 requestFactory
            , PushClient pushClient
            , Context context
    ) throws Exception {
        this.deviceInfo = deviceInfo;
        this.stateStorage = stateStorage;
        this.clientConfig = clientConfig;
        this.httpClient = httpClient;
        this.requestFactory = requestFactory;
        this.pushClient = pushClient;
        this.context = context;

        // Loads or initialises the stored state before any lock is taken, which works because
        // readState writes through writeState and not persistState.
        this.state = readState(stateStorage);

        this.messageDispatcher = new MessageDispatcher();
    }

    @Override
    public GetAppInfoResult getSession() throws Exception {
        // Not wrapped in withSessionRetry, so a SessionKeyException from here reaches the caller
        // without waiting for a new key.
        return withLock(new GetAppInfoCall(new GetAppInfoParams())).call();
    }

    @Override
    public void updateProfile(String operatorAddress, String transactionId, String signature) throws Exception {
        CheckMsisdnV2Params params = new CheckMsisdnV2Params.Builder().setCheckCode(operatorAddress).setOperatorClientId(transactionId).setRegistrationSessionId(signature).build();

        // withLock sits inside withSessionRetry so sessionLock is released before the retry wait;
        // SessionKeyCall needs that lock to deliver a key, and holding it while waiting would keep
        // the latch closed until the timeout.
        withSessionRetry(withLock(new CheckMsisdnV2Call(params))).call();
    }

    /**
     * Call only to check msisdn
     */
    @Override
    public void validateOtp(String msisdn) throws Exception {
        CheckMsisdnParams params = new CheckMsisdnParams.Builder().setText(msisdn).build();
        withSessionRetry(withLock(new CheckMsisdnCall(params))).call();
    }

    /**
     * Call from mobile
     */
    @Override
    public Element buildXmlElement(String dialedNumber, String clientCallUid, String version, String timestamp) throws Exception {
        // A null or empty timestamp is replaced with a generated id before the params are built.
        if (TextUtils.isEmpty(timestamp)) {
            timestamp = MelrebexUtils.generateId(false);
        }

        CallFromMobileParams params = new CallFromMobileParams.Builder()
                .setDialedNumber(dialedNumber)
                .setClientCallUid(clientCallUid)
                .setVersion(version)
                .setTimestamp(timestamp)
                .build();

        return withSessionRetry(withLock(new CallFromMobileCall(params))).call();
    }

    @Override
    public void setSessionKey(String encryptedSessionKey) throws Exception {
        // Runs under sessionLock with no retry wrapper, so the caller gets any decoding,
        // decryption or storage error directly.
        withLock(new SessionKeyCall(encryptedSessionKey)).call();
    }

    @Override
    public String sendRegistration(String msisdn, String dialedNumber, String actionCode, List<String> parameters, String clientCallUid, String clientScreenWidth, String clientScreenHeight,
                    String clientOsVer) throws Exception {
        RegistrationParams params = new RegistrationParams.Builder()
                .setApplicationTypeId(msisdn)
                .setGsmProvId(dialedNumber)
                .setNotificationTypeId(actionCode)
                .setServiceIds(parameters)
                .setMsisdn(clientCallUid)
                .setCorrelationId(clientScreenWidth)
                .setAppSmsToken(clientScreenHeight)
                .setApiToken(clientOsVer)
                .build();

        // No session-key retry here: registration does not require an existing key, it receives
        // one in the response.
        return withLock(new RegistrationCall(params)).call();
    }


    @Override
    public TelenorRegResp register(String msisdn, String dialedNumber, String actionCode, List<String> parameters, String clientCallUid, String clientScreenWidth, String clientOsVer, boolean isReRegistration, String telenorClientId) throws Exception {

        RegistrationV2Params params = new RegistrationV2Params.Builder()
                .setApplicationTypeId(msisdn)
                .setGsmProvId(dialedNumber)
                .setNotificationTypeId(actionCode)
                .setServiceIds(parameters)
                .setMsisdn(clientCallUid)
                .setCorrelationId(clientScreenWidth)
                .setAppSmsToken(clientOsVer)
                .setReRegistration(isReRegistration)
                .setOperatorClientId(telenorClientId)
                .build();

        // Same pattern as sendRegistration; whether a new id and signature are created depends on
        // isReRegistration, see RegistrationV2Call.
        return withLock(new RegistrationV2Call(params)).call();
    }


    @Override
    public String sendJsonRequest(final Gson gson, final String key, final String userInfoTypeFor, final String clientUserId, final String pageTitle) throws Exception {
        // The params are built inside the retried body, so a retry after a new key reads the
        // updated state.payload instead of reusing the old encoded key. Integer.valueOf throws
        // NumberFormatException when key is not a decimal int, before any request is sent.
        return withSessionRetry(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // This needs a registered state with a session key already in place, because state.id and
                // state.payload are read here, outside the lock, on every attempt.
                CityAdapters params = CityAdapters.builder()
                        .setAppId(state.id)
                        .setStatus(clientConfig.getStatus())
                        .setKey(Integer.valueOf(key))
                        .setUserInfoTypeFor(userInfoTypeFor)
                        .setClientUserId(clientUserId)
                        .setPageTitle(pageTitle)
                        .setSessionKey(MelrebexUtils.encode(state.payload))
                        .setStateTitle(state.title)
                        .setConfigTitle(clientConfig.getTitle())
                        .setUrl(clientConfig.getUrl())
                        .build();

                return withLock(new UserInfoCall(gson, params)).call();
            }
        }).call();
    }

    @Override
    public void setToken(String token) {
        LOG.info("setToken: " + token);
        // Only stores the token in preferences; it reaches the state on the next
        // refreshRegistration through syncPushTokenFromPrefs.
        savePushAddress(token);
    }

    @Override
    public void requestOtp(String actionToken) throws Exception {
        // The poll runs under dispatchLock only, and each request inside CheckMessagesCall takes
        // sessionLock for itself.
        new LockedCallable<Void>(dispatchLock, new CheckMessagesCall()).call();
    }

    @Override
    public void registerCallback(String senderId, RegistrationCallback messageProcessingCallback) {
        // Callbacks are held by MessageDispatcher per sender id, and CheckMessagesCall dispatches
        // fetched messages to them.
        messageDispatcher.addCallback(senderId, messageProcessingCallback);
    }

    @Override
    public void unregisterCallback(String senderId, RegistrationCallback messageProcessingCallback) {
        messageDispatcher.removeCallback(senderId, messageProcessingCallback);
    }

    @Override
    public SessionState getConfig() {
        // Returns the live state reference held by this service, read without taking sessionLock.
        return state;
    }

    /**
     * Sends the current push address to the server; on success state.note records it, so
     * refreshRegistration stops resending until contactId changes again. Must run with sessionLock
     * held; refreshRegistration calls it directly rather than through withLock.
     */
    public final class UpdateAddressCall implements Callable<Void> {
        public final UpdAppNotifAddrParams params;

        public UpdateAddressCall(UpdAppNotifAddrParams params) {
            this.params = params;
        }

        @Override
        public Void call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            requireRegistered(state);
            requireSessionKey(state);

            UpdAppNotifAddrResult result = wrapCallable(createRequest(params, state, clientConfig), WalletSoapOperations.updAppNotifAddrOperation).call();
            // Checked before persisting, so a rejected update leaves note unchanged and the update
            // is tried again on the next request.
            checkError(result.size);

            persistState(new SessionState.Builder()
                    .copyFrom(state)
                    .setNote(params.notificationAddress)
                    .build());

            return null;
        }
    }

    /**
     * Copies a token saved by savePushAddress into state.contactId. The empty default means
     * nothing is stored, and a token equal to contactId skips the write. persistState requires
     * sessionLock, so callers hold it, as refreshRegistration does; a write failure is logged and
     * not rethrown.
     */
    public final void syncPushTokenFromPrefs() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String registrationToken = preferences.getString(FCM_TOKEN_KEY, "");

        if (!registrationToken.isEmpty() && !registrationToken.equals(state.contactId)) {
            final SessionState updatedState = new SessionState.Builder()
                    .copyFrom(state)
                    .setContactId(registrationToken)
                    .build();
            try {
                persistState(updatedState);
            } catch (Exception e) {
                LOG.error("Failed to save push address", e);
            }
        }
    }

    /**
     * Request body for buildXmlElement; it returns the element from the result once the return
     * code passes checkError.
     */
    public final class CallFromMobileCall implements Callable<Element> {
        public final CallFromMobileParams params;

        public CallFromMobileCall(CallFromMobileParams callFromMobileParams) {
            params = callFromMobileParams;
        }

        @Override
        public Element call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            requireRegistered(state);
            requireSessionKey(state);
            // The order matters: ensurePushRegistered may change contactId, and
            // refreshRegistration then sends any new address to the server before the main
            // request.
            ensurePushRegistered();
            refreshRegistration();

            CallFromMobileResult result = wrapCallable(createRequest(params, state, clientConfig), WalletSoapOperations.callFromMobileOperation).call();

            checkError(result.size);

            return result.getElement();
        }
    }

    /**
     * Sends the prepared params through requestFactory with UserInfoRequest instead of httpClient,
     * checks the response's return code and returns its result string.
     */
    public final class UserInfoCall implements Callable<String> {
        public final CityAdapters params;
        public final Gson gson;

        public UserInfoCall(Gson gson, CityAdapters params) {
            this.params = params;
            this.gson = gson;
        }

        @Override
        public String call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            requireRegistered(state);
            requireSessionKey(state);
            ensurePushRegistered();
            refreshRegistration();


            CallFromMobileResponse response = createUserInfoCall(gson, params).call();

            checkError(response.getReturnCode());


            return response.getResult();
        }
    }

    /**
     * Sends checkMsisdnV2Operation with the current state; only the return code is inspected.
     */
    public final class CheckMsisdnV2Call implements Callable<Void> {
        public final CheckMsisdnV2Params params;

        public CheckMsisdnV2Call(CheckMsisdnV2Params request) {
            this.params = request;
        }

        @Override
        public Void call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            requireRegistered(state);
            requireSessionKey(state);
            ensurePushRegistered();
            refreshRegistration();
            CheckMsisdnResult response = wrapCallable(createRequest(params, state, clientConfig), WalletSoapOperations.checkMsisdnV2Operation).call();

            checkError(response.size);

            return null;
        }
    }

    /**
     * Same flow as CheckMsisdnV2Call, but through checkMsisdnOperation.
     */
    public final class CheckMsisdnCall implements Callable<Void> {
        public final CheckMsisdnParams params;

        public CheckMsisdnCall(CheckMsisdnParams request) {
            this.params = request;
        }

        @Override
        public Void call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            requireRegistered(state);
            requireSessionKey(state);
            ensurePushRegistered();
            refreshRegistration();
            CheckMsisdnResult response = wrapCallable(createRequest(params, state, clientConfig), WalletSoapOperations.checkMsisdnOperation).call();

            checkError(response.size);

            return null;
        }
    }

    /**
     * Decodes an externally delivered key, lets deviceInfo decrypt it with state.signature, stores
     * it as state.payload and then releases the threads waiting in awaitNewSessionKey.
     */
    public final class SessionKeyCall implements Callable<Void> {
        public final String sessionKey;

        public SessionKeyCall(String resultCode) {
            sessionKey = resultCode;
        }

        @Override
        public Void call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            byte[] encryptedSessionKey = MelrebexUtils.decode(sessionKey);

            // state.signature is set by registration; on the empty state it is null.
            byte[] payload = deviceInfo.decryptSessionKey(encryptedSessionKey, state.signature);

            LOG.debug("New session key received");


            SessionState newState = new SessionState.Builder()
                    .copyFrom(state)
                    .setPayload(payload)
                    .build();

            // A failed write rethrows before the latch code runs, so waiting threads are not
            // released for a key that was never stored.
            try {
                persistState(newState);
            } catch (Exception e) {
                LOG.error("Failed to save session key", e);
                throw e;
            }

            // release everyone waiting for a new session key
            CountDownLatch oldLatch = sessionLatch;
            // The new latch is swapped in before the old one is counted down, so threads woken now
            // retry with the new key and any later wait blocks until the next key.
            sessionLatch = new CountDownLatch(1);
            oldLatch.countDown();
            return null;
        }
    }

    /**
     * First-time registration builds a candidate state with a fresh id and device signature and
     * sends it. It is persisted only after checkError passes, so a failed registration leaves the
     * previous state in place.
     */
    public final class RegistrationCall implements Callable<String> {
        public final RegistrationParams params;

        public RegistrationCall(RegistrationParams request) {
            this.params = request;
        }

        @Override
        public String call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            ensurePushRegistered();

            SessionState newState = new SessionState.Builder()
                    .copyFrom(state)
                    .setId(MelrebexUtils.generateId(true))
                    .setSignature(deviceInfo.createSignature())
                    .build();
            RegistrationResult response = wrapCallable(createRequest(params, newState, clientConfig), WalletSoapOperations.registrationOperation).call();

            checkError(response.size);

            // note is set to the push address already in state, so refreshRegistration finds
            // contactId equal to note and skips an address update; the payload from the response
            // becomes the session key.
            SessionState result = new SessionState.Builder()
                    .copyFrom(newState)
                    .setNote(state.contactId)
                    .setPayload(response.payload)
                    .build();
            persistState(result);
            // Returns the application id generated for the candidate state.
            return newState.id;
        }
    }

    /**
     * Like RegistrationCall, but it can keep the existing identity; the returned object carries
     * the app id, the flag, the operator client id and the server's registration session id and
     * type.
     */
    public final class RegistrationV2Call implements Callable<TelenorRegResp> {
        public final RegistrationV2Params params;

        public RegistrationV2Call(RegistrationV2Params request) {
            this.params = request;
        }

        @Override
        public TelenorRegResp call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            ensurePushRegistered();

            final SessionState newState;
            if (params.reRegistration) {
                // re-registration keeps the current card id and signature
                newState = new SessionState.Builder()
                        .copyFrom(state)
                        .build();
            } else {
                newState = new SessionState.Builder()
                        .copyFrom(state)
                        .setId(MelrebexUtils.generateId(true))
                        .setSignature(deviceInfo.createSignature())
                        .build();
            }
            RegistrationV2Result response = wrapCallable(createRequest(params, newState, clientConfig), WalletSoapOperations.registrationV2Operation).call();

            checkError(response.size);

            // As in RegistrationCall, this is stored only after the return code passes.
            SessionState result = new SessionState.Builder()
                    .copyFrom(newState)
                    .setNote(state.contactId)
                    .setPayload(response.payload)
                    .build();
            persistState(result);
            TelenorRegResp telenorRegResp = new TelenorRegResp.TelenorRegRespBuilder()
                    .setAppId(newState.id)
                    .setReRegistration(params.reRegistration)
                    .setTelenorClientId(params.operatorClientId)
                    .setRegistrationSessionId(response.registrationSessionId)
                    .setRegistrationType(response.registrationType)
                    .build();
            return telenorRegResp;
        }
    }

    /**
     * Lists pending messages, then fetches, dispatches and deletes each one. Each step is its own
     * locked, session-retried request, so sessionLock is released between messages.
     */
    public class CheckMessagesCall implements Callable<Void> {
        @Override
        public Void call() throws Exception {
            ListMsgsParams params = new ListMsgsParams.Builder().build();
            ListMsgsResult result = createListMessagesCall(params).call();

            // A listing error stops the poll before any message is handled.
            checkError(result.size);

            for (ListedMessage message : result.messages) {
                String id = message.name;
                // The try has no catch: an exception from get, dispatch or delete ends the loop
                // and propagates, and the finally only logs.
                try {
                    LOG.info("CheckMessages get " + id);
                    StringConfig getParams = new StringConfig.ConfigBuilder()
                            .setValue(id)
                            .build();
                    GetMsgResult getResult = createGetMessageCall(getParams).call();
                    checkError(getResult.size);

                    LOG.info("CheckMessages dispatch " + id);
                    messageDispatcher.dispatch(
                            getResult.msgBody,
                            id,
                            getResult.serviceId,
                            getResult.correlationId);

                    LOG.info("CheckMessages delete " + id);
                    final TextValue deleteParams =
                            new TextValue.Builder()
                                    .setValue(id)
                                    .build();
                    final DeleteMsgResult deleteResult = createDeleteCall(deleteParams).call();
                    // A non-zero delete result is only logged and the loop goes on to the next
                    // message.
                    if (deleteResult.value != 0) {
                        LOG.warn("CheckMessages failed to delete " + id);
                    }
                    LOG.info("CheckMessages deleted " + id);
                } finally {
                    LOG.info("CheckMessages done " + id);
                }
            }

            return null;
        }
    }

    /**
     * Body of getSession; returns the whole result once its size field passes checkError.
     */
    public final class GetAppInfoCall implements Callable<GetAppInfoResult> {
        public GetAppInfoParams params;

        public GetAppInfoCall(GetAppInfoParams params) {
            this.params = params;
        }

        public GetAppInfoResult call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            requireRegistered(state);
            requireSessionKey(state);
            ensurePushRegistered();
            refreshRegistration();

            GetAppInfoResult result = wrapCallable(createRequest(params, state, clientConfig), WalletSoapOperations.getAppInfoOperation)
                    .call();
            checkError(result.size);

            return result;
        }


    }

    /**
     * Returns the raw result without checkError; CheckMessagesCall inspects its value field
     * itself.
     */
    public final class DeleteMessageCall implements Callable<DeleteMsgResult> {
        public final TextValue params;

        public DeleteMessageCall(TextValue value) {
            params = value;
        }

        @Override
        public DeleteMsgResult call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            requireRegistered(state);
            requireSessionKey(state);
            ensurePushRegistered();
            refreshRegistration();

            return wrapCallable(createRequest(params, state, clientConfig), WalletSoapOperations.deleteMsgOperation)
                    .call();
        }
    }

    /**
     * Also not checked here; CheckMessagesCall calls checkError on its size field.
     */
    public final class GetMessageCall implements Callable<GetMsgResult> {
        public final StringConfig params;

        public GetMessageCall(StringConfig getParams) {
            params = getParams;
        }

        @Override
        public GetMsgResult call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            requireRegistered(state);
            requireSessionKey(state);
            ensurePushRegistered();
            refreshRegistration();

            return wrapCallable(createRequest(params, state, clientConfig), WalletSoapOperations.getMsgOperation)
                    .call();
        }
    }

    /**
     * Same; its caller checks the size field.
     */
    public final class ListMessagesCall implements Callable<ListMsgsResult> {
        public final ListMsgsParams params;

        public ListMessagesCall(ListMsgsParams params) {
            this.params = params;
        }

        @Override
        public ListMsgsResult call() throws Exception {
            Preconditions3.checkHeldByCurrentThread(sessionLock);
            requireRegistered(state);
            requireSessionKey(state);
            ensurePushRegistered();
            refreshRegistration();

            return wrapCallable(createRequest(params, state, clientConfig), WalletSoapOperations.listMsgsOperation)
                    .call();
        }
    }

    /**
     * Keeps push registration in step with the configured label and with the session error count
     * stored in state.version. For example, with contactId set, the label unchanged and version 5,
     * the first block unregisters and clears contactId, and the second registers again and resets
     * version to 0. Any failure is logged and rethrown.
     */
    public final void ensurePushRegistered() throws Exception {
        Preconditions3.checkHeldByCurrentThread(sessionLock);

        try {
            String desistLabel = clientConfig.getSubtitle();
            // A null subtitle fails here and is caught below, logged and rethrown.
            Preconditions3.checkNotNull(desistLabel);

            boolean labelChanged = !desistLabel.equals(state.label);

            // unregister after too many session key errors or when the label changed
            if ((state.version >= 5 || labelChanged) && state.contactId != null) {
                pushClient.unregister();
                persistState(new SessionState.Builder()
                        .copyFrom(state)
                        .setContactId(null)
                        .setLabel(null)
                        .build());

                LOG.info("Unregistered from Push message service");
            }

            // Also true on a fresh state, which has no contactId yet.
            if (state.contactId == null) {
                String address = pushClient.register();
                persistState(new SessionState.Builder()
                        .copyFrom(state)
                        .setContactId(address)
                        .setLabel(desistLabel)
                        .setVersion(0)
                        .build());
                // Keeps preferences in step with state, so syncPushTokenFromPrefs does not replace
                // the new address with an older token.
                savePushAddress(address);

                LOG.info("Registered to Push message service");

            }

            // Both checks must hold after the two blocks; a null address from register fails the
            // first.
            Preconditions3.checkNotNull(state.contactId);
            Preconditions3.checkState(desistLabel.equals(state.label));
        } catch (Exception e) {
            LOG.error("GCM/FCM registration failure", e);
            throw e;
        }
    }

    /**
     * Stores the address with apply and does not touch state, so no lock is needed.
     */
    public final void savePushAddress(String address) {
        LOG.info("savePushAddress: " + address);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString(FCM_TOKEN_KEY, address).apply();
    }

    /**
     * Must run under sessionLock. Brings state.contactId up to the latest stored token, then
     * compares it with note, the address last confirmed by the server. For example, with contactId
     * "b" and note "a", UpdateAddressCall sends "b" and sets note to "b"; next time they match and
     * no request is sent.
     */
    public final void refreshRegistration() throws Exception {
        Preconditions3.checkHeldByCurrentThread(sessionLock);
        syncPushTokenFromPrefs();
        Preconditions3.checkNotNull(state.contactId);
        if (!state.contactId.equals(state.note)) {
            final UpdAppNotifAddrParams params = new UpdAppNotifAddrParams.Builder()
                    .setNotificationAddress(state.contactId)
                    .setNotificationTypeId(clientConfig.getMessage())
                    .build();
            new UpdateAddressCall(params).call();
        }
    }

    /**
     * Stores the count of consecutive session-key failures in state.version. It takes sessionLock
     * itself because SessionRetryCallable calls it outside the lock, and lockInterruptibly throws
     * InterruptedException if the thread is interrupted while waiting.
     */
    public final SessionState saveErrorCount(int count) throws Exception {
        LOG.info("save error count to state: " + count);
        sessionLock.lockInterruptibly();
        try {
            return persistState(new SessionState.Builder()
                    .copyFrom(state)
                    .setVersion(count)
                    .build());
        } finally {
            sessionLock.unlock();
        }
    }

    public final SessionState persistState(SessionState newState) throws Exception {
        Preconditions3.checkHeldByCurrentThread(sessionLock);
        // Storage is written first and the field second, so if the write throws the in-memory
        // state stays at the last stored value.
        writeState(newState, stateStorage);
        state = newState;
        return newState;
    }

    /**
     * Takes the storage explicitly and needs no lock, so readState can use it during construction;
     * the stream is closed in finally whether or not the write succeeds.
     */
    public final SessionState writeState(SessionState newState, PersistenceStore storage) throws Exception {
        OutputStream out = null;
        try {
            out = storage.openOutputStream(STATE_NAME);
            newState.writeTo2(out);
            out.flush();
            return newState;
        } finally {
            MelrebexUtils.closeOutputStream(out);
        }
    }

    public final SessionState readState(PersistenceStore storage) throws Exception {
        InputStream in = null;
        try {
            in = storage.openInputStream(STATE_NAME);
            SessionState readState = SessionState.parseFrom(in);
            // Any other title triggers a rewrite with STATE_VERSION, and all other fields are
            // copied unchanged.
            if (readState.title.equals(STATE_VERSION)) {
                return readState;
            } else {
                return writeState(new SessionState.Builder()
                        .copyFrom(readState)
                        .setTitle(STATE_VERSION)
                        .build(), storage);
            }
        } catch (PersistedDataNotFoundException e) {
            // When no data is stored, the first start writes and returns an empty state.
            return writeState(emptyState(), storage);
        } finally {
            MelrebexUtils.closeInputStream(in);
        }
    }

    /**
     * A null id and signature make requireRegistered fail until a registration call succeeds;
     * payload and contactId are left unset.
     */
    public final SessionState emptyState() {
        return new SessionState.Builder()
                .setId(null)
                .setSignature(null)
                .setTitle(STATE_VERSION)
                .build();
    }

    public final void requireRegistered(SessionState state) throws IllegalStateException {
        // An empty or null id, or a null signature, throws IllegalStateException, which
        // SessionRetryCallable does not retry.
        if (TextUtils.isEmpty(state.id) || state.signature == null) {
            throw new IllegalStateException("Not registered");
        }
    }

    public final void requireSessionKey(SessionState state) throws SessionKeyException {
        if (state.payload == null) {
            // Code 0 marks a missing local key; as a SessionKeyException it goes through the same
            // retry wait as server session errors.
            throw new SessionKeyException(0);
        }
    }

    public final <T> LockedCallable<T> withLock(Callable<T> body) {
        // Each inner call checks that the current thread holds sessionLock, so they are run
        // through this wrapper or from code that already holds the lock.
        return new LockedCallable<T>(sessionLock, body);
    }

    public final <T extends RequestParams> OperationRequest<T> createRequest(T params
            , SessionState state
            , ProcessingInfo config
    ) {
        // Pairs the params with the state passed in, which is not always this.state: the
        // registration calls pass their candidate state.
        return new OperationRequest.Builder<T>()
                .setParams(params)
                .setState(state)
                .setConfig(config)
                .build();
    }

    public final <Req, Resp> Callable<Resp> wrapCallable(Req request, SoapOperation<Req, Resp> operation) {
        // Binds the request and operation to httpClient; nothing is sent until call() runs.
        return new CallableRequest<Req, Resp>(httpClient, request, operation);
    }

    public final Callable<CallFromMobileResponse> createUserInfoCall(Gson gson, CityAdapters params) {
        return new UserInfoRequest(requestFactory, gson, params);
    }

    public final Callable<DeleteMsgResult> createDeleteCall(TextValue params) {
        // These helpers put the retry outside the lock, as the public methods do;
        // CheckMessagesCall uses them.
        return withSessionRetry(withLock(new DeleteMessageCall(params)));
    }

    public final Callable<GetMsgResult> createGetMessageCall(StringConfig params) {
        return withSessionRetry(withLock(new GetMessageCall(params)));
    }

    public final Callable<ListMsgsResult> createListMessagesCall(ListMsgsParams params) {
        return withSessionRetry(withLock(new ListMessagesCall(params)));
    }

    public final <V> SessionRetryCallable<V> withSessionRetry(Callable<V> call) {
        return new SessionRetryCallable<>(call);
    }

    /**
     * Maps a server return code to success or to an exception type: 0 and 100115 pass, three codes
     * give SessionKeyException, which SessionRetryCallable retries, and any code not listed gives
     * a plain MobComException.
     */
    public final void checkError(int returnCode) throws MobComException {
        switch (returnCode) {
            case 0:
            case 100115:
                break;

            case 100104:
            case 100105:
            case 100205:
                throw new SessionKeyException(returnCode);

            case 100113:
                throw new WrongActivationCodeException(returnCode);

            case 100117:
            case 100118:
                throw new UnsupportedVersionException(returnCode);

            case 100121:
                throw new RegistrationAbortedException(returnCode);

            case 100123:
                throw new MsisdnBlacklistedException(returnCode);

            default:
                throw new MobComException(returnCode);
        }
    }

    /**
     * Retries the delegate at most once. On SessionKeyException it raises the stored error count,
     * waits for the next key and calls the delegate again; success after the retry resets the
     * count to 0, while a timeout or a second exception propagates and leaves the count raised.
     * For example, version 2 becomes 3 on the first failure, and a retry that succeeds sets it
     * back to 0. A count of 5 makes ensurePushRegistered register the push address again.
     */
    public class SessionRetryCallable<V> implements Callable<V> {
        public final Callable<V> delegate;

        public SessionRetryCallable(Callable<V> call) {
            delegate = call;
        }

        @Override
        public V call() throws Exception {
            try {
                return delegate.call();
            } catch (SessionKeyException e1) {
                // if sessionKey issue update error count
                saveErrorCount(state.version + 1);
                // wait for a new session key up to the timeout from the client config
                if (!awaitNewSessionKey()) {
                    throw e1;
                }
                // do again the same request with new session key
                V delegateCall = delegate.call();
                // Reached only when the retry succeeded; an exception from the retry skips this
                // reset.
                saveErrorCount(0);
                return delegateCall;
            }
        }

        public final boolean awaitNewSessionKey() throws InterruptedException {
            // The wait time in milliseconds is the config's code value; a zero or negative value
            // makes await return without waiting.
            int millis = clientConfig.getCode();
            LOG.debug("Waiting for sessionKey... (" + millis + " ms)");
            // Returns true if a SessionKeyCall counts down the latch read here before the timeout,
            // and false when the timeout expires.
            boolean getsNewSessionKeyError = sessionLatch.await(millis, TimeUnit.MILLISECONDS);
            if (getsNewSessionKeyError) {
                LOG.debug("waitForNewSessionKey got new session key, retrying...");
            } else {
                LOG.debug("waitForNewSessionKey timeout");
            }
            return getsNewSessionKeyError;
        }
    }
}
