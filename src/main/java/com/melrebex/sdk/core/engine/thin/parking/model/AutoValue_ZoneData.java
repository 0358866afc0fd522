/*
 * An immutable parking-zone value that holds a zone's code, name, tariff, minimum length and cost,
 * optional city, fix-ticket flag, zone type, optional maximum quantity and optional key-value
 * parameters. Callers fill the nested builder through its setters and call build(), which rejects
 * a missing required property before the private constructor stores the values. The accessors,
 * toString, equals and hashCode then all read the same ten fields, and each treats city,
 * maxQuantity and parameters as the only fields that may be null.
 */
package com.melrebex.sdk.core.engine.thin.parking.model;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

final class AutoValue_ZoneData extends ZoneData {

  private final String code;
  private final String name;
  private final BigDecimal tariff;
  private final Integer minimumLength;
  private final BigDecimal minimumCost;
  private final String city;
  private final Boolean isFixTicketZone;
  private final ZoneType zoneType;
  private final Integer maxQuantity;
  private final List<StringKeyValue> parameters;

  /**
   * The constructor itself checks nothing, so the non-null guarantees on the seven required fields
   * rest on build() being the only caller.
   */
  private AutoValue_ZoneData(
      String code,
      String name,
      BigDecimal tariff,
      Integer minimumLength,
      BigDecimal minimumCost,
      @Nullable String city,
      Boolean isFixTicketZone,
      ZoneType zoneType,
      @Nullable Integer maxQuantity,
      @Nullable List<StringKeyValue> parameters) {
    this.code = code;
    this.name = name;
    this.tariff = tariff;
    this.minimumLength = minimumLength;
    this.minimumCost = minimumCost;
    this.city = city;
    this.isFixTicketZone = isFixTicketZone;
    this.zoneType = zoneType;
    this.maxQuantity = maxQuantity;
    this.parameters = parameters;
  }

  @Override
  @NonNull
  public String code() {
    return code;
  }

  @Override
  @NonNull
  public String name() {
    return name;
  }

  @Override
  @NonNull
  public BigDecimal tariff() {
    return tariff;
  }

  @Override
  @NonNull
  public Integer minimumLength() {
    return minimumLength;
  }

  @Override
  @NonNull
  public BigDecimal minimumCost() {
    return minimumCost;
  }

  @Override
  @Nullable
  public String city() {
    return city;
  }

  @Override
  @NonNull
  public Boolean isFixTicketZone() {
    return isFixTicketZone;
  }

  @Override
  @NonNull
  public ZoneType zoneType() {
    return zoneType;
  }

  @Override
  @Nullable
  public Integer maxQuantity() {
    return maxQuantity;
  }

  @Override
  @Nullable
  public List<StringKeyValue> parameters() {
    return parameters;
  }

  @Override
  public String toString() {
    return "ZoneData{"
        + "code=" + code + ", "
        + "name=" + name + ", "
        + "tariff=" + tariff + ", "
        + "minimumLength=" + minimumLength + ", "
        + "minimumCost=" + minimumCost + ", "
        + "city=" + city + ", "
        + "isFixTicketZone=" + isFixTicketZone + ", "
        + "zoneType=" + zoneType + ", "
        + "maxQuantity=" + maxQuantity + ", "
        + "parameters=" + parameters
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test accepts any ZoneData, not just this class, and reads the other side through its
    // accessors, so two implementations holding equal values compare equal.
    if (o instanceof ZoneData) {
      ZoneData that = (ZoneData) o;
      // Required fields are compared with equals directly because build() guarantees they are
      // non-null. BigDecimal.equals also compares scale, so a tariff of 1.0 and one of 1.00 make
      // two zones unequal.
      return (this.code.equals(that.code()))
           && (this.name.equals(that.name()))
           && (this.tariff.equals(that.tariff()))
           && (this.minimumLength.equals(that.minimumLength()))
           && (this.minimumCost.equals(that.minimumCost()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && (this.isFixTicketZone.equals(that.isFixTicketZone()))
           && (this.zoneType.equals(that.zoneType()))
           && ((this.maxQuantity == null) ? (that.maxQuantity() == null) : this.maxQuantity.equals(that.maxQuantity()))
           && ((this.parameters == null) ? (that.parameters() == null) : this.parameters.equals(that.parameters()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in the next field's hash, so
    // field order affects the result. After the first field, h$ is 1000003 ^ code.hashCode(). The
    // int arithmetic may overflow and wrap, which is harmless for hashing.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= tariff.hashCode();
    h$ *= 1000003;
    h$ ^= minimumLength.hashCode();
    h$ *= 1000003;
    h$ ^= minimumCost.hashCode();
    h$ *= 1000003;
    // A null nullable field contributes 0, which keeps the hash consistent with equals treating
    // null as equal only to null.
    h$ ^= (city == null) ? 0 : this.city.hashCode();
    h$ *= 1000003;
    h$ ^= isFixTicketZone.hashCode();
    h$ *= 1000003;
    h$ ^= zoneType.hashCode();
    h$ *= 1000003;
    h$ ^= (maxQuantity == null) ? 0 : this.maxQuantity.hashCode();
    h$ *= 1000003;
    h$ ^= (parameters == null) ? 0 : this.parameters.hashCode();
    return h$;
  }

  /**
   * The builder's fields are public, so they can be assigned directly without going through the
   * null-checking setters. build() checks them again for that reason.
   */
  public static final class AutoValueZoneDataBuilder extends ZoneData.ZoneDataBuilder {
    public String code;
    public String name;
    public BigDecimal tariff;
    public Integer minimumLength;
    public BigDecimal minimumCost;
    public String city;
    public Boolean isFixTicketZone;
    public ZoneType zoneType;
    public Integer maxQuantity;
    public List<StringKeyValue> parameters;

    @Override
    public ZoneData build() {
      // The names of unset required properties are collected into one message instead of failing
      // on the first one. For example, with code and zoneType unset, the message reads "Missing
      // required properties: code zoneType".
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.tariff == null) {
        missing += " tariff";
      }
      if (this.minimumLength == null) {
        missing += " minimumLength";
      }
      if (this.minimumCost == null) {
        missing += " minimumCost";
      }
      if (this.isFixTicketZone == null) {
        missing += " isFixTicketZone";
      }
      if (this.zoneType == null) {
        missing += " zoneType";
      }
      // An empty string here means all seven required properties were set. The three optional ones
      // are never checked.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ZoneData(
          this.code,
          this.name,
          this.tariff,
          this.minimumLength,
          this.minimumCost,
          this.city,
          this.isFixTicketZone,
          this.zoneType,
          this.maxQuantity,
          this.parameters);
    }

    /**
     * The optional setters accept null, and calling one with null clears a value set earlier.
     */
    @Override
    public ZoneData.ZoneDataBuilder city(@Nullable String city) {
      this.city = city;
      return this;
    }

    @Override
    public ZoneData.ZoneDataBuilder code(String code) {
      // Required setters fail immediately on null with a NullPointerException naming the property.
      // build() reports an unset property with an IllegalStateException instead.
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }

    @Override
    public ZoneData.ZoneDataBuilder isFixTicketZone(Boolean isFixTicketZone) {
      if (isFixTicketZone == null) {
        throw new NullPointerException("Null isFixTicketZone");
      }
      this.isFixTicketZone = isFixTicketZone;
      return this;
    }

    @Override
    public ZoneData.ZoneDataBuilder maxQuantity(@Nullable Integer maxQuantity) {
      // Passing null clears any maximum quantity set before.
      this.maxQuantity = maxQuantity;
      return this;
    }

    @Override
    public ZoneData.ZoneDataBuilder minimumCost(BigDecimal minimumCost) {
      if (minimumCost == null) {
        throw new NullPointerException("Null minimumCost");
      }
      this.minimumCost = minimumCost;
      return this;
    }

    @Override
    public ZoneData.ZoneDataBuilder minimumLength(Integer minimumLength) {
      if (minimumLength == null) {
        throw new NullPointerException("Null minimumLength");
      }
      this.minimumLength = minimumLength;
      return this;
    }

    @Override
    public ZoneData.ZoneDataBuilder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public ZoneData.ZoneDataBuilder parameters(@Nullable List<StringKeyValue> parameters) {
      // The list is stored by reference, as passed in.
      this.parameters = parameters;
      return this;
    }

    @Override
    public ZoneData.ZoneDataBuilder tariff(BigDecimal tariff) {
      if (tariff == null) {
        throw new NullPointerException("Null tariff");
      }
      this.tariff = tariff;
      return this;
    }

    @Override
    public ZoneData.ZoneDataBuilder zoneType(ZoneType zoneType) {
      if (zoneType == null) {
        throw new NullPointerException("Null zoneType");
      }
      this.zoneType = zoneType;
      return this;
    }
  }

}
