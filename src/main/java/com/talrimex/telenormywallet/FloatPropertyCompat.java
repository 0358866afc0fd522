package com.talrimex.telenormywallet;

import android.util.FloatProperty;
import androidx.annotation.RequiresApi;

/**
 * Named float accessor for objects of type {@code T}.
 *
 * @param <T> The class on which the Property is declared.
 */
public abstract class FloatPropertyCompat<T> {

    /**
     * Set once in the constructor and never changed.
     */
    final String mPropertyName;

    /**
     * A constructor that takes a name for the property.
     * @param name The property name.
     */
    public FloatPropertyCompat(String name) {
        mPropertyName = name;
    }

    /**
     * A getter that provides floating point access.
     *
     * @param object The object to retrieve data from.
     * @return  A float value associated with the object.
     */
    public abstract float getValue(T object);

    /**
     * A setter that provides floating point access.
     *
     * @param object The object to set the value to.
     * @param value The new value to set.
     */
    public abstract void setValue(T object, float value);

    /**
     * Creates a {@link FloatPropertyCompat} instance from an existing {@link FloatProperty}.
     */
    @RequiresApi(24)
    public static <T> FloatPropertyCompat<T> createFloatPropertyCompat(final FloatProperty<T> property) {
        return new FloatPropertyCompat<T>(property.getName()) {
            @Override
            public float getValue(T object) {
                // FloatProperty.get returns a boxed Float, so a null result throws
                // NullPointerException when unboxed.
                return property.get(object);
            }

            @Override
            public void setValue(T object, float value) {
                property.setValue(object, value);
            }
        };
    }
}
