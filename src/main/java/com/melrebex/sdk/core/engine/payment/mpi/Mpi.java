package com.melrebex.sdk.core.engine.payment.mpi;

/**
 * Describes a payment instrument (MPI).
 * 
 */
public class Mpi {
    public enum Type {
        BANK_CARD, SVA
    };

    /**
     * T is the concrete builder type, so the inherited setters return the subclass and chaining
     * keeps subclass methods available.
     */
    static public abstract class MpiBaseBuilder<T extends MpiBaseBuilder<T>> {
        /**
         * Unset fields default to 0, null, null, null and false in the built Mpi.
         */
        private int mpiNumber;
        private Type type;
        private String piName;
        private String label;
        private boolean active;

        /**
         * Private static so the Mpi constructor can read values without public getters.
         */
        private static int getMpiNumber(MpiBaseBuilder<?> builder) {
            return builder.mpiNumber;
        }

        private static Type getType(MpiBaseBuilder<?> builder) {
            return builder.type;
        }

        /**
         * The cast holds only while every subclass passes itself as T, as MpiBuilder does.
         */
        @SuppressWarnings("unchecked")
        public T setType(Type type) {
            this.type = type;
            return (T) this;
        }

        private static String getPiName(MpiBaseBuilder<?> builder) {
            return builder.piName;
        }

        @SuppressWarnings("unchecked")
        public T setPiName(String piName) {
            this.piName = piName;
            return (T) this;
        }

        private static String getLabel(MpiBaseBuilder<?> builder) {
            return builder.label;
        }

        @SuppressWarnings("unchecked")
        public T setLabel(String label) {
            this.label = label;
            return (T) this;
        }

        private static boolean isActive(MpiBaseBuilder<?> builder) {
            return builder.active;
        }

        @SuppressWarnings("unchecked")
        public T setActive(boolean active) {
            this.active = active;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setMpiNumber(int mpiNumber) {
            this.mpiNumber = mpiNumber;
            return (T) this;
        }
    }

    static public final class MpiBuilder extends MpiBaseBuilder<MpiBuilder> {
        public Mpi build() {
            return new Mpi(this);
        }
    }

    /** Unique identifier of the MPI */
    public final int mpiNumber;
    /** Type of the MPI */
    public final Type type;
    /** Name by which the PI can refer to the bank card during payments */
    public final String piName;
    /** Display name for the PI to use to show the bank card name to the user */
    public final String label;
    /** Is the bank card currently active? */
    public final boolean active;

    /**
     * Accepts any builder subtype, so subclass builders can reuse these base fields.
     */
    public Mpi(MpiBaseBuilder<?> builder) {
        mpiNumber = MpiBaseBuilder.getMpiNumber(builder);
        type = MpiBaseBuilder.getType(builder);
        piName = MpiBaseBuilder.getPiName(builder);
        label = MpiBaseBuilder.getLabel(builder);
        active = MpiBaseBuilder.isActive(builder);
    }
}
