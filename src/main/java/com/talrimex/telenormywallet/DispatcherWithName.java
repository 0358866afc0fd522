/*
 * Abstract main-thread dispatcher whose toString names it "Dispatchers.Main" or
 * "Dispatchers.Main.immediate" when it is the installed main dispatcher or that dispatcher's
 * immediate variant. Otherwise it prints the class simple name and hex address. limitedParallelism
 * validates its argument and then returns this same dispatcher.
 */
package com.talrimex.telenormywallet;

import kotlinx.coroutines.CoroutineDispatcher;
import org.jetbrains.annotations.NotNull;

public abstract class DispatcherWithName extends kotlinx.coroutines.MainCoroutineDispatcher {

    @NotNull
    public abstract DispatcherWithName getImmediate();

    @Exported
    @kotlinx.coroutines.InternalCoroutinesApi
    public final String describeMain() {
        final kotlinx.coroutines.MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        }
        Object immediate = null;
        try {
            // Main dispatchers without an immediate variant throw UnsupportedOperationException
            // here; catching it leaves immediate null, so the comparison fails and null is
            // returned.
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException ignore) {
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        } else {
            return null;
        }
    }

    @Override
    @NotNull
    public String toString() {
        String name = describeMain();
        return name != null ? name : kotlinx.coroutines.DebugStringsKt.getClassSimpleName(this) + '@' + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
    }

    @Override
    @NotNull
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // Throws for a parallelism below 1; any valid count returns this dispatcher unchanged.
        kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism(parallelism);
        return (CoroutineDispatcher)this;
    }
}
