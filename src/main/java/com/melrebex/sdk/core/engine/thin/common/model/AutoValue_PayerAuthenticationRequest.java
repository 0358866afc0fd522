/*
 * Holds a payer authentication request in an immutable value: four required strings, acsUrl,
 * paReq, xid and postbackUrl, and two optional ones, webPage and cookieList. The nested Builder
 * guards the required values twice. Each required setter throws NullPointerException on null, and
 * build throws IllegalStateException if any of them was never set. Because of these guards, equals
 * and hashCode use the required fields without null checks, while the two optional fields get the
 * same null handling as in the other value classes.
 */
package com.melrebex.sdk.core.engine.thin.common.model;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.List;

final class AutoValue_PayerAuthenticationRequest extends PayerAuthenticationRequest {

  private final String acsUrl;

  private final String paReq;

  private final String xid;

  private final String webPage;

  /**
   * Stores the list reference it was given. Equality relies on List.equals, which compares
   * elements in order, so the same cookies in a different order make the requests unequal.
   */
  private final List<String> cookieList;

  private final String postbackUrl;

  /**
   * Does no validation of its own. It depends on build having already rejected a null required
   * value.
   */
  private AutoValue_PayerAuthenticationRequest(
      String acsUrl,
      String paReq,
      String xid,
      @Nullable String webPage,
      @Nullable List<String> cookieList,
      String postbackUrl) {
    this.acsUrl = acsUrl;
    this.paReq = paReq;
    this.xid = xid;
    this.webPage = webPage;
    this.cookieList = cookieList;
    this.postbackUrl = postbackUrl;
  }

  @NonNull
  @Override
  public String getAcsUrl() {
    return acsUrl;
  }

  @NonNull
  @Override
  public String getPaReq() {
    return paReq;
  }

  @NonNull
  @Override
  public String getXid() {
    return xid;
  }

  @Nullable
  @Override
  public String getWebPage() {
    return webPage;
  }

  @Nullable
  @Override
  public List<String> getCookieList() {
    return cookieList;
  }

  @NonNull
  @Override
  public String getPostbackUrl() {
    return postbackUrl;
  }

  @Override
  public String toString() {
    return "PayerAuthenticationRequest{"
        + "acsUrl=" + acsUrl + ", "
        + "paReq=" + paReq + ", "
        + "xid=" + xid + ", "
        + "webPage=" + webPage + ", "
        + "cookieList=" + cookieList + ", "
        + "postbackUrl=" + postbackUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PayerAuthenticationRequest) {
      PayerAuthenticationRequest that = (PayerAuthenticationRequest) o;
      // The required fields are dereferenced directly, which is safe only because build never
      // creates an instance with one of them null. webPage and cookieList use null-aware
      // comparison instead.
      return this.acsUrl.equals(that.getAcsUrl())
          && this.paReq.equals(that.getPaReq())
          && this.xid.equals(that.getXid())
          && ((this.webPage == null) ? (that.getWebPage() == null) : this.webPage.equals(that.getWebPage()))
          && ((this.cookieList == null) ? (that.getCookieList() == null) : this.cookieList.equals(that.getCookieList()))
          && this.postbackUrl.equals(that.getPostbackUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold over all six fields in declaration order.
    // Only webPage and cookieList fall back to 0 when null, because the four required fields are
    // never null once built.
    int h = 1;
    h *= 1000003;
    h ^= this.acsUrl.hashCode();
    h *= 1000003;
    h ^= this.paReq.hashCode();
    h *= 1000003;
    h ^= this.xid.hashCode();
    h *= 1000003;
    h ^= (webPage == null) ? 0 : this.webPage.hashCode();
    h *= 1000003;
    h ^= (cookieList == null) ? 0 : this.cookieList.hashCode();
    h *= 1000003;
    h ^= this.postbackUrl.hashCode();
    return h;
  }

  /**
   * Required values are checked both when set and again in build. A required field that was never
   * assigned still stops build, even when the setter guard was never reached.
   */
  public static final class Builder extends PayerAuthenticationRequest.PayerAuthenticationRequestBuilder {
    public String acsUrl;

    public String paReq;

    public String xid;

    public String webPage;

    public List<String> cookieList;

    public String postbackUrl;

    @Override
    public PayerAuthenticationRequestBuilder setAcsUrl(String acsUrl) {
      // Rejects null right away, with the field name in the message, so the error points to the
      // caller that passed it and not to a later build call.
      if (acsUrl == null) {
        throw new NullPointerException("Null acsUrl");
      }
      this.acsUrl = acsUrl;
      return this;
    }

    @Override
    public PayerAuthenticationRequestBuilder setPaReq(String paReq) {
      if (paReq == null) {
        throw new NullPointerException("Null paReq");
      }
      this.paReq = paReq;
      return this;
    }

    @Override
    public PayerAuthenticationRequestBuilder setXid(String xid) {
      if (xid == null) {
        throw new NullPointerException("Null xid");
      }
      this.xid = xid;
      return this;
    }

    @Override
    public PayerAuthenticationRequestBuilder setWebPage(@Nullable String webPage) {
      this.webPage = webPage;
      return this;
    }

    @Override
    public PayerAuthenticationRequestBuilder setCookieList(@Nullable List<String> cookieList) {
      this.cookieList = cookieList;
      return this;
    }

    @Override
    public PayerAuthenticationRequestBuilder setPostbackUrl(String postbackUrl) {
      if (postbackUrl == null) {
        throw new NullPointerException("Null postbackUrl");
      }
      this.postbackUrl = postbackUrl;
      return this;
    }

    @Override
    public PayerAuthenticationRequest build() {
      // Adds the name of each unset required field, each with a leading space, in a fixed order.
      // For example, if only acsUrl and xid were set, the message reads "Missing required
      // properties: paReq postbackUrl". All missing names are reported in one exception, not only
      // the first.
      String missing = "";
      if (this.acsUrl == null) {
        missing += " acsUrl";
      }
      if (this.paReq == null) {
        missing += " paReq";
      }
      if (this.xid == null) {
        missing += " xid";
      }
      if (this.postbackUrl == null) {
        missing += " postbackUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all four required fields are set. The optional fields pass through as
      // they are, null included.
      return new AutoValue_PayerAuthenticationRequest(
          this.acsUrl,
          this.paReq,
          this.xid,
          this.webPage,
          this.cookieList,
          this.postbackUrl);
    }
  }

}
