/*
 * Glide transition options for Bitmap loads. Each static factory creates a new instance and calls
 * the matching instance method. Those methods lead into withDrawableTransition, which wraps the
 * drawable transition in IdentityBitmapTransformation and passes it to Glide's transition(). The
 * default and duration variants first build a DrawableCrossFadeFactory through its Builder.
 */
package com.talrimex.telenormywallet;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;
import androidx.annotation.NonNull;

public final class ImageRequestOptions extends TransitionOptions<ImageRequestOptions, Bitmap> {
  @NonNull
  public static ImageRequestOptions bitmapTransformationOptions(@NonNull TransitionFactory<Bitmap> transformation) {
    // The only path that skips the wrapping: the bitmap factory goes straight to transition().
    return new ImageRequestOptions().transition(transformation);
  }

  @NonNull
  public static ImageRequestOptions defaultTransitionOptions() {
    return new ImageRequestOptions().withDefaultTransition();
  }

  @NonNull
  public static ImageRequestOptions crossFadeOptions(int duration) {
    return new ImageRequestOptions().withCrossFadeDuration(duration);
  }

  @NonNull
  public static ImageRequestOptions transitionFactoryOptions(
          @NonNull DrawableCrossFadeFactory.Builder factory) {
    return new ImageRequestOptions().withTransitionFactory(factory);
  }

  @NonNull
  public static ImageRequestOptions transitionOptions(@NonNull DrawableCrossFadeFactory transition) {
    return new ImageRequestOptions().withTransition(transition);
  }

  @NonNull
  public static ImageRequestOptions drawableTransformationOptions(
          @NonNull TransitionFactory<Drawable> transformation) {
    return new ImageRequestOptions().withDrawableTransition(transformation);
  }

  @NonNull
  public ImageRequestOptions withDefaultTransition() {
    // A Builder with no arguments leaves the factory at its own default settings.
    return withTransitionFactory(new DrawableCrossFadeFactory.Builder());
  }

  @NonNull
  public ImageRequestOptions withCrossFadeDuration(int duration) {
    return withTransitionFactory(new DrawableCrossFadeFactory.Builder(duration));
  }

  @NonNull
  public ImageRequestOptions withTransitionFactory(
          @NonNull DrawableCrossFadeFactory.Builder factory) {
    return withDrawableTransition(factory.build());
  }

  @NonNull
  public ImageRequestOptions withTransition(@NonNull DrawableCrossFadeFactory transition) {
    return withDrawableTransition(transition);
  }

  @NonNull
  public ImageRequestOptions withDrawableTransition(
          @NonNull TransitionFactory<Drawable> transformation) {
    // Each call replaces any transition set earlier on the same options object.
    return transition(new IdentityBitmapTransformation(transformation));
  }
}
