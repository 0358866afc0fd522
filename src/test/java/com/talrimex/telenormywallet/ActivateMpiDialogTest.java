package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.mpi.AppUser;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * Activating a card with the code the bank sent (MainScreenRouter's ActivateMpiDialog): the code
 * and MPIN go to the payment module and the gateway activates the card; a wrong MPIN is reported
 * by the main screen and leaves the card waiting for its code.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateMpiDialogTest {

    private CardEngineRig rig;
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
        // The activity runs under the app's own Application, which the rig needs.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Null when setUp failed before the rig was built.
        if (rig != null) {
            rig.stop();
        }
    }

    /**
     * After two syncs the card sits in STATE_INSTALLED, which these tests treat as waiting for its
     * code.
     */
    private int cardWaitingForItsCode() throws Exception {
        int id = rig.user.addCard(BankCardFlowsTest.AMEX);
        rig.sync();
        rig.sync();
        return id;
    }

    private void enter(int id, String code, String mpin) throws Exception {
        // Activating a card that waits for its code, from the main screen.
        host.activateMpi(rig.mpi(id));
        // The dialog is found as a fragment of the host once activateMpi has shown it.
        ActivateMpiDialog dialog = AppUser.fragment(host, ActivateMpiDialog.class);
        MaterialDialog shown = (MaterialDialog) dialog.getDialog();
        ((EditText) shown.getCustomView().findViewById(R.id.activation_code)).setText(code);
        ((EditText) shown.getCustomView().findViewById(R.id.editor_mpin)).setText(mpin);
        // The activation runs off the main thread, so the tests below wait for its outcome.
        shown.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void theBanksCodeActivatesTheCard() throws Exception {
        int id = cardWaitingForItsCode();

        enter(id, rig.serverCard(id).activationCode, AppUser.MPIN);
        // Wait until the state leaves STATE_INSTALLED, then sync once more so the gateway's answer
        // is handled.
        CardEngineRig.await(() -> !"STATE_INSTALLED".equals(rig.state(id)));
        rig.sync();

        assertEquals("STATE_ACTIVATED", rig.state(id));
    }

    @Test
    public void aWrongMpinIsReportedAndTheCardStillWaits() throws Exception {
        int id = cardWaitingForItsCode();

        // The bank's real code with a wrong MPIN, so only the MPIN can make this fail.
        enter(id, rig.serverCard(id).activationCode, "1111");
        // The main screen tells the user (its error handler's message dialog).
        CardEngineRig.await(() -> AppUser.fragment(host, AlertDialogFragment.class) != null);
        assertEquals("Wrong MPIN.", ((MaterialDialog) AppUser.fragment(host, AlertDialogFragment.class).getDialog())
                .getContentView().getText().toString());

        // The refused MPIN must not move the card out of its waiting state.
        assertEquals("STATE_INSTALLED", rig.state(id));
    }
}
