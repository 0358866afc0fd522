/*
 * RecyclerView decoration that pads each item by half the spacing on every side. In staggered
 * grids it widens the outer side of each column to the full spacing. With includeEdge, the first
 * adapter position keeps the default offsets and the next positions get a full top gap.
 */
package com.talrimex.telenormywallet;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration  extends RecyclerView.ItemDecoration{

    public final int spacing;
    public final boolean includeEdge;

    public SpacingItemDecoration(int spacing) {
        this(spacing, false);
    }

    public SpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view that has no adapter position yields -1, which with includeEdge also takes the
        // early return.
        int position = parent.getChildAdapterPosition(view);
        boolean isFirstColumn;
        // With edges included, the first item keeps the default offsets.
        if (includeEdge && position < 1) {
            return;
        }
        // Integer halving rounds down, so a spacing of 5 gives 2 on each side.
        outRect.right = spacing / 2;
        outRect.left = spacing / 2;
        outRect.top  = spacing / 2;
        outRect.bottom  = spacing / 2;
        // A list without columns (not a StaggeredGridLayoutManager) keeps the half spacing on
        // every side.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Span 0 gets the full left gap and every other span gets the full right gap, so middle
        // spans in grids of three or more columns get it too.
        isFirstColumn = (lp.getSpanIndex() == 0);
        if (isFirstColumn) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }

        // Only positions 1 and 2 reach this check, because position 0 returned earlier.
        if (includeEdge && position <=2) {
            outRect.top = spacing;
        }
    }
}
