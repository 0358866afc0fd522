package com.melrebex.sdk.core.impl;

import java.io.Serializable;

/**
 * Immutable source/target pair; the with methods return new instances.
 */
public class Reference2 implements Serializable {

    private static final long serialVersionUID = 0;

    public final String source;

    public final String target;

    public Reference2(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public Reference2 withSource(String source) {
        return new Reference2(source, this.target);
    }

    public Reference2 withTarget(String target) {
        return new Reference2(this.source, target);
    }

    @Override
    public String toString() {
        return String.format("Reference [%s -> %s]", source, target);
    }
}
