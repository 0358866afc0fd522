/*
 * Represents a company client identity made of a name and a tax number. Both fields are final, so
 * an identity cannot change once built. The constructor reads the nested builder through its
 * static getters and passes each value through MelrebexUtils.requireNotEmpty. For that reason both
 * setters should be called before build().
 */
package com.talrimex.telenormywallet;

/**
 * Company identity; both fields go through MelrebexUtils.requireNotEmpty at construction.
 */
public final class ClientIdentityCompany extends BaseClientIdentity {

    public final String clientCompanyName;

    public final String clientTaxNumber;

    @Override
    public String toString() {
        return "ClientIdentityCompany [mClientCompanyName=" + clientCompanyName
                + ", mClientTaxNumber=" + clientTaxNumber + "]";
    }

    /**
     * Values pass through MelrebexUtils.requireNotEmpty, so whatever that check rejects fails here
     * rather than at later use.
     */
    public ClientIdentityCompany(final ClientIdentityCompanyBuilder builder) {
        super();
        this.clientCompanyName = MelrebexUtils.requireNotEmpty(ClientIdentityCompanyBuilder.getCompanyName(builder));
        this.clientTaxNumber = MelrebexUtils.requireNotEmpty(ClientIdentityCompanyBuilder.getTaxNumber(builder));
    }

    /**
     * This is a mutable staging object, and each setter returns this so calls can be chained.
     * build() can be called more than once, and each call creates a new identity from the
     * builder's current values.
     */
    public static final class ClientIdentityCompanyBuilder {
        public String companyName;
        public String taxNumber;

        public ClientIdentityCompanyBuilder setCompanyName(final String companyName) {
            this.companyName = companyName;
            return this;
        }

        public static String getCompanyName(ClientIdentityCompanyBuilder builder) {
            return builder.companyName;
        }

        public static String getTaxNumber(ClientIdentityCompanyBuilder builder) {
            return builder.taxNumber;
        }

        public ClientIdentityCompany build() {
            return new ClientIdentityCompany(this);
        }

        public ClientIdentityCompanyBuilder setTaxNumber(final String taxNumber) {
            this.taxNumber = taxNumber;
            return this;
        }
    }
}
