/*
 * Holds the fields of a payer authentication request, which are set through a chained Builder and
 * then fixed in final fields by build. The constructor passes mpTrxId and xid through
 * MelrebexUtils checks and copies the cookie list. setWebPage converts its argument when it is
 * set, not at build time.
 */
package com.talrimex.telenormywallet;

import java.util.ArrayList;
import java.util.List;

public final class PayerAuthRequest extends BaseAuthRequest {

    public final String mpTrxId;
    public final String piName;
    public final String acsUrl;
    public final String paReq;
    public final String xid;
    public final String termUrl;
    public final String webPage;
    public final ArrayList<String> cookieList;

    public PayerAuthRequest(Builder builder) {
        // mpTrxId goes through requireNotEmpty and xid through requireNonNull; the other strings
        // are taken as they are, and null is allowed for them.
        this.mpTrxId = MelrebexUtils.requireNotEmpty(builder.mpTrxId);
        this.piName = builder.piName;
        this.acsUrl = builder.acsUrl;
        this.paReq = builder.paReq;
        this.xid = MelrebexUtils.requireNonNull(builder.xid);
        this.termUrl = builder.termUrl;
        this.webPage = builder.webPage;
        // The cookies are copied into a new list, so later changes to the builder's list do not
        // reach this request; a null list stays null.
        if (builder.cookieList != null) {
            this.cookieList = new ArrayList<>();
            this.cookieList.addAll(builder.cookieList);
        } else {
            this.cookieList = null;
        }
    }

    @Override
    public String toString() {
        // Prints every field, including paReq and the cookie list.
        return "PayerAuthRequest{" +
                "mpTrxId='" + mpTrxId + '\'' +
                ", piName='" + piName + '\'' +
                ", acsUrl='" + acsUrl + '\'' +
                ", paReq='" + paReq + '\'' +
                ", xid='" + xid + '\'' +
                ", termUrl='" + termUrl + '\'' +
                ", webPage='" + webPage + '\'' +
                ", cookieList=" + cookieList +
                '}';
    }

    public static final class Builder {

        public String mpTrxId;
        public String piName;
        public String acsUrl;
        public String paReq;
        public String xid;
        public String termUrl;
        public String webPage;
        public List<String> cookieList;

        public Builder() {
        }

        public Builder setMpTrxId(final String mpTrxId) {
            this.mpTrxId = mpTrxId;
            return this;
        }

        public Builder setCookieList(final List<String> cookieList) {
            this.cookieList = cookieList;
            return this;
        }

        public PayerAuthRequest build() {
            return new PayerAuthRequest(this);
        }

        public Builder setPiName(final String piName) {
            this.piName = piName;
            return this;
        }

        public Builder setAcsUrl(final String acsUrl) {
            this.acsUrl = acsUrl;
            return this;
        }

        public Builder setPaReq(final String paReq) {
            this.paReq = paReq;
            return this;
        }

        public Builder setXid(final String xid) {
            this.xid = xid;
            return this;
        }

        public Builder setTermUrl(final String termUrl) {
            this.termUrl = termUrl;
            return this;
        }

        public Builder setWebPage(final String webPage) {
            // A null argument is ignored and leaves any earlier web page in place. Otherwise the
            // stored value is the Base64Encoder.decodeBase64 result passed through
            // MelrebexUtils.bytesToUtf8, so the string given here is not the one that is kept.
            if (webPage != null) {
                this.webPage = MelrebexUtils.bytesToUtf8(Base64Encoder.decodeBase64(webPage));
            }
            return this;
        }
    }
}
