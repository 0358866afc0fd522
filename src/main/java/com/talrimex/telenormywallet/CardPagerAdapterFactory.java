/*
 * Static Dagger provider that builds the per-activity CardPagerAdapter through RepositoryModule
 * from the context and landing model.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CardPagerAdapterFactory {
  private CardPagerAdapterFactory() {
  }

  public static CardPagerAdapter provideCardPagerAdapter(RepositoryModule instance, Context context,
      LandingModel model) {
    // A null from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCardPagerAdapter(context, model));
  }
}
