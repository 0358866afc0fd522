package com.talrimex.telenormywallet;

/**
 * Constructs a new [Settings] by applying [builderAction] to a newly created
 * [Settings.Builder] and then building it.
 */
public final class SettingsBuilderKt {
  @InlineOnly
  @SinceKotlin(version = "1.9")
  @kotlin.ExperimentalStdlibApi
  public static final kotlin.text.HexFormat buildSettings(kotlin.jvm.functions.Function1<? super kotlin.text.HexFormat.Builder, kotlin.Unit> builderAction) {
    // A null action fails here, before any builder is created.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builderAction, "builderAction");

    kotlin.text.HexFormat.Builder builder = new kotlin.text.HexFormat.Builder();
    // If the action throws, the exception propagates and no Settings is built.
    builderAction.invoke(builder);
    return builder.build();
  }
}
