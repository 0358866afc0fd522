package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.melrebex.app.telenor.landing.ui.cards.DefaultCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Landing items to and from their cards (the list's view models) and their stored positions.
 */
public final class LandingItemMapper {
    private LandingItemMapper() {
    }

    /**
     * The card keeps the item itself, so toModel returns this same instance.
     */
    public static BaseCard toViewModel(LandingItem item) {
        DefaultCard card = new DefaultCard();
        card.item = item;
        return card;
    }

    public static LandingItem toModel(BaseCard card) {
        return card.item;
    }

    /** The landing items, ordered by their positions; each entry's title and icon from resources. */
    public static List<LandingItem> toItems(Context context, List<Position> positions) {
        // The sort runs on a copy, so the caller's list keeps its order. Equal positions keep
        // their given order because Collections.sort is stable.
        List<Position> ordered = new ArrayList<>(positions);
        Collections.sort(ordered, Comparator.comparingInt(Position::getPosition));
        Resources resources = context.getResources();
        // The three resource arrays are parallel: index i of ids, titles and icons describes one
        // item.
        int[] ids = resources.getIntArray(R.array.landing_item_ids);
        String[] titles = resources.getStringArray(R.array.landing_item_titles);
        TypedArray icons = resources.obtainTypedArray(R.array.landing_item_icons);
        List<LandingItem> items = new ArrayList<>(ordered.size());
        for (Position position : ordered) {
            for (int i = 0; i < ids.length; i++) {
                // A position whose id is not in the resource array yields no item, so the result
                // can be shorter than positions.
                if (ids[i] == position.getId()) {
                    // Items built here are always enabled, not highlighted and without a label.
                    // The icon is 0 when the typed array entry holds no resource.
                    items.add(new LandingItem(ids[i], icons.getResourceId(i, 0), titles[i], null, true, false));
                }
            }
        }
        // The TypedArray must be recycled once read.
        icons.recycle();
        return items;
    }

    /** Each item's place in the given list as its position. */
    public static List<Position> toPositions(List<LandingItem> items) {
        // Positions are list indices counted from 0: items [A, B] give (A.id, 0) and (B.id, 1).
        List<Position> positions = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            positions.add(new Position(items.get(i).getId(), i));
        }
        return positions;
    }
}
