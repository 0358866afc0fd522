package com.talrimex.telenormywallet;

@SinceVersion(
    version = "1.3"
)
public interface VarargFunction<R> extends FunctionBase<R>, ArityFunction<R> {
    @Override
    int getArity();

    /**
     * All arguments arrive as one array instead of fixed parameters.
     */
    R invoke(@NotNull Object... args);
}
