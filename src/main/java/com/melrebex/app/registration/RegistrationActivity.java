/*
 * Drives the registration screens. The engine's registration state is read on resume and on each
 * StateChangedEvent, and together with the serializable UiState flags it picks, through
 * normalizeState and then resolvePage, which page fragment showPage puts into the current_page
 * container. The host callbacks that change a flag store it and then run normalizeState before
 * refreshPage, so stale flags are cleared before a page is chosen. Incoming SMS bodies are
 * searched for a six-digit activation code, which is pushed to the activation page if it is
 * visible. Once the state is STATE_FINISHED the flow leaves for the fingerprint prompt or the main
 * activity.
 */
package com.melrebex.app.registration;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrebex.app.about.AboutActivity;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.registration.fragments.RegistrationProgressFragment;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.login.Registration;
import com.melrebex.sdk.core.engine.login.model.TelenorRegResp;
import com.melrebex.sdk.core.service.mobcom.RegistrationAbortedException;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.LoaderEvent;
import com.talrimex.telenormywallet.FingerprintPromptFragment;
import com.talrimex.telenormywallet.EventDispatcher;
import com.talrimex.telenormywallet.ExceptionHandlerAdapter;
import com.talrimex.telenormywallet.StateChangedEvent;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.RegistrationHost;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.EventListener;
import com.talrimex.telenormywallet.ActivationCodeFragment;
import com.talrimex.telenormywallet.CheckKeyFragment;
import com.talrimex.telenormywallet.Metrics;
import com.talrimex.telenormywallet.BackPressHandler;
import com.talrimex.telenormywallet.EnterMsisdnFragment;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.GenerateKeyFirstFragment;
import com.talrimex.telenormywallet.GenerateKeySecondFragment;
import com.talrimex.telenormywallet.ReconnectKeyFragment;
import com.talrimex.telenormywallet.RegisterFragment;
import com.talrimex.telenormywallet.ActivityExceptionHandler;
import com.talrimex.telenormywallet.SendSmsFragment;
import com.talrimex.telenormywallet.SendSmsWithAppFragment;
import com.talrimex.telenormywallet.TermsAndConditionsFragment;
import com.talrimex.telenormywallet.SettingsStore;
import com.talrimex.telenormywallet.StartRegistrationTask;
import com.talrimex.telenormywallet.ExceptionHandler;
import com.talrimex.telenormywallet.ErrorHandler;
import com.talrimex.telenormywallet.ExceptionHandlerDecorator;
import com.talrimex.telenormywallet.BaseActivity;
import com.talrimex.telenormywallet.ErrorControl;
import com.talrimex.telenormywallet.BiometricHelper2;
import com.talrimex.telenormywallet.SmsListener;
import com.talrimex.telenormywallet.CommonTasksFragment;
import com.talrimex.telenormywallet.SmsGateway;
import com.talrimex.telenormywallet.RequestRegistrationTask;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@AndroidEntryPoint
public class RegistrationActivity extends BaseActivity implements EventListener, SmsListener, RegistrationHost {

	/**
	 * Holds the registration flags across activity recreation. onSaveInstanceState writes this
	 * object into the bundle and onCreate reads it back, so any field added here must itself be
	 * serializable or transient.
	 */
	public static class UiState implements Serializable  {
		private static final long serialVersionUID = 1L;
		private boolean mStarted;
		private boolean mTermsAccepted;
		private boolean mMsisdnSent;
		private String  mActivationCode;
		private boolean mForceNewKey;
		/**
		 * Stays STATE_NULL until onResume or an engine event copies in the engine's real state.
		 */
		private Registration.State  mRegState = Registration.State.STATE_NULL;
		/**
		 * The PIN from the latest entry; it is handed to GENERATE_KEY_SECOND and, wrapped in
		 * MPinPlain, to the fingerprint prompt.
		 */
		private String  mLastInputPin;
		/**
		 * Set when a non-null PIN arrives; it picks GENERATE_KEY_SECOND over GENERATE_KEY_FIRST.
		 */
		private boolean mFirstPinInputDone;
		private boolean mAutoKeyCheckDone;

		public TelenorRegResp mRegistrationResponse;

		/**
		 * Set back to 0 by normalizeState whenever the state is STATE_NULL.
		 */
		public long mSendSmsInvoked;
	}

	public static final String COMMON_TASKS_TAG	 = "CommonTasks";
	public static final String UI_STATE_KEY		 = "UI_STATE";
    public static final Logger LOGGER               = Logger.forClass(RegistrationActivity.class);

    /**
     * onCreate replaces this instance with the saved copy when the activity is recreated.
     */
    public UiState           uiState      = new UiState();
    /**
     * Defaults to manual entry and is reloaded on every onResume; an invalid setting leaves the
     * previous value in place.
     */
    public MsisdnSendMode    msisdnSendMode = MsisdnSendMode.MANUAL_ENTRY;

    /**
     * These four collaborators are assigned in onCreate from ServiceLocator and are null before it
     * runs.
     */
    public ExceptionHandler registrationEventHandler;
    public SettingsStore appSettings;
    public EventDispatcher engineEventDispatcher;
    public LoginService loginModule;
    public SmsGateway smsService;

    /**
     * Returns null if no fragment has been added under COMMON_TASKS_TAG yet.
     */
    private CommonTasksFragment getCommonTasksFragment() {
    	return (CommonTasksFragment) getSupportFragmentManager().findFragmentByTag(COMMON_TASKS_TAG);
    }
    
    /**
     * Adds the headless tasks fragment only when none is found under its tag. After recreation the
     * fragment manager's restored instance is reused instead of a second one being added.
     */
    private void ensureCommonTasksFragment() {
    	
    	FragmentManager fm = getSupportFragmentManager();
    	if (fm.findFragmentByTag(COMMON_TASKS_TAG) == null) {
    		CommonTasksFragment  f = CommonTasksFragment.newInstance();
    		fm.beginTransaction().add(f, COMMON_TASKS_TAG).commit();
    	}
    }

	/**
	 * Chooses the slide direction by comparing step ordinals. SEND_MSISDN (1) to ACTIVATE (2)
	 * slides left, and ACTIVATE back to REGISTER slides right. Equal steps, such as REGISTER to
	 * TERMS_AND_CONDITIONS, and a missing old step on the first page add no custom animation.
	 */
	public static void animatePageTransition(FragmentTransaction trans, RegistrationProgressStep oldStep, RegistrationProgressStep newStep) {

		if (oldStep == null) {
			return;
		}

		if (newStep.ordinal() > oldStep.ordinal()) {
			trans.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
		}
		else if (newStep.ordinal() < oldStep.ordinal()) {
			trans.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
		}
	}

	private void updateProgressIndicator(RegistrationProgressStep step) {
		// The progress indicator fragment may be absent from the layout, in which case no step is
		// shown.
		RegistrationProgressFragment f = (RegistrationProgressFragment) getSupportFragmentManager().findFragmentById(R.id.progress_indicator);
		if (f != null) {
			f.setStep(step);
		}
	}

	@Override
	public void markAutoKeyCheckDone() {
		uiState.mAutoKeyCheckDone = true;
	}

	@Override
	public void stopSmsListening() {
		smsService.unregister(this);
	}

	@Override
	public MsisdnSendMode getMsisdnSendMode() {
		return msisdnSendMode;
	}

	@Override
	public void onPinEntered(String pin) {
		// A null PIN clears the first-entry flag, so the page goes back to GENERATE_KEY_FIRST.
		uiState.mFirstPinInputDone = pin != null;
		uiState.mLastInputPin      = pin;
		normalizeState();
		refreshPage();
	}

	@Override
	public void setLastInputPin(String pin) {
		uiState.mLastInputPin = pin;

	}

	@Override
	public void onTermsAccepted(boolean accepted) {
		uiState.mTermsAccepted = accepted;
		// Accepting starts registration in a background task. Rejecting clears mStarted, and
		// normalizeState then also clears mTermsAccepted.
		if (accepted == true) {
			new StartRegistrationTask(this).execute();
		}
		else {
			uiState.mStarted       = false;
		}
		normalizeState();
		refreshPage();

	}

	@Override
	public void startSmsListening() {
		smsService.register(this);
	}

	@Override
    public void handleSmsMessage(String message) {
		try {
			LOGGER.debug("SMS message received");
			// The extracted code may be null, and it is stored as is. A message shorter than 11
			// characters throws inside extractActivationCode and is caught and logged here.
			applyActivationCode(extractActivationCode(message));
		}
		catch (Exception ex) {
			LOGGER.warn("Failed to extract activation code: ", ex);
		}
    }

	@Override
	public void setForceNewKey(boolean forceNewKey) {
		uiState.mForceNewKey = forceNewKey;
		normalizeState();
		refreshPage();
	}

	@Override
	public void setStarted(boolean started) {
		uiState.mStarted = started;
		normalizeState();
		refreshPage();
	}

	@Override
	public void showTermsPage() {
		showPage(RegistrationPage.TERMS_AND_CONDITIONS);
	}

	@Override
	public boolean isForceNewKey() {
		return uiState.mForceNewKey;
	}

	/**
	 * A finished registration leaves this flow: it shows the fingerprint prompt if fingerprint use
	 * is enabled, and otherwise opens the landing screen. Every other state shows the page
	 * resolvePage picks and rebuilds the options menu.
	 */
	public final void refreshPage() {

		if (uiState.mRegState == Registration.State.STATE_FINISHED) {
			if (BiometricHelper2.from(this).isFingerprintEnabled()) {
				showFingerprintPrompt();
			} else {
				openLandingScreen();
			}
		}
		else {
			showPage(resolvePage(uiState));
			supportInvalidateOptionsMenu();
		}
	}

	/**
	 * Parses the activation code from an SMS.
	 * 
	 * @param sms The SMS to parse
	 * @return The activation code or null if no activation code was found.
	 */
	public final String extractActivationCode(String sms) {

		// The search needs a space before the six digits, so a code at the very start of the text
		// is not found, because trim removes any leading space. Example: "Use 123456 now" followed
		// by 11 more characters is cut and trimmed, " 123456" matches, and "123456" is returned.
		String result = null;

		// The last 11 characters of the message are not searched.
		sms = sms.substring(0, sms.length() - 11);
		sms = sms.trim();
		// Only the pattern search is guarded; the substring above has already thrown for messages
		// under 11 characters.
		try {
			// A longer run of digits also matches on its first six, so " 1234567" yields "123456".
			Matcher m = Pattern.compile(" [0-9]{6}").matcher(sms);
			if (m.find()) {
				result = m.group(0).trim();
				LOGGER.debug("Activation code received");
			}
		}
		catch (Exception ex) {
			LOGGER.warn("Failed to extract activation code: ", ex);
		}

		return result;
	}

	@Override
	public void setRegistrationResponse(TelenorRegResp regResp) {
		uiState.mRegistrationResponse = regResp;
	}

	@Override
	public String getActivationCode() {
		return uiState.mActivationCode;
	}

	@Override
	public void setMsisdnSent(boolean sent) {
		uiState.mMsisdnSent = sent;
		normalizeState();
		refreshPage();
	}

	@Override
	public void requestRegistration() {
		new RequestRegistrationTask(this, appSettings, smsService).execute();
	}

	/**
	 * Resets the UI flags that no longer fit the current registration state.
	 */
	public final void normalizeState() {
		// In STATE_NULL every later-stage flag is cleared, and the case then falls into
		// STATE_REGISTERED, which also clears the auto key check. Any other state keeps its flags.
		switch(uiState.mRegState) {
		case STATE_NULL:
			uiState.mMsisdnSent       = false;
			uiState.mActivationCode   = null;
			uiState.mForceNewKey      = false;
			uiState.mAutoKeyCheckDone = false;
			uiState.mSendSmsInvoked   = 0;
			// falls through
		case STATE_REGISTERED:
			uiState.mAutoKeyCheckDone = false;
		}

		// Terms stay accepted only while registration is started.
		if (uiState.mStarted == false) {
			uiState.mTermsAccepted    = false;
		}

		// An activation code is kept only after the number was sent. For example, a code that
		// arrived by SMS before setMsisdnSent(true) is dropped on the next call.
		if (uiState.mMsisdnSent == false) {
			uiState.mActivationCode   = null;
		}
	}

	/**
	 * Reads the settings from ServiceLocator rather than the appSettings field. An unknown value
	 * or a failed lookup is logged, and the current mode is kept.
	 */
	public final void loadMsisdnSendMode() {

		SettingsStore settings   = (SettingsStore) ServiceLocator.get("AppSettings");

		try {
			msisdnSendMode = MsisdnSendMode.fromSetting(settings.getString("MsisdnSendMode"));
		}
		catch (Exception ex) {
			LOGGER.error("Failed to get settings", ex);
		}
	}

	/**
	 * FINISHED has no fragment and would throw here; refreshPage handles STATE_FINISHED before it
	 * asks for a page.
	 */
	public final Fragment createPageFragment(RegistrationPage page) {
		switch (page) {
			case REGISTER:
				return RegisterFragment.newInstance();

			case TERMS_AND_CONDITIONS:
				return TermsAndConditionsFragment.newInstance();

			case SEND_SMS:
				return SendSmsFragment.newInstance();

			case SEND_SMS_WITH_APP:
				return SendSmsWithAppFragment.newInstance();

			case ENTER_MSISDN:
				return EnterMsisdnFragment.newInstance();

			case ACTIVATE:
				return ActivationCodeFragment.newInstance();

			case CHECK_KEY:
				return CheckKeyFragment.newInstance();

			case RECONNECT_KEY:
				return ReconnectKeyFragment.newInstance();

			case GENERATE_KEY_FIRST:
				return GenerateKeyFirstFragment.newInstance();

			case GENERATE_KEY_SECOND:
				return GenerateKeySecondFragment.newInstance(uiState.mLastInputPin);

			case FINGERPRINT_PROMPT:
				return FingerprintPromptFragment.newInstance(new MPinPlain(uiState.mLastInputPin));

			default:
				throw new IllegalStateException("Unexpected registration page " + page);
		}
	}

	/**
	 * The activity finishes after launching, so back does not return to registration.
	 */
	@Override
	public void openLandingScreen() {

		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("StartupAction", "ShowLandingScreen");
		startActivity(intent);
		finish();
	}

	/**
	 * Relies on showPage having tagged each page fragment with its enum name. Any other tag makes
	 * valueOf throw IllegalArgumentException.
	 */
	public final RegistrationPage pageOfFragment(Fragment f) {
		return f == null ? null : RegistrationPage.valueOf(f.getTag());
	}

	/**
	 * Unlike restart, this leaves mStarted and mTermsAccepted as they are.
	 */
	@Override
	public void goBack() {
		getCommonTasksFragment().resetRegistration(false);
	}

	@Override
	public void restart(boolean keepData) {
		getCommonTasksFragment().resetRegistration(keepData);
		uiState.mStarted   = false;
		uiState.mTermsAccepted = false;
	}

	/**
	 * Picks the page from the engine state and the flags. For example, in STATE_REGISTERED with
	 * SMS mode and no number sent it gives SEND_SMS, and after setMsisdnSent(true) it gives
	 * ACTIVATE. In manual mode a registered state always goes to ACTIVATE.
	 */
	public final RegistrationPage resolvePage(UiState uiState) {
		switch (uiState.mRegState) {
		case STATE_NULL:
			if (!uiState.mStarted) {
				return RegistrationPage.REGISTER;
			}
			switch(msisdnSendMode) {
				case MANUAL_ENTRY:
					return RegistrationPage.ENTER_MSISDN;

				case SMS:
					return RegistrationPage.SEND_SMS;

				case SMS_EXTERNAL_APP:
					return RegistrationPage.SEND_SMS_WITH_APP;
			}
			// falls through

		case STATE_REGISTERED:
			switch(msisdnSendMode) {
			case MANUAL_ENTRY:
				return RegistrationPage.ACTIVATE;

			case SMS:
				return uiState.mMsisdnSent ? RegistrationPage.ACTIVATE : RegistrationPage.SEND_SMS;

			case SMS_EXTERNAL_APP:
				return uiState.mMsisdnSent ? RegistrationPage.ACTIVATE : RegistrationPage.SEND_SMS_WITH_APP;
			}
			throw new IllegalStateException("Unexpected RegSmsMode " + msisdnSendMode);

		// An activated account checks its existing key and an account with a key reconnects it,
		// unless a new key is forced. In that case the two-step PIN entry is used, as it always is
		// in STATE_NO_KEY.
		case STATE_ACTIVATED:
			return uiState.mForceNewKey
					? (uiState.mFirstPinInputDone ? RegistrationPage.GENERATE_KEY_SECOND : RegistrationPage.GENERATE_KEY_FIRST)
					: RegistrationPage.CHECK_KEY;

		case STATE_HAVE_KEY:
			return uiState.mForceNewKey
					? (uiState.mFirstPinInputDone ? RegistrationPage.GENERATE_KEY_SECOND : RegistrationPage.GENERATE_KEY_FIRST)
					: RegistrationPage.RECONNECT_KEY;

		case STATE_NO_KEY:
			return uiState.mFirstPinInputDone ? RegistrationPage.GENERATE_KEY_SECOND : RegistrationPage.GENERATE_KEY_FIRST;

		case STATE_FINISHED:
			return RegistrationPage.FINISHED;

		default:
			throw new IllegalStateException("Unexpected registration state " + uiState.mRegState);
		}
	}

	/**
	 * The code waits in uiState for getActivationCode. Only a visible activation page is told to
	 * fill it in at once.
	 */
	public final void applyActivationCode(String activationCode) {

		uiState.mActivationCode = activationCode;
		ActivationCodeFragment f = (ActivationCodeFragment) getSupportFragmentManager().findFragmentByTag(fragmentTagOf(RegistrationPage.ACTIVATE));
		if (f != null && f.isVisible()) {
			f.fillSavedCode();
		}
	}

	/**
	 * pageOfFragment reverses this with valueOf, so the tag must stay equal to the enum constant's
	 * name.
	 */
	public final String fragmentTagOf(RegistrationPage page) {
		return page.toString();
	}

	public final RegistrationProgressStep progressStepOf(RegistrationPage page) {
		return page == null ? null : page.mProgressStep;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.registration, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

			case R.id.send_logs:
                getCommonTasksFragment().sendLogs();
				return true;

			// Does the same as restart(false): it resets the registration and clears the flags
			// without refreshing the page.
			case R.id.reset_registration:
				getCommonTasksFragment().resetRegistration(false);
                uiState.mStarted   = false;
                uiState.mTermsAccepted = false;
				return true;

            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * SMS listening is not brought back in onResume; only startSmsListening registers it again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		smsService .unregister(this);
		engineEventDispatcher.removeListener(this);
	}

	/**
	 * The send mode is loaded before setRegState so that resolvePage uses the current mode. The
	 * engine state is then read again to pick up changes made while the activity was paused.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadMsisdnSendMode();
		engineEventDispatcher.addListener(this);
		setRegState(loginModule.getRegistration().state);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(UI_STATE_KEY, uiState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LOGGER.info("onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration);

		ErrorControl errorControl = new ErrorControl();
		// ActivityExceptionHandler is wrapped first by AccountErrorHandler and then by the
		// adapter; the adapter is registered in onStart and unregistered in onStop.
		registrationEventHandler = new ExceptionHandlerAdapter(new AccountErrorHandler(new ActivityExceptionHandler(this, errorControl)));

		appSettings          = (SettingsStore) ServiceLocator.get("AppSettings");
		engineEventDispatcher = (EventDispatcher)  ServiceLocator.get("EngineEventDispatcher");
		loginModule          = (LoginService)      ServiceLocator.get("LoginModule");
		smsService           = (SmsGateway)           ServiceLocator.get("Sms");

		// A saved UiState replaces the default one, so the flags and the last known state come
		// back after rotation.
		if (savedInstanceState != null) {
			uiState = (UiState) savedInstanceState.getSerializable(UI_STATE_KEY);
		}
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
	}
	
    @Override
	public void onStart() {
		((ErrorHandler) ServiceLocator.get("ErrorHandlerInstance")).register(registrationEventHandler);
		super.onStart();
		Metrics.getInstance().onActivityStarted(this);
		ensureCommonTasksFragment();
	}
    
    @Override
	public void onStop() {
		super.onStop();
		Metrics.getInstance().onActivityStopped(this);
		((ErrorHandler) ServiceLocator.get("ErrorHandlerInstance")).unregister(registrationEventHandler);
	}

	/**
	 * Every engine state change goes through here, so the flags are normalized before the page is
	 * refreshed.
	 */
	public final void setRegState(Registration.State state) {
		uiState.mRegState = state;
		normalizeState();
		refreshPage();
	}

	public final void showPage(RegistrationPage page) {

		FragmentManager fm = getSupportFragmentManager();
		String fragmentTag = fragmentTagOf(page);
		// An existing fragment under the page's tag is reused, and a new one is created only when
		// none is found.
		Fragment fragment = fm.findFragmentByTag(fragmentTag);
		if (fragment == null) {
			fragment = createPageFragment(page);
		}

		RegistrationProgressStep stepStep = progressStepOf(page);

		// A replace is committed only when the page is not already visible, so refreshing to the
		// current page just updates the progress step. Moving from ENTER_MSISDN to ACTIVATE, for
		// example, slides left.
		if (!fragment.isVisible()) {

			Fragment currentFragment = fm.findFragmentById(R.id.current_page);
			RegistrationProgressStep currentStep = progressStepOf(pageOfFragment(currentFragment));

			FragmentTransaction trans = fm.beginTransaction();
			animatePageTransition(trans, currentStep, stepStep);
			trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			trans.replace(R.id.current_page, fragment, fragmentTag);
			trans.commit();
		}

		updateProgressIndicator(stepStep);
	}

	@Override
	public void onBackPressed() {
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.current_page);

		boolean processed = false;
		// A page fragment can consume the back press; otherwise the default behaviour runs.
		if (currentFragment instanceof BackPressHandler) {
			BackPressHandler backHandler = (BackPressHandler) currentFragment;
			processed = backHandler.onBackPressed();
		}

		if (!processed) {
			super.onBackPressed();
		}
	}

	@Override
	public void onEvent(LoaderEvent event) {

		// Only state changes are handled, and the state is read from loginModule, not from the
		// event.
		if (event instanceof StateChangedEvent) {
			setRegState(loginModule.getRegistration().state);
		}
	}

	@Override
	public boolean isAutoKeyCheckDone() {
		return uiState.mAutoKeyCheckDone;
	}

	@Override
	public void onSmsReceived(String origginAddress, String messageBody) {
		// The sender address is ignored, so every incoming SMS body is searched for a code.
		handleSmsMessage(messageBody);
	}

	@Override
	public TelenorRegResp getRegistrationResponse() {
		return uiState.mRegistrationResponse;
	}

	@Override
	public void showFingerprintPrompt() {
		showPage(RegistrationPage.FINGERPRINT_PROMPT);
	}

	/**
	 * Inner class, so it can reach uiState. A locked account also marks the account inactive.
	 * Either exception clears mStarted and redraws, which in STATE_NULL leads back to REGISTER. It
	 * returns false in every case, including the two it reacts to.
	 */
	public class AccountErrorHandler extends ExceptionHandlerDecorator {
		public AccountErrorHandler(ExceptionHandler eventHandler) {
			super(eventHandler);
		}
		@Override
		public boolean handleError(Exception ex) {
			boolean isDeadMsisdn     = ex instanceof MsSrvAccountLockedException;
			boolean isRegAborted     = ex instanceof RegistrationAbortedException;

			if (isDeadMsisdn || isRegAborted) {
				if (isDeadMsisdn) {
					PersistentStorage.setAccountActive(false);
				}
		    	uiState.mStarted       = false;
		    	normalizeState();
		    	refreshPage();
			}

			return false;
		}
	}

	/**
	 * Maps each page to a progress step, and several pages share one step. Slide direction depends
	 * on the step ordinals, not on the order of the pages here.
	 */
	public enum RegistrationPage {
		REGISTER(RegistrationProgressStep.REGISTER),
		TERMS_AND_CONDITIONS(RegistrationProgressStep.REGISTER),

		SEND_SMS(RegistrationProgressStep.SEND_MSISDN),
		SEND_SMS_WITH_APP(RegistrationProgressStep.SEND_MSISDN),
		ENTER_MSISDN(RegistrationProgressStep.SEND_MSISDN),
		
		ACTIVATE(RegistrationProgressStep.ACTIVATE),
		
		CHECK_KEY(RegistrationProgressStep.KEY_HANDLING),
		RECONNECT_KEY(RegistrationProgressStep.KEY_HANDLING),
		GENERATE_KEY_FIRST(RegistrationProgressStep.KEY_HANDLING),
		GENERATE_KEY_SECOND(RegistrationProgressStep.KEY_HANDLING),
		FINGERPRINT_PROMPT(RegistrationProgressStep.FINGERPRINT),

		FINISHED(RegistrationProgressStep.FINISHED);

		RegistrationPage(RegistrationProgressStep progressStep) {
			mProgressStep = progressStep;
		}

		public final RegistrationProgressStep mProgressStep;
	}
}
