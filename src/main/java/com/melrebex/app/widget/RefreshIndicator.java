/*
 * An image button that calls an outer click listener, shows its title as a tooltip on long press,
 * and spins a repeating rotation while setAnimating(true) holds. When animating is switched off,
 * the spin stops at once if fullAnimations is false. Otherwise it stops at the animation's next
 * repeat or end, through its listener, so the current turn finishes. visibleFlags choose whether
 * the view shows while spinning, idle or both, and updateVisibility applies that after each start
 * or stop.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TooltipHelper;

/** RefreshIndicator shows a spinning refresh icon. */
public class RefreshIndicator extends AppCompatImageView {

  /**
   * Bits for visibleFlags. The default combines both, so the view shows in either state.
   */
  public static final int FLAG_VISIBLE_ANIMATING = 1;
  public static final int FLAG_VISIBLE_IDLE = 2;

  public static final Logger LOG = Logger.forClass(RefreshIndicator.class);

  public View.OnClickListener refreshListener;

  public Context context;
  public CharSequence title;
  public Animation spinAnimation;

  public int visibleFlags = FLAG_VISIBLE_ANIMATING | FLAG_VISIBLE_IDLE;
  public boolean animating;
  public boolean fullAnimations = true;
  public boolean visibleNow = getVisibility() == VISIBLE;

  public RefreshIndicator(Context context) {
    super(context);
    init(context);
  }

  public RefreshIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public RefreshIndicator(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    LOG.debug("RefreshIndicator " + this);
    this.context = context;
    View.inflate(context, R.layout.refresh_action_item, null);
    setTitle(context.getString(R.string.action_refresh));

    // The long press returns true, which consumes the event so no click follows.
    setOnClickListener(this::onRefreshClick);
    setOnLongClickListener(this::onRefreshLongClick);
  }

  public final void onRefreshClick(View view) {
    if (refreshListener != null) {
      refreshListener.onClick(view);
    }
  }

  public final boolean onRefreshLongClick(View view) {
    TooltipHelper.show(context, view, title);
    return true;
  }

  public final void updateVisibility() {
    boolean visible = false;
    // Example: with only FLAG_VISIBLE_ANIMATING set, a spinning view is shown and an idle one is
    // gone. With only FLAG_VISIBLE_IDLE set, it is the reverse.
    if (spinAnimation != null && (visibleFlags & FLAG_VISIBLE_ANIMATING) != 0) {
      visible = true;
    }

    if (spinAnimation == null && (visibleFlags & FLAG_VISIBLE_IDLE) != 0) {
      visible = true;
    }

    // setVisibility is called only when the computed state changes. visibleNow starts from the
    // view's own visibility, so the first update hides a shown view.
    if (visible != visibleNow) {
      visibleNow = visible;
      setVisibility(visible ? VISIBLE : GONE);
    }
  }

  public final void beginSpin() {
    // A spin that is already running is left alone, so repeated calls do not restart the rotation.
    if (spinAnimation == null) {
      Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate_on_center);
      anim.setRepeatCount(Animation.INFINITE);
      anim.setFillEnabled(false);
      anim.setFillBefore(false);
      anim.setFillAfter(false);

      anim.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
          LOG.debug("onAnimationStart");
        }

        @Override public void onAnimationEnd(Animation animation) {
          LOG.debug("onAnimationEnd");
          if (!animating) {
            endSpin();
          }
        }

        @Override public void onAnimationRepeat(Animation animation) {
          LOG.debug("onAnimationRepeat");
          // Stopping here, at a cycle boundary, lets the spin end smoothly after
          // setAnimating(false) when fullAnimations is true.
          if (!animating) {
            endSpin();
          }
        }
      });

      startAnimation(anim);
      // spinAnimation is set before updateVisibility so the check sees the spinning state.
      spinAnimation = anim;
      updateVisibility();
    }
  }

  public final void endSpin() {
    if (spinAnimation != null) {
      clearAnimation();
      spinAnimation = null;
      updateVisibility();
    }
  }

  public void setAnimating(boolean animating) {
    this.animating = animating;
    LOG.debug("setAnimating " + animating);

    if (this.animating && spinAnimation == null) {
      beginSpin();
    }

    // With fullAnimations true nothing stops the spin here; the animation listener ends it at the
    // next repeat.
    if (!this.animating && !fullAnimations && spinAnimation != null) {
      endSpin();
    }
  }

  public void setFullAnimations(boolean fullAnimations) {
    // Takes effect only on later setAnimating(false) calls.
    this.fullAnimations = fullAnimations;
  }

  public void setOnRefreshClickListener(View.OnClickListener refreshListener) {
    this.refreshListener = refreshListener;
  }

  public void setTitle(CharSequence title) {
    this.title = title;
  }

  public void setVisibleFlags(int flags) {
    visibleFlags = flags;
    updateVisibility();
  }
}
