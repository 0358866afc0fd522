package com.melrebex.sdk.core.engine.thin.common.status;

/**
 * A ProcessStatus by category and name; statuses are compared by identity (each is a constant).
 */
public class AbstractProcessStatus implements ProcessStatus {
    public final ProcessStatusCategory category;
    public final String name;

    /**
     * No equals or hashCode: two instances with the same category and name stay unequal, so
     * compare against the ProcessStatus constants.
     */
    public AbstractProcessStatus(ProcessStatusCategory category, String name) {
        this.category = category;
        this.name = name;
    }

    @Override
    public ProcessStatusCategory getCategory() {
        return category;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
