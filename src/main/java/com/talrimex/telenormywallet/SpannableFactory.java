/*
 * Wraps text, given directly or loaded from a string resource, in a Spannable that is colored
 * white across its full length.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class SpannableFactory {

    /**
     * Create Spannable string from string resource with white color
     */
    public static Spannable createWhiteSpannableFromResource(Context mContext, int stringResID) {
        String mStr = mContext.getString(stringResID);
        // The resource is resolved to a string first, so both entry points share the same
        // coloring.
        return createWhiteSpannable(mContext, mStr);
    }

    /**
     * Create Spannable string from string with white color
     */
    public static Spannable createWhiteSpannable(Context mContext, String mTitle) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(android.R.color.white));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mTitle);
        // The span runs from 0 to the title's length with flags 0, covering every character.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, mTitle.length(), 0);
        return spannableStringBuilder;
    }
}
