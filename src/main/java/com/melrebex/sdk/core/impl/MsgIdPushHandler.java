/*
 * Turns push intents that carry a "msgId" extra into OTP requests on a background executor, but
 * only while a session is open and delivery has been switched on with setEnabled. The session
 * callbacks and setEnabled set two flags under the shared lock, and updateDelivery then starts or
 * stops the executor from them. A persisted MsgIdPushState, loaded at construction and saved on
 * each change, records a separate flag that isEnabled reports. It becomes true when a push arrives
 * with no executor running and false when delivery turns on, and each change posts a PushEvent.
 */
package com.melrebex.sdk.core.impl;

import android.content.Intent;
import android.os.Bundle;

import com.melrebex.sdk.core.common.internal.persistence.PersistedDataNotFoundException;
import com.talrimex.telenormywallet.MobComService;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.DeliveryStatus;
import com.talrimex.telenormywallet.EventBus;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.PersistenceStore;
import com.talrimex.telenormywallet.ExecutorFactory;
import com.talrimex.telenormywallet.Preconditions3;
import com.talrimex.telenormywallet.PushEvent;
import com.talrimex.telenormywallet.PushToggle;
import com.talrimex.telenormywallet.SessionCallback;
import com.talrimex.telenormywallet.SessionView;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

public class MsgIdPushHandler implements
		DeliveryStatus,
		SessionCallback,
		PushToggle {

	private static final Logger LOG = Logger.getLogger("MsgIdPushHandler");
	private static final String STATE_FILE_NAME = "MsgIdPushHandlerState";

	private final MobComService regStore;
	private final EventBus eventBus;
	private final PersistenceStore storage;

	private final ReentrantLock lock;
	/**
	 * Non-null exactly while delivery is on; a new one is created on each off-to-on transition.
	 */
	private PushExecutor executor;

	// everything behind lock
	private MsgIdPushState state;
	private boolean sessionActive;
	/**
	 * Set by setEnabled and never persisted; it is distinct from state.enabled, which isEnabled
	 * returns.
	 */
	private boolean enabled;

	public MsgIdPushHandler(PersistenceStore storage,
			MobComService regStore,
			EventBus eventBus,
			ReentrantLock lock) throws Exception {
		this.storage = storage;
		this.regStore = regStore;
		this.eventBus = eventBus;
		this.lock = lock;

		// A missing state file yields a saved default of false; any other load failure propagates
		// out of the constructor.
		this.state = loadState(storage);
	}

	@Override
	public boolean isEnabled() {
		lock.lock();
		try {
			return state.enabled;
		} finally {
			lock.unlock();
		}
	}

	@Override
	public boolean handlePush(Intent intent) {
		LOG.debug("handlePush");
		// Returns true for any intent with the extra, even if handling was interrupted, so intents
		// without it are left to other handlers.
		if (intent.hasExtra("msgId")) {
			try {
				handleMsgId(intent.getExtras());
			} catch (Exception e) {
				LOG.debug("Interrupted");
			}
			return true;
		}
		return false;
	}

	private MsgIdPushState updateState(MsgIdPushState newState) {
		// The in-memory state changes first. A failed save is only logged, so storage can lag
		// memory until the next successful save.
		Preconditions3.assertLocked(lock);
		this.state = newState;
		try {
			saveState(newState, storage);
		} catch (Exception e) {
			LOG.warn("Failed to save state ", e);
		}
		return newState;
	}

	private MsgIdPushState saveState(MsgIdPushState state,
			PersistenceStore storage) throws Exception {
		OutputStream os = null;
		try {
			os = storage.openOutputStream(STATE_FILE_NAME);
			state.write(os);
			os.flush();
		} finally {
			MelrebexUtils.closeOutputStream(os);
		}
		return state;
	}

	private MsgIdPushState loadState(PersistenceStore storage) throws Exception {
		InputStream is = null;
		try {
			is = storage.openInputStream(STATE_FILE_NAME);
			// Only PersistedDataNotFoundException counts as a first run. The default is written
			// back so later loads find a file.
			return MsgIdPushState.read(is);
		} catch (PersistedDataNotFoundException e) {
			// return default
			return saveState(defaultState(), storage);
		} finally {
			MelrebexUtils.closeInputStream(is);
		}
	}

	private void handleMsgId(Bundle extras) throws InterruptedException {
		LOG.debug("handleMsgId: " + extras);
		// Interruptible, so an interrupt while waiting for the lock surfaces as
		// InterruptedException, which handlePush catches.
		lock.lockInterruptibly();
		try {
			// With delivery on, each push submits one more delivery task; with it off, the push is
			// recorded in the persisted flag instead.
			if (executor != null) {
				executor.start();
			} else {
				notifyPush(true, extras);
			}
		} finally {
			lock.unlock();
		}
	}

	// always called behind lock
	private void notifyPush(boolean newValue, Bundle bundle) {
		boolean oldValue = state.enabled;
		// Example: two pushes arrive while delivery is off. The first flips the flag from false to
		// true, saves it and posts an event; the second changes nothing.
		if (newValue != oldValue) { // no change, no update
			updateState(new MsgIdPushState.Builder().setEnabled(newValue).build());
			eventBus.post(new PushEvent(bundle));
		}
	}

	@Override
	public void onSessionOpened(SessionView session) throws Exception {
		// Interruptible here, so an interrupt fails the session open, and Session.open then rolls
		// back the earlier callbacks. Closing uses plain lock so it is never skipped.
		lock.lockInterruptibly();
		try {
			sessionActive = true;
			updateDelivery();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void onSessionClosed(SessionView session) {
		lock.lock();
		try {
			sessionActive = false;
			updateDelivery();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		lock.lock();
		try {
			this.enabled = enabled;
			updateDelivery();
		} finally {
			lock.unlock();
		}
	}

	private MsgIdPushState defaultState() {
		return new MsgIdPushState.Builder().setEnabled(false).build();
	}

	// always called behind lock
	private void updateDelivery() {
		// Example: with a session open and enabled false, delivery is off. setEnabled(true)
		// creates the executor, queues one task and resets the persisted flag to false.
		boolean deliveryEnable = sessionActive && enabled;
		if (deliveryEnable && executor == null) {
			executor = new PushExecutor();
			executor.start();
			// Because this runs right after the first task is queued, a push recorded while
			// delivery was off leads to one request at turn-on, and the reset posts a PushEvent
			// with a null bundle.
			notifyPush(false, null);
			LOG.debug("msgId delivery on");
		} else if (!deliveryEnable && executor != null) {
			// disable state
			executor.stop();
			executor = null;
			LOG.debug("msgId delivery off");
		}
	}

	private final class PushExecutor {
		private final ExecutorService threadPool = ExecutorFactory.newNamedExecutor("MsgId push handler");

		public void stop() {
			// shutdownNow interrupts a running task and drops queued ones; this executor is not
			// reused afterwards.
			threadPool.shutdownNow();
		}

		public void start() {
			threadPool.submit(new PushDeliveryTask());
		}

	}

	private final class PushDeliveryTask implements Runnable {
		@Override
		public void run() {
			try {
				// A failure is logged only and is not retried.
				regStore.requestOtp(null);
			} catch (Exception e) {
				LOG.warn("MsgId push failed", e);
			}
		}
	}

}
