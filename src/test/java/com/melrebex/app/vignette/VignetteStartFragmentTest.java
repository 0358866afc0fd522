package com.melrebex.app.vignette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.vehicle.LicensePlate;
import com.melrebex.app.vignette.data.VehicleType;
import com.melrebex.app.vignette.data.Vignette;
import com.melrebex.app.vignette.data.VignetteHistoryItem;
import com.melrebex.app.vignette.data.VignetteType;
import com.talrimex.telenormywallet.CountryCatalog;
import com.talrimex.telenormywallet.EventDispatcher;
import com.talrimex.telenormywallet.EventListener;
import com.talrimex.telenormywallet.LoginEvent;
import com.talrimex.telenormywallet.OperatorUtils;
import com.talrimex.telenormywallet.PropertiesSettings;
import com.talrimex.telenormywallet.VignetteFragment;
import com.talrimex.telenormywallet.VignetteLoadingFragment;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.fragment.app.DialogFragment;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.VignetteManager;
import com.talrimex.telenormywallet.VignettePurchaseHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * The vignette purchase form: a plate, vehicle and vignette type become the vignette handed on
 * for the SMS confirmation; a bad plate is refused; a history row fills the form again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VignetteStartFragmentTest {

    public static class Host extends Fragment implements VignettePurchaseHost {
        public final List<Vignette> confirmed = new ArrayList<>();
        public final List<String> vehicleNames = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(R.id.current_child);
            return frame;
        }

        @Override
        public void confirmVignette(Vignette vignette, String vehicleTypeName) {
            confirmed.add(vignette);
            vehicleNames.add(vehicleTypeName);
        }
    }

    private Application app;
    private VignetteManager manager;
    private Host host;
    private VignetteStartFragment form;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PersistentStorage.init(app);
        PersistentStorage.setLicensePlate(null);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator(OperatorUtils.OPERATOR_21601);
        OperatorUtils.simOperator = null;
        Properties settings = new Properties();
        settings.setProperty("SmsAddressVignetteOutStart", "1788");
        ServiceLocator.register("AppSettings", new PropertiesSettings(settings));
        List<EventListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        ServiceLocator.register("EngineEventSender", (com.talrimex.telenormywallet.EventBus) event -> {
            for (EventListener listener : listeners) {
                main.post(() -> listener.onEvent(event));
            }
        });
        ServiceLocator.register("EngineEventDispatcher", new EventDispatcher() {
            @Override public void addListener(EventListener listener) { listeners.add(listener); }
            @Override public void removeListener(EventListener listener) { listeners.remove(listener); }
        });
        manager = new VignetteManager(app);
        manager.onEvent(new LoginEvent());
        ServiceLocator.register("VignetteHistoryStore", manager);
    }

    private void open() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        form = VignetteStartFragment.newInstance();
        host.getChildFragmentManager().beginTransaction().add(R.id.current_child, form).commitNow();
        for (int i = 0; i < 100 && form.historyItems.isEmpty() && !manager.loadHistory().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main loop runs (ButterKnife's debounce lets the next tap through only then). */
    private void click(int id) {
        form.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlateAndTheChosenTypesBecomeTheVignetteToConfirm() throws Exception {
        open();
        form.countrySpinner.setSelection(CountryCatalog.getCountries().indexOfCode("HU"));
        ((EditText) form.getView().findViewById(R.id.license_plate)).setText(" abc123 ");
        form.vignetteTypeSpinner.setSelection(1);

        click(R.id.button_vignette_send);

        assertEquals(1, host.confirmed.size());
        Vignette vignette = host.confirmed.get(0);
        assertEquals(new LicensePlate("HU", "ABC123"), vignette.mLicensePlate);
        assertEquals(VehicleType.D1, vignette.mVehicleType);
        assertEquals(VignetteType.COUNTRY_30_DAYS, vignette.mVignetteType);
        assertEquals(app.getString(R.string.vignette_vehicle_type_d1), host.vehicleNames.get(0));
    }

    @Test
    public void anEmptyOrMalformedPlateIsRefusedWithAnError() throws Exception {
        open();
        EditText plate = form.getView().findViewById(R.id.license_plate);
        click(R.id.button_vignette_send);
        assertNotNull(plate.getError());

        plate.setError(null);
        plate.setText("ab-1");
        click(R.id.button_vignette_send);
        assertNotNull(plate.getError());
        assertTrue(host.confirmed.isEmpty());
    }

    @Test
    public void aHistoryRowFillsTheFormAgain() throws Exception {
        manager.insertItem(new VignetteHistoryItem.VignetteHistoryItemBuilder()
                .setLicensePlate(new LicensePlate("AT", "W12345")).setVehicleType(VehicleType.U)
                .setVignetteType(VignetteType.COUNTRY_10_DAYS).setValidityStart(new Date()).setPurchaseTime(new Date()).build());
        open();
        ListView history = form.getView().findViewById(R.id.history_list);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals(View.GONE, form.getView().findViewById(R.id.empty).getVisibility());

        history.performItemClick(null, 0, 0);
        assertEquals("W12345", ((EditText) form.getView().findViewById(R.id.license_plate)).getText().toString());
        assertEquals(CountryCatalog.getCountries().indexOfCode("AT"), form.countrySpinner.getSelectedItemPosition());
        assertEquals(5, form.vehicleTypeSpinner.getSelectedItemPosition());
        assertNull(((EditText) form.getView().findViewById(R.id.license_plate)).getError());
    }

    @Test
    public void theVignettePageSendsTheConfirmedVignetteBySmsAndWaits() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        VignetteFragment page = VignetteFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "page").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        form = (VignetteStartFragment) page.getChildFragmentManager().findFragmentById(R.id.current_child);
        form.countrySpinner.setSelection(CountryCatalog.getCountries().indexOfCode("SK"));
        ((EditText) form.getView().findViewById(R.id.license_plate)).setText("ba123cd");
        form.vehicleTypeSpinner.setSelection(1);
        click(R.id.button_vignette_send);

        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(1);
        ((MaterialDialog) confirm.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent sms = null;
        for (int i = 0; i < 100 && (sms = shadowOf(app).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no start SMS", sms);
        assertTrue(sms.getDataString(), sms.getDataString().endsWith("1788"));
        assertEquals("BA123CD SK D2", sms.getStringExtra("sms_body"));
        assertEquals(new LicensePlate("SK", "BA123CD"), PersistentStorage.getLicensePlate());

        for (int i = 0; i < 100 && !(page.getChildFragmentManager().findFragmentById(R.id.current_child) instanceof VignetteLoadingFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the page does not wait for the answer SMS",
                page.getChildFragmentManager().findFragmentById(R.id.current_child) instanceof VignetteLoadingFragment);
    }

    @Test
    public void aMotorbikeGetsOnlyShortTermVignettesAndACountyVignetteNamesItsCounty() throws Exception {
        open();
        ((EditText) form.getView().findViewById(R.id.license_plate)).setText("ABC123");
        form.vehicleTypeSpinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, form.vignetteTypeSpinner.getAdapter().getCount());
        assertEquals(View.GONE, form.countySpinner.getVisibility());

        form.vehicleTypeSpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        form.vignetteTypeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.countySpinner.getVisibility());
        form.countySpinner.setSelection(11);
        click(R.id.button_vignette_send);

        assertEquals(VignetteType.COUNTY_PEST_YEARLY, host.confirmed.get(0).mVignetteType);
    }
}
