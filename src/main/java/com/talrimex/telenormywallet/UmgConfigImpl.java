package com.talrimex.telenormywallet;

/**
 * The UMG service's address on MobCom (the UmgServiceId setting), as QrPaymentService reads it.
 */
public class UmgConfigImpl implements TextProvider {
    public final String serviceId;

    /**
     * serviceId is null if the builder never set it.
     */
    public UmgConfigImpl(Builder builder) {
        this.serviceId = builder.serviceId;
    }

    /**
     * Returns the raw service id, which is the value QrPaymentService reads.
     */
    @Override
    public String describe() {
        return serviceId;
    }

    public static class Builder {
        public String serviceId;

        public Builder serviceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public UmgConfigImpl build() {
            return new UmgConfigImpl(this);
        }
    }
}
