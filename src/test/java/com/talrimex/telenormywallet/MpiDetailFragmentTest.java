package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrebex.app.mpi.CardType;
import com.melrebex.app.mpi.MpiStatus;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * A card's detail screen (MainScreenRouter's MpiDetailFragment): it shows the card and its status,
 * marks the card's change as seen, and shows "not found" once the card is deleted, also while it is
 * open.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class MpiDetailFragmentTest {

    private CardEngineRig rig;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
        ServiceLocator.register("PaymentModule", rig.paymentModule());
        ServiceLocator.register("EngineEventDispatcher", rig.events);
        ServiceLocator.register("ErrorHandlerInstance", new ErrorHandler());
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

    private int activatedCard() throws Exception {
        String number = BankCardFlowsTest.AMEX;
        PaymentRequest2 form = new PaymentRequest2.Builder()
                .setName("my card").setCurrency(number).setEmail("3012").setDescription("123")
                .setAddress("TEST HOLDER").setPhone(CardType.fromCardNumber(number).serialize()).build();
        int id = rig.offMainThread(() -> rig.cards.registerMpi(form, CardEngineRig.MPIN, new ArrayList<Reference>()));
        rig.sync();
        rig.sync();
        String code = rig.serverCard(id).activationCode;
        rig.offMainThread(() -> {
            rig.cards.activateMpi(id, code, CardEngineRig.MPIN);
            return null;
        });
        rig.sync();
        return id;
    }

    private MpiDetailFragment open(Mpi card) {
        MpiDetailFragment screen = MpiDetailFragment.newInstance(card);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean dirty(int id) throws Exception {
        return rig.offMainThread(() -> {
            rig.cards.lock.lock();
            try {
                return rig.cards.findById(id).isDirty;
            } finally {
                rig.cards.lock.unlock();
            }
        });
    }

    @Test
    public void showsTheCardWithItsStatusAndMarksItsChangeSeen() throws Exception {
        int id = activatedCard();
        Mpi card = rig.mpi(id);

        MpiDetailFragment screen = open(card);
        CardEngineRig.await(() -> screen.getView().findViewById(R.id.content).getVisibility() == View.VISIBLE);

        assertTrue(shows(screen.statusView, MpiUtils.getStatusText(host, MpiStatus.ACTIVE)));
        CardEngineRig.await(() -> !dirty(id));
    }

    @Test
    public void aCardDeletedWhileShownIsNotFound() throws Exception {
        int id = activatedCard();
        MpiDetailFragment screen = open(rig.mpi(id));
        CardEngineRig.await(() -> screen.getView().findViewById(R.id.content).getVisibility() == View.VISIBLE);

        rig.offMainThread(() -> {
            rig.cards.deleteMpi(id, CardEngineRig.MPIN);
            return null;
        });
        rig.sync();
        rig.sync();

        CardEngineRig.await(() -> screen.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertFalse(screen.getView().findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.mpi_not_found),
                ((TextView) screen.getView().findViewById(R.id.empty)).getText().toString());
    }
}
