/*
 * Shows text clipped to a configurable number of lines, with a button that toggles between the
 * clipped and full text. setText trims the text and marks the layout for a collapse check. The
 * next onMeasure measures the full text and shows the button only when the text has more lines
 * than the limit. The views are found by id on the first setText, and a tap on either one toggles
 * the state.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrimex.telenormywallet.R;

public class ExpandableTextView extends RelativeLayout implements View.OnClickListener {

  public TextView textView;
  public ImageButton expandButton;

  public boolean needsCollapse = false;
  public boolean collapsed = true;
  public int collapsedMaxLines = 8;
  public Drawable expandIcon;
  public Drawable collapseIcon;

  public ExpandableTextView(Context context) {
    this(context, null);
  }

  public ExpandableTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
    // Styleable indices follow the declared attribute order. Without the attribute the limit is 3,
    // replacing the field default of 8.
    collapsedMaxLines = a.getInt(2, 3);
    expandIcon = a.getDrawable(1);
    collapseIcon = a.getDrawable(0);
    if (expandIcon == null) {
      expandIcon = getResources().getDrawable(R.drawable.ic_chevron_down_grey600_nomargin);
    }
    if (collapseIcon == null) {
      collapseIcon = getResources().getDrawable(R.drawable.ic_chevron_up_grey600_nomargin);
    }
    a.recycle();
  }

  public final void bindViews() {
    textView = (TextView) findViewById(R.id.expandable_text);
    textView.setOnClickListener(this);
    expandButton = (ImageButton) findViewById(R.id.expand_collapse);
    expandButton.setOnClickListener(this);
  }

  public CharSequence getText() {
    return textView == null ? "" : textView.getText();
  }

  @Override
  public void onClick(View v) {
    // Taps do nothing while the text fits and the button is hidden.
    if (expandButton.getVisibility() != VISIBLE) {
      return;
    }

    collapsed = !collapsed;
    expandButton.setImageDrawable(collapsed ? expandIcon : collapseIcon);
    textView.setMaxLines(collapsed ? collapsedMaxLines : Integer.MAX_VALUE);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!needsCollapse || getVisibility() == GONE) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // Clearing the flag first sends later measure passes down the plain path until setText runs
    // again.
    needsCollapse = false;
    expandButton.setVisibility(GONE);

    // Temporarily show the full text
    textView.setMaxLines(Integer.MAX_VALUE);

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Example with a limit of 3: a 2-line text returns here, shown in full with no button. A
    // 5-line text goes on, is clipped to 3 lines if collapsed, and gets a visible button.
    if (textView.getLineCount() <= collapsedMaxLines) {
      // Yay - we already rendered it all with Integer.MAX_VALUE
      return;
    }

    // Restore default maxlines
    if (collapsed) {
      textView.setMaxLines(collapsedMaxLines);
    }

    expandButton.setVisibility(VISIBLE);

    // Re-measure with TextView restored to proper maxlines
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setText(String text) {
    needsCollapse = true;
    if (textView == null) {
      bindViews();
    }
    text = text.trim();
    textView.setText(text);
    // Empty or all-whitespace text hides the whole widget, and onMeasure then skips the collapse
    // check.
    setVisibility(text.length() == 0 ? GONE : VISIBLE);
  }
}
