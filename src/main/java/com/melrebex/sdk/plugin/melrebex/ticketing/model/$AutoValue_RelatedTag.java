/*
 * Wraps one optional Name string as a value with value-based equality, plus a builder whose build
 * accepts a null Name without checks.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_RelatedTag extends RelatedTag {

  private final String Name;

  public $AutoValue_RelatedTag(
      @Nullable String Name) {
    this.Name = Name;
  }

  @Nullable
  @Override
  public String Name() {
    return Name;
  }

  @Override
  public String toString() {
    return "RelatedTag{"
        + "Name=" + Name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RelatedTag) {
      RelatedTag that = (RelatedTag) o;
      // Equal to any RelatedTag whose Name matches, including the case where both are null.
      return (this.Name == null ? that.Name() == null : this.Name.equals(that.Name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With Name null the result is 1 * 1000003 XOR 0 = 1000003, so every tag with a null Name
    // hashes the same.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (Name == null) ? 0 : this.Name.hashCode();
    return h$;
  }

  public static class RelatedTagBuilder extends RelatedTag.Builder {
    public String Name;
    public RelatedTagBuilder() {
    }
    @Override
    public RelatedTag.Builder setName(@Nullable String Name) {
      this.Name = Name;
      return this;
    }
    @Override
    public RelatedTag build() {
      return new AutoValue_RelatedTag(
          this.Name);
    }
  }

}
