/*
 * Supplies a fresh empty ArrayList as the collection that CollectionConverter subclasses fill.
 */
package com.talrimex.telenormywallet;

import java.util.ArrayList;

abstract public class ArrayListBase<T> extends CollectionConverter<T, ArrayList<T>> {

    @Override
    public ArrayList<T> createCollection() {
        return new ArrayList<>();
    }
}
