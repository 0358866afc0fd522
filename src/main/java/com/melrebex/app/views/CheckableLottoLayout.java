/*
 * Lotto number cell that inflates grid_item_lotto_number into itself and shows its number and
 * checked state. setNumber writes the text and setChecked swaps the background drawable.
 */
package com.melrebex.app.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrimex.telenormywallet.R;

public class CheckableLottoLayout extends RelativeLayout {
	/**
	 * Starts false, matching the square_button background that setChecked applies when the cell is
	 * unchecked.
	 */
	public boolean checked = false;
	public TextView numberText;
	public View rootView;
	public int number;
	public CheckableLottoLayout(Context context) {
		super(context);
		bindViews();
	}

	public final void bindViews() {
		// Inflated with no parent and then attached with addView, so the layout's root element
		// sits inside this RelativeLayout.
		View contentView = View.inflate(getContext(), R.layout.grid_item_lotto_number, null);
		rootView = contentView.findViewById(R.id.root);
		numberText = (TextView) contentView.findViewById(R.id.lotto_number);
		addView(contentView);
	}

	public boolean isChecked() {
		return checked;
	}
	
	public int getNumber() {
		return number;
	}

	// keeps the cell square by using the width spec for both dimensions
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	public void setChecked(boolean checked) {
		// The background is changed only when the state flips, so calling setChecked again with
		// the same value does nothing.
		if(this.checked != checked) {
			this.checked = checked;
			rootView.setBackgroundResource(checked
				? R.drawable.square_button_selected
				: R.drawable.square_button);
		}
	}

	public void setNumber(int number) {
		this.number = number;
		// numberText stays null if the layout has no lotto_number view; the number is still
		// stored.
		if(numberText != null) {
			numberText.setText(Integer.toString(number));
		}
	}
}
