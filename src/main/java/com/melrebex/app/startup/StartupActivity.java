/*
 * Splash screen that decides where the app goes at launch. onCreate builds, but does not start, a
 * chain on the io scheduler: try an automatic MPIN login if registered but not logged in, wait for
 * the first bank card emission, then hold the splash until at least SPLASH_TIMEOUT_MS has passed
 * since the start, with the whole chain capped at 30 seconds. onResume subscribes and onPause
 * unsubscribes, so each return to the foreground runs the chain again. The resulting Registration
 * leads to registration, terms acceptance or the main screen; errors clear any session and close
 * the activity.
 */
package com.melrebex.app.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melrebex.app.Application;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.registration.RegistrationActivity;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.engine.login.Registration;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.ApplicationHiltComponents.ActivityComponent;
import com.talrimex.telenormywallet.BankCardRepository;
import com.talrimex.telenormywallet.BaseActivity;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.Formatter;
import javax.inject.Inject;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.Metrics;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

@AndroidEntryPoint
public class StartupActivity extends BaseActivity {

    @Inject public LoginService sessionManager;
    @Inject public BankCardRepository bankCardRepository;
    @Inject public Schedulers schedulers;


    public static final Logger LOG = Logger.getLogger(StartupActivity.class);
    /**
     * Minimum splash length in ms, counted from the Date taken at the start of autoLogin.
     */
    public static final int SPLASH_TIMEOUT_MS = 2000;

    public Subscription subscription;
    /**
     * Cold chain built once in onCreate; nothing runs until onResume subscribes.
     */
    public Observable<Registration> registrationObservable;


    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Metrics.getInstance().trackEvent(R.string.metrics_key_startup_act_open);

        setContentView(R.layout.activity_splash);

        final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        FontHelper.applyFontRecursively(rootView, this);

        // The Boolean reaching map is ignored; the registration is read on the io thread and
        // delivered on the main thread.
        registrationObservable = createStartupObservable()
                .map((cardsCached) -> getRegistration(cardsCached))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread());
    }

    @Override public void injectMembers(ActivityComponent component) {
        component.injectStartupActivity(this);
    }

    /**
     * loggedIn is unused; if sessionManager returns null, the filter in onResume drops it and the
     * activity just finishes.
     */
    public final Registration getRegistration(Boolean loggedIn) {
        return sessionManager.getRegistration();
    }

    @Override public void onPause() {
        super.onPause();

        // Unsubscribing stops the pending timer and login chain, so leaving mid-splash does not
        // navigate later.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override public void onResume() {
        super.onResume();

        // Any error, including the 30 second timeout, is logged, clears the session and finishes;
        // returning null then lets filter drop the item so no routing happens. On normal
        // completion doOnCompleted finishes the splash after routing.
        subscription = registrationObservable
                .onErrorReturn(error -> {
                    LOG.error(error);
                    logoutIfNeededAndFinish();
                    return null;
                })
                .filter(registration -> registration != null)
                .doOnCompleted(() -> finish())
                .subscribe((registration) -> routeAfterRegistration(registration),
                    LOG::onError);
    }

    public final void logoutIfNeededAndFinish() {
        try {
            if (sessionManager.isLoggedIn()) {
                sessionManager.clearSession();
            }
        } catch (Exception e) {
            LOG.error(e);
        }
        finish();
    }

    public final void routeAfterRegistration(Registration registration) {
        if (registration.state != Registration.State.STATE_FINISHED) {
            startRegistrationActivity();
        } else {
            // if forced acceptance of the terms & conditions is enabled
            // and the accepted version is missing or differs from the current one -> move to TnC screen
            String acceptedVersion = PersistentStorage.getAcceptedGtcAppVersion();
            boolean mustAcceptTncFeature = getResources().getBoolean(R.bool.feature_gtc_force_accept);
            // Example: stored 1.4.0 and current 1.5.0 differ, so with the feature flag on the TnC
            // screen opens; no stored value also counts as needing acceptance.
            boolean needToAcceptTnc = acceptedVersion == null || !acceptedVersion.equals(Formatter.getAppVersionName(this));

            if (mustAcceptTncFeature && needToAcceptTnc) {
                startAcceptTncActivity();
            } else {
                startMainView();
            }
        }
    }

    /**
     * The Date is taken before the login attempt, so the splash interval includes login time.
     * Login failures are only logged, so the chain continues either way.
     */
    public final Date autoLogin() throws Exception {
        Date loginTask = new Date();
        if (!sessionManager.isLoggedIn() && sessionManager.isRegistered()) {
            try {
                LOG.debug("autoLogin");
                // Metrics attach only when login does not throw, since an exception skips this
                // line.
                sessionManager.loginWithMpin(null);
                final Application application = (Application) getApplication();
                Metrics.getInstance().attach(application);
            } catch (Exception e) {
                LOG.warn("autoLogin failed", e);
            }
        }
        return loginTask;
    }

    /**
     * Waits for the bank card cache setup after the login attempt
     *
     * @param start: login start time
     *
     * @return Observable with the time elapsed since start
     */
    public final Observable<Long> autoLoginObservable(Date start) {
        LOG.debug("end autologin");

        // zip waits for the one Boolean from the card cache, so the elapsed time covers both the
        // login and the first card emission.
        return Observable.zip((Observable.just(start)), bankCardCacheObservable(),
                        (startDate, loggedIn) -> elapsedSince(startDate, loggedIn));
    }

    public static Long elapsedSince(Date startDate, Boolean unused) {
        return new Date().getTime() - startDate.getTime();
    }

    /**
     * Splash timeout screen
     *
     * .note: User must stay at least min amount of time
     */
    public final Observable<Long> splashTimeoutObservable(Long loginTime) {
        LOG.debug("Splash timeout: " + loginTime);
        // Emits once after the delay; a delay of 0 fires at once on the computation scheduler.
        return Observable.timer(loginTime, TimeUnit.MILLISECONDS, schedulers.computation());
    }

    public static Long remainingSplashTime(long loginTime) {
        // Example: login and card fetch took 1500 ms, leaving 500 ms; 2600 ms gives -600, clamped
        // to 0.
        final long timeLeft = SPLASH_TIMEOUT_MS - loginTime;
        return Math.max(timeLeft, 0L);
    }

    public static Boolean isSplashDone(long loginTime) {
        // Ignores its argument and returns true; createStartupObservable emits this once the timer
        // fires.
        return true;
    }

    /**
     * Steps run in order: start Date from autoLogin, elapsed ms once cards arrive, remaining
     * splash time, a timer for it, then true. The timeout covers the whole chain and turns a stall
     * into an error handled in onResume.
     */
    @NonNull
    public final Observable<Boolean> createStartupObservable() {

        // Try to autologin asynchronously
        return Observable.fromCallable(() -> autoLogin())
                .flatMap(startDate -> autoLoginObservable(startDate))
                .map((loginTime) -> remainingSplashTime(loginTime))
                .flatMap((timeLeft) -> splashTimeoutObservable(timeLeft))
                .map(unused -> isSplashDone(SPLASH_TIMEOUT_MS))
                .timeout(30L, TimeUnit.SECONDS, schedulers.computation());
    }

    /**
     * Fetch all cards and check if card cache is already filled (even if no cards present)
     *
     * @return Observable emitting true when cache setup is complete, false if it failed.
     */
    public final Observable<Boolean> bankCardCacheObservable() {
        // Only the first emission is used, so a repository that keeps emitting still completes; a
        // failure becomes false, so the splash proceeds either way.
        return bankCardRepository.getBankCards()
                .take(1)
                .map(cards -> isBankCardsCached(cards))
                .onErrorReturn(error -> logCacheSetupFailure(error));
    }

    public static Boolean isBankCardsCached(List unused) {
        // Any list, even an empty one, counts as cached.
        return true;
    }

    public static Boolean logCacheSetupFailure(Throwable error) {
        LOG.warn("Background BankCard cache setup failed", error);
        return false;
    }

    private void startMainView() {
        // StartupAction is always forwarded, while Extra is copied as a Serializable only when
        // present.
        final boolean hasExtra = getIntent().hasExtra("Extra");
        final String hasExtraLog = hasExtra ? "with" : "without";
        LOG.debug("startMainView - " + hasExtraLog + " extra");
        final Intent mainView = new Intent(this, MainActivity.class);
        mainView.putExtra("StartupAction", getIntent().getStringExtra("StartupAction"));
        if (hasExtra) {
            mainView.putExtra("Extra", getIntent().getSerializableExtra("Extra"));
        }
        startActivity(mainView);
    }

    /**
     * This activity is not finished here; doOnCompleted in onResume does that after routing.
     */
    public final void startAcceptTncActivity() {
        LOG.debug("startAcceptTnc");
        final Intent intent = new Intent(this, AcceptTncActivity.class);
        startActivity(intent);
    }

    public final void startRegistrationActivity() {
        LOG.debug("startRegistration");
        final Intent intent = new Intent(this, RegistrationActivity.class);
        startActivity(intent);
    }
}
