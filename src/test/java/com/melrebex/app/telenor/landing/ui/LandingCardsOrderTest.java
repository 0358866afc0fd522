package com.melrebex.app.telenor.landing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrimex.telenormywallet.BaseCard;
import com.talrimex.telenormywallet.ItemDragCallback;
import com.talrimex.telenormywallet.LandingAdapter;
import com.talrimex.telenormywallet.LandingDatabaseHelper;
import com.talrimex.telenormywallet.LandingItem;
import com.talrimex.telenormywallet.LandingItemMapper;
import com.talrimex.telenormywallet.PositionRepository;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.SpacingItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The landing cards as LandingFragment lists them (its loadItems / drag / save path, without the
 * graph it needs): the stored order is shown under the header, a drag moves a card, and the order
 * read back from the list after the drag is the one loaded next time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandingCardsOrderTest {

    @Test
    public void draggedCardOrderIsStoredAndShownAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PositionRepository store = new PositionRepository(app, new LandingDatabaseHelper(app));
        List<LandingItem> items = LandingItemMapper.toItems(app, store.loadAll());
        assertEquals(List.of(55L, 51L, 52L, 50L, 56L, 53L), ids(items));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        List<LandingItem> saved = new ArrayList<>();
        List<LandingItem> clicked = new ArrayList<>();
        ItemTouchHelper[] helper = new ItemTouchHelper[1];
        LandingAdapter[] adapter = new LandingAdapter[1];
        adapter[0] = new LandingAdapter(activity, clicked::add, new LandingAdapter.OnDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                helper[0].startDrag(viewHolder);
            }

            @Override
            public void onDragEnded() {
                // LandingFragment.fetchItemsFromAdapter + cardRepository.saveItems
                for (BaseCard card : adapter[0].getItems()) {
                    saved.add(LandingItemMapper.toModel(card));
                }
            }
        });
        adapter[0].setHeaderView(new FrameLayout(activity));
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new SpacingItemDecoration(16));
        list.setAdapter(adapter[0]);
        ItemDragCallback callback = new ItemDragCallback(adapter[0]);
        helper[0] = new ItemTouchHelper(callback);
        helper[0].attachToRecyclerView(list);
        List<BaseCard> cards = new ArrayList<>();
        for (LandingItem item : items) {
            cards.add(LandingItemMapper.toViewModel(item));
        }
        adapter[0].setItems(cards);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);

        // The header spacer comes first and does not move; the cards follow in the stored order.
        RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(2);
        assertEquals(0, callback.getMovementFlags(list, header));
        assertFalse(callback.onMove(list, first, header));
        assertEquals("Top-up", ((TextView) first.itemView.findViewById(R.id.landing_item_title)).getText().toString());
        first.itemView.performClick();
        assertEquals(55L, clicked.get(0).getId());

        // Top-up dragged below Lotto, then released.
        callback.onMove(list, first, second);
        callback.clearView(list, first);
        assertEquals(List.of(51L, 55L, 52L, 50L, 56L, 53L), ids(saved));
        store.saveAll(LandingItemMapper.toPositions(saved));

        PositionRepository reopened = new PositionRepository(app, new LandingDatabaseHelper(app));
        assertEquals(List.of(51L, 55L, 52L, 50L, 56L, 53L), ids(LandingItemMapper.toItems(app, reopened.loadAll())));
    }

    static List<Long> ids(List<LandingItem> items) {
        List<Long> ids = new ArrayList<>();
        for (LandingItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }
}
