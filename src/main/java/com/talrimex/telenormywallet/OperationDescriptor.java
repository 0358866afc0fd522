/*
 * Base for operation descriptors whose toString prints the simple class name and the hex identity
 * address, for example Foo@1a2b. Subclasses supply the AtomicOp and perform.
 */
package com.talrimex.telenormywallet;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.AtomicOp;
import org.jetbrains.annotations.NotNull;

public abstract class OperationDescriptor
{
    @Override
    @NotNull
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + "@" + DebugStringsKt.getHexAddress(this);
    }

    @Exported
    public abstract AtomicOp<?> getOperation();

    @Exported
    public abstract Object perform(@Exported Object affected);
}
