/*
 * Shows a Glide-loaded resource in an ImageView and keeps a reference to it when it is Animatable,
 * so that lifecycle callbacks can start and stop the animation. Subclasses supply setResource.
 * Every load callback goes through applyResource, which first sets the resource and then updates
 * the animatable field through startAnimation. Placeholder and fallback drawables are set only
 * after the previous resource has been cleared.
 */
package com.talrimex.telenormywallet;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ImageView} target that starts and stops resources that are {@link Animatable}.
 *
 * @param <Z> The type of resource shown in the view.
 */
public abstract class AnimatableImageViewTarget<Z> extends ViewTarget<ImageView, Z>
    implements Transition.ViewAdapter {

  /**
   * Holds the last resource that startAnimation received if it was Animatable, and null otherwise.
   * onStart, onStop and onLoadCleared act on it.
   */
  @Nullable
  public Animatable animatable;

  public AnimatableImageViewTarget(ImageView view) {
    super(view);
  }

  @Deprecated
  public AnimatableImageViewTarget(ImageView view, boolean waitForLayout) {
    super(view, waitForLayout);
  }

  public abstract void setResource(@Nullable Z resource);

  @Override
  public void setDrawable(Drawable drawable) {
    view.setImageDrawable(drawable);
  }

  @Override
  public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
    // With no transition, or when the transition returns false because it did not set the resource
    // itself, the resource is applied directly. Otherwise the transition has already shown it
    // through this ViewAdapter, so only the animation is started.
    if (transition == null || !transition.transition(resource, this)) {
      applyResource(resource);
    } else {
      startAnimation(resource);
    }
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    super.onLoadStarted(placeholder);
    // applyResource(null) clears the subclass resource and sets animatable to null before the
    // placeholder goes in.
    applyResource(null);
    setDrawable(placeholder);
  }

  @Override
  public void onLoadFailed(@Nullable Drawable fallback) {
    super.onLoadFailed(fallback);
    applyResource(null);
    setDrawable(fallback);
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    super.onLoadCleared(placeholder);

    // The animation is stopped first, because applyResource(null) drops the only reference to it.
    if (animatable != null) {
      animatable.stop();
    }

    applyResource(null);
    setDrawable(placeholder);
  }

  @Override
  public void onStart() {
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

  public final void applyResource(@Nullable Z resource) {
    setResource(resource);
    startAnimation(resource);
  }

  public final void startAnimation(@Nullable Z resource) {
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  @Nullable
  @Override
  public Drawable getCurrentDrawable() {
    return view.getDrawable();
  }
}
