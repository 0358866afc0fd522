package com.melrebex.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

import com.talrimex.telenormywallet.PropertiesSettings;
import com.talrimex.telenormywallet.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Properties;

/**
 * Inactivity logout's timing rule in the started app: the alarm is set InactivityLogoutSeconds of
 * the app's settings ahead, and without that setting no alarm is left (the logout itself:
 * RegistrationFlowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class InactivityLogoutTest {

    /**
     * The exact sum holds because Robolectric's clock does not move between the call and the
     * assertion unless the test advances it.
     */
    @Test
    public void theAlarmFollowsTheSettingAndNoSettingCancelsIt() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        InactivityLogout logout = new InactivityLogout(context);

        logout.scheduleLogout();
        // 300_000 ms is 300 seconds, the InactivityLogoutSeconds the started app's own settings
        // give.
        assertEquals(SystemClock.elapsedRealtime() + 300_000L, alarms.getNextScheduledAlarm().getTriggerAtMs());

        // These settings have no InactivityLogoutSeconds at all. scheduleLogout reads the settings
        // on each call, so the next call must drop the alarm set above instead of keeping it.
        ServiceLocator.register("AppSettings", new PropertiesSettings(new Properties()));
        logout.scheduleLogout();
        assertNull(alarms.getNextScheduledAlarm());
    }
}
