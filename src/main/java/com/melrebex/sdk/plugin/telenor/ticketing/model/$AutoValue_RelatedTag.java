/*
 * Holds one nullable tag name as a value object, with equality, hashing and a readable string all
 * based on that name; the nested builder collects the name through chained setName calls and hands
 * it to a new AutoValue_RelatedTag on build.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_RelatedTag extends RelatedTag {

  private final String name;

  public $AutoValue_RelatedTag(@Nullable String name) {
    this.name = name;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "RelatedTag{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RelatedTag) {
      RelatedTag that = (RelatedTag) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With no name, h stays 1000003; for the name "a" (hash 97) it becomes 1000003 ^ 97 = 999970.
    int h = 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    return h;
  }

  public static class RelatedTagBuilder extends RelatedTag.RelatedTagBuilder {
    public String name;
    @Override
    public RelatedTag.RelatedTagBuilder setName(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public RelatedTag build() {
      return new AutoValue_RelatedTag(
          this.name);
    }
  }

}
