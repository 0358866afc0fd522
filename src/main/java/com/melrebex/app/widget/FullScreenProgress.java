/*
 * Shows and hides the first child of an inflated full-screen progress layout, and delays only the
 * showing, by a resource-defined time. Delayed requests are posted to a Handler. pendingRunnable
 * marks which request is still current, so a newer request or an immediate hide voids any older
 * delayed one.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;

public class FullScreenProgress extends RelativeLayout implements ProgressIndicator {

  public final View contentView;
  public final int delayMillis;
  public final Handler handler = new Handler();

  public Runnable pendingRunnable;

  public FullScreenProgress(Context context) {
    this(context, null);
  }

  public FullScreenProgress(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FullScreenProgress(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.full_screen_progress, this, true);
    contentView = getChildAt(0);
    delayMillis = context.getResources().getInteger(R.integer.progress_start_delay_millis);
  }

  /**
   * Sets the visibility of the associated UI.
   *
   * @param visible The intended visibility - when {@code true} the UI is shown.
   * @param delayMillis The delay after which the visibility will be applied.
   */
  @Override
  public void setVisibleDelayed(boolean visible, long delayMillis) {
    // Zero or negative delays apply at once and clear any pending request.
    if (delayMillis <= 0) {
      applyVisibilityNow(visible);
    } else {
      pendingRunnable = new PendingVisibility(visible);
      handler.postDelayed(pendingRunnable, delayMillis);
    }
  }

  @Override
  public void setVisible(boolean visible) {
    // Example: setVisible(true) posts a show. If setVisible(false) comes before the delay ends, it
    // hides at once and nulls pendingRunnable, so the posted show later finds it is no longer
    // current and does nothing.
    long delay = visible ? delayMillis : 0;
    setVisibleDelayed(visible, delay);
  }

  public final void applyVisibilityNow(boolean visible) {
    pendingRunnable = null;
    contentView.setVisibility(visible ? VISIBLE : GONE);
  }

  public static void applyVisibility(FullScreenProgress instance, boolean visible) {
    instance.applyVisibilityNow(visible);
  }

  public class PendingVisibility implements Runnable {
    public final boolean visible;

    public PendingVisibility(boolean visible) {
      this.visible = visible;
    }

    @Override public void run() {
      // Skips the change when a later request has replaced or cleared this one.
      if (pendingRunnable == this) {
        applyVisibility(FullScreenProgress.this, visible);
      }
    }
  }
}
