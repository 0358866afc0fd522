/*
 * Compound LinearLayout that shows one title and value pair as two TextViews found by id among its
 * inflated children. The children are bound and the app font is applied in onFinishInflate, so the
 * setters and getters rely on that having run first.
 */
package com.melrebex.app.sendmoney.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;
import androidx.annotation.StringRes;

public class DetailView extends LinearLayout {

    /**
     * Assigned by ButterKnife.bind through DetailView_ViewBinding in onFinishInflate; null before
     * that.
     */
    @BindView(R.id.view_trx_details_title) TextView titleView;
    @BindView(R.id.view_trx_details_value) TextView valueView;

    public DetailView(Context context) {
        super(context);
    }

    public DetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }




    public DetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();

        // Must come before the font step and any setter, since it is what assigns titleView and
        // valueView.
        ButterKnife.bind(this);

        FontHelper.applyFontRecursively(this, getContext());
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(@StringRes int resId) {
        valueView.setText(resId);
    }

    public void setValue(String title) {
        valueView.setText(title);
    }

    /**
     * getText returns a CharSequence, so any styling spans are lost in the conversion to String.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getValue() {
        return valueView.getText().toString();
    }
}
