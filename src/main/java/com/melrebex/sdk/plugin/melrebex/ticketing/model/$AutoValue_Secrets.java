/*
 * Groups three optional ProductSecret values labelled current, previous and next with an entry
 * point name, an entry point type and a timestamp, all of which may be null. The nested values are
 * held by reference, so equality and hashing here call into each ProductSecret's own equals and
 * hashCode. The builder has one chained setter per field, and build passes whatever is set, nulls
 * included, to AutoValue_Secrets without checks.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

import java.util.Date;

abstract class $AutoValue_Secrets extends Secrets {

  private final ProductSecret Current;
  private final ProductSecret Previous;
  private final ProductSecret Next;
  private final String EntryPointName;
  private final String EntryPointType;
  private final Date Timestamp;

  /**
   * The parameter order is Current, Previous, Next, then the two entry point strings, then
   * Timestamp; build passes its fields in this same order, so reordering one means changing both.
   */
  public $AutoValue_Secrets(
      @Nullable ProductSecret Current,
      @Nullable ProductSecret Previous,
      @Nullable ProductSecret Next,
      @Nullable String EntryPointName,
      @Nullable String EntryPointType,
      @Nullable Date Timestamp) {
    this.Current = Current;
    this.Previous = Previous;
    this.Next = Next;
    this.EntryPointName = EntryPointName;
    this.EntryPointType = EntryPointType;
    this.Timestamp = Timestamp;
  }

  @Nullable
  @Override
  public ProductSecret Current() {
    return Current;
  }

  @Nullable
  @Override
  public String EntryPointName() {
    return EntryPointName;
  }

  @Nullable
  @Override
  public String EntryPointType() {
    return EntryPointType;
  }

  @Nullable
  @Override
  public ProductSecret Next() {
    return Next;
  }

  @Nullable
  @Override
  public ProductSecret Previous() {
    return Previous;
  }

  @Nullable
  @Override
  public Date Timestamp() {
    return Timestamp;
  }

  @Override
  public String toString() {
    // Nested values print through their own toString, so a set Current appears inline as
    // ProductSecret{...}, and a null prints as null.
    return "Secrets{"
        + "Current=" + Current + ", "
        + "Previous=" + Previous + ", "
        + "Next=" + Next + ", "
        + "EntryPointName=" + EntryPointName + ", "
        + "EntryPointType=" + EntryPointType + ", "
        + "Timestamp=" + Timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Secrets) {
      Secrets that = (Secrets) o;
      // Two Secrets are equal only when all six fields match pairwise; a null matches only null,
      // and Timestamp is compared with Date.equals.
      return (this.Current == null ? that.Current() == null : this.Current.equals(that.Current()))
           && (this.Previous == null ? that.Previous() == null : this.Previous.equals(that.Previous()))
           && (this.Next == null ? that.Next() == null : this.Next.equals(that.Next()))
           && (this.EntryPointName == null ? that.EntryPointName() == null : this.EntryPointName.equals(that.EntryPointName()))
           && (this.EntryPointType == null ? that.EntryPointType() == null : this.EntryPointType.equals(that.EntryPointType()))
           && (this.Timestamp == null ? that.Timestamp() == null : this.Timestamp.equals(that.Timestamp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The field order Current, Previous, Next, EntryPointName, EntryPointType, Timestamp fixes the
    // hash, so swapping the Current and Previous values generally gives a different hash even
    // though the same values are present.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (Current == null) ? 0 : this.Current.hashCode();
    h$ *= 1000003;
    h$ ^= (Previous == null) ? 0 : this.Previous.hashCode();
    h$ *= 1000003;
    h$ ^= (Next == null) ? 0 : this.Next.hashCode();
    h$ *= 1000003;
    h$ ^= (EntryPointName == null) ? 0 : this.EntryPointName.hashCode();
    h$ *= 1000003;
    h$ ^= (EntryPointType == null) ? 0 : this.EntryPointType.hashCode();
    h$ *= 1000003;
    h$ ^= (Timestamp == null) ? 0 : this.Timestamp.hashCode();
    return h$;
  }

  /**
   * The public fields and the setters write the same slots, so a later setter call overwrites an
   * earlier one, and calling a setter with null clears the value.
   */
  public static class SecretsBuilder extends Secrets.Builder {
    public ProductSecret Current;
    public ProductSecret Previous;
    public ProductSecret Next;
    public String EntryPointName;
    public String EntryPointType;
    public Date Timestamp;
    public SecretsBuilder() {
    }
    @Override
    public Secrets.Builder setCurrent(@Nullable ProductSecret Current) {
      this.Current = Current;
      return this;
    }
    @Override
    public Secrets.Builder setPrevious(@Nullable ProductSecret Previous) {
      this.Previous = Previous;
      return this;
    }
    @Override
    public Secrets.Builder setNext(@Nullable ProductSecret Next) {
      this.Next = Next;
      return this;
    }
    @Override
    public Secrets.Builder setEntryPointName(@Nullable String EntryPointName) {
      this.EntryPointName = EntryPointName;
      return this;
    }
    @Override
    public Secrets.Builder setEntryPointType(@Nullable String EntryPointType) {
      this.EntryPointType = EntryPointType;
      return this;
    }
    @Override
    public Secrets.Builder setTimestamp(@Nullable Date Timestamp) {
      this.Timestamp = Timestamp;
      return this;
    }
    @Override
    public Secrets build() {
      return new AutoValue_Secrets(
          this.Current,
          this.Previous,
          this.Next,
          this.EntryPointName,
          this.EntryPointType,
          this.Timestamp);
    }
  }

}
