/*
 * Kotlin function type that takes any number of arguments as one Object array and reports its
 * arity separately through getArity.
 */
package com.talrimex.telenormywallet;

import kotlin.Function;
import org.jetbrains.annotations.NotNull;

@SinceVersion(
    version = "1.3"
)
public interface VarargFunction<R> extends Function<R>, ArityFunction<R> {
    @Override
    int getArity();

    R invoke(@NotNull Object... args);
}
