/*
 * An immutable result that pairs a result code, passed up to BaseCode, with a list of processes,
 * built through Builder. build refuses to run until setResultCode has been called. setItems is
 * optional; without it, processes stays null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Result carrying a list of processes plus the result code handed to BaseCode.
 */
public class ProcessListResult<T extends ThinClientProcess> extends BaseCode {

    /**
     * Unmodifiable copy of the processes set on the builder.
     */
    public final List<T> processes;

    public ProcessListResult(Builder<T> builder) {
        super(Builder.getResultCode(builder));
        processes = Builder.getItems(builder);
    }

    public static class Builder<T extends ThinClientProcess> {

        /**
         * Boxed so that null can mean "not set", which build checks.
         */
        public Integer resultCode;
        public List<T> items;

        public static Integer getResultCode(Builder builder) {
            return builder.resultCode;
        }

        public static List getItems(Builder builder) {
            return builder.items;
        }

        public Builder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }
        /**
         * Copying before wrapping means later changes to the caller's list do not show; a null
         * list fails in the ArrayList constructor with NullPointerException.
         */
        public Builder setItems( List<T> processes ) {
            //make our own local unmodifiable copy
            this.items = Collections.unmodifiableList(new ArrayList<T>(processes));
            return this;
        }

        public ProcessListResult<T> build() {
            if (resultCode == null) {
                throw new IllegalStateException(String.format("Result must be specified for a %s to be built.", ProcessListResult.class.getSimpleName()));
            }
            return new ProcessListResult<>(this);
        }
    }
}
