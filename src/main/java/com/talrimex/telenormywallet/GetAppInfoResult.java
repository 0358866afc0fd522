/*
 * Immutable result holding a status, an MSISDN and an app type id, created through a mutable
 * nested builder. Callers set values with the chained setters, and build() passes the builder to
 * the constructor. The constructor copies each value out through the builder's static getters and
 * hands the status to SizedBase.
 */
package com.talrimex.telenormywallet;

public class GetAppInfoResult extends SizedBase {

  public final String msisdn;

  public final Integer appTypeId;

  /**
   * Values are copied once, so later changes to the builder do not affect this result.
   */
  public GetAppInfoResult(GetAppInfoResultBuilder builder) {
    super(GetAppInfoResultBuilder.getStatus(builder));
    this.msisdn = GetAppInfoResultBuilder.getMsisdn(builder);
    this.appTypeId = GetAppInfoResultBuilder.getAppTypeId(builder);
  }

  @Override
  public String toString() {
    // The label reads GetAppInfoResponse, and the status is left out of the text.
    return "GetAppInfoResponse{" +
        "msisdn='" + msisdn + '\'' +
        ", appTypeId=" + appTypeId +
        '}';
  }

  public static class GetAppInfoResultBuilder {

    /**
     * Stays 0 if setStatus is never called; msisdn and appTypeId stay null in the same case.
     */
    public int status;

    public String msisdn;

    public Integer appTypeId;

    public static int getStatus(GetAppInfoResultBuilder resultBuilder) {
      return resultBuilder.status;
    }

    public static String getMsisdn(GetAppInfoResultBuilder resultBuilder) {
      return resultBuilder.msisdn;
    }

    public static Integer getAppTypeId(GetAppInfoResultBuilder resultBuilder) {
      return resultBuilder.appTypeId;
    }

    public GetAppInfoResultBuilder setStatus(int status) {
      this.status = status;
      return this;
    }

    public GetAppInfoResultBuilder setAppTypeId(Integer appTypeId) {
      this.appTypeId = appTypeId;
      return this;
    }

    public GetAppInfoResultBuilder setMsisdn(String msisdn) {
      this.msisdn = msisdn;
      return this;
    }

    public GetAppInfoResult build() {
      return new GetAppInfoResult(this);
    }
  }
}
