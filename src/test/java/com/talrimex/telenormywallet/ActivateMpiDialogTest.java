package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.mpi.CardType;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Activating a card with the code the bank sent (MainScreenRouter's ActivateMpiDialog): the code
 * and MPIN go to the payment module and the gateway activates the card; a wrong MPIN is reported
 * and leaves the card waiting for its code.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ActivateMpiDialogTest {

    private CardEngineRig rig;
    private AppCompatActivity host;
    private final List<Exception> reported = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
        ServiceLocator.register("PaymentModule", rig.paymentModule());
        ErrorHandler errors = new ErrorHandler();
        errors.register(e -> reported.add(e));
        ServiceLocator.register("ErrorHandlerInstance", errors);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
    }

    @After
    public void tearDown() {
        if (rig != null) {
            rig.stop();
        }
    }

    private int cardWaitingForItsCode() throws Exception {
        String number = BankCardFlowsTest.AMEX;
        PaymentRequest2 form = new PaymentRequest2.Builder()
                .setName("my card").setCurrency(number).setEmail("3012").setDescription("123")
                .setAddress("TEST HOLDER").setPhone(CardType.fromCardNumber(number).serialize()).build();
        int id = rig.offMainThread(() -> rig.cards.registerMpi(form, CardEngineRig.MPIN, new ArrayList<Reference>()));
        rig.sync();
        rig.sync();
        return id;
    }

    private void enter(int id, String code, String mpin) throws Exception {
        ActivateMpiDialog dialog = ActivateMpiDialog.newInstance(rig.mpi(id));
        dialog.show(host.getSupportFragmentManager(), null);
        host.getSupportFragmentManager().executePendingTransactions();
        MaterialDialog shown = (MaterialDialog) dialog.getDialog();
        ((EditText) shown.getCustomView().findViewById(R.id.activation_code)).setText(code);
        ((EditText) shown.getCustomView().findViewById(R.id.editor_mpin)).setText(mpin);
        shown.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void theBanksCodeActivatesTheCard() throws Exception {
        int id = cardWaitingForItsCode();

        enter(id, rig.serverCard(id).activationCode, "4321");
        CardEngineRig.await(() -> "STATE_ACTIVATION_SENT".equals(rig.state(id)));
        rig.sync();

        assertEquals("STATE_ACTIVATED", rig.state(id));
    }

    @Test
    public void aWrongMpinIsReportedAndTheCardStillWaits() throws Exception {
        int id = cardWaitingForItsCode();

        enter(id, rig.serverCard(id).activationCode, "1111");
        CardEngineRig.await(() -> !reported.isEmpty());

        assertTrue(String.valueOf(reported.get(0)), reported.get(0) instanceof MsSrvWrongMpinException);
        assertEquals("STATE_INSTALLED", rig.state(id));
    }
}
