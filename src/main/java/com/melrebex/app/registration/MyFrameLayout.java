/*
 * A frame layout that fits system windows and, after every measure pass, moves itself up by its
 * own top padding through a negative top margin.
 */
package com.melrebex.app.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {

    public MyFrameLayout(Context context) {
        super(context);
        initView();
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        setFitsSystemWindows(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cast needs a parent that gives MarginLayoutParams; any other params type throws
        // ClassCastException here.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // The top margin is the negative of the top padding, so 24px of padding gives a -24px
        // margin and the view shifts up by that amount.
        lp.setMargins(0,-getPaddingTop(),0,0);
        setLayoutParams(lp);
    }
}
