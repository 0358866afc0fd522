package com.talrimex.telenormywallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.SubscriptionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/**
 * The landing's e-tickets entry is for Telenor subscribers only; its "check my SIM cards" button
 * (LandingFragment.showTicketsIfLoggedIn) looks at every active SIM: a Telenor SIM in the second
 * slot (MNC "1", padded to "01") lets the user in, another operator's SIMs alone do not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketsSubscriberCheckTest {

    @Test
    public void aTelenorSimInAnySlotCounts() {
        Application app = RuntimeEnvironment.getApplication();
        // Reset to null, so the check starts with no operators left over from another test.
        OperatorUtils.activeOperators = null;
        SubscriptionManager manager = app.getSystemService(SubscriptionManager.class);

        // Another operator's SIM alone does not let the user in.
        shadowOf(manager).setActiveSubscriptionInfos(sim(1, "216", "30"));
        assertFalse(OperatorUtils.isActiveInPrimaryGroup(app));

        // Adding a second SIM with MNC "1" lets the user in. Any active SIM counts, not only the
        // first.
        shadowOf(manager).setActiveSubscriptionInfos(sim(1, "216", "30"), sim(2, "216", "1"));
        assertTrue(OperatorUtils.isActiveInPrimaryGroup(app));
    }

    /**
     * An active SIM with the given subscription id, MCC and MNC.
     */
    static android.telephony.SubscriptionInfo sim(int id, String mcc, String mnc) {
        return SubscriptionInfoBuilder.newBuilder().setId(id).setMcc(mcc).setMnc(mnc).buildSubscriptionInfo();
    }
}
