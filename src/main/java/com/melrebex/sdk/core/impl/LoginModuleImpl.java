/*
 * Implements the login service by handing registration, activation and key steps to a
 * RegistrationManager built in the constructor, while keeping the logged-in session in a
 * SessionState holder that is chosen once from the config. Logging in passes the MPin to that
 * holder, whose createSession hook builds a Session, notifies each registered SessionCallback in
 * order and posts a LoginEvent. Logout and disconnect close the session, which stops keep-alive
 * polling and tells the callbacks. The shared ReentrantLock goes to the holder and also guards the
 * disconnect fan-out in logout; the two listener lists are plain ArrayLists with no locking of
 * their own.
 */
package com.melrebex.sdk.core.impl;

import android.text.TextUtils;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.login.Registration;
import com.melrebex.sdk.core.engine.login.model.TelenorRegResp;
import com.talrimex.telenormywallet.MobComService;
import com.talrimex.telenormywallet.AppConfig;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.ConnectionListener;
import com.talrimex.telenormywallet.CoreModule;
import com.talrimex.telenormywallet.DeviceInfoProvider;
import com.talrimex.telenormywallet.EventBus;
import com.talrimex.telenormywallet.GetAppInfoResult;
import com.talrimex.telenormywallet.AutoPoller;
import com.talrimex.telenormywallet.AbstractSessionHolder;
import com.talrimex.telenormywallet.LoginEvent;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.MpgService;
import com.talrimex.telenormywallet.PersistenceStore;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.SessionCallback;
import com.talrimex.telenormywallet.SessionView;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public class LoginModuleImpl implements LoginService, ConnectionListener {

	private static final Logger log = Logger.getLogger("LoginModuleImpl");

	private final EventBus eventBus;
	/**
	 * Holds the MpgService passed as registrationService; the PersistenceStore parameter goes only
	 * to the RegistrationManager.
	 */
	private final MpgService storage;

	private final RegistrationManager engine;
	private final EngineApi mpinEngine;
	private final AppConfig db;
	private final MobComService registrationStore;

	private final List<SessionCallback> sessionCallbacks;
	private final List<ConnectionListener> connectionListeners;
	private final AutoPoller keepAlive;
	private final SessionState session;
	private final ReentrantLock lock;



	public LoginModuleImpl(AppConfig db,
			PersistenceStore storage,
			DeviceInfoProvider deviceInfoProvider,
			MobComService registrationStore,
			EngineApi mpinEngine,
			MpgService registrationService,
			EventBus eventBus,
			AutoPoller keepAlive,
			ReentrantLock lock)	throws Exception {
		
		this.db = db;
		this.registrationStore = registrationStore;
		this.mpinEngine = mpinEngine;
		this.storage = registrationService;
		this.eventBus = eventBus;
		this.engine = new RegistrationManager(db, storage, deviceInfoProvider, registrationStore, mpinEngine, registrationService, eventBus);
		this.lock = lock;

		// Encrypted databases are rejected: the constructor throws IllegalArgumentException and no
		// module is returned.
		if (db.isDbEncrypted()) {
			throw new IllegalArgumentException("EnctyptDb is not supported yet");
		}



		// Fixed for the object's lifetime. With login enabled, the challenge step runs an engine
		// login with the MPin; otherwise NullSessionState skips it and isNullState reports true.
		session = db.isLoginEnabled() ? new ActiveSessionState(lock) : new NullSessionState(lock);

		this.sessionCallbacks = new ArrayList<SessionCallback>();
		this.connectionListeners = new ArrayList<ConnectionListener>();
		this.keepAlive = keepAlive;
	}

	/**
	 * Callbacks are notified in insertion order when a session opens or closes; adding one does
	 * not notify it of a session that is already open.
	 */
	public void addSessionCallback(SessionCallback sessionCallback) {
		sessionCallbacks.add(sessionCallback);
	}

	@Override
	public void logout() throws Exception {
		// The order matters: the session is closed first, which notifies the session callbacks,
		// then the manager is reset, then every connection listener gets onDisconnect under the
		// lock. If resetState throws, the listeners are not told.
		clearSession();
		engine.resetState();
		lock.lock();
		try {
			for (ConnectionListener client : connectionListeners) {
				client.onDisconnect();
			}
		} finally {
			lock.unlock();
		}
	}

	public void addConnectionListener(ConnectionListener listener) {
		connectionListeners.add(listener);
	}

	@Override
	public void verifyPin(String pin) throws Exception {
		engine.activate(pin);
	}

	@Override
	public TelenorRegResp registerDevice(String msisdn, boolean createAccountIfNotExists, String countryDialCode)
			throws Exception {
		// A null or empty msisdn (TextUtils.isEmpty treats both as empty) leaves the previous user
		// id in the CoreModule; it is still passed to register unchanged.
		if (!TextUtils.isEmpty(msisdn)) {
			((CoreModule) ServiceLocator.get("CoreModule")).setUserId(msisdn);
		}
		return engine.register(msisdn, db.getApplicationId(), createAccountIfNotExists,
				countryDialCode);
	}

	@Override
	public void clearSession() {
			log.debug("disconnectAccount");
			// Also reached through onDisconnect and at the start of logout and startLogin.
			session.logout();
	}

	@Override
	public boolean isRegistered() {
		return session.isNullState();
	}

	@Override
	public String signIn(String activationToken, String activationCode, String msisdn)
			throws Exception {
		return engine.activateWithCode(activationToken, activationCode,
				msisdn);
	}

	@Override
	public void confirmMpin(MPin mpin) throws Exception {
		engine.generateKey(mpin);
	}

	@Override
	public void setMpin(MPin pin) throws Exception {
		engine.reconnect(pin);
	}

	@Override
	public void restoreSession() throws Exception {
		engine.checkKey();
	}

	@Override
	public void updateMpin(MPin newPin, boolean allowBackup)
			throws Exception {
		engine.reconnectWithPin(newPin, allowBackup);
	}

	@Override
	public void changePin(MPin oldPin, MPin newPin) throws Exception {
		// The holder only creates Session objects, through createSession, so the cast holds. A
		// null oldPin falls back to the cached pin, which is itself null unless pin caching is
		// enabled.
		Session activeSession = (Session) session.requireSession();
		activeSession.changePin(activeSession.resolvePin(oldPin), newPin);
	}

	@Override
	public void verifyMpin(MPin mpin) throws Exception {
		// Signs a fresh 32-byte random seed with the key under the MPIN, so a wrong MPIN fails, and
		// repeated calls never reuse a seed.
		byte[] seed = new byte[32];
		new SecureRandom().nextBytes(seed);
      // The signature is discarded; only whether sign throws for this MPin matters.
      mpinEngine.sign(mpinEngine.getKeyId(), mpin, seed,  EngineApi.HashAlgorithm.SHA256, null);
	}


	@Override
	public boolean isLoggedIn() {
		return session.hasSession();
	}

	@Override
	public void synchronize() throws Exception {
		Session activeSession = (Session) session.requireSession();
		// Reauthenticating only asks the registration store for an OTP, with a null argument.
		activeSession.reauthenticate();
	}

	@Override
	public void startLogin() throws Exception {
		clearSession();
		// Unlike logout, the manager is reset silently and the connection listeners are not
		// notified.
		engine.resetStateSilently();
	}

	@Override
	public void loginWithMpin(MPin pin) throws Exception {
		log.debug("login");
		// The holder calls back into requestChallenge and createSession below. In
		// ActiveSessionState the challenge is an engine login with this pin.
		session.login(pin);
	}

	@Override
	public com.talrimex.telenormywallet.SessionState getAccount() {
		return registrationStore.getConfig();
	}

	@Override
	public String getMpinToken(MPin pin, Integer otpPin)
			throws Exception {
		// otpPin may be null and is passed through unchanged.
		return mpinEngine.createToken(mpinEngine.getKeyId(), pin, otpPin, null);
	}

	@Override
	public GetAppInfoResult getSession() throws Exception {
		return registrationStore.getSession();
	}

	@Override
	public String getTokenFor(String userId, String initialAuthToken)
			throws Exception {
		if (!TextUtils.isEmpty(userId)) {
			((CoreModule) ServiceLocator.get("CoreModule")).setUserId(userId);
		}
		// A null or empty token falls back to the configured initial auth token before registering
		// with the key.
		if (TextUtils.isEmpty(initialAuthToken)) {
			initialAuthToken = db.getInitialAuthToken();
		}
		return engine.registerWithKey(userId, initialAuthToken, db.getApplicationId());
	}

	@Override
	public void onDisconnect() {
		// A dropped connection only closes the session; unlike logout, the registration manager
		// keeps its state.
		clearSession();
	}

	@Override
	public Registration getRegistration() {
		return engine.getRegistration();
	}

	/**
	 * Adapts the holder to this module. Creating a session opens a Session and posts a LoginEvent,
	 * and destroying one closes it and posts another; subclasses supply only the challenge step.
	 */
	private abstract class SessionState extends AbstractSessionHolder<MPin, Void, Session> {
		public SessionState(ReentrantLock lock) {
			super(lock);

		}

		public abstract boolean isNullState();

		@Override
		public Session createSession(MPin pin, Void aVoid) throws Exception {
			return openSession(pin, aVoid);
		}

		@Override
		public void destroySession(Session session) {
			closeSession(session);
		}

		public Session openSession(MPin pin, Void aVoid)
				throws Exception {
			Session session = null;
			// If the Session constructor throws, session stays null and nothing is closed. If
			// open() throws, close() runs before the exception is rethrown, and no LoginEvent is
			// posted.
			try {
				session = new Session(pin);
				session.open();
				eventBus.post(new LoginEvent());
				return session;
			} catch (Exception e) {
				if (session != null) {
					session.close();
				}
				throw e;
			}
		}

		public void closeSession(Session session) {
			session.close();
			eventBus.post(new LoginEvent());
		}
	}

	private class Session implements SessionView {
		/**
		 * Set only when pin caching is enabled. The AtomicReference lets currentPin be read
		 * without taking the module lock.
		 */
		final AtomicReference<MPin> pin = new AtomicReference<MPin>();

		public Session(MPin thisPin) throws SQLException {
			storePin(thisPin);
		}

		@Override
		public MPin resolvePin(MPin pinS) {
			return pinS == null ? currentPin() : pinS;
		}

		public void open() throws Exception {

			// opened records only the callbacks that returned normally, so on failure just those
			// get onSessionClosed, in the same order. For example, with callbacks A, B and C where
			// B throws, only A is told the session closed, and C never hears of it.
			List<SessionCallback> opened = new ArrayList<SessionCallback>();
			try {
				for (SessionCallback client : sessionCallbacks) {
					client.onSessionOpened(this);
					opened.add(client);
				}
			} catch (Exception e) {
				// roll back the callbacks that were already notified
				for (SessionCallback client : opened) {
					client.onSessionClosed(this);
				}
				throw e;
			}

			log.debug("Session opened");
		}

		@Override
		public MPin currentPin() {
			return pin.get();
		}

		public void close() {
			// Keep-alive requests are cancelled before any callback hears that the session closed.
			keepAlive.unrequestAll();
			for (SessionCallback client : sessionCallbacks) {
				client.onSessionClosed(this);
			}
			log.debug("Session closed");
		}

		private void storePin(MPin thisPin) {
			// With caching disabled the reference keeps its previous value, which for a new
			// Session is null.
			if (db.isPinCachingEnabled()) {
				pin.set(thisPin);
			}
		}

		public void reauthenticate() throws Exception {
			registrationStore.requestOtp(null);
		}

		public void changePin(MPin fromPin, MPin toPin) throws Exception {
			mpinEngine.changePin(mpinEngine.getKeyId(), fromPin,
			toPin, null);
			// The cache changes only after the engine change succeeds; if changePin throws, the
			// old pin stays cached.
			storePin(toPin);
		}
	}

	private class ActiveSessionState extends SessionState {
		public ActiveSessionState(ReentrantLock lock) {
			super(lock);
		}

		@Override
		public boolean isNullState() {
			return false;
		}

		@Override
		public Void requestChallenge(MPin pin) throws Exception {
			// A null pin is rejected before any engine call; the Void result is always null.
			MelrebexUtils.checkNotNull(pin);
			mpinEngine.login(mpinEngine.getKeyId(), pin, null, null);
			return null;
		}
	}

	private class NullSessionState extends SessionState {

		public NullSessionState(ReentrantLock lock) {
			super(lock);
		}

		@Override
		public boolean isNullState() {
			return true;
		}

		@Override
		public Void requestChallenge(MPin mpin) throws Exception {
			// No engine login happens here, so with login disabled a session opens without
			// checking the pin.
			return null;
		}
	}
}
