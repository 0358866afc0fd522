/*
 * A grid view of the numbers 1..max whose adapter draws each cell checked when its number is in
 * selected. Every change to the selection goes through changed, which redraws the grid and then
 * tells the listener. Marks are capped at count: toggle ignores a tap beyond the cap, and
 * setNumbers drops extra, out-of-range and duplicate numbers.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrebex.app.views.CheckableLottoLayout;
import com.melrebex.app.views.LottoGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One lotto sheet: a grid of the numbers 1..max of which exactly count are to be marked. A tap
 * marks or unmarks a number (no more than count marks); each change is told to the listener.
 */
public class LottoSheetView extends LottoGridView {

    /** Told after every change of the marked numbers. */
    public interface Listener {
        void onSelectionChanged();
    }

    public final int count;
    public final int max;
    public final int columns;
    /**
     * Kept in marking order; getSelectedNumbers returns a sorted copy.
     */
    public final List<Integer> selected = new ArrayList<>();
    public Listener listener;

    public LottoSheetView(Context context, int count, int max, int columns) {
        super(context);
        this.count = count;
        this.max = max;
        this.columns = columns;
        setAdapter(new NumberAdapter());
        // Grid positions start at 0 while numbers start at 1, so position 4 toggles number 5.
        setOnItemClickListener((parent, view, position, id) -> toggle(position + 1));
    }

    public final void toggle(int number) {
        if (selected.contains(number)) {
            // Removed by value through Integer.valueOf; remove with a plain int would treat the
            // number as an index.
            selected.remove(Integer.valueOf(number));
        } else if (selected.size() < count) {
            selected.add(number);
        } else {
            // With count numbers already marked, a tap on an unmarked number changes nothing and
            // the listener is not told.
            return;
        }
        changed();
    }

    public List<Integer> getSelectedNumbers() {
        List<Integer> numbers = new ArrayList<>(selected);
        Collections.sort(numbers);
        return numbers;
    }

    public boolean isComplete() {
        return selected.size() == count;
    }

    public void clearNumbers() {
        selected.clear();
        changed();
    }

    public void setNumbers(List<Integer> numbers) {
        selected.clear();
        for (Integer number : numbers) {
            // For example, with count 5, max 90 and input [3,3,95,7], 3 is added, the second 3 is
            // skipped as a duplicate, 95 is out of range and 7 is added, giving [3,7], so
            // isComplete is false.
            if (number >= 1 && number <= max && !selected.contains(number) && selected.size() < count) {
                selected.add(number);
            }
        }
        // The listener is told even when the selection ends up unchanged.
        changed();
    }

    /** A random pick: count different numbers of 1..max (the shake's reload). */
    public void reset() {
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            all.add(i);
        }
        Collections.shuffle(all, new Random());
        // The first count numbers of the shuffled 1..max are all distinct and in range, so
        // setNumbers keeps every one; a count larger than max makes subList throw
        // IndexOutOfBoundsException.
        setNumbers(all.subList(0, count));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void changed() {
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public final class NumberAdapter extends BaseAdapter implements LottoAdapter {

        @Override
        public int getCount() {
            // One cell for each number from 1 to max.
            return max;
        }

        @Override
        public Object getItem(int position) {
            return position + 1;
        }

        @Override
        public long getItemId(int position) {
            return position + 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused only when it is a CheckableLottoLayout; otherwise a new
            // one is made.
            CheckableLottoLayout cell = convertView instanceof CheckableLottoLayout
                    ? (CheckableLottoLayout) convertView : new CheckableLottoLayout(parent.getContext());
            cell.setNumber(position + 1);
            // contains scans at most count entries.
            cell.setChecked(selected.contains(position + 1));
            return cell;
        }

        @Override
        public void setGridView(LottoGridView gridView) {
        }

        @Override
        public GridSettings getGridSettings() {
            // The grid's column count is this view's columns field.
            return () -> columns;
        }
    }
}
