/*
 * Lotto grid that sizes square cells and centres them through padding whenever the column count is
 * set. setColumns derives a row count from the adapter's item count, and centerGrid turns the free
 * width and height into padding.
 */
package com.melrebex.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.talrimex.telenormywallet.R;

/**
 * This GridView is meant to have its items centered via setting padding
 */
public class CenteredLottoGridView extends LottoGridView {

	public CenteredLottoGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CenteredLottoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CenteredLottoGridView(Context context) {
		super(context);
	}

	@Override
	public void setColumns(int column) {
		super.setColumns(column);
		// getAdapter() must be non-null here and column must not be 0. One row is always added, so
		// 45 items in 7 columns give 6 + 1 = 7 rows.
		int rows = (getAdapter().getCount() / column) + 1;
		centerGrid(column, rows);
	}
	
	/**
	 * Reads getWidth and getHeight, so the view must already be laid out. Before layout both are 0
	 * and the result is meaningless.
	 */
	public final void centerGrid(int columns, int rows) {
		
		int maxSize = getContext().getResources().getDimensionPixelSize(R.dimen.maximum_lotto_item_size);
		
		// The current padding is part of this sum, so padding set by an earlier call shrinks the
		// item size on the next call. For example, a width of 700 with no padding, 7 columns and a
		// spacing of 10 gives (700 − 60) / 7 = 91.
		int	desiredWidth1 = (getWidth() - getPaddingLeft() - getPaddingRight() - (getHorizontalSpacing() * (columns - 1)) ) / columns;
		
		int maxItemSize = Math.min(maxSize, desiredWidth1);
		
		int desiredHeight1 = (getHeight() - getPaddingTop() - getPaddingBottom() - (getVerticalSpacing() * (rows - 1)) ) / rows;
		
		// Cells are square, so one size must fit the column width, the row height and the
		// dimension limit at the same time.
		maxItemSize = Math.min(maxItemSize, desiredHeight1);
		
		int remainingHSpace = getWidth() - (columns * maxItemSize) - (getHorizontalSpacing() * (columns - 1));
		int remainingVSpace = getHeight() - (rows * maxItemSize) - (getVerticalSpacing() * (rows - 1));
		
		// in case there is no remaining vspace
		if(remainingVSpace < 0) {
			remainingVSpace = 0;
		}

		// in case there is no remaining hspace
		if(remainingHSpace < 0) {
			remainingHSpace = 0;
		}
		
		int leftAndRightPadding = remainingHSpace / 2;
		// All spare vertical space goes to the bottom padding and the top padding is set to 0, so
		// the grid stays at the top.
		int topAndBottomPadding = remainingVSpace;

		setPadding(leftAndRightPadding, 0, leftAndRightPadding, topAndBottomPadding);
		
	}
	
}
