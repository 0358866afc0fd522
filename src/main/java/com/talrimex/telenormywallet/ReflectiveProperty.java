/*
 * Reads and writes a named property of a holder class through reflection, choosing the accessors
 * once in the constructor. A getter is searched first, then the matching setter, and a public
 * field only when no getter exists; getValue, setValue and isReadOnly then use whichever of these
 * was found.
 */
package com.talrimex.telenormywallet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A property reached through the holder's get/is and set methods named after it, or else through
 * a public field of that name.
 */
public class ReflectiveProperty<T, V> extends Property2<T, V> {
    public Method getter;
    public Method setter;
    public Field field;

    public ReflectiveProperty(Class<T> propertyHolder, Class<V> valueType, String name) {
        super(valueType, name);
        // Only the first letter is raised: "active" gives getActive, isActive and setActive. An
        // empty name fails here with StringIndexOutOfBoundsException.
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        // get is tried before is. The public field is tried only when neither getter exists, and a
        // property with none of the three fails with IllegalArgumentException.
        try {
            getter = propertyHolder.getMethod("get" + capitalized);
        } catch (NoSuchMethodException e) {
            try {
                getter = propertyHolder.getMethod("is" + capitalized);
            } catch (NoSuchMethodException e2) {
                try {
                    field = propertyHolder.getField(name);
                } catch (NoSuchFieldException e3) {
                    throw new IllegalArgumentException("No accessor method or field found for property with name " + name);
                }
                // A field-backed property skips the setter search, since the field serves both for
                // reading and for writing.
                return;
            }
        }
        try {
            // The setter must take exactly the getter's return type. A getter returning int paired
            // with a setter taking Integer is not found, which leaves the property read-only.
            setter = propertyHolder.getMethod("set" + capitalized, getter.getReturnType());
        } catch (NoSuchMethodException e) {
            // No setter: the property is read-only.
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getValue(T object) {
        try {
            // Failures of the reflective call, including exceptions thrown by the getter itself,
            // come back wrapped in IllegalStateException.
            return getter != null ? (V) getter.invoke(object) : (V) field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setValue(T object, V value) {
        try {
            if (setter != null) {
                setter.invoke(object, value);
            } else if (field != null) {
                field.set(object, value);
            } else {
                // This is not a ReflectiveOperationException, so it reaches the caller unwrapped.
                throw new UnsupportedOperationException("Property " + getName() + " is read-only");
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isReadOnly() {
        // True only when a getter was found without a matching setter; a field-backed property
        // always counts as writable.
        return setter == null && field == null;
    }
}
