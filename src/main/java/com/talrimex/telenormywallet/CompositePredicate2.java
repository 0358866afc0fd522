/*
 * test passes the object straight to CriteriaOps.matches without using this instance, while and,
 * or and negate hand this instance to CriteriaOps and return whatever it builds.
 */
package com.talrimex.telenormywallet;

/**
 * Criteria whose operations all delegate to {@link CriteriaOps}.
 */
public final class CompositePredicate2 implements Criteria {

    @Override
    public final boolean test(Object o) {
        return CriteriaOps.matches(o);
    }

    @Override
    public Criteria and(Criteria criteria) {
        return CriteriaOps.and(this, criteria);
    }

    @Override
    public Criteria negate() {
        return CriteriaOps.negate(this);
    }

    @Override
    public Criteria or(Criteria criteria) {
        return CriteriaOps.or(this, criteria);
    }
}
