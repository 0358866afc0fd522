package com.talrimex.telenormywallet;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * An {@link ImageView} target that starts and stops resources that are {@link Animatable}.
 *
 * @param <Z> The type of resource shown in the view.
 */
public abstract class AnimatableImageViewTarget<Z> extends BaseViewTarget<ImageView, Z>
    implements ResourceTransition.ViewAdapter {

  @NullableRef
  public Animatable animatable;

  public AnimatableImageViewTarget(ImageView view) {
    super(view);
  }

  @Deprecated
  public AnimatableImageViewTarget(ImageView view, boolean waitForLayout) {
    super(view, waitForLayout);
  }

  public abstract void setResource(@NullableRef Z resource);

  @Override
  public void requestDraw(Drawable drawable) {
    view.setImageDrawable(drawable);
  }

  @Override
  public void initMovieSource(@NonNullRef Z resource, @NullableRef ResourceTransition<? super Z> transition) {
    // A missing transition, or one that declines, sets the resource directly. Otherwise the
    // transition has already shown it, so only the animation is started.
    if (transition == null || !transition.transition(resource, this)) {
      applyResource(resource);
    } else {
      startAnimation(resource);
    }
  }

  @Override
  public void createDrawableList(@NullableRef Drawable placeholder) {
    super.createDrawableList(placeholder);
    applyResource(null);
    requestDraw(placeholder);
  }

  @Override
  public void onDrawError(@NullableRef Drawable fallback) {
    super.onDrawError(fallback);
    applyResource(null);
    requestDraw(fallback);
  }

  @Override
  public void initTimers(@NullableRef Drawable placeholder) {
    // Any running animation is stopped before its reference is cleared by applyResource(null).
    super.initTimers(placeholder);

    if (animatable != null) {
      animatable.stop();
    }

    applyResource(null);
    requestDraw(placeholder);
  }

  @Override
  public void onStart() {
    // Starting and stopping follow the lifecycle, but only when the current resource is
    // animatable.
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  public final void applyResource(@NullableRef Z resource) {
    setResource(resource);
    startAnimation(resource);
  }

  /**
   * For a non-animatable resource the field is cleared, so lifecycle callbacks no longer touch the
   * previous animation.
   */
  public final void startAnimation(@NullableRef Z resource) {
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  @NullableRef
  @Override
  public Drawable getJsonGesture() {
    return view.getDrawable();
  }
}
