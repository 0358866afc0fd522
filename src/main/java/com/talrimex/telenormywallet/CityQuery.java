/*
 * Holds a required query context and rejects null both in the constructor and in the nested
 * builder. Equality, hashing and the string form depend on that context alone. The builder
 * collects the context and passes it to CityQueryImpl when built.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;

public abstract class CityQuery extends ProductOwnerAdapters {
  public final QueryContext context;

  public CityQuery(QueryContext context) {
    if (context == null) {
      throw new NullPointerException("Null Context");
    }
    this.context = context;
  }

  @NonNull
  @Override
  public QueryContext getContext() {
    return context;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any ProductOwnerAdapters, not just a CityQuery, and compares the contexts
    // through getContext.
    if (o instanceof ProductOwnerAdapters) {
      ProductOwnerAdapters that = (ProductOwnerAdapters) o;
      return this.context.equals(that.getContext());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // For a context whose hash is 5, the result is 1 * 1000003 ^ 5, which is 1000006.
    h$ *= 1000003;
    h$ ^= this.context.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CityQuery{"
        + "Context=" + context
        + "}";
  }

  public static class CityQueryBuilder extends QueryBaseBuilder {
    public QueryContext context;
    public CityQueryBuilder() {
    }
    @Override
    public QueryBaseBuilder setContext(QueryContext context) {
      if (context == null) {
        throw new NullPointerException("Null Context");
      }
      this.context = context;
      return this;
    }
    @Override
    public ProductOwnerAdapters build() {
      // Each missing name is appended with a leading space, so an unset context gives the message
      // "Missing required properties: Context".
      String missing = "";
      if (this.context == null) {
        missing += " Context";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CityQueryImpl(this.context);
    }
  }
}
