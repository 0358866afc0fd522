package com.melrebex.sdk.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.EventBus;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.ProcessesChangedEvent;
import com.talrimex.telenormywallet.RegistrationInfo;
import com.talrimex.telenormywallet.ResultCallback;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.WalletProcessManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The SDK facade as the app's Application starts it (ServiceInitializer -> AppSdkImpl.initialize,
 * which builds the core package from the development settings, pointed at the server stand-in):
 * it is initialized, the engine's "processes changed" event reaches the app as the local
 * PROCESS_CHANGE_EVENT broadcast, and the app info comes from the
 * stand-in once the device is registered, or, for a version the server no longer supports, the
 * mandatory-update error.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSdkStartTest {
    /**
     * The number the device registers with; the account summary must return it.
     */
    static final String MSISDN = "381601234567";

    private WalletStubServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = WalletStubServer.startFor(Config.loadConfig(app, Config.Environment.DEVELOPMENT)
                .createSettings().getString("MobComEndpoint"));
        // Firebase's push token service is not here; its stand-in takes the place of the app's push client.
        PushClientStandIn.useInApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSdkStartsAndHandsOnChangedProcesses() {
        // No start call here: the Application already initialized the SDK.
        assertTrue(AppSdkImpl.getInstance().isInitialized());

        final List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra is the id list as an ArrayList; the cast is unchecked.
                received.addAll((ArrayList<String>) intent.getSerializableExtra(
                        WalletProcessManager.PROCESS_CHANGE_EVENT_EXTRA_TRANSACTIONS));
            }
        }, new IntentFilter(WalletProcessManager.PROCESS_CHANGE_EVENT));

        ((EventBus) ServiceLocator.get("EngineEventSender")).post(new ProcessesChangedEvent(Arrays.asList("p-1", "p-2")));
        // The local broadcast is delivered on the main looper, not within post().
        shadowOf(Looper.getMainLooper()).idle();

        // The ids arrive in the order they were posted.
        assertEquals(Arrays.asList("p-1", "p-2"), received);
    }

    @Test
    public void aRegisteredDeviceGetsItsAppInfoFromTheStandIn() throws Exception {
        registerThisDevice();

        Object info = AppSdkStartTest.<RegistrationInfo>await(cb -> AppSdkImpl.getInstance().loadAccountSummary(cb));

        assertEquals(MSISDN, ((RegistrationInfo) info).msisdn);
    }

    @Test
    public void anUnsupportedVersionSurfacesAsTheMandatoryUpdateError() throws Exception {
        registerThisDevice();
        // The server's state is shared with its own thread, hence the lock.
        synchronized (server.state()) {
            server.state().minVersion = "999.0";
        }

        Object error = AppSdkStartTest.<RegistrationInfo>await(cb -> AppSdkImpl.getInstance().loadAccountSummary(cb));

        assertTrue(String.valueOf(error), error instanceof com.melrebex.sdk.api.UnsupportedVersionException);
    }

    /** As the registration screen's RequestRegistrationTask does it, off the main thread (HTTP is refused there). */
    static void registerThisDevice() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // A failure on the worker is rethrown by get(); more than 10 seconds fails with a
            // timeout.
            worker.submit(() -> ((LoginService) ServiceLocator.get(LoginService.moduleName)).registerDevice(MSISDN, false, null))
                    .get(10, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    interface Call<T> {
        void start(ResultCallback<T> callback);
    }

    /** Runs the main looper (the SDK posts its results there) until the call answers; the result or the error. */
    static <T> Object await(Call<T> call) throws InterruptedException {
        // Arrays let the anonymous callback hand back its result.
        final Object[] outcome = new Object[1];
        final boolean[] done = {false};
        call.start(new ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                outcome[0] = t;
                done[0] = true;
            }

            @Override
            public void onError(AppSdkException e) {
                outcome[0] = e;
                done[0] = true;
            }
        });
        // A 10 second deadline; an unanswered call fails with "no answer" rather than hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!done[0]) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives the SDK's worker threads time to post their result.
            Thread.sleep(20);
        }
        // Either the success value or the AppSdkException; the caller checks which.
        return outcome[0];
    }
}
