package com.talrimex.telenormywallet;

import javax.inject.Qualifier;

import android.content.Context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.Set;

public final class ContextUtil {
  /**
   * Qualifier for the flag set read by {@link #isGetContextFixDisabled}. With no binding of the
   * flag, the fix is disabled.
   */
  @Qualifier
  @Target(value = {ElementType.METHOD,ElementType.PARAMETER,ElementType.FIELD})
  public @interface DisableFragmentGetContextFix {
  }

  @Module
  @InstalledIn(ParentComponent.class)
  public interface DisableFlagComponent {
    @DisableFragmentGetContextFix
    Set<Boolean> flags();
  }

  /**
   * Declares the flag set so that it may stay empty.
   */
  @ModuleComponent
  @InstalledIn(ParentComponent.class)
  public abstract static class DisableFlagModule {
    @Multibinding
    @DisableFragmentGetContextFix
    public abstract Set<Boolean> flags();
  }

  public static boolean isGetContextFixDisabled(Context context) {
    Set<Boolean> flags = ComponentAccessor.get(context, ContextUtil.DisableFlagComponent.class).flags();
    // At most one contribution is allowed. If none is bound, the result is true. Otherwise the
    // single bound value is returned as is.
    Checks.checkState(
        flags.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    if (flags.isEmpty()) {
      return true;
    }
    return flags.iterator().next();
  }
}
