/*
 * Wraps a primary UUID, passed to UuidHolder, and an optional secondary UUID. The Builder's
 * setters return the builder for chaining, and build() hands the builder itself to the
 * constructor, which copies both values.
 */
package com.talrimex.telenormywallet;

import java.util.UUID;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CorrelatedRequest extends UuidHolder {
    @Nullable public final UUID secondaryId;

    public static class Builder {
        public UUID primaryId;
        public UUID secondaryId;

        public CorrelatedRequest build() {
            return new CorrelatedRequest(this);
        }

        public Builder setPrimaryId(@NonNull UUID primaryId) {
            this.primaryId = primaryId;
            return this;
        }

        public Builder setSecondaryId(UUID secondaryId) {
            this.secondaryId = secondaryId;
            return this;
        }
    }

    public CorrelatedRequest(Builder builder) {
        super(builder.primaryId);
        this.secondaryId = builder.secondaryId;
    }

}
