/*
 * A LinearLayout driven by two string attributes. gravityText sets its own gravity, and
 * layoutGravityText is written into the gravity field of each child's LinearLayout.LayoutParams.
 * Both strings are stripped of whitespace and looked up in GRAVITY_MAP, and missing or unknown
 * text leaves the existing gravity unchanged. Every addView and addViewInLayout override passes
 * the child's params through applyLayoutGravity. Overloads that take params apply it before super,
 * and the others apply it after super, once the child holds params. The constructor without an
 * AttributeSet reads nothing, so both texts stay null.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talrimex.telenormywallet.R;

import java.util.HashMap;
import java.util.Map;

public class GravityLinearLayout extends LinearLayout {

    /**
     * Lookup is literal, so both orders of each pair are listed: "top|left" and "left|top" give
     * the same value. Any other text, such as "center_vertical" or "top|center", gives null.
     */
    public static final Map<String, Integer> GRAVITY_MAP = new HashMap<String, Integer>() {
        {
            put("left", Gravity.LEFT);
            put("right", Gravity.RIGHT);
            put("start", Gravity.START);
            put("end", Gravity.END);
            put("center_horizontal", Gravity.CENTER_HORIZONTAL);
            put("center", Gravity.CENTER);
            put("top", Gravity.TOP);
            put("bottom", Gravity.BOTTOM);
            put("top|left", Gravity.LEFT | Gravity.TOP);
            put("top|right", Gravity.RIGHT | Gravity.TOP);
            put("bottom|left", Gravity.LEFT | Gravity.BOTTOM);
            put("bottom|right", Gravity.RIGHT | Gravity.BOTTOM);
            put("left|top", Gravity.LEFT | Gravity.TOP);
            put("right|top", Gravity.RIGHT | Gravity.TOP);
            put("left|bottom", Gravity.LEFT | Gravity.BOTTOM);
            put("right|bottom", Gravity.RIGHT | Gravity.BOTTOM);
        }
    };

    public String gravityText;
    public String layoutGravityText;

    /**
     * No attributes are read, so no gravity is applied to this layout or its children.
     */
    public GravityLinearLayout(Context context) {
        super(context);
    }

    public GravityLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public GravityLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public void addView(View child) {
        // Applied after super, when the child holds the params it was added with.
        super.addView(child);
        applyChildGravity(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        applyChildGravity(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Applied before super, so the params already carry the gravity when the child is
        // attached.
        applyLayoutGravity(params);
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        applyChildGravity(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        applyLayoutGravity(params);
        super.addView(child, index, params);
    }

    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        applyLayoutGravity(params);
        return super.addViewInLayout(child, index, params);
    }

    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        applyLayoutGravity(params);
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    public final void applyGravity() {
        // A null or unknown gravityText returns early, keeping the gravity set by LinearLayout.
        Integer gravity = parseGravity(gravityText);
        if (gravity == null) {
            return;
        }

        setGravity(gravity);
    }

    public static Integer parseGravity(String text) {
        if (text == null) {
            return null;
        } // if

        // All whitespace is removed first, so "top | left" matches "top|left". Case is kept, so
        // "Top" gives null.
        text = text.replaceAll("\\s+", "");

        Integer gravity = GRAVITY_MAP.get(text);
        if (gravity == null) {
            return null;
        } // if

        return gravity;
    }

    public final void readAttributes(Context context, AttributeSet attributes) {
        // Attributes must be loaded before applyGravity reads gravityText.
        loadAttributes(context, attributes);
        applyGravity();
    }

    public final void applyChildGravity(View child) {
        applyLayoutGravity(child.getLayoutParams());
    }

    /**
     * Only LinearLayout.LayoutParams has a gravity field. Null params, other params types and a
     * missing or unknown layoutGravityText all leave the child unchanged.
     */
    public final void applyLayoutGravity(ViewGroup.LayoutParams params) {
        if (params == null) {
            return;
        }

        if (params instanceof LinearLayout.LayoutParams == false) {
            return;
        }

        Integer gravity = parseGravity(layoutGravityText);
        if (gravity == null) {
            return;
        }

        ((LinearLayout.LayoutParams) params).gravity = gravity;
    }

    public final void loadAttributes(Context context, AttributeSet attributes) {
        // Uses the view's own context; the constructors pass the same context to super, so it
        // matches the argument.
        final TypedArray array = this.getContext()
                .obtainStyledAttributes(attributes, R.styleable.ParametrizedLinearLayout);

        layoutGravityText = array.getString(R.styleable.ParametrizedLinearLayout_layoutGravityText);
        gravityText = array.getString(R.styleable.ParametrizedLinearLayout_gravityText);

        // Recycled once both strings are read; the array must not be used afterwards.
        array.recycle();
    }

}
