/*
 * Abstract mutable list for Kotlin interop that routes size() to getSize() and remove(int) to
 * removeAt(int); both bridges are final, so subclasses implement the abstract methods instead.
 */
package com.talrimex.telenormywallet;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

@SinceVersion(version = "1.1")
public abstract class ListBase<E> extends AbstractList<E> implements List<E>, KMutableList {

    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public abstract void add(int index, E element);

    public abstract int getSize();

    public abstract E removeAt(int index);

    @Override
    public abstract E set(int index, E element);

    @Override
    public final int size() {
        return getSize();
    }
}
