/*
 * Drives device registration as a state machine whose RegContext (state, appId, correlationId) is
 * persisted under one key, alongside an in-memory Operation marking the flow in progress. Each
 * public flow first runs a ContextTransition from allowed states that only sets an operation. It
 * then calls the activation service, the engine or the MPG service, runs a second transition from
 * that operation to a new state, and clears the operation in finally. Transitions hold a
 * ReentrantLock, write the new context before swapping it in, and post a StateChangedEvent once
 * the lock is released. Following the allowed states, the order is register, activate, checkKey,
 * then generateKey or reconnect, with resetState returning to STATE_NULL.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.internal.persistence.PersistedDataNotFoundException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.login.Registration;
import com.melrebex.sdk.core.engine.login.Registration.Operation;
import com.melrebex.sdk.core.engine.login.Registration.RegistrationBuilder;
import com.melrebex.sdk.core.engine.login.Registration.State;
import com.melrebex.sdk.core.engine.login.model.TelenorRegResp;
import com.melrebex.sdk.core.impl.RegContext.RegContextBuilder;
import com.melrebex.sdk.core.impl.RegisterMsisdnRequest.RegisterMsisdnRequestBuilder;
import com.melrebex.sdk.core.service.mobcom.RegistrationAbortedException;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import com.talrimex.telenormywallet.MobComService;
import com.talrimex.telenormywallet.AppConfig;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.DeviceInfoProvider;
import com.talrimex.telenormywallet.EventBus;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.MpgService;
import com.talrimex.telenormywallet.PersistenceStore;
import com.talrimex.telenormywallet.Preconditions3;
import com.talrimex.telenormywallet.StateChangedEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.locks.ReentrantLock;

import static com.melrebex.sdk.core.engine.login.Registration.Operation.OP_ACTIVATING;
import static com.melrebex.sdk.core.engine.login.Registration.Operation.OP_CHECKING_KEY;
import static com.melrebex.sdk.core.engine.login.Registration.Operation.OP_GENERATING_KEY;
import static com.melrebex.sdk.core.engine.login.Registration.Operation.OP_RECONNECTING;
import static com.melrebex.sdk.core.engine.login.Registration.Operation.OP_REGISTERING;
import static com.melrebex.sdk.core.engine.login.Registration.State.STATE_ACTIVATED;
import static com.melrebex.sdk.core.engine.login.Registration.State.STATE_FINISHED;
import static com.melrebex.sdk.core.engine.login.Registration.State.STATE_HAVE_KEY;
import static com.melrebex.sdk.core.engine.login.Registration.State.STATE_NO_KEY;
import static com.melrebex.sdk.core.engine.login.Registration.State.STATE_NULL;
import static com.melrebex.sdk.core.engine.login.Registration.State.STATE_REGISTERED;
import static com.melrebex.sdk.core.impl.EngineApi.HashAlgorithm.SHA256;

public class RegistrationManager {

    private static final Logger LOG = Logger.getLogger("RegistrationHandler");
    /**
     * Persistence key under which the serialized RegContext is written and read.
     */
    private static final String CONTEXT_KEY = "RegistrationContext";
    /**
     * Holds the X.509-encoded public key written by storePublicKey and read back by loadPublicKey
     * during reconnects.
     */
    private static final String PUBLIC_KEY_FILE = "user_app_public_key.rsa.pub";
    /**
     * Guards context and operation; held for every ContextTransition.execute and for
     * releaseOperation.
     */
    private final ReentrantLock stateLock = new ReentrantLock();
    private final AppConfig appConfig;
    private final PersistenceStore persistence;
    private final MobComService activationService;
    private final EngineApi msSrv;
    private final MpgService mpgService;
    private final EventBus eventBus;
    /**
     * Last persisted context; persistContext replaces it only after the write to persistence has
     * succeeded.
     */
    private RegContext context;
    /**
     * Flow currently in progress, or null when idle; a new flow can start only while this is null.
     */
    private Operation operation;
    private final DeviceInfoProvider deviceInfo;

    public RegistrationManager(AppConfig appConfig, PersistenceStore persistence,
            DeviceInfoProvider deviceInfo, MobComService activationService,
            EngineApi msSrv, MpgService mpgService, EventBus eventBus) throws Exception {
        this.appConfig = appConfig;
        this.persistence = persistence;
        this.deviceInfo = deviceInfo;
        this.activationService = activationService;
        this.msSrv = msSrv;
        this.mpgService = mpgService;
        this.eventBus = eventBus;

        // On first run nothing is stored yet, so readContext writes and returns an empty
        // STATE_NULL context.
        context = readContext(persistence);
        operation = null;
    }

    private RegContext createEmptyContext() {
        return new RegContextBuilder()
                .setState(STATE_NULL)
                .setAppId(null)
                .setCorrelationId(null)
                .build();
    }

    /**
     * One-shot description of a guarded change. The "from" side is a set of allowed states, an
     * expected operation, or both, and at least one must be set. The "to" side can set a new
     * state, appId or correlationId. The operation is always overwritten with toOperation, which
     * stays null unless it is set.
     */
    class ContextTransition {

        private Operation fromOperation;
        private Operation toOperation;
        private State[] states;
        private State toState;
        private String appId;
        /**
         * These flags separate "set appId to null" from "leave appId unchanged", since both would
         * otherwise leave appId null.
         */
        private boolean hasAppId;
        private String correlationId;
        private boolean hasCorrelationId;

        private ContextTransition() {
        }

        ContextTransition fromOperation(Operation op) {
            fromOperation = op;
            return this;
        }

        ContextTransition fromStates(State... states) {
            this.states = states;
            return this;
        }

        ContextTransition toOperation(Operation op) {
            toOperation = op;
            return this;
        }

        ContextTransition toState(State state) {
            toState = state;
            return this;
        }

        ContextTransition withAppId(String appId) {
            hasAppId = true;
            this.appId = appId;
            return this;
        }

        ContextTransition withCorrelationId(String correlationId) {
            hasCorrelationId = true;
            this.correlationId = correlationId;
            return this;
        }

        RegContext execute() throws Exception {
            RegContext result = null;

            // Waits interruptibly, so a thread interrupted while waiting gets InterruptedException
            // and nothing changes.
            stateLock.lockInterruptibly();
            try {
                // Checking inside the lock makes the check and the change atomic, so two flows
                // cannot both pass the same guard.
                validate();

                LOG.info(String.format("State change %s/%s -> %s/%s",
                        context.mRegState, operation, toState, toOperation));

                // Opening transitions have no toState; they change only the operation and leave
                // the stored context untouched.
                if (toState != null) {
                    final RegContextBuilder builder = new RegContextBuilder();

                    // Starting from a copy keeps every field this transition does not override,
                    // such as appId when only the state changes.
                    builder.copyFrom(context);
                    builder.setState(toState);

                    if (hasAppId) {
                        builder.setAppId(appId);
                    }

                    if (hasCorrelationId) {
                        builder.setCorrelationId(correlationId);
                    }
                    // If the write throws, neither context nor operation has changed yet; the
                    // exception propagates and finally still unlocks.
                    persistContext(builder.build());
                }

                // Closing transitions never call toOperation, so this also sets operation to null
                // when they reach their target state.
                operation = toOperation;

                result = context;
            } finally {
                stateLock.unlock();
            }

            // Posted only when the transition succeeded, and after the unlock, so listeners run
            // without the lock held.
            postStateEvent();

            return result;
        }

        private void validate() throws IllegalStateException {
            // Both execute and persistContext rely on the caller holding stateLock.
            Preconditions3.checkHeldByCurrentThread(stateLock);

            if (hasAppId) {
                // appId is stored only as part of a context rewrite, and that rewrite happens only
                // when toState is set.
                Preconditions3.checkNotNull(toState, "Setting appId must come with state change");
            }

            Preconditions3.checkArgument(states != null || fromOperation != null, "'From' must be validated");

            // Example: checkKey allows only STATE_ACTIVATED, so calling it in STATE_HAVE_KEY
            // throws IllegalArgumentException("Invalid in state STATE_HAVE_KEY").
            if (states != null && !MelrebexUtils.containsElement(states, context.mRegState)) {
                throw new IllegalArgumentException("Invalid in state " + context.mRegState);
            }

            // beginStates leaves fromOperation null, so opening transitions demand that no
            // operation is running; calling register while activate holds OP_ACTIVATING fails
            // here.
            if (!MelrebexUtils.equalsNullSafe(fromOperation, operation)) {
                throw new IllegalArgumentException("Expected operation " + fromOperation
                        + ", got" + operation);
            }
        }
    }

    /**
     * Builds its snapshot without taking stateLock; the registration token it exposes is the
     * stored appId.
     */
    public Registration getRegistration() {
        return new RegistrationBuilder()
                .setState(context.mRegState)
                .setOperation(operation)
                .setToken(context.mAppId)
                .build();
    }

    public void reconnect(MPin mPin) throws Exception {
        reconnectWithPin(mPin, false);
    }

    public void reconnectWithPin(MPin mPin, boolean generate) throws Exception {
        // Only a device in STATE_HAVE_KEY can reconnect; from any other state this throws before
        // anything else runs.
        final RegContext context = beginStates(STATE_HAVE_KEY)
                .toOperation(OP_RECONNECTING)
                .execute();
        try {
            // A null PIN skips the signing check and goes straight to STATE_FINISHED.
            if (mPin != null) {
                // A fixed payload is signed only to prove that the PIN and the engine key still
                // work; the signature is discarded.
                byte[] data = MelrebexUtils.toBytes("data");
                msSrv.sign(msSrv.getKeyId(), mPin, data, SHA256, context.mCorrelationId);
                if (generate) {
                    // Re-uploads the key saved by an earlier storePublicKey; if that file was
                    // never written, loadPublicKey fails and the state stays STATE_HAVE_KEY.
                    uploadPublicKey(context, loadPublicKey());
                }
            }
            beginTransition(OP_RECONNECTING)
                    .toState(STATE_FINISHED)
                    .execute();
        } catch (MsSrvAccountLockedException e) {
            // On a lock, keys are dropped at both services and the context goes back to
            // STATE_NULL. A failed reset is only logged, so the caller still receives the original
            // lock exception.
            cleanupKeys(context.mCorrelationId);
            try {
                beginTransition(OP_RECONNECTING)
                        .toState(STATE_NULL)
                        .withAppId(null)
                        .withCorrelationId(null)
                        .execute();
            } catch (Exception reset) {
                LOG.error("Locked but reset failed", reset);
            }
            throw e;
        } finally {
            // Runs on every path; after a closing transition the operation is already null, but
            // this still posts another state event.
            releaseOperation();
        }
    }

    public void generateKey(final MPin mPin) throws Exception {
        final RegContext context = beginStates(STATE_ACTIVATED, STATE_HAVE_KEY, STATE_NO_KEY)
                .toOperation(OP_GENERATING_KEY)
                .execute();
        try {
            // Existing keys at both services are removed first; cleanup failures are only logged,
            // so generation goes ahead anyway.
            cleanupKeys(context.mCorrelationId);

            // Creates a new 2048-bit key in the engine under the current key id, protected by the
            // given PIN.
            final RSAPublicKey rsaPublicKey = msSrv.generateKey(msSrv.getKeyId(), mPin, 2048, context.mCorrelationId);

            // Stored locally before uploading, so a later reconnect with generate=true can
            // re-upload the same key.
            storePublicKey(rsaPublicKey);

            // If the upload throws, the new key stays generated and stored, while the state
            // remains what it was before the call.
            uploadPublicKey(context, rsaPublicKey);

            beginTransition(OP_GENERATING_KEY)
                    .toState(STATE_FINISHED)
                    .execute();
        } finally {
            releaseOperation();
        }
    }

    public void checkKey() throws Exception {
        final RegContext context = beginStates(STATE_ACTIVATED)
        .toOperation(OP_CHECKING_KEY)
        .execute();
        try {
            final RSAPublicKey rsaPublicKey = msSrv.getPublicKey(msSrv.getKeyId(), context.mCorrelationId);

            // A null key means the engine has none, so the flow moves to STATE_NO_KEY, which
            // generateKey accepts as a starting state.
            if (rsaPublicKey == null) {
                beginTransition(OP_CHECKING_KEY)
                        .toState(STATE_NO_KEY)
                        .execute();
            } else {
                // Keeps a local copy of the existing key so reconnectWithPin can re-upload it
                // later.
                storePublicKey(rsaPublicKey);

                beginTransition(OP_CHECKING_KEY)
                        .toState(STATE_HAVE_KEY)
                        .execute();
            }
        } catch (MsSrvAccountLockedException e) {
            cleanupKeys(context.mCorrelationId);
            beginTransition(OP_CHECKING_KEY)
                    .toState(STATE_NO_KEY)
                    .execute();
        } finally {
            releaseOperation();
        }
    }

    /**
     * Both steps catch and log their own failures, so a failed MPG removal does not stop the
     * engine key deletion.
     */
    private void cleanupKeys(final String correlationId) throws Exception {
        LOG.info("Cleanup");
        clearMpgKey(correlationId);
        clearMsSrvKey(correlationId);
    }

    public void resetState() throws Exception {
        // Allowed from every listed state but, like every opening transition, rejected while an
        // operation is running; it clears appId and correlationId.
        beginStates(STATE_NULL, STATE_REGISTERED, STATE_ACTIVATED, STATE_HAVE_KEY, STATE_NO_KEY, STATE_FINISHED)
                .toState(STATE_NULL)
                .withAppId(null)
                .withCorrelationId(null)
                .execute();
    }

    public void resetStateSilently() throws Exception {
        // Same as resetState except that appId is kept, because withAppId is never called.
        beginStates(STATE_NULL, STATE_REGISTERED, STATE_ACTIVATED, STATE_HAVE_KEY, STATE_NO_KEY, STATE_FINISHED)
                .toState(STATE_NULL)
                .withCorrelationId(null)
                .execute();
    }

    public void activate(final String code) throws Exception {
        beginStates(STATE_REGISTERED).
                toOperation(OP_ACTIVATING).execute();
        try {
            // Only RegistrationAbortedException resets to STATE_NULL; any other failure leaves
            // STATE_REGISTERED, so activation can be retried.
            activationService.validateOtp(code);
            beginTransition(OP_ACTIVATING).toState(STATE_ACTIVATED)
                    .execute();
        } catch (RegistrationAbortedException e) {
            try {
                beginTransition(OP_ACTIVATING).toState(STATE_NULL)
                        .withAppId(null)
                        .withCorrelationId(null)
                        .execute();
            } catch (Exception reset) {
                LOG.error("Aborted but reset failed", reset);
            }
            throw e;
        } finally {
            releaseOperation();
        }
    }

    public String activateWithCode(final String code, String mobNo, String uuid) throws Exception {
        beginStates(STATE_REGISTERED)
                .toOperation(OP_ACTIVATING)
                .execute();
        try {
            // The profile update receives the code, uuid and mobile number; on success the
            // caller's uuid is returned unchanged.
            activationService.updateProfile(code, uuid, mobNo);
            beginTransition(OP_ACTIVATING).toState(STATE_ACTIVATED)
                    .execute();

            return uuid;
        } catch (RegistrationAbortedException e) {
            try {
                beginTransition(OP_ACTIVATING).toState(STATE_NULL)
                        .withAppId(null)
                        .withCorrelationId(null)
                        .execute();
            } catch (Exception reset) {
                LOG.error("Aborted but reset failed", reset);
            }
            throw e;
        } finally {
            releaseOperation();
        }
    }

    public TelenorRegResp register(String mobNo, String email, boolean isNewDevice, String oldDeviceId) throws Exception {
        beginStates(STATE_NULL)
                .toOperation(OP_REGISTERING)
                .execute();
        try {
            // A new correlation id for each attempt; it is persisted only if registration succeeds
            // and is reused by later calls for this registration.
            String correlationId = MelrebexUtils.generateId(false);
            String deviceId = deviceInfo.getCarrierCode();

            LOG.debug("Registering, correlationId: " + correlationId);

            // If the service throws, finally clears the operation and the state stays STATE_NULL,
            // so register can be called again.
            TelenorRegResp registrationResponse1 = activationService.register(appConfig.getClientName(),
                    deviceId, appConfig.getNotificationTypeId(), appConfig.getClientType(), mobNo, correlationId,
                    email, isNewDevice, oldDeviceId);

            // Persists the appId from the response together with the new correlation id in the
            // same context write.
            beginTransition(OP_REGISTERING).toState(STATE_REGISTERED)
                    .withAppId(registrationResponse1.appId)
                    .withCorrelationId(correlationId)
                    .execute();

            return registrationResponse1;
        } finally {
            releaseOperation();
        }
    }

    public String registerWithKey(String mobNo, String email, String publicKeyEncoded) throws Exception {
        beginStates(STATE_NULL)
                .toOperation(OP_REGISTERING)
                .execute();
        try {
            String correlationId = MelrebexUtils.generateId(false);
            String deviceId = deviceInfo.getCarrierCode();

            LOG.debug("Registering, correlationId: " + correlationId);

            // The response string itself is stored as the appId.
            final String registrationResponse = activationService.sendRegistration(appConfig.getClientName(),
                    deviceId, appConfig.getNotificationTypeId(), appConfig.getClientType(), mobNo, correlationId,
                    email, publicKeyEncoded);

            beginTransition(OP_REGISTERING).toState(STATE_REGISTERED)
                    .withAppId(registrationResponse)
                    .withCorrelationId(correlationId)
                    .execute();

            return registrationResponse;
        } finally {
            releaseOperation();
        }
    }

    private RSAPublicKey loadPublicKey()
            throws NoSuchAlgorithmException, InvalidKeySpecException, IOException {
        InputStream in = persistence.openInputStream(PUBLIC_KEY_FILE);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is read in 16384-byte chunks (1 << 14) until read returns -1, so a key file
        // of any size is fully collected.
        final byte[] TEMP = new byte[1 << 14];
        int count = 0;
        while ((count = in.read(TEMP, 0, TEMP.length)) != -1) {
            out.write(TEMP, 0, count);
        }
        out.flush();
        in.close();

        final byte[] encoded = out.toByteArray();
        final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The stored bytes are decoded as an X.509 SubjectPublicKeyInfo, the format that
        // storePublicKey writes through getEncoded.
        final RSAPublicKey rsaPublicKey =
                (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(encoded));
        return rsaPublicKey;
    }

    private void storePublicKey(final RSAPublicKey rsaPublicKey) throws Exception {
        OutputStream out = persistence.openOutputStream(PUBLIC_KEY_FILE);
        // For an RSA public key, getEncoded yields the X.509 encoding that loadPublicKey expects
        // to read back.
        out.write(rsaPublicKey.getEncoded());
        out.close();
    }

    private void uploadPublicKey(final RegContext context,
            final RSAPublicKey rsaPublicKey) throws Exception {
        // The device's carrier code is sent as the GSM provider id, and the request builder
        // rejects a null key or an empty id.
        final RegisterMsisdnRequest registerMsisdnRequest =
                new RegisterMsisdnRequestBuilder()
                        .withPublicKey(rsaPublicKey)
                        .withGsmProviderId(deviceInfo.getCarrierCode())
                        .build();
        // Uses the correlation id from the persisted context, so the upload is linked to the same
        // registration.
        mpgService.registerMsisdn(registerMsisdnRequest, context.mCorrelationId);
    }

    private void postStateEvent() {
        eventBus.post(new StateChangedEvent());
    }

    /**
     * Starts a closing transition, which only proceeds if op is the running operation.
     */
    private ContextTransition beginTransition(Operation op) {
        return new ContextTransition().fromOperation(op);
    }

    /**
     * Starts an opening transition, which only proceeds if no operation is running and the state
     * is one of the given ones.
     */
    private ContextTransition beginStates(State... states) {
        return new ContextTransition().fromStates(states);
    }

    private void releaseOperation() {
        // Uses lock() rather than lockInterruptibly(), so the finally blocks that call this still
        // clear the operation on an interrupted thread.
        stateLock.lock();
        try {
            operation = null;
        } finally {
            stateLock.unlock();
        }
        postStateEvent();
    }

    /**
     * The write comes first, so if persistence fails the in-memory context keeps matching what is
     * stored.
     */
    private RegContext persistContext(RegContext newContext) throws Exception {
        Preconditions3.checkHeldByCurrentThread(stateLock);
        writeContext(newContext, persistence);
        context = newContext;

        LOG.debug("Saved " + context);
        return newContext;
    }


    /**
     * Returns its argument so readContext can write and return a new empty context in one step.
     */
    private RegContext writeContext(RegContext context, PersistenceStore persistence) throws Exception {
        OutputStream out = null;
        try {
            out = persistence.openOutputStream(CONTEXT_KEY);
            context.write(out);
            out.flush();
        } finally {
            MelrebexUtils.closeOutputStream(out);
        }
        return context;
    }

    private RegContext readContext(PersistenceStore persistence) throws Exception {
        InputStream in = null;
        try {
            in = persistence.openInputStream(CONTEXT_KEY);
            RegContext rc = RegContext.read(in);
            return rc;
        } catch (PersistedDataNotFoundException e) {
            // Only a missing record is treated as a fresh start; any other read error propagates
            // out of the constructor.
            return writeContext(createEmptyContext(), persistence);
        } finally {
            MelrebexUtils.closeInputStream(in);
        }
    }

    /**
     * Removal errors are logged and swallowed, so cleanup never fails the flow that called it.
     */
    private void clearMpgKey(String correlationId) {
        try {
            mpgService.removeMsisdn(correlationId);
        } catch (Exception e) {
            LOG.warn("Mpg key cleanup ", e);
        }
    }

    private void clearMsSrvKey(String correlationId) {
        try {
            // Looks up the current key id first; if that lookup itself fails, the error is logged
            // and swallowed like the deletion.
            msSrv.deleteKey(msSrv.getKeyId(), correlationId);
        } catch (Exception e) {
            LOG.warn("MsSrv key cleanup ", e);
        }
    }

}
