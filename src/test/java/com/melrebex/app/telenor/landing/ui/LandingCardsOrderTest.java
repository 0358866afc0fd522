/*
 * Robolectric test of the landing page on a registered user's main screen, with a stub wallet
 * server started and stopped around each test. It waits for the adapter to fill and compares the
 * card ids with the stored order. It then lays out the RecyclerView so view holders exist and
 * drives ItemDragCallback by hand, as ItemTouchHelper would: movement flags, then onMove, then
 * clearView. The new order is checked in the adapter, then polled for in the card repository, and
 * finally in the landing page opened again.
 */
package com.melrebex.app.telenor.landing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.RegisteredUser;
import com.melrebex.app.main.MainActivity;
import com.melrebex.stubs.WalletStubServer;
import com.talrimex.telenormywallet.BaseCard;
import com.talrimex.telenormywallet.ItemDragCallback;
import com.talrimex.telenormywallet.LandingItem;
import com.talrimex.telenormywallet.LandingItemMapper;
import com.talrimex.telenormywallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The landing page of a registered user's main screen: its cards in the stored order under the
 * card header, a dragged card keeps its new place, and the page opened again shows that order.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingCardsOrderTest {
    WalletStubServer server;

    @Before
    public void startServer() throws Exception {
        server = RegisteredUser.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void landingShowsItsCardsAndADraggedCardKeepsItsPlace() throws Exception {
        MainActivity main = RegisteredUser.registerAndOpenMain(server);
        LandingFragment landing = landing(main);
        RegisteredUser.waitFor(() -> !landing.listAdapter.getItems().isEmpty());
        // The six card ids, in the order the cards are stored.
        assertEquals(List.of(55L, 51L, 52L, 50L, 56L, 53L), ids(landing));

        RecyclerView list = landing.getView().findViewById(android.R.id.list);
        // Measured and laid out at a large fixed size so the RecyclerView binds holders; without a
        // layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Adapter position 0 is the card header, so the cards start at position 1.
        RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(2);
        assertEquals("Top-up", ((TextView) first.itemView.findViewById(R.id.landing_item_title)).getText().toString());

        // The header does not move; Top-up dragged below the next card, then released.
        ItemTouchHelper.Callback drag = new ItemDragCallback(landing.listAdapter);
        // Zero flags keep the header from being dragged or swiped, and a card moved onto it is
        // refused.
        assertEquals(0, drag.getMovementFlags(list, header));
        assertFalse(drag.onMove(list, first, header));
        // onMove swaps the first two cards. clearView, which ItemTouchHelper calls when a drag
        // ends, comes before the order is checked.
        drag.onMove(list, first, second);
        drag.clearView(list, first);
        // The first two ids, 55 and 51, have traded places; the rest keep their order.
        assertEquals(List.of(51L, 55L, 52L, 50L, 56L, 53L), ids(landing));

        // The order is saved: the landing opened again shows it.
        RegisteredUser.waitFor(() -> {
            List<Long> stored = new ArrayList<>();
            // toBlocking().first() waits for the repository's first emission, which is the items
            // as stored. The whole check is polled because the stored order catches up later.
            for (LandingItem item : landing.cardRepository.getItems().toBlocking().first()) {
                stored.add(item.getId());
            }
            return stored.equals(List.of(51L, 55L, 52L, 50L, 56L, 53L));
        });
        // Showing the landing again and idling lets the fragment tagged "Main" be looked up
        // afresh. Its adapter may not exist yet, hence the null check in the wait.
        main.showMainLanding();
        RegisteredUser.idle();
        LandingFragment again = landing(main);
        RegisteredUser.waitFor(() -> again.listAdapter != null && !again.listAdapter.getItems().isEmpty());
        assertEquals(List.of(51L, 55L, 52L, 50L, 56L, 53L), ids(again));
    }

    static LandingFragment landing(MainActivity main) {
        return (LandingFragment) main.getSupportFragmentManager().findFragmentByTag("Main");
    }

    /**
     * Maps each card of the adapter back to its LandingItem, so the order can be compared by id.
     */
    static List<Long> ids(LandingFragment landing) {
        List<Long> ids = new ArrayList<>();
        for (BaseCard card : landing.listAdapter.getItems()) {
            ids.add(LandingItemMapper.toModel(card).getId());
        }
        return ids;
    }
}
