/*
 * Collects MPin entries from the user and runs the related login-service calls. Each flow creates
 * an MPinCallback that fills a small array and counts down a one-shot latch. The callback goes
 * either to the dispatcher set by setDispatcher or, when none is set, to one of the MPin
 * activities, and the flow then blocks on the latch until a callback fires. The synchronous
 * methods block their caller, while the async variants run on the executor and report through
 * CallbackTask with the given handler. Wrong-pin and locked-account failures are also broadcast
 * locally using AppSdkImpl's action strings.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.NoMPin;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;
import com.talrimex.telenormywallet.CallbackTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.talrimex.telenormywallet.ChangeMPinResult;
import com.talrimex.telenormywallet.ErrorMapper;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.MPinCallback;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ResultCallback;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.VerifyMPinResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public class MPinManager {

	public final Context context;

	/**
	 * Optional. When null, every flow falls back to launching its built-in activity.
	 */
	public MPinActionHandler dispatcher;

	public final ExecutorService executor;

	public final Handler handler;

	public MPinManager(Context context,
				ExecutorService executor,
				Handler handler) {
		this.context = context;
		this.executor = executor;
		this.handler = handler;
	}

	public MPin registerMPin() throws Exception {
		final CountDownLatch latch = new CountDownLatch(1);
		
		// A one-element array lets the anonymous callback store the result for this method to read
		// after the latch opens.
		final MPin[] resultHash = {null};

		MPinCallback m = new MPinCallback() {

			// Confirmation without a result leaves the slot null, so registerMPin then returns
			// null.
			public void onMPinConfirmed() {
				resultHash[0] = null;
				latch.countDown();
			}

			public void onMPinResult(Bundle result) {
				if (result != null)
					resultHash[0] = (MPin)  result.getSerializable(MPinCallback.MPIN_HASH);
				latch.countDown();
			}
		};

		if (dispatcher != null)
			dispatcher.dispatch(MPinActionHandler.Action.RegisterMPin, 
				new Bundle(), m);
		else
			MpinCreateActivity.launch(context, m);
		
		// Waits with no timeout. If neither callback method is ever called, this thread stays
		// blocked.
		latch.await();

		MPin result = resultHash[0];
		// Clears the slot so the array, which the callback still holds, no longer refers to the
		// pin.
		resultHash[0] = null;
		return result;
	}

	/**
	 * text is used as the prompt only when the activity is launched. sensitive is passed only to
	 * the dispatcher.
	 */
	public MPin verifyMPin(String text, Bundle sensitive) throws Exception {

		final CountDownLatch latch = new CountDownLatch(1);

		final MPin[] resultHash = {null};

		MPinCallback m = new MPinCallback() {

			@Override
			public void onMPinResult(Bundle result) {
				if (result != null)
					resultHash[0] = (MPin) result.getSerializable(MPinCallback.MPIN_HASH);
				latch.countDown();
			}

			// Counts down without setting a result, which leads to a NoMPin return.
			public void onMPinConfirmed() {
				latch.countDown();
			}
		};

		if (dispatcher != null)
			dispatcher.dispatch(MPinActionHandler.Action.MPinVerify, sensitive, m);
		else
			MpinInputActivity.launch(context, text, m);

		latch.await();

		MPin result = resultHash[0];
		resultHash[0] = null;
		// Substitutes NoMPin for a missing result so callers get an object. verifyMPinAsync and
		// ProductService then check getPinHash for null to detect cancellation.
		return result == null ? new NoMPin() : result;
	}

	public void setDispatcher(MPinActionHandler dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void changeMPinAsync(ResultCallback<ChangeMPinResult> callback) {
		
		// Runs on the executor because the latch wait and network call block. The result is
		// delivered through CallbackTask to the callback.
		executor.submit(new CallbackTask<ChangeMPinResult>(context, handler, callback) {
			public ChangeMPinResult call() throws Exception {
				
				final CountDownLatch latch = new CountDownLatch(1);

				// old and new pin
				final MPin[] old_new = {null, null};
				MPinCallback callback = new MPinCallback() {

					public void onMPinConfirmed() {
						old_new[0] = null;
						old_new[1] = null;
						latch.countDown();
					}

					public void onMPinResult(Bundle result) {
						if (result != null) {
							old_new[0] = (MPin)  result.getSerializable(MPinCallback.MPIN_HASH);
							old_new[1] = (MPin)  result.getSerializable(MPinCallback.NEW_MPIN_HASH);
						}
						latch.countDown();
					}
				};

				if (dispatcher != null)
					dispatcher.dispatch(MPinActionHandler.Action.ChangeMPin, 
							new Bundle(), callback);
				else
					MpinChangeActivity.launch(context, callback);

				latch.await();

				// no pins returned: report as cancelled
				if (old_new[0] == null && old_new[1] == null)
					return new ChangeMPinResult().setCancelled(true);

				// If only one of the two pins was returned, the change still goes to the login
				// service. The LoginModule is looked up by name on each run.
				LoginService service = (LoginService) ServiceLocator
						.getModule("LoginModule");

				try {
					service.changePin(old_new[0], old_new[1]);					
					// Cleared after a successful change so the captured array no longer refers to
					// either pin.
					old_new[0] = null;
					old_new[1] = null;
					return new ChangeMPinResult().setCancelled(false);
				} catch (MsSrvWrongMpinException ex) {
					// Broadcasts the wrong-pin action through LocalBroadcastManager before
					// rethrowing, so in-app listeners hear of it as well as the callback.
					Intent i = new Intent(AppSdkImpl.wrongMpinAction);
					LocalBroadcastManager.getInstance(context).sendBroadcast(i);
					throw ErrorMapper.fromException(context, ex);
				} catch (MsSrvAccountLockedException ex) {
					Intent i = new Intent(AppSdkImpl.accountLockedAction);
					LocalBroadcastManager.getInstance(context).sendBroadcast(i);
					throw ErrorMapper.fromException(context, ex);
				} catch (Exception ex) {
					throw ErrorMapper.fromException(context, ex);
				}
			}
		});
	}

	public void verifyMPinAsync(ResultCallback<VerifyMPinResult> callback) {
		
		executor.submit(new CallbackTask<VerifyMPinResult>(context, handler, callback) {
			public VerifyMPinResult call() throws Exception {

				// Calls the blocking verifyMPin on this executor thread, with a localized prompt
				// and an empty Bundle for the dispatcher.
				MPin m = MPinManager.this
					.verifyMPin(context.getString(R.string.app_sdk_summary_mpin_input_verify_mpin),
						new Bundle());

				if (m.getPinHash() == null) {
					return new VerifyMPinResult().setCancelled(true);
				}
				else {

					LoginService service = (LoginService) ServiceLocator
							.getModule("LoginModule");

					try {
						service.verifyMpin(m);
						// An empty VerifyMPinResult signals success; cancellation is flagged
						// explicitly above.
						return new VerifyMPinResult();
						
					} catch (MsSrvWrongMpinException ex) {
						Intent i = new Intent(AppSdkImpl.wrongMpinAction);
						LocalBroadcastManager.getInstance(context).sendBroadcast(i);
						throw ErrorMapper.fromException(context, ex);
					} catch (MsSrvAccountLockedException ex) {
						Intent i = new Intent(AppSdkImpl.accountLockedAction);
						LocalBroadcastManager.getInstance(context).sendBroadcast(i);
						throw ErrorMapper.fromException(context, ex);
					} catch (Exception ex) {
						throw ErrorMapper.fromException(context, ex);
					}
				}
			}
		});
	}

	public MPinActionHandler getDispatcher() {
		return dispatcher;
	}

	public static MPinActionHandler dispatcherOf(MPinManager manager) {
		return manager.dispatcher;
	}

	public static Context getContext(MPinManager manager) {
		return manager.context;
	}
}
