package com.melrebex.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.melrebex.sdk.core.impl.Config;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.PropertiesSettings;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Inactivity logout: the alarm is set InactivityLogoutSeconds (app settings) ahead and each
 * interaction moves it; when it fires the session is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class InactivityLogoutTest {

    final List<String> loginCalls = new ArrayList<>();
    Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ServiceLocator.register("AppSettings",
                Config.loadConfig(context, Config.Environment.DEVELOPMENT).createSettings());
        ServiceLocator.register("LoginModule", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginService.class}, (proxy, method, args) -> {
                    loginCalls.add(method.getName());
                    return null;
                }));
    }

    @Test
    public void sessionIsClearedWhenTheSettingsTimeoutPasses() {
        InactivityLogout logout = new InactivityLogout(context);
        logout.scheduleLogout();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(SystemClock.elapsedRealtime() + 300_000L, alarm.getTriggerAtMs());

        context.sendBroadcast(new Intent(InactivityLogout.ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("clearSession"), loginCalls);
    }

    @Test
    public void noTimeoutSettingCancelsTheLogout() {
        InactivityLogout logout = new InactivityLogout(context);
        logout.scheduleLogout();
        ServiceLocator.register("AppSettings", new PropertiesSettings(new Properties()));

        logout.scheduleLogout();

        assertNull(alarms().getNextScheduledAlarm());
    }

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }
}
