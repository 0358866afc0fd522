package com.talrimex.telenormywallet;

import java.lang.reflect.Field;

/**
 * The context bindings of fields are made in; a factory picks the binding for a field's type.
 */
public class BindingContext {

    /**
     * Binds one field.
     */
    public interface Binding {
    }

    /**
     * Makes the binding for a field of the given type.
     */
    public interface BindingFactory {
        /**
         * The field's type is passed separately from the Field itself, and the factory picks its
         * Binding from that type.
         */
        Binding create(Class type, Field key, BindingContext context);
    }
}
