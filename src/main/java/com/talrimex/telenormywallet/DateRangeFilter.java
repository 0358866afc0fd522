package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Request filter whose fields are copied from a Builder at construction. The lists are whatever
 * the builder holds: null, or the unmodifiable copies its setters made. The Date objects are
 * shared, not copied.
 */
public class DateRangeFilter extends BaseRequest {

    public final Date fromDate;

    public final Date toDate;

    public final List<ThinClientProcessType> processTypes;

    public final List<String> labels;

    /**
     * Constructs a new {@link DateRangeFilter} instance.
     */
    public DateRangeFilter(final Builder builder) {
        super();
        fromDate = builder.fromDate;
        toDate = builder.toDate;
        // Null when setProcessTypes was never called or was given null. Callers must check before
        // iterating.
        processTypes = builder.processTypes;
        labels = builder.labels;
    }

    /**
     * The builder for {@link DateRangeFilter} instance.
     */
    public static class Builder {

        public Date fromDate;

        public Date toDate;

        public List<ThinClientProcessType> processTypes;

        public List<String> labels;

        /**
         * Constructs a new Builder instance.
         */
        public Builder() {
            super();
        }

        /**
         * Sets the fromDate.
         *
         * @param fromDate A {@link Date} instance.
         * @return The updated builder.
         */
        public Builder setFromDate(final Date fromDate) {
            this.fromDate = fromDate;
            return this;
        }

        /**
         * Sets the toDate.
         *
         * @param toDate A {@link Date} instance.
         * @return The updated builder.
         */
        public Builder setToDate(final Date toDate) {
            this.toDate = toDate;
            return this;
        }

        /**
         * Sets the processTypes.
         *
         * @param processTypes A {@link List} of {@link ThinClientProcessType}, or {@code null}.
         * @return The updated builder.
         */
        public Builder setProcessTypes(final List<ThinClientProcessType> processTypes) {
            // Copying before wrapping means later edits to the caller's list do not reach the
            // built filter.
            this.processTypes = processTypes == null ? null :
                    Collections.unmodifiableList(new ArrayList<>(processTypes));
            return this;
        }

        /**
         * Sets the labels.
         *
         * @param labels A {@link List} of labels, or {@code null}.
         * @return The updated builder.
         */
        public Builder setLabels(final List<String> labels) {
            this.labels = labels == null ? null : Collections.unmodifiableList(new ArrayList<>(labels));
            return this;
        }

        /**
         * Each call makes a new filter from the current fields, so one builder can produce several
         * filters.
         */
        public DateRangeFilter build() {
            return new DateRangeFilter(this);
        }

    }

}
