package com.talrimex.telenormywallet;

import org.apache.commons.collections4.Transformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A new list of each element transformed, in order; null gives null. */
public final class ListMapper {
    /**
     * The result keeps the source's size and iteration order. Null elements are passed to the
     * transformer as they are.
     */
    public static <A, B> List<B> map(Collection<A> source, Transformer<? super A, ? extends B> transformer) {
        if (source == null) {
            return null;
        }
        List<B> result = new ArrayList<>(source.size());
        for (A item : source) {
            result.add(transformer.transform(item));
        }
        return result;
    }
}
