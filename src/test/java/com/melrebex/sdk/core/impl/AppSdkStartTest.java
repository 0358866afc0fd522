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

import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.EventBus;
import com.talrimex.telenormywallet.ProcessesChangedEvent;
import com.talrimex.telenormywallet.ServiceInitializer;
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

/**
 * The SDK facade as the Application starts it (ServiceInitializer -> AppSdkImpl.initialize, which
 * builds the core package from the development settings, pointed at the server stand-in): it is
 * initialized, and the engine's "processes changed" event reaches the app as the local
 * PROCESS_CHANGE_EVENT broadcast with the processes' ids.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class AppSdkStartTest {

    private WalletStubServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = WalletStubServer.startFor(Config.loadConfig(app, Config.Environment.DEVELOPMENT)
                .createSettings().getString("MobComEndpoint"));
        ServiceInitializer.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSdkStartsAndHandsOnChangedProcesses() {
        assertTrue(AppSdkImpl.getInstance().isInitialized());

        final List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.addAll((ArrayList<String>) intent.getSerializableExtra(
                        WalletProcessManager.PROCESS_CHANGE_EVENT_EXTRA_TRANSACTIONS));
            }
        }, new IntentFilter(WalletProcessManager.PROCESS_CHANGE_EVENT));

        ((EventBus) ServiceLocator.get("EngineEventSender")).post(new ProcessesChangedEvent(Arrays.asList("p-1", "p-2")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("p-1", "p-2"), received);
    }
}
