/*
 * Keeps a person's payment contact details as an immutable value whose only way in is the nested
 * Builder, because the constructor is private. The Builder's setters reject null for the four
 * required fields, and build() reports every required field left unset before constructing. equals
 * and hashCode rely on that guarantee: they call methods on the required fields directly and
 * null-check only address, email and postalCode.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The value class AutoValue generates for PaymentDetails2 (written by hand; no annotation processor
 * runs here): firstName, lastName, phone and city are required.
 */
final class AutoValue_PaymentDetails2 extends PaymentDetails2 {

  private final String firstName;
  private final String lastName;
  private final String address;
  private final String phone;
  private final String email;
  private final String postalCode;
  private final String city;

  /**
   * Private, so only Builder.build() constructs instances; no null checks are needed here because
   * build() has already made them.
   */
  private AutoValue_PaymentDetails2(String firstName, String lastName, String address, String phone, String email, String postalCode, String city) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.address = address;
    this.phone = phone;
    this.email = email;
    this.postalCode = postalCode;
    this.city = city;
  }

  @NonNull
  @Override
  public String firstName() {
    return firstName;
  }

  @NonNull
  @Override
  public String lastName() {
    return lastName;
  }

  @Nullable
  @Override
  public String address() {
    return address;
  }

  @NonNull
  @Override
  public String phone() {
    return phone;
  }

  @Nullable
  @Override
  public String email() {
    return email;
  }

  @Nullable
  @Override
  public String postalCode() {
    return postalCode;
  }

  @NonNull
  @Override
  public String city() {
    return city;
  }

  @Override
  public String toString() {
    return "PaymentDetails2{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "address=" + address + ", "
        + "phone=" + phone + ", "
        + "email=" + email + ", "
        + "postalCode=" + postalCode + ", "
        + "city=" + city
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PaymentDetails2 implementation can compare equal through its accessors; required fields
    // are dereferenced without null checks, and optional ones treat two nulls as equal.
    if (o instanceof PaymentDetails2) {
      PaymentDetails2 that = (PaymentDetails2) o;
      return this.firstName.equals(that.firstName())
          && this.lastName.equals(that.lastName())
          && (this.address == null ? that.address() == null : this.address.equals(that.address()))
          && this.phone.equals(that.phone())
          && (this.email == null ? that.email() == null : this.email.equals(that.email()))
          && (this.postalCode == null ? that.postalCode() == null : this.postalCode.equals(that.postalCode()))
          && this.city.equals(that.city());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, the hash is multiplied by 1000003 and then XORed with
    // the field's hash, and a null optional field adds 0. The first step gives 1 * 1000003 =
    // 1000003 ^ firstName.hashCode(), and int overflow simply wraps. The field order matches
    // equals.
    int h = 1;
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : address.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (postalCode == null) ? 0 : postalCode.hashCode();
    h *= 1000003;
    h ^= city.hashCode();
    return h;
  }

  static final class Builder extends PaymentDetails2.Builder {
    private String firstName;
    private String lastName;
    private String address;
    private String phone;
    private String email;
    private String postalCode;
    private String city;

    @Override
    public PaymentDetails2.Builder setFirstName(String firstName) {
      // Required fields fail at the setter on null, so the stack trace points at the caller that
      // passed it.
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }

    @Override
    public PaymentDetails2.Builder setLastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }

    @Override
    public PaymentDetails2.Builder setAddress(String address) {
      // address, email and postalCode accept null, since those fields are optional.
      this.address = address;
      return this;
    }

    @Override
    public PaymentDetails2.Builder setPhone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }

    @Override
    public PaymentDetails2.Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PaymentDetails2.Builder setPostalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }

    @Override
    public PaymentDetails2.Builder setCity(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }

    @Override
    public PaymentDetails2 build() {
      // Lists every unset required field at once; with only the names set, for example, the
      // message ends " phone city".
      String missing = "";
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The argument order must follow the constructor; all seven are Strings, so a swap would
      // still compile.
      return new AutoValue_PaymentDetails2(this.firstName, this.lastName, this.address, this.phone, this.email, this.postalCode, this.city);
    }
  }
}
