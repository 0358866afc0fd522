/*
 * Static provider that asks ActivityModule for the ThreeDsApprover of a MainActivity. It throws
 * NullPointerException if the module returns null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.main.MainActivity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ThreeDsApproverFactory {
  private ThreeDsApproverFactory() {
  }

  public static ThreeDsApprover provideThreeDsApprover(ActivityModule instance, MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideThreeDsApprover(activity));
  }
}
