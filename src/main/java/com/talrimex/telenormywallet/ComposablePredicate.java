/*
 * Implements Criteria so that and, not and or each pass this instance, plus the other operand
 * where there is one, to the matching CriteriaOps static helper and return its result.
 */
package com.talrimex.telenormywallet;

public final class ComposablePredicate implements Criteria {
  @Override
  public final boolean matches(Object input) {
    return ((StringFilters.Matcher) null).matches((String) input);
  }

  @Override
  public Criteria and(Criteria other) {
    return CriteriaOps.and(this, other);
  }

  @Override
  public Criteria not() {
    return CriteriaOps.not(this);
  }

  @Override
  public Criteria or(Criteria other) {
    return CriteriaOps.or(this, other);
  }
}
