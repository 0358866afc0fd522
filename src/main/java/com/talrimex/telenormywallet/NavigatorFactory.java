/*
 * Static provider for the Navigator binding: asks ActivityModule for the activity's Navigator, and
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NavigatorFactory {
  private NavigatorFactory() {
  }

  public static Navigator provideNavigator(ActivityModule instance, MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(activity));
  }
}
