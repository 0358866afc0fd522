/*
 * Robolectric tests of how StartupActivity routes a user. The fresh-install test runs the whole
 * splash with setup and waits through StartApp.runUntilNextActivity for the next intent. The other
 * routing tests only create the activity, set the accepted terms version in PersistentStorage to
 * pick a branch, and call routeAfterRegistration with a finished Registration. They then read the
 * next started activity from the shadow. remainingSplashTime is checked as plain arithmetic.
 */
package com.melrebex.app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrebex.app.StartApp;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.registration.RegistrationActivity;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.engine.login.Registration;
import com.talrimex.telenormywallet.Formatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Splash routing: a fresh install goes to registration; a finished registration goes to the main
 * screen, or first to the terms when the accepted terms are from another app version.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void freshInstallGoesFromSplashToRegistration() throws Exception {
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).setup().get();

        Intent next = StartApp.runUntilNextActivity(splash, 10000);

        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void finishedRegistrationWithTermsOfThisVersionGoesToMainScreen() {
        // Only created, not set up, so the test drives the routing itself through
        // routeAfterRegistration.
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).create().get();
        // The accepted terms version equals the running app's version name, so no terms screen is
        // needed.
        PersistentStorage.setAcceptedGtcAppVersion(Formatter.getAppVersionName(splash));

        splash.routeAfterRegistration(finished());

        assertEquals(MainActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void finishedRegistrationWithOlderTermsGoesToTermsFirst() {
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class).create().get();
        // A version string unlike the app's own sends the user to the terms first.
        PersistentStorage.setAcceptedGtcAppVersion("0.0-older");

        splash.routeAfterRegistration(finished());

        assertEquals(AcceptTncActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void splashWaitsOnlyForWhatIsLeftOfItsMinimumTime() {
        // 700 ms already spent leaves 1300 ms, which fits a 2000 ms minimum minus the time spent.
        // 2500 ms spent gives 0 rather than a negative wait.
        assertEquals(1300L, (long) StartupActivity.remainingSplashTime(700));
        assertEquals(0L, (long) StartupActivity.remainingSplashTime(2500));
    }

    static Registration finished() {
        // A Registration in the finished state is all routeAfterRegistration needs from it here.
        return new Registration(new Registration.RegistrationBuilder().setState(Registration.State.STATE_FINISHED));
    }

    static String nextActivity(StartupActivity splash) {
        // Reads the intent the splash started. If nothing was started, getNextStartedActivity
        // returns null and this throws a NullPointerException.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
