/*
 * Drives phone-number login and registration against the LoginModule service found through
 * ServiceLocator, running each service step on the executor inside a CallbackTask built with the
 * main handler and the caller's callback. A start method records the mode in the registering,
 * allowNewAccount and allowExisting flags and submits the phone number. completeAuthentication
 * later reads those flags and the registration state to decide whether to create an MPin, verify
 * an existing one or refuse. connect() registers the manager for engine events, which onEvent
 * turns into local logged-in or logged-out broadcasts.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.api.auth.AccountAlreadyExistException;
import com.melrebex.sdk.api.auth.AccountNotFoundException;
import com.melrebex.sdk.api.auth.InvalidMPinException;
import com.melrebex.sdk.api.auth.InvalidPhoneNumberVerificationCodeException;
import com.melrebex.sdk.api.receiver.ActivationCodeSmsReceiver;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.login.Registration;
import com.melrebex.sdk.core.impl.AppSdkImpl;
import com.melrebex.sdk.core.impl.LocalDataAction;
import com.melrebex.sdk.core.impl.MPinManager;

import java.util.concurrent.ExecutorService;

public final class RegistrationManager implements EventListener {
    public final String appId;
    public final MPinManager engine;
    /**
     * Looked up in the field initializer, so a dispatcher must already be registered under this
     * name when the manager is constructed.
     */
    public final EventDispatcher eventDispatcher = ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher"));
    public final ExecutorService executor;
    public final Handler mainHandler;
    /**
     * Set by the start methods and read later by completeAuthentication on the executor; no method
     * here sets allowNewAccount or allowExisting back to false, so a value from an earlier start
     * call stays in effect.
     */
    public boolean registering;
    public static final Logger logger = Logger.forTag("Registration");
    public boolean allowNewAccount = false;
    public boolean allowExisting = false;
    public final AppStorage dataStore;
    public final Context context;

    public void onActivationCode(ActivationCodeSmsReceiver.ActivationCodeListener listener) {
    }

    public RegistrationManager(Context context2, AppStorage dataStore2, MPinManager engine2, ExecutorService executor2, Handler handler, String appId2) {
        this.context = context2;
        this.dataStore = dataStore2;
        this.engine = engine2;
        this.executor = executor2;
        this.mainHandler = handler;
        this.appId = appId2;
    }

    public void restoreSession(LocalDataAction listener) throws AppSdkException {
        LoginService service = (LoginService) ServiceLocator.get("LoginModule");
        // Any exception from the login service is passed through ErrorMapper, and the mapped
        // exception is thrown to the caller.
        try {
            service.logout();
        } catch (Exception e) {
            throw ErrorMapper.fromException(this.context, e);
        }
    }

    public void connect() {
        // A registration that has not reached STATE_FINISHED is logged out before listening
        // begins; a finished one is kept.
        if (!isLoggedIn()) {
            clearState();
        }
        this.eventDispatcher.addListener(this);
    }

    public void fetchRegistration(ResultCallback<RegistrationInfo> resultCallback) {
        this.executor.submit(new CallbackTask<RegistrationInfo>(this.context, this.mainHandler, resultCallback) {
            @Override
            public Object call() throws Exception {
                return loadRegistration();
            }

            // Runs on the executor and copies the session's msisdn and app type id into a
            // RegistrationInfo.
            public RegistrationInfo loadRegistration() throws Exception {
                GetAppInfoResult session = ((LoginService) ServiceLocator.get("LoginModule")).getSession();
                return new RegistrationInfo.Builder().setMsisdn(session.msisdn).setAppTypeId(session.appTypeId).build();
            }
        });
    }

    public void startRegistration(String phoneNumber, ResultCallback<Void> callback) {
        // Login-only mode: completeAuthentication will accept only an account that already has a
        // key, unless allowNewAccount is still true from an earlier call.
        this.registering = false;
        submitPhoneNumber(phoneNumber, callback);
    }

    public void startAccountRegistration(String phoneNumber, boolean allowExisting2, ResultCallback<Void> callback) {
        // Registration mode: with allowExisting true, an account that already has a key gets a new
        // MPin instead of being refused.
        this.allowExisting = allowExisting2;
        this.registering = true;
        submitPhoneNumber(phoneNumber, callback);
    }

    public void startNewAccount(String phoneNumber, ResultCallback<Void> callback) {
        // Login mode that also creates an MPin when the account has no key yet.
        this.registering = false;
        this.allowNewAccount = true;
        submitPhoneNumber(phoneNumber, callback);
    }

    public void clearState() {
        // Failures are only logged, so the error paths in completeAuthentication can call this
        // without replacing the exception they are about to throw.
        try {
            ((LoginService) ServiceLocator.get("LoginModule")).logout();
        } catch (Exception ex) {
            logger.info("Failed to reset", ex);
        }
    }

    public boolean isLoggedIn() {
        // True only for STATE_FINISHED; any other state, including partly done ones, counts as not
        // logged in.
        return ((LoginService) ServiceLocator.get("LoginModule")).getRegistration().state == Registration.State.STATE_FINISHED;
    }

    public void completeAuthentication(final String code, ResultCallback<Void> callback) {
        this.executor.submit(new CallbackTask<Void>(this.context, this.mainHandler, callback) {
            @Override
            public Object call() throws Exception {
                return verifyCode();
            }

            public Void verifyCode() throws Exception {
                LoginService service = (LoginService) ServiceLocator.get("LoginModule");
                // A null or empty code is rejected before any service call is made.
                if (TextUtils.isEmpty(code)) {
                    throw new InvalidPhoneNumberVerificationCodeException(RegistrationManager.this.context);
                }
                // The code is verified and the session restored first, because every branch below
                // reads the registration state they produce.
                service.verifyPin(code);
                service.restoreSession();
                // Registration mode: if allowExisting is true or the account has no key, a new
                // MPin is registered and confirmed; otherwise the login is cleared and
                // AccountAlreadyExistException is thrown, as with
                // startAccountRegistration(allowExisting false) on a STATE_HAVE_KEY account.
                if (RegistrationManager.this.registering) {
                    if (RegistrationManager.this.allowExisting || service.getRegistration().state == Registration.State.STATE_NO_KEY) {
                        MPin mpin = RegistrationManager.this.engine.registerMPin();
                        // A null MPin counts as a failed entry: state is cleared first so a retry
                        // starts logged out, then InvalidMPinException is thrown.
                        if (mpin == null) {
                            RegistrationManager.this.clearState();
                            throw new InvalidMPinException(RegistrationManager.this.context);
                        }
                        service.confirmMpin(mpin);
                    } else {
                        RegistrationManager.this.clearState();
                        throw new AccountAlreadyExistException(RegistrationManager.this.context);
                    }
                } else if (service.getRegistration().state == Registration.State.STATE_HAVE_KEY) {
                    // An existing key is checked by asking for the current MPin with the login
                    // prompt string, and the result goes to updateMpin with true.
                    MPin mpin2 = RegistrationManager.this.engine.verifyMPin(RegistrationManager.this.context.getString(R.string.app_sdk_summary_mpin_input_login), new Bundle());
                    if (mpin2 == null) {
                        RegistrationManager.this.clearState();
                        throw new InvalidMPinException(RegistrationManager.this.context);
                    }
                    service.updateMpin(mpin2, true);
                } else if (RegistrationManager.this.allowNewAccount && service.getRegistration().state == Registration.State.STATE_NO_KEY) {
                    MPin mpin3 = RegistrationManager.this.engine.registerMPin();
                    if (mpin3 == null) {
                        RegistrationManager.this.clearState();
                        throw new InvalidMPinException(RegistrationManager.this.context);
                    }
                    service.confirmMpin(mpin3);
                } else {
                    RegistrationManager.this.clearState();
                    throw new AccountNotFoundException(RegistrationManager.this.context);
                }
                return null;
            }
        });
    }

    public final void submitPhoneNumber(final String phoneNumber, ResultCallback<Void> callback) {
        this.executor.submit(new CallbackTask<Void>(this.context, this.mainHandler, callback) {
            @Override
            public Object call() throws Exception {
                return registerPhoneNumber();
            }

            public Void registerPhoneNumber() throws Exception {
                // The raw number is stored before any check, so it is kept even when this task
                // then throws.
                RegistrationManager.this.dataStore.put("phoneNumber", phoneNumber);
                // The converted form, not the raw input, is what getTokenFor receives below.
                String msisdn = InputUtils.stripNonDigits(phoneNumber);
                // A finished registration must be ended first; otherwise the task fails with an
                // IllegalStateException mapped by ErrorMapper.
                if (RegistrationManager.this.isLoggedIn()) {
                    throw ErrorMapper.fromException(RegistrationManager.this.context, new IllegalStateException("Already logged in"));
                }
                // Any partial login left by an earlier attempt is cleared before starting over.
                RegistrationManager.this.clearState();
                LoginService loginService = (LoginService) ServiceLocator.get("LoginModule");
                // This is the service's own login check, separate from this manager's isLoggedIn;
                // when it reports false, a login with a null MPin is made before the token
                // request.
                if (!loginService.isLoggedIn()) {
                    loginService.loginWithMpin(null);
                }
                RegistrationManager.this.attachContext(RegistrationManager.this.context);
                loginService.getTokenFor(msisdn, RegistrationManager.this.appId);
                return null;
            }
        });
    }

    public String getDisplayName() {
        return "";
    }

    public final void attachContext(Context context2) {
    }

    @Override
    public void onEvent(LoaderEvent event) {
        // Only StateChangedEvent is handled: STATE_NULL with no pending operation broadcasts the
        // logged-out action, STATE_FINISHED broadcasts logged-in, and every other state sends
        // nothing.
        if (event instanceof StateChangedEvent) {
            LoginService loginService = (LoginService) ServiceLocator.get("LoginModule");
            if (loginService.getRegistration().state.equals(Registration.State.STATE_NULL) && loginService.getRegistration().operation == null) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent(AppSdkImpl.loggedOutAction));
            } else if (loginService.getRegistration().state.equals(Registration.State.STATE_FINISHED)) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent(AppSdkImpl.loggedInAction));
            }
        }
    }
}
