/*
 * Glide transition factory that returns NoTransition for memory-cache hits and for transformed
 * resources (isScaleOnlyOrNoTransform false). For every other load it returns one
 * ViewPropertyTransition, built from the animator on first use and reused afterwards.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

import com.bumptech.glide.load.DataSource;

public class CacheGeneratorProvider<R> implements TransitionFactory<R> {
  public final ViewPropertyTransition.Animator factory;
  public ViewPropertyTransition<R> generator;

  public CacheGeneratorProvider(ViewPropertyTransition.Animator factory) {
    this.factory = factory;
  }

  @Override
  public Transition<R> build(DataSource dataSource,
      boolean isScaleOnlyOrNoTransform) {
    if (dataSource == DataSource.MEMORY_CACHE || !isScaleOnlyOrNoTransform) {
      return NoTransition.getNoTransition();
    }
    if (generator == null) {
      generator = new ViewPropertyTransition<>(factory);
    }
    return generator;
  }
}
