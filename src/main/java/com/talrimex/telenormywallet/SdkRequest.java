/*
 * Builds an immutable request from a mutable SdkRequestBuilder. The setters chain on the builder,
 * and build() passes the builder to the constructor. The constructor reads it through the
 * builder's static getters, sends the code up to BaseCode and copies label, entries and target id
 * into final fields.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

import java.util.List;
import androidx.annotation.Nullable;

public class SdkRequest extends BaseCode {
    @Nullable
    public final String label;
    @Nullable
    public final List<MpiRuleBase> entries;
    @Nullable
    public final CmnId targetId;

    public SdkRequest(SdkRequestBuilder sdkRequestBuilder) {
        super(SdkRequestBuilder.getCode(sdkRequestBuilder));
        this.label = SdkRequestBuilder.getLabel(sdkRequestBuilder);
        // The entries list is stored by reference, so later changes to the builder's list show in
        // the request.
        this.entries = SdkRequestBuilder.getEntries(sdkRequestBuilder);
        this.targetId = SdkRequestBuilder.getTargetId(sdkRequestBuilder);
    }
    public static class SdkRequestBuilder {
        /**
         * Stays 0 if setCode is never called.
         */
        public int code;
        @Nullable
        public String label;
        @Nullable
        public CmnId targetId;
        @Nullable
        public List<MpiRuleBase> entries;

        public static int getCode(SdkRequestBuilder sdkRequestBuilder) {
            return sdkRequestBuilder.code;
        }

        public static String getLabel(SdkRequestBuilder sdkRequestBuilder) {
            return sdkRequestBuilder.label;
        }

        public static List getEntries(SdkRequestBuilder sdkRequestBuilder) {
            return sdkRequestBuilder.entries;
        }

        public static CmnId getTargetId(SdkRequestBuilder sdkRequestBuilder) {
            return sdkRequestBuilder.targetId;
        }

        public SdkRequestBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * A non-null string is wrapped in a CmnId; null clears the target id.
         */
        public SdkRequestBuilder setTargetId(String targetId) {
            if (targetId != null) {
                this.targetId = new CmnId(targetId);
            } else {
                this.targetId = null;
            }
            return this;
        }

        public SdkRequestBuilder setEntries(List<MpiRuleBase> entries) {
            this.entries = entries;
            return this;
        }

        public SdkRequestBuilder setLabel(@Nullable String label) {
            this.label = label;
            return this;
        }

        public SdkRequest build() {
            return new SdkRequest(this);
        }
    }
}
