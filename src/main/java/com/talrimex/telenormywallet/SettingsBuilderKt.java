package com.talrimex.telenormywallet;

/**
 * Constructs a new [Settings] by applying [builderAction] to a newly created
 * [Settings.Builder] and then building it.
 */
public final class SettingsBuilderKt {
  @InlineOnly
  @SinceKotlin(version = "1.9")
  @kotlin.b
  public static final Settings buildSettings(Invocable<? super Settings.Builder, KotlinUnit> builderAction) {
    // A null action fails here, before any builder is created.
    NullChecks.checkNotNullParameter(builderAction, "builderAction");

    Settings.Builder builder = new Settings.Builder();
    // If the action throws, the exception propagates and no Settings is built.
    builderAction.invoke(builder);
    return builder.build();
  }
}
