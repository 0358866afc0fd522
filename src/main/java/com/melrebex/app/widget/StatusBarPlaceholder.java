/*
 * Takes the width its parent's spec allows and exactly the status bar height, which
 * StatusBarHelper supplies once at construction.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrimex.telenormywallet.StatusBarHelper;

/**
 * The StatusBarPlaceholder view always takes the height of the status bar.
 */
public class StatusBarPlaceholder extends View {

  public int statusBarHeight = 0;

  public StatusBarPlaceholder(Context context) {
    super(context);
    initHeight(context);
  }

  public StatusBarPlaceholder(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHeight(context);
  }

  public StatusBarPlaceholder(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initHeight(context);
  }

  public final void initHeight(Context context) {
    statusBarHeight = 0;
    // The height is not looked up again after construction.
    statusBarHeight = StatusBarHelper.getStatusBarHeight(context);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The superclass measures first so the width follows the parent's spec; only the height is
    // then overridden.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    setMeasuredDimension(width, statusBarHeight);
  }
}
