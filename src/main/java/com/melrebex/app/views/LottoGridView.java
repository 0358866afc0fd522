/*
 * GridView that, when given a LottoAdapter, registers itself with the adapter and takes its column
 * count from the adapter's grid settings. The columns go through setColumns so subclasses can
 * react to them.
 */
package com.melrebex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.talrimex.telenormywallet.LottoAdapter;

public class LottoGridView extends GridView {

	public LottoGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LottoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LottoGridView(Context context) {
		super(context);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Any other adapter is set as usual, and the column count is left alone.
		if(adapter instanceof LottoAdapter) {
			LottoAdapter lottoAdapter = (LottoAdapter) adapter;
			lottoAdapter.setGridView(this);
			setColumns(lottoAdapter
					.getGridSettings()
					.getColumnCount());
		}
	}
	
	/**
	 * Hook for subclasses; CenteredLottoGridView overrides it to recompute padding after the
	 * columns change.
	 */
	public void setColumns(int column) {
		setNumColumns(column);
	}
	
}
