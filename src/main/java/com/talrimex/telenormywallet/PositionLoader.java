package com.talrimex.telenormywallet;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The landing entries in their default order (the landing_item_ids resource): each id at its index.
 */
public final class PositionLoader {
    private PositionLoader() {
    }

    public static List<Position> load(Context context) {
        int[] ids = context.getResources().getIntArray(R.array.landing_item_ids);
        List<Position> positions = new ArrayList<>(ids.length);
        for (int i = 0; i < ids.length; i++) {
            // The array index is the default position: ids {7, 3} give 7 at 0 and 3 at 1. Each int
            // id widens to long.
            positions.add(new Position(ids[i], i));
        }
        return positions;
    }
}
