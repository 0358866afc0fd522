package com.talrimex.telenormywallet;

import com.bumptech.glide.load.DataSource;

public class CacheGeneratorProvider<R> implements DrawableRequestBuilder<R> {
  public final PropertyAnimationTransition.Animator factory;
  public PropertyAnimationTransition<R> generator;

  public CacheGeneratorProvider(PropertyAnimationTransition.Animator factory) {
    this.factory = factory;
  }

  @Override
  public ResourceTransition<R> getDataFetcherGenerator(DataSource dataSource,
      boolean isScaleOnlyOrNoTransform) {
    // Memory-cache hits, and loads that are not scale-only or untransformed, get no animation.
    if (dataSource == DataSource.MEMORY_CACHE || !isScaleOnlyOrNoTransform) {
      return NoTransition.getNoTransition();
    }
    // Created on first use and then reused for every later request through this provider.
    if (generator == null) {
      generator = new PropertyAnimationTransition<>(factory);
    }
    return generator;
  }
}
