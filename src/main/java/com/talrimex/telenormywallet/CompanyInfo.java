package com.talrimex.telenormywallet;

/**
 * A company as the account data gives it (AccountXmlParser.parseCompany): name and VAT number.
 * Written with only the members its caller uses.
 */
public final class CompanyInfo {
    /**
     * Both fields are null when the builder never set them.
     */
    public final String companyName;
    public final String vat;

    /**
     * The builder's values are taken as they are; nothing is validated.
     */
    public CompanyInfo(Builder builder) {
        this.companyName = builder.companyName;
        this.vat = builder.vat;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String companyName;
        public String vat;

        public Builder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder setVat(String vat) {
            this.vat = vat;
            return this;
        }

        /**
         * Each call gives a new CompanyInfo. The builder can be reused.
         */
        public CompanyInfo build() {
            return new CompanyInfo(this);
        }
    }
}
