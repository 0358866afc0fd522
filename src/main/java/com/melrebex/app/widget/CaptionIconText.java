/*
 * Builds a horizontal row from an inflated layout: a caption, an icon and a label, each set from
 * XML attributes. The views are bound after inflation, then the text appearances, values, fonts,
 * sizes and caption alpha are applied in that order. The later font, size and alpha calls override
 * whatever the text appearances set for those properties. Passing a null text, a null caption or a
 * zero icon resource hides that part.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrimex.telenormywallet.AttachStateListener;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.R;

public class CaptionIconText extends LinearLayout {

    @BindView(R.id.labelText)
    TextView mText;

    @BindView(R.id.iconImage)
    ImageView mIcon;

    @BindView(R.id.captionText)
    TextView mCaption;

    @SuppressWarnings("unused")
    public CaptionIconText(final Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public CaptionIconText(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptionIconText(final Context context, final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation has to come before ButterKnife.bind, because binding looks up views that must
        // already be in this hierarchy.
        inflate(context, R.layout.caption_icon_text, this);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        ButterKnife.bind(this, this);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CaptionIconText, defStyleAttr, 0);

        // Attributes are read by position in the CaptionIconText styleable: 0 caption, 1 icon, 2
        // label, 3 caption appearance, 4 text appearance. A missing resource reads as 0 and a
        // missing string as null.
        final String captionText = a.getString(0);
        final String labelText = a.getString(2);
        final int iconSrc = a.getResourceId(1, 0);
        final int sCaptionTextAppearance = a.getResourceId(3, 0);
        final int sTextAppearance = a.getResourceId(4, 0);
        // Recycled straight after reading, because the TypedArray must not be used once it is
        // returned.
        a.recycle();

        mCaption.setTextAppearance(
                context, sCaptionTextAppearance);
        mIcon.addOnAttachStateChangeListener(AttachStateListener.INSTANCE);
        mText.setTextAppearance(
                context, sTextAppearance);

        setCaption(captionText);
        setText(labelText);
        setIcon(iconSrc);

        // Fonts and sizes are set after setTextAppearance, so they win over any typeface or size
        // given in the XML appearances.
        setCaptionTypeFace(FontHelper.getLightTypeface(getContext()));

        setTextTypeFace(FontHelper.getRegularTypeface(getContext()));

        // Plain numbers passed to TextView.setTextSize are in scaled pixels, so the caption is
        // 12sp and the label 16sp.
        setCaptionTextSize(12);

        setTextSize(16);

        setCaptionAlpha(0.5f);

    }

    @SuppressWarnings("unused")
    public void setText(final String text) {
        mText.setText(text);
        // Only null hides the label. An empty string leaves it visible but blank.
        mText.setVisibility(text == null ? GONE : VISIBLE);
    }

    @SuppressWarnings("unused")
    public void setCaption(final String text) {
        mCaption.setText(text);
        mCaption.setVisibility(text == null ? GONE : VISIBLE);
    }

    @SuppressWarnings("unused")
    public void setIcon(final int resource) {
        mIcon.setImageResource(resource);
        // A resource id of 0 hides the icon, which is also what an icon attribute left out of the
        // XML gives.
        mIcon.setVisibility(resource == 0 ? GONE : VISIBLE);
    }

    @Override
    public void setTag(final Object tag) {
        // The tag is copied to the caption and label but not to the icon.
        super.setTag(tag);
        mCaption.setTag(tag);
        mText.setTag(tag);
    }

    @SuppressWarnings("unused")
    public void setCaptionAlpha(final float alpha) {
        mCaption.setAlpha(alpha);
    }

    @SuppressWarnings("unused")
    public void setTextSize(final int size) {
        mText.setTextSize(size);

    }

    @SuppressWarnings("unused")
    public void setCaptionTextSize(final int size) {
        mCaption.setTextSize(size);
    }

    public void setCaptionTypeFace(final Typeface typeFace) {
        mCaption.setTypeface(typeFace);
    }

    @SuppressWarnings("unused")
    public void setTextTypeFace(final Typeface typeFace) {
        mText.setTypeface(typeFace);
    }
}
