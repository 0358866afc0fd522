/*
 * Holds one non-null CallFromMobileResponse and bases equality, hashing and the text form on it
 * alone. The nested Builder collects that value and builds a MobileResponseEnvelope from it. Both
 * the constructor and the builder's setter reject null at once, so a built instance always carries
 * a response.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;

public abstract class AbstractMobileResponse extends MobileResponse {
  public final CallFromMobileResponse callFromMobileResponse;

  public AbstractMobileResponse(CallFromMobileResponse callFromMobileResponse) {
    if (callFromMobileResponse == null) {
      throw new NullPointerException("Null CallFromMobileResponse");
    }
    this.callFromMobileResponse = callFromMobileResponse;
  }

  @Override
  @NonNull
  public CallFromMobileResponse getCallFromMobileResponse() {
    return callFromMobileResponse;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any MobileResponse through its getter, not just this class, so two
    // different subclasses that wrap equal responses count as equal.
    if (o instanceof MobileResponse) {
      MobileResponse that = (MobileResponse) o;
      return callFromMobileResponse.equals(that.getCallFromMobileResponse());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XORs the wrapped value's hash with a fixed constant, so equal wrapped responses still give
    // equal hashes, as equals requires.
    return callFromMobileResponse.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "MobileResponse{CallFromMobileResponse=" + callFromMobileResponse + "}";
  }

  public static class Builder extends MobileResponse.Builder {
    public CallFromMobileResponse callFromMobileResponse;

    @Override
    public MobileResponse.Builder setResponse(CallFromMobileResponse callFromMobileResponse) {
      if (callFromMobileResponse == null) {
        throw new NullPointerException("Null CallFromMobileResponse");
      }
      this.callFromMobileResponse = callFromMobileResponse;
      return this;
    }

    @Override
    public MobileResponse build() {
      // Gathers the names of unset properties so that one message can list them all; here only one
      // property is checked.
      String missing = "";
      if (this.callFromMobileResponse == null) {
        missing = missing + " CallFromMobileResponse";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new MobileResponseEnvelope(this.callFromMobileResponse);
    }
  }
}
