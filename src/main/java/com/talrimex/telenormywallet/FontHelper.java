package com.talrimex.telenormywallet;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrebex.app.utils.fonts.CustomFont;
import com.google.android.material.textfield.TextInputLayout;

public class FontHelper {
    public static Typeface getBoldTypeface(Context context) {
        return FontCache.getInstance().getTypeface(context, CustomFont.YETTEL_BOLD);
    }

    public static Typeface getLightTypeface(Context context) {
        return FontCache.getInstance().getTypeface(context, CustomFont.YETTEL_LIGHT);
    }

    public static Typeface getRegularTypeface(Context context) {
        return FontCache.getInstance().getTypeface(context, CustomFont.YETTEL_REGULAR);
    }

    /**
     * Tags the view with the bold font and applies the fonts of the view tree
     *
     * @param inputLayout the view to tag
     * @param context     Context for getting the assets
     * @return the given view
     */
    public static View applyBoldFont(View inputLayout, Context context) {
        // Replaces any existing tag on the view, because fonts are chosen by tag name.
        inputLayout.setTag(CustomFont.YETTEL_BOLD.tagname);
        applyFontRecursively(inputLayout, context);
        return inputLayout;
    }

    public static void applyFontRecursively(View v, Context context) {

        // try to apply text-based fonts
        if (v instanceof TextInputLayout || v instanceof TextView) {
            applyFontFromTag(v, context);

            // if TextInputLayout, also try to apply to its only child
            if (v instanceof TextInputLayout) {
                ViewGroup g = (ViewGroup) v;
                // With zero or several children, no child gets a font from here.
                if (g.getChildCount() == 1) {
                    applyFontFromTag(g.getChildAt(0), context);
                }
            }


            // recurse deeper
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                applyFontRecursively(g.getChildAt(i), context);
            }

            // any other view
        } else {
            applyFontFromTag(v, context);
        }

    }


    public static void applyFontFromTag(View v, Context context) {
        // The tag must be a String or null, or the cast throws ClassCastException. When no font
        // matches, the view keeps its current typeface.
        CustomFont font = CustomFont.getFontFromTagName((String) v.getTag());
        if (font != null) {
            if (v instanceof TextInputLayout) {
                ((TextInputLayout) v).setTypeface(FontCache.getInstance().getTypeface(context, font));
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(FontCache.getInstance().getTypeface(context, font));
            }
        }
    }


}
