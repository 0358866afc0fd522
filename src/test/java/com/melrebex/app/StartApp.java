package com.melrebex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrebex.app.startup.StartupActivity;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.stubs.WalletStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start runner: starts the real Application and the launcher activity under Robolectric, with the
 * server stand-in on the endpoint the app's settings name, lets the main looper run, and prints
 * each activity reached and the texts it shows. Run with `mvn -B -Dtest=StartApp test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The endpoint is read from the app's own DEVELOPMENT settings, so the stub server listens
        // where the app will call. Settings for any other environment would point the app
        // somewhere else.
        String endpoint = Config.loadConfig(RuntimeEnvironment.getApplication(), Config.Environment.DEVELOPMENT)
                .createSettings().getString("MobComEndpoint");
        WalletStubServer server = WalletStubServer.startFor(endpoint);
        try {
            Activity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
            // At most five activities are followed, so a chain of activities that keep starting
            // one another still ends.
            for (int hop = 0; activity != null && hop < 5; hop++) {
                // Each activity gets up to ten seconds to start the next one. A null result ends
                // the walk after this activity is printed.
                Intent next = runUntilNextActivity(activity, 10000);
                // Printing happens after the wait, so it shows the texts as the posted work left
                // them, not the first layout.
                print(activity);
                activity = next == null ? null
                        : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                                .asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            // The server is stopped even when an activity fails to build, so it never outlives the
            // run.
            server.stop();
        }
    }

    /** Runs the main looper (the app's background threads post to it) until an activity is started. */
    public static Intent runUntilNextActivity(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // Idling runs only what has been posted so far. Background threads post later, so the
            // loop idles again until an activity starts.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The short sleep lets background threads make progress between idles instead of
            // spinning.
            Thread.sleep(20);
        }
        // Null means no activity was started within the timeout.
        return null;
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        printTexts(activity.getWindow().getDecorView());
    }

    static void printTexts(View view) {
        // A hidden view is skipped along with its whole subtree, since isShown is false under a
        // hidden parent.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
