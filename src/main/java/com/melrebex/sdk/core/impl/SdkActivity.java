/*
 * Hosts one fragment per activity and lets other code wait on a background thread until a given
 * activity subclass has started. onCreate records the instance in a static map keyed by its class
 * and then sends a local broadcast naming that class. waitForActivity listens for that broadcast
 * and, once it sees its class, reads the instance back from the map. onDestroy removes the class's
 * entry, which is what isActive checks.
 */
package com.melrebex.sdk.core.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.talrimex.telenormywallet.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Base activity that hosts a single fragment, keeps track of its running
 * instances and announces its start with a local broadcast.
 *
 * @see #onCreate
 */
public abstract class SdkActivity extends AppCompatActivity {

    public interface Callback<T> {

        void onSuccess(T t);

        void onError(InterruptedException ex);

    }

    /**
     * Holds one entry per subclass, so a new instance of the same class replaces the earlier
     * entry. The concurrent map lets a waiting thread read while the main thread writes.
     */
    public static final Map<Class<? extends SdkActivity>, SdkActivity> activeActivities =
            new ConcurrentHashMap<>();

    public static final String ACTIVITY_STARTED_ACTION = SdkActivity.class.getName() + ".ACTIVITY_STARTED";
    public static final String ACTIVITY_CLASS_EXTRA = SdkActivity.class.getName() + ".ACTIVITY_CLASS";

    /**
     * Blocks the calling thread, with no timeout, until a started broadcast names exactly
     * activityClass; broadcasts for other classes are ignored. Local broadcasts are delivered on
     * the main thread, so calling this on the main thread would block forever.
     */
    public static <T extends SdkActivity> T waitForActivity(final Context context, final Class<T> activityClass) throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                @SuppressWarnings("unchecked")
                Class<? extends SdkActivity> clazz =
                        (Class<? extends SdkActivity>) intent.getSerializableExtra(ACTIVITY_CLASS_EXTRA);
                // Class objects are compared by identity, which works because a class has one
                // Class object per class loader.
                if (activityClass == clazz) {
                    latch.countDown();
                }
            }
        };

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter(ACTIVITY_STARTED_ACTION));

        latch.await();

        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

        // Reads the instance that onCreate put in the map before it broadcast.
        return (T) activeActivities.get(activityClass);
    }

    public static <T extends SdkActivity> void startAndAwait(final Context context, final Class<T> activityClass,
                                                             final Callback<T> callback) {
        // The wait runs on a new thread so the caller returns at once. The callback is then
        // invoked on that thread, not on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    T inst = waitForActivity(context, activityClass);
                    if (callback != null) {
                        callback.onSuccess(inst);
                    }
                } catch (InterruptedException ex) {
                    if (callback != null) {
                        callback.onError(ex);
                    }
                }
            }

        }).start();
    }

    public static boolean isActive(Class<? extends SdkActivity> activity) {
        return activeActivities.get(activity) != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, isActive reports false for this class.
        activeActivities.remove(getClass());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This must happen before broadcastStarted so that a waiter woken by the broadcast finds
        // this instance.
        activeActivities.put(getClass(), this);

        setContentView(R.layout.activity_app_sdk);

        applyPlaceholderThemes();

        // On recreation the fragment manager restores the earlier fragment, so adding another one
        // here would show two.
        if (savedInstanceState == null) {
            showFragment();
        }

        broadcastStarted();

    }

    public final void broadcastStarted() {
        Intent intent = new Intent(ACTIVITY_STARTED_ACTION);
        intent.putExtra(ACTIVITY_CLASS_EXTRA, getClass());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The subclasses' cancel hook (the MPIN pages call it on Cancel); nothing by default.
     */
    public void setupPlaceholders() {
    }

    /**
     * The layout must contain both placeholder views as SystemBarPlaceholder instances, or this
     * throws.
     */
    private void applyPlaceholderThemes() {
        ((SystemBarPlaceholder) findViewById(R.id.top_placeholder))
                .applyTheme(getTheme());
        ((SystemBarPlaceholder) findViewById(R.id.bottom_placeholder))
                .applyTheme(getTheme());
    }

    /**
     * Adds createFragment's result into the R.id.fragment container. onCreate calls this only when
     * there is no saved state.
     */
    public void showFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment, createFragment())
                .commit();
    }

    /**
     * Create the fragment to show when the activity is created without a saved state.
     *
     * @return the fragment to show as the main page
     */
    public abstract Fragment createFragment();

    public static String getActivityClassExtra() {
        return ACTIVITY_CLASS_EXTRA;
    }

}
