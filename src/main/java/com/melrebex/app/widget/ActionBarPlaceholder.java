/*
 * Provides a blank view whose height equals the status bar height plus the action bar height. It
 * can sit at the top of a layout and reserve space under overlaying bars. The height is computed
 * once in each constructor, and every later measure pass reuses it while the width follows the
 * parent's normal constraints.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrimex.telenormywallet.StatusBarHelper;

public class ActionBarPlaceholder extends View {

    /**
     * Height in pixels applied at every measure pass. It holds the sum computed by the last
     * updateHeight call.
     */
    public int height = 0;

    public ActionBarPlaceholder(final Context context) {
        super(context);
        updateHeight(context);
    }

    public ActionBarPlaceholder(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        updateHeight(context);
    }

    public ActionBarPlaceholder(final Context context, final AttributeSet attrs,
                                final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateHeight(context);
    }

    /**
     * Calling this again recomputes the sum. The new value only takes effect at the next measure
     * pass.
     */
    public final void updateHeight(final Context context) {
        height = StatusBarHelper.getStatusBarHeight(context);
        height += StatusBarHelper.getActionBarHeight(context);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The super call comes first so that getMeasuredWidth holds the width from the spec. The
        // height spec is then ignored in favour of the stored height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

}
