/*
 * Carries five strings and a cookie list, copied from a mutable Builder whose setters each return
 * the same builder for chaining. build hands the builder to the constructor, which reads its
 * values through the builder's private getters; the outer class may call them because Builder is
 * nested.
 */
package com.talrimex.telenormywallet;

import java.util.ArrayList;

/**
 * Value object built through Builder. The fields are final, but cookieList keeps the builder's list
 * reference.
 */
public class AuthData {

    public final String acsUrl;

    public final String paReq;

    public final String xid;

    public final String termUrl;

    public final String webPage;

    public final ArrayList<String> cookieList;

    public static final class Builder {

        /**
         * These fields are public, so they can also be set directly; build reads them either way.
         */
        public String acsUrl;

        public String paReq;

        public String xid;

        public String termUrl;

        public String webPage;

        public ArrayList<String> cookieList;

        public Builder() {}

        public AuthData.Builder setAcsUrl(String acsUrl)
        {
            this.acsUrl = acsUrl;
            return this;
        }

        public AuthData.Builder setPaReq(String paReq)
        {
            this.paReq = paReq;
            return this;
        }

        public AuthData.Builder setXid(String xid)
        {
            this.xid = xid;
            return this;
        }

        public AuthData.Builder setTermUrl(String termUrl)
        {
            this.termUrl = termUrl;
            return this;
        }

        public AuthData.Builder setWebPage(String webPage)
        {
            this.webPage = webPage;
            return this;
        }

        public AuthData.Builder setCookieList(ArrayList<String> cookieList)
        {
            this.cookieList = cookieList;
            return this;
        }

        private String getAcsUrl() {return acsUrl;}

        private String getPaReq() {return paReq;}

        private String getXid() {return xid;}

        private String getTermUrl() {return termUrl;}

        private String getWebPage() {return webPage;}

        private ArrayList<String> getCookieList() {return cookieList;}

        /**
         * Can be called more than once: each call makes a new AuthData from the builder's current
         * values, so later setter calls affect only objects built after them.
         */
        public AuthData build()
        {
            return new AuthData(this);

        }
    }

    /**
     * Public, so an AuthData can also be made from a builder without calling build; the result is
     * the same.
     */
    public AuthData(AuthData.Builder builder)
    {
        acsUrl = builder.getAcsUrl();
        paReq = builder.getPaReq();
        // xid is the only value passed through MelrebexUtils.requireNonNull. The other fields may
        // stay null.
        xid = MelrebexUtils.requireNonNull(builder.getXid());
        termUrl = builder.getTermUrl();
        webPage = builder.getWebPage();
        cookieList = builder.getCookieList();

    }
}
