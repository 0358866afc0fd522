/*
 * Stores the BindingContext it is built with as a final field. The nested classes only forward
 * their context to this constructor and add no state or behaviour, so each is also an
 * ObjectBinding and differs only by its type.
 */
package com.talrimex.telenormywallet;

/**
 * Binding of a field holding an object; the nested classes bind fields of each primitive type.
 */
public class ObjectBinding implements BindingContext.Binding {
    /**
     * The same context object the caller passed, so changes made to it elsewhere are seen here.
     */
    public final BindingContext context;

    public ObjectBinding(BindingContext context) {
        this.context = context;
    }

    /**
     * Type-only subclass: instanceof BooleanBinding picks out a boolean field's binding, while a
     * check for ObjectBinding also matches it.
     */
    public static class BooleanBinding extends ObjectBinding {
        public BooleanBinding(BindingContext context) {
            super(context);
        }
    }

    public static class ByteBinding extends ObjectBinding {
        public ByteBinding(BindingContext context) {
            super(context);
        }
    }

    public static class CharBinding extends ObjectBinding {
        public CharBinding(BindingContext context) {
            super(context);
        }
    }

    public static class ShortBinding extends ObjectBinding {
        public ShortBinding(BindingContext context) {
            super(context);
        }
    }

    public static class IntBinding extends ObjectBinding {
        public IntBinding(BindingContext context) {
            super(context);
        }
    }

    public static class LongBinding extends ObjectBinding {
        public LongBinding(BindingContext context) {
            super(context);
        }
    }

    public static class FloatBinding extends ObjectBinding {
        public FloatBinding(BindingContext context) {
            super(context);
        }
    }

    public static class DoubleBinding extends ObjectBinding {
        public DoubleBinding(BindingContext context) {
            super(context);
        }
    }
}
