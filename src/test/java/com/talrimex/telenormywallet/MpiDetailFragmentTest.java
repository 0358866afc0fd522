/*
 * Tests a card's detail screen opened directly through MainActivity.showMpiDetail, with a
 * CardEngineRig holding one activated card. The first test waits for the content view, looks for
 * the active-status text and waits for the card's isDirty flag to clear. The second deletes the
 * card through the MPIN dialog and runs two sync rounds with the bank. It then checks that the
 * screen switches to its empty view with the not-found text and that the server no longer holds
 * the card.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.mpi.AppUser;

import com.melrebex.app.mpi.MpiStatus;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * A card's detail screen, opened from the main screen (MainScreenRouter's MpiDetailFragment): it
 * shows the card and its status and marks the card's change as seen; its delete action, confirmed
 * with the MPIN, removes the card at the bank, after which the open screen shows "not found".
 */
@RunWith(RobolectricTestRunner.class)
public class MpiDetailFragmentTest {

    /**
     * Created in setUp. tearDown stops it only if it was assigned.
     */
    private CardEngineRig rig;
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
        // The activity is set up before any card exists. Cards are added later inside each test.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The null check covers the case where the rig constructor threw in setUp before the field
        // was assigned.
        if (rig != null) {
            rig.stop();
        }
    }

    private int activatedCard() throws Exception {
        return rig.user.addActivatedCard(BankCardFlowsTest.AMEX);
    }

    /**
     * Commits the transaction at once so the fragment can be found by its tag, MpiDetail- plus the
     * card's mpiNumber. The result is null if the main screen added nothing under that tag.
     */
    private MpiDetailFragment open(Mpi card) {
        // What the card page's "modify" button asks of the main screen.
        host.showMpiDetail(card);
        host.getSupportFragmentManager().executePendingTransactions();
        return (MpiDetailFragment) host.getSupportFragmentManager().findFragmentByTag("MpiDetail-" + card.mpiNumber);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string. Any other leaf
     * view returns false, and a group returns true as soon as one child matches.
     */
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

    /**
     * Reads the card's isDirty flag off the main thread under the rig's card lock. The finally
     * block releases the lock even if findById throws.
     */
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

        // The status subtree must hold the exact text MpiUtils gives for ACTIVE.
        assertTrue(shows(screen.statusView, MpiUtils.getStatusText(host, MpiStatus.ACTIVE)));
        // The flag clears after the screen has opened, so the test polls rather than asserting
        // once.
        CardEngineRig.await(() -> !dirty(id));
    }

    @Test
    public void deletingTheShownCardWithTheMpinRemovesItAtTheBankAndItIsNotFound() throws Exception {
        int id = activatedCard();
        String piName = rig.serverCard(id).piName;
        MpiDetailFragment screen = open(rig.mpi(id));
        CardEngineRig.await(() -> screen.getView().findViewById(R.id.content).getVisibility() == View.VISIBLE);

        // The screen's "delete" action asks for the MPIN (no biometrics enrolled).
        screen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.delete_mpi));
        // With no biometrics enrolled, the delete action opens MpinDeleteDialog. Its positive
        // button submits the MPIN typed into it.
        MaterialDialog shown = (MaterialDialog) AppUser.fragment(host, MpinDeleteDialog.class).getDialog();
        ((EditText) shown.findViewById(R.id.editor_mpin)).setText(AppUser.MPIN);
        shown.getActionButton(DialogAction.POSITIVE).performClick();
        // Leaving STATE_ACTIVATED shows the delete request was sent. The two syncs that follow let
        // the bank ask and the app confirm, then complete the deletion.
        CardEngineRig.await(() -> !"STATE_ACTIVATED".equals(rig.state(id)));
        rig.sync(); // the bank asks, the app confirms
        rig.sync(); // deleted

        // The screen that is already open must switch to its empty view on its own, with the
        // content view hidden and the not-found text shown.
        CardEngineRig.await(() -> screen.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertFalse(screen.getView().findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.mpi_not_found),
                ((TextView) screen.getView().findViewById(R.id.empty)).getText().toString());
        // The server's record for the card's piName must be gone as well.
        assertNull(rig.server.state().cards.get(piName));
    }
}
