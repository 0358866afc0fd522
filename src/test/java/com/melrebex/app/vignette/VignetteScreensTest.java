/*
 * Robolectric tests of the mobile vignette pages reached through MainActivity. setUp starts the
 * stub wallet server, sets a ready SIM with an operator code, registers a user and opens the main
 * screen, then takes the VignetteHistoryStore from ServiceLocator. Tests open pages through
 * MainActivity, fill the VignetteStartFragment form or its dialogs, and move things on with idle
 * or poll with waitFor. The helpers top, find and dialog return the fragment in the single pane,
 * or a fragment of a given type anywhere in the activity's fragment manager.
 */
package com.melrebex.app.vignette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.melrebex.app.RegisteredUser.idle;
import static com.melrebex.app.RegisteredUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.RegisteredUser;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.vehicle.LicensePlate;
import com.melrebex.app.vignette.data.PurchaseState;
import com.melrebex.app.vignette.data.VehicleType;
import com.melrebex.app.vignette.data.VignetteHistoryItem;
import com.melrebex.app.vignette.data.VignetteType;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.GetActiveVignettesDialog;
import com.talrimex.telenormywallet.NmfrActiveVignettesFragment;
import com.talrimex.telenormywallet.OperatorUtils;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.VignetteFragment;
import com.talrimex.telenormywallet.VignetteLoadingFragment;
import com.talrimex.telenormywallet.VignetteManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The mobile vignette from the main screen (the real Application, MainActivity and its router):
 * the purchase form, its SMS confirmation and start SMS, the active-vignette query, the history
 * rows; then the form's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class VignetteScreensTest {

    private Application app;
    private WalletStubServer server;
    private MainActivity main;
    private VignetteManager store;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = RegisteredUser.startServer();
        simOperator(OperatorUtils.OPERATOR_21601);
        // The vignette store opens its database on the SDK's login event: a registered user logs in.
        main = RegisteredUser.registerAndOpenMain(server);
        store = ServiceLocator.get("VignetteHistoryStore");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void buyAVignetteConfirmedBySmsAndThePageWaitsForTheAnswer() throws Exception {
        VignetteStartFragment form = openForm();
        // Typed in lower case; the confirmation shows it in upper case after the H country code.
        plate(form).setText("abc123");
        // Position 1 of the vignette type spinner; the SMS body asserted below holds the word this
        // choice produces.
        form.vignetteTypeSpinner.setSelection(1);
        click(form, R.id.button_vignette_send);
        MaterialDialog confirm = (MaterialDialog) dialog(ConfirmVignetteSmsFragment.class).getDialog();
        assertEquals("H ABC123", ((TextView) confirm.getCustomView().findViewById(R.id.license_plate)).getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        Intent[] sms = new Intent[1];
        // The SMS app is started as an activity from the application. The one-slot array lets the
        // lambda keep the intent it found.
        waitFor(() -> (sms[0] = shadowOf(app).getNextStartedActivity()) != null);
        // An smsto URI with the number, and a body made of the plate followed by the vignette-type
        // word.
        assertEquals("smsto:+36201788", sms[0].getDataString());
        assertEquals("ABC123 havi", sms[0].getStringExtra("sms_body"));
        VignetteFragment page = (VignetteFragment) top();
        // After sending, the vignette page swaps its child to the loading page while it waits for
        // the answer.
        waitFor(() -> page.getChildFragmentManager().findFragmentById(R.id.current_child) instanceof VignetteLoadingFragment);
        // The purchase is recorded as START_SENT, and the plate is saved in PersistentStorage.
        assertEquals(PurchaseState.START_SENT, store.getCurrentPurchase().mState);
        assertEquals(new LicensePlate("H", "ABC123"), PersistentStorage.getLicensePlate());
    }

    @Test
    public void theActiveVignettesOfAVehicleAreAskedForItsPlateAndAShortPlateIsRefused() {
        main.showActiveVignettesDialog();
        idle();
        GetActiveVignettesDialog ask = dialog(GetActiveVignettesDialog.class);
        // Two characters are refused: after the positive button is pressed, the dialog is still
        // showing.
        ask.registrationNumber.setText("ab");
        ((MaterialDialog) ask.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertTrue(ask.getDialog().isShowing());

        ask.registrationNumber.setText("abc123");
        ((MaterialDialog) ask.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // A valid plate closes the dialog and opens the active-vignettes page, whose arguments
        // carry the vehicle as a Serializable.
        assertFalse(ask.isAdded());
        com.melrebex.sdk.plugin.nmfr.Vehicle vehicle = (com.melrebex.sdk.plugin.nmfr.Vehicle)
                top().requireArguments().getSerializable(NmfrActiveVignettesFragment.KEY_VEHICLE);
        assertEquals("H", vehicle.mCountryCode);
        assertEquals("ABC123", vehicle.mLicensePlate);
    }

    @Test
    public void aHistoryRowFillsTheFormAgain() throws Exception {
        // A history row is inserted straight into the store, with vehicle type U and a 10-day
        // country vignette.
        store.insertItem(new VignetteHistoryItem.VignetteHistoryItemBuilder()
                .setLicensePlate(new LicensePlate("SK", "BA123CD")).setVehicleType(VehicleType.U)
                .setVignetteType(VignetteType.COUNTRY_10_DAYS).setValidityStart(new Date()).setPurchaseTime(new Date()).build());
        VignetteStartFragment form = openForm();
        ListView history = form.getView().findViewById(R.id.history_list);
        // The history list is filled from the store later, so its count is polled.
        waitFor(() -> history.getAdapter().getCount() == 1);

        // Clicking the first row fills the form again; vehicle type U lands at spinner position 5.
        history.performItemClick(null, 0, 0);
        assertEquals("BA123CD", plate(form).getText().toString());
        // The country is compared by the position of code SK in the form's own country list, not
        // by a fixed index.
        assertEquals(form.countries.indexOfCode("SK"), form.countrySpinner.getSelectedItemPosition());
        assertEquals(5, form.vehicleTypeSpinner.getSelectedItemPosition());
    }

    @Test
    public void anEmptyOrMalformedPlateIsRefusedWithAnError() {
        VignetteStartFragment form = openForm();
        // Sending with no plate sets an error on the plate field.
        click(form, R.id.button_vignette_send);
        assertNotNull(plate(form).getError());

        // Clearing the error first makes sure the next check sees an error set by the malformed
        // plate, not the one left from before.
        plate(form).setError(null);
        plate(form).setText("ab-1");
        click(form, R.id.button_vignette_send);
        assertNotNull(plate(form).getError());
        // No confirmation dialog is shown for a refused plate.
        assertNull(find(ConfirmVignetteSmsFragment.class));
    }

    @Test
    public void aMotorbikeGetsOnlyShortTermVignettesAndACountyVignetteNamesItsCounty() {
        VignetteStartFragment form = openForm();
        // Vehicle type position 4 leaves only two vignette types; idle runs the main loop so the
        // selection takes effect before the count.
        form.vehicleTypeSpinner.setSelection(4);
        idle();
        assertEquals(2, form.vignetteTypeSpinner.getAdapter().getCount());

        form.vehicleTypeSpinner.setSelection(0);
        idle();
        // Back at vehicle position 0, choosing vignette type 2 and county 11 must give
        // COUNTY_PEST_YEARLY in the vignette the confirmation dialog holds.
        form.vignetteTypeSpinner.setSelection(2);
        idle();
        form.countySpinner.setSelection(11);
        plate(form).setText("ABC123");
        click(form, R.id.button_vignette_send);
        assertEquals(VignetteType.COUNTY_PEST_YEARLY, dialog(ConfirmVignetteSmsFragment.class).getVignette().mVignetteType);
    }

    @Test
    public void theVignetteIsOfferedOnlyOnTheHungarianNetworks() {
        // Another operator code is set in the middle of the test; simOperator clears the cached
        // value so the new code is read.
        simOperator("23001");
        main.showMobileVignette();
        idle();
        // Instead of the vignette page, an alert dialog is shown.
        assertFalse(top() instanceof VignetteFragment);
        assertNotNull(find(AlertDialogFragment.class));
    }

    /**
     * Opens the vignette page, then waits until its child container holds the start form, because
     * the page swaps its children.
     */
    private VignetteStartFragment openForm() {
        main.showMobileVignette();
        idle();
        VignetteFragment page = (VignetteFragment) top();
        waitFor(() -> page.getChildFragmentManager().findFragmentById(R.id.current_child) instanceof VignetteStartFragment);
        return (VignetteStartFragment) page.getChildFragmentManager().findFragmentById(R.id.current_child);
    }

    private static EditText plate(VignetteStartFragment form) {
        return form.getView().findViewById(R.id.license_plate);
    }

    /** A tap, then the main loop runs (ButterKnife's debounce lets the next tap through only then). */
    private static void click(VignetteStartFragment form, int id) {
        form.getView().findViewById(id).performClick();
        idle();
    }

    /**
     * Marks the SIM ready with the given operator. Setting OperatorUtils.simOperator to null drops
     * any value kept from an earlier read, so the next read sees this operator.
     */
    private void simOperator(String operator) {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator(operator);
        OperatorUtils.simOperator = null;
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.singlePane);
    }

    /**
     * Returns the first fragment of the type in the activity's fragment manager, dialogs included,
     * or null when there is none.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Like find, but fails the test with the type's name when no such fragment is shown.
     */
    private <T extends Fragment> T dialog(Class<T> type) {
        T found = find(type);
        assertNotNull("no " + type.getSimpleName() + " shown", found);
        return found;
    }
}
