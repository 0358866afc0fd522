/*
 * Wraps an ObjectPredicate. test goes through PredicateDefaults.evaluate with the delegate, and
 * each combinator asks PredicateDefaults to combine this wrapper.
 */
package com.talrimex.telenormywallet;

public final class PredicateWrapper implements ObjectPredicate {
    public final ObjectPredicate delegate;

    public PredicateWrapper(ObjectPredicate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean test(Object value) {
        return PredicateDefaults.evaluate(delegate, value);
    }

    @Override
    public ObjectPredicate and(ObjectPredicate other) {
        // Passes this, not delegate, so combined predicates still evaluate through the wrapper.
        return PredicateDefaults.and(this, other);
    }

    @Override
    public ObjectPredicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public ObjectPredicate or(ObjectPredicate other) {
        return PredicateDefaults.or(this, other);
    }
}
