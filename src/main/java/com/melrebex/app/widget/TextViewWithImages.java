/*
 * Every setText passes through buildSpannable, which turns tags of the form [img src=name/] into
 * images of drawable resources with that name from the app's package. The tag text stays in the
 * buffer, and an ImageSpan covering it draws the image in its place.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewWithImages extends AppCompatTextView {

  public static final Spannable.Factory FACTORY = Spannable.Factory.getInstance();

  public TextViewWithImages(Context context) {
    super(context);
  }

  public TextViewWithImages(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextViewWithImages(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Replaces any occurrences of '[img src=x/]' with the referenced drawable. */
  public static boolean replaceImageTags(Context context, Spannable spannable) {
    boolean hasImages = false;
    // \Q and \E quote the literal parts, and group 1 is one or more letters, digits or
    // underscores. Example: in "Pay [img src=ic_card/] now", group 1 is ic_card and the span
    // covers the whole bracketed tag.
    String patternString = "\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E";
    Pattern pattern = Pattern.compile(patternString);

    Matcher matcher = pattern.matcher(spannable);
    while (matcher.find()) {
      boolean spaceForCode = true;

      ImageSpan[] spans = spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
      for (ImageSpan span : spans) {
        // Image spans lying wholly inside the tag are dropped and set again below, so running this
        // again on the same text does not stack images. A span crossing the tag's edge leaves that
        // tag without an image.
        if (spannable.getSpanStart(span) >= matcher.start() &&
            spannable.getSpanEnd(span) <= matcher.end()) {
          // An image span already lies within this tag - remove it, it is set again below
          spannable.removeSpan(span);
        } else {
          spaceForCode = false;
          break;
        }
      }

      String name = spannable.subSequence(matcher.start(1), matcher.end(1)).toString();
      name = name.trim();
      int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
      if (spaceForCode) {
        spannable.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hasImages = true;
      }
    }

    return hasImages;
  }

  public static Spannable buildSpannable(Context context, CharSequence text) {
    Spannable spannable = FACTORY.newSpannable(text);
    replaceImageTags(context, spannable);
    return spannable;
  }

  @Override public void setText(CharSequence text, BufferType type) {
    // The requested buffer type is ignored; the text is always stored as SPANNABLE.
    super.setText(buildSpannable(getContext(), text), TextView.BufferType.SPANNABLE);
  }
}
