/*
 * Combines two Criteria into one: test passes both and the value to CriteriaOps.evaluate, and and,
 * or and negate build further combinations through CriteriaOps with this instance as an operand.
 */
package com.talrimex.telenormywallet;

public final class CompositePredicate implements Criteria {
    public final Criteria first;
    public final Criteria second;

    public CompositePredicate(Criteria first, Criteria second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object t) {
        return CriteriaOps.evaluate(first, second, t);
    }

    @Override
    public Criteria and(Criteria other) {
        return CriteriaOps.and(this, other);
    }

    @Override
    public Criteria negate() {
        return CriteriaOps.negate(this);
    }

    @Override
    public Criteria or(Criteria other) {
        return CriteriaOps.or(this, other);
    }
}
