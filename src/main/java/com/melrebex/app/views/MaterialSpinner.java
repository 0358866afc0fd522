/*
 * Vertical LinearLayout that pairs a label with a Spinner. It inflates material_spinner into
 * itself, reads the label text from the MaterialSpinner styleable, and passes adapter, selection
 * and listener calls straight to the inner Spinner.
 */
package com.melrebex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.R;

public class MaterialSpinner extends LinearLayout {
	public Spinner spinner;

	public MaterialSpinner(Context context) {
		// The shorter constructors chain down to the three-argument one, so init runs exactly once
		// per instance.
		this(context, null);
	}

	public MaterialSpinner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaterialSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * init must finish before any of the delegating methods are called, because spinner is null
	 * until it is assigned here.
	 */
	public final void init(Context context, AttributeSet attrs) {
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaterialSpinner, 0, 0);

		LayoutInflater.from(context).inflate(R.layout.material_spinner, this, true);

		// Relies on the child order in material_spinner: the label at index 0 and the spinner at
		// index 1. Reordering the layout would make these casts fail.
		spinner = (Spinner) getChildAt(1);

		TextView label = (TextView) getChildAt(0);
		// Index 0 is the first attribute in R.styleable.MaterialSpinner, used as the label text.
		label.setText(a.getString(0));
		label.setTypeface(FontHelper.getRegularTypeface(getContext()));

		setOrientation(VERTICAL);
	}

	public SpinnerAdapter getAdapter() {
		return spinner.getAdapter();
	}

	public int getSelectedItemPosition() {
		return spinner.getSelectedItemPosition();
	}

	public void setAdapter(SpinnerAdapter adapter) {
		spinner.setAdapter(adapter);
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		spinner.setOnItemSelectedListener(listener);
	}

	public void setSelection(int position) {
		spinner.setSelection(position);
	}

}
