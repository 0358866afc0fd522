/*
 * Named, typed accessor for a value of type V on an object of type T. Subclasses supply getValue,
 * and create returns a ReflectiveProperty built from both classes and the name.
 */
package com.talrimex.telenormywallet;

public abstract class Property2<T, V> {
    public static <T, V> Property2<T, V> create(Class<T> clas, Class<V> class2, String name) {

        return new ReflectiveProperty<T, V>(clas, class2, name);
    }
    public final String name;
    public final Class<V> type;
    public Property2(Class<V> type, String name) {
        this.name = name;
        this.type = type;
    }

    public abstract V getValue(T object);

    public String getName() {
        return this.name;
    }
    public Class<V> getType() {
        return this.type;
    }

    public boolean isReadOnly() {
        return false;
    }

    /**
     * Throws unless a subclass overrides it.
     */
    public void setValue(T object, V value) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }
}
