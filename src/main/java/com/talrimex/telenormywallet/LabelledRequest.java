/*
 * Request with an optional label, built through a chained Builder. The builder's uuid goes to the
 * UuidHolder superclass, and its label is stored in this class.
 */
package com.talrimex.telenormywallet;

import java.util.UUID;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LabelledRequest extends UuidHolder {

    @Nullable
    public final String label;

    /**
     * Reads the builder's private getters, which are reachable because Builder is nested; label is
     * null if setLabel was never called.
     */
    public LabelledRequest(Builder builder) {
        super(builder.getUuid());
        label = builder.getLabel();
    }

    public static class Builder {
        public UUID uuid;

        public String label;

        private UUID getUuid() {
            return uuid;
        }

        private String getLabel() {
            return label;
        }
        public Builder setUuid(@NonNull UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public LabelledRequest build() {
            return new LabelledRequest(this);
        }

    }
}
