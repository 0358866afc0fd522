package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.melrebex.app.vehicle.LicensePlate;
import com.melrebex.app.vignette.data.CurrentPurchase;
import com.melrebex.app.vignette.data.PurchaseState;
import com.melrebex.app.vignette.data.VehicleType;
import com.melrebex.app.vignette.data.Vignette;
import com.melrebex.app.vignette.data.VignetteHistoryItem;
import com.melrebex.app.vignette.data.VignetteType;
import com.melrebex.stubs.SmsGatewayStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/** Mobile vignette: the purchase SMS, the OK confirmation, the purchase row and the vignette history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VignettePurchaseTest {

    private Application app;
    private VignetteManager manager;
    private SmsGatewayStandIn sms;
    private final List<LoaderEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator(OperatorUtils.OPERATOR_21601);
        OperatorUtils.simOperator = null;
        Properties settings = new Properties();
        settings.setProperty("SmsAddressVignetteOutStart", "1788");
        settings.setProperty("SmsAddressVignetteOutApprovalTelenor", "1789");
        ServiceLocator.register("AppSettings", new PropertiesSettings(settings));
        sms = new SmsGatewayStandIn(app);
        ServiceLocator.register("Sms", sms);
        ServiceLocator.register("EngineEventSender", (EventBus) events::add);
        ServiceLocator.register("EngineEventDispatcher", new EventDispatcher() {
            @Override public void addListener(EventListener listener) { }
            @Override public void removeListener(EventListener listener) { }
        });
        manager = new VignetteManager(app);
        manager.onEvent(new LoginEvent());
    }

    @Test
    public void buyVignetteConfirmBySmsAndFindItInHistory() throws Exception {
        Date now = new Date();
        Vignette vignette = new Vignette.VignetteBuilder()
                .setLicensePlate(new LicensePlate("H", "ABC123")).setVehicleType(VehicleType.D1)
                .setVignetteType(VignetteType.COUNTRY_30_DAYS).setValidityStart(now).setStartTime(now).build();
        manager.storeVignette(vignette);

        Intent start = shadowOf(app).getNextStartedActivity();
        assertTrue(start.getDataString().endsWith("1788"));
        assertEquals("ABC123 havi", start.getStringExtra("sms_body"));
        CurrentPurchase purchase = manager.getCurrentPurchase();
        assertEquals(PurchaseState.START_SENT, purchase.mState);
        assertEquals("ABC123", purchase.mVignette.mLicensePlate.mRegNumber);

        // the confirmation the user gives in ConfirmVignetteSmsFragment
        SmsTask ok = VignetteSmsSender.sendOkMessage(app);
        assertTrue(ok.getTo().endsWith("1789"));
        assertEquals("OK", ok.getMessage());

        manager.insertItem(new VignetteHistoryItem.VignetteHistoryItemBuilder()
                .setLicensePlate(vignette.mLicensePlate).setVehicleType(vignette.mVehicleType)
                .setVignetteType(vignette.mVignetteType).setValidityStart(vignette.mVignetteValidityStart)
                .setPurchaseTime(now).build());
        manager.removeCurrentPurchase();

        List<VignetteHistoryItem> history = manager.loadHistory();
        assertEquals(1, history.size());
        assertEquals(new LicensePlate("H", "ABC123"), history.get(0).mLicensePlate);
        assertEquals(VignetteType.COUNTRY_30_DAYS, history.get(0).mVignetteType);
        assertEquals(PurchaseState.NULL, manager.getCurrentPurchase().mState);
    }

    @Test
    public void aVignetteWithoutPlateIsNotBuilt() {
        try {
            new Vignette.VignetteBuilder().setVehicleType(VehicleType.D1).setVignetteType(VignetteType.COUNTRY_10_DAYS)
                    .setValidityStart(new Date()).setStartTime(new Date()).build();
        } catch (NullPointerException expected) {
            return;
        }
        assertNull("a vignette without a license plate was built", "built");
    }
}
