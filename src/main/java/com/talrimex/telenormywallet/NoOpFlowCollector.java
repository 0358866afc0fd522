/*
 * A shared collector that discards every emitted value and returns Unit at once, without
 * suspending.
 */
package com.talrimex.telenormywallet;

public final class NoOpFlowCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    @InlineOnly
    public static final NoOpFlowCollector INSTANCE;

    static {
        INSTANCE = new NoOpFlowCollector();
    }

    @Override
    @Exported
    public Object emit(@Exported Object value, @InlineOnly kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return kotlin.Unit.INSTANCE;
    }
}
