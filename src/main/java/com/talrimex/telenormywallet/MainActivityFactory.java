/*
 * Dagger-generated static provider: asks ActivityModule for the MainActivity of the given Activity
 * and fails with Dagger's null-from-@Provides error if the module returns null.
 */
package com.talrimex.telenormywallet;

import android.app.Activity;
import com.melrebex.app.main.MainActivity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainActivityFactory {
  private MainActivityFactory() {
  }

  public static MainActivity provideMainActivity(ActivityModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivity(activity));
  }
}
