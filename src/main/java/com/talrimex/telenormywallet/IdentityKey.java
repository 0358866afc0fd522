/*
 * Wraps an object so that equality and hashing use reference identity instead of the object's own
 * equals and hashCode.
 */
package com.talrimex.telenormywallet;

public final class IdentityKey {

  public final int identityHash;
  public final Object reference;

  public IdentityKey(Object reference) {
    // The hash is cached at construction, and equals compares it first as a cheap reject. Two keys
    // wrapping null are equal.
    this.identityHash = System.identityHashCode(reference);
    this.reference = reference;
  }

  @Override public boolean equals(Object obj) {
    if (!(obj instanceof IdentityKey)) {
      return false;
    }
    IdentityKey that = (IdentityKey) obj;

    if (identityHash != that.identityHash) {
      return false;
    }

    return reference == that.reference;
  }

  @Override public int hashCode() {
    return identityHash;
  }
}
