/*
 * Immutable value holding a required Integer result and an optional Boolean countReached, with
 * equality, hashing and text form defined over both. The nested Builder collects the same two
 * fields, rejects a null result when set and a missing one at build time, then returns a
 * CountResultValue. equals compares against any FacadeAdapters through its getters, so another
 * subclass holding the same two values compares equal.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CountResult extends FacadeAdapters {
    public final Integer result;
    public final Boolean countReached;

    public CountResult(Integer result, @Nullable Boolean countReached) {
        // Rejecting null here lets getResult, equals and hashCode use result without further
        // checks.
        if (result == null) {
            throw new NullPointerException("Null Result");
        }
        this.result = result;
        this.countReached = countReached;
    }

    @Override
    @Nullable
    public Boolean getCountReached() {
        return countReached;
    }

    @Override
    @NonNull
    public Integer getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FacadeAdapters) {
            FacadeAdapters other = (FacadeAdapters) o;
            if (result.equals(other.getResult())) {
                // Two null countReached values match; null against a non-null value does not.
                if (countReached == null ? other.getCountReached() == null : countReached.equals(other.getCountReached())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The product can overflow and wrap as an int, which still gives the same hash for the
        // same values; the countReached hash is then mixed in with XOR, with 0 for null.
        int hash = (result.hashCode() ^ 1000003) * 1000003;
        return hash ^ (countReached == null ? 0 : countReached.hashCode());
    }

    @Override
    public String toString() {
        return "Context{Result=" + result + ", CountReached=" + countReached + "}";
    }

    public static class Builder extends FacadeAdapters.Builder {
        public Integer result;
        public Boolean countReached;

        @Override
        public FacadeAdapters.Builder setCountReached(@Nullable Boolean countReached) {
            this.countReached = countReached;
            return this;
        }

        @Override
        public FacadeAdapters.Builder setResult(Integer result) {
            if (result == null) {
                throw new NullPointerException("Null Result");
            }
            this.result = result;
            return this;
        }

        @Override
        public FacadeAdapters build() {
            // Missing required names are gathered into one string; result is the only required
            // field, so the message ends with " Result".
            String missing = "";
            if (result == null) {
                missing = missing + " Result";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CountResultValue(result, countReached);
        }
    }
}
