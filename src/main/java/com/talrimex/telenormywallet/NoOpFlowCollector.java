package com.talrimex.telenormywallet;

public final class NoOpFlowCollector implements FlowCollector<Object> {
    @InlineOnly
    public static final NoOpFlowCollector INSTANCE;

    static {
        INSTANCE = new NoOpFlowCollector();
    }

    /**
     * Throws away every value and returns Unit at once, so it never suspends.
     */
    @Override
    @Exported
    public Object emit(@Exported Object value, @InlineOnly Continuation<? super KotlinUnit> $completion) {
        return KotlinUnit.INSTANCE;
    }
}
