package com.melrebex.sdk.core.engine.payment.mpi;

import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Specifies a filter (subset) of the internal MPI database. <br/>
 * All parameters are optional. No parameter means "no filter". Otherwise, the MPI list must match
 * all of the specified parameters.
 */
public final class MpiFilter {
    public List<Mpi.Type> types;
    public List<String> piNames;
    public Boolean active;
    public List<String> labels;

    public MpiFilter(MpiFilterBuilder builder) {
        // types and piNames are wrapped read-only; labels is already an unmodifiable copy from
        // setLabels.
        this.types =
                MpiFilterBuilder.getTypes(builder) == null ? null : Collections.unmodifiableList(MpiFilterBuilder.getTypes(builder));
        this.piNames =
                MpiFilterBuilder.getPiNames(builder) == null ? null : Collections
                        .unmodifiableList(MpiFilterBuilder.getPiNames(builder));
        this.active = MpiFilterBuilder.getActive(builder);
        this.labels = MpiFilterBuilder.getLabels(builder);
    }

    /**
     * Matches a particular MPI to the filter.
     * 
     * @param mpi the MPI to match.
     * @return true if the MPI parameter matches all {@code non-null} fields of the filter,
     *         otherwise false.
     */
    public boolean matches(Mpi mpi) {
        if (mpi == null) {
            return false;
        }
        // A non-null label list matches only BankCard instances whose displayName is listed, so
        // other MPI kinds always fail.
        if (labels != null && !(mpi instanceof BankCard && labels.contains(((BankCard) mpi).displayName))) {
            return false;
        }
        if (types != null && !types.contains(mpi.type)) {
            return false;
        }
        if (piNames != null && !piNames.contains(mpi.piName)) {
            return false;
        }
        // Boolean.equals compares the value with the autoboxed primitive active flag.
        if (active != null && !active.equals(mpi.active)) {
            return false;
        }

        return true;
    }

    public static class MpiFilterBuilder {
        private List<Mpi.Type> types;
        private List<String> piNames;
        private Boolean active;
        private List<String> labels;

        private static List getTypes(MpiFilterBuilder mpiFilterBuilder) {
            return mpiFilterBuilder.types;
        }

        private static List getPiNames(MpiFilterBuilder mpiFilterBuilder) {
            return mpiFilterBuilder.piNames;
        }

        private static Boolean getActive(MpiFilterBuilder mpiFilterBuilder) {
            return mpiFilterBuilder.active;
        }

        private static List getLabels(MpiFilterBuilder mpiFilterBuilder) {
            return mpiFilterBuilder.labels;
        }

        /**
         * Arrays.asList is fixed-size and backed by the varargs array; calling with no arguments
         * gives an empty list that matches nothing.
         */
        public MpiFilterBuilder setTypes(Mpi.Type... types) {
            this.types = Arrays.asList(types);
            return this;
        }

        public MpiFilterBuilder setPiNames(String... piNames) {
            this.piNames = Arrays.asList(piNames);
            return this;
        }

        /**
         * Set which active states are accepted. A non-null value restricts the filter to one
         * activity
         */
        public MpiFilterBuilder setActive(Boolean active) {
            this.active = active;
            return this;
        }

        /**
         * Set which labels are accepted. A non-null value restricts the filter to the given labels.
         */
        public MpiFilterBuilder setLabels(List<String> labels) {
            // Copied defensively, so later changes to the caller's list do not alter the filter.
            this.labels = labels == null ? null : Collections.unmodifiableList(new ArrayList<String>(labels));
            return this;
        }

        /**
         * Null list fields are skipped, so values already set on this builder remain; active and
         * labels are always overwritten.
         */
        public MpiFilterBuilder copyFrom(@NonNull MpiFilter filter) {
            if (filter.types != null) {
                this.setTypes(filter.types.toArray(new Mpi.Type[0]));
            }
            if (filter.piNames != null) {
                this.setPiNames(filter.piNames.toArray(new String[0]));
            }
            this.setActive(filter.active);
            this.setLabels(filter.labels);

            return this;
        }

        public MpiFilter build() {
            return new MpiFilter(this);
        }
    }
}
