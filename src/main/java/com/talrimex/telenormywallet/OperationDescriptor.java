package com.talrimex.telenormywallet;

public abstract class OperationDescriptor
{
    @Override
    @NotNull
    public String toString() {
        return DebugStrings.classSimpleName(this) + "@" + DebugStrings.hexAddress(this);
    }

    @Exported
    public abstract Operation<?> getOperation();

    @Exported
    public abstract Object perform(@Exported Object affected);
}
