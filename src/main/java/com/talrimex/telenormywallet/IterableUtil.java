/*
 * Static helpers over Iterable for FluentIterable. The checks and conversions (allMatch, anyMatch,
 * get, size, toList, sorted) walk the input when called. Filter, map, concat, limit, skip,
 * distinct, merge, except, dropNulls and interleave instead return wrappers that go back to their
 * sources on each iteration, so later changes to a source show in the result. Predicates are the
 * package's own Predicate type, adapted to the commons one wherever a commons view needs it. The
 * only state is the shared empty FluentIterable.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.Closure;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.PredicateUtils;
import org.apache.commons.collections4.Transformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Iterable operations behind {@link FluentIterable}; most hand over to commons-collections'
 * {@link IterableUtils}. The returned iterables are live views unless said otherwise.
 */
public final class IterableUtil {
    /**
     * One shared instance over an immutable empty list; the raw type lets callers hand it out for
     * any element type.
     */
    @SuppressWarnings("rawtypes")
    public static final FluentIterable EMPTY_ITERABLE = new FluentIterable<Object>(Collections.emptyList());

    private IterableUtil() {
    }

    public static void checkNotNull(Iterable<?> iterable) {
        if (iterable == null) {
            throw new NullPointerException("Iterable must not be null.");
        }
    }

    /**
     * Stops at the first element the predicate rejects; an empty iterable gives true.
     */
    public static <E> boolean allMatch(Iterable<E> iterable, Predicate<? super E> predicate) {
        for (E element : iterable) {
            if (!predicate.passes(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first accepted element; an empty iterable gives false.
     */
    public static <E> boolean anyMatch(Iterable<E> iterable, Predicate<? super E> predicate) {
        for (E element : iterable) {
            if (predicate.passes(element)) {
                return true;
            }
        }
        return false;
    }

    public static <E> Iterable<E> concat(Iterable<E> first, Iterable<? extends E> second) {
        return IterableUtils.chainedIterable(first, second);
    }

    public static <E> boolean contains(Iterable<E> iterable, Object object) {
        return IterableUtils.contains(iterable, object);
    }

    /** Merges two iterables sorted by natural order into one sorted iterable. */
    public static <E> Iterable<E> merge(Iterable<E> first, Iterable<? extends E> second) {
        // Equal elements from both inputs are all kept: [1, 4] and [2, 4] give 1, 2, 4, 4.
        return IterableUtils.collatedIterable(first, second);
    }

    public static <E> Iterable<E> mergeSorted(java.util.Comparator<? super E> comparator,
            Iterable<E> first, Iterable<? extends E> second) {
        return IterableUtils.collatedIterable(comparator, first, second);
    }

    public static <E> E get(Iterable<E> iterable, int index) {
        return IterableUtils.get(iterable, index);
    }

    public static boolean isEmpty(Iterable<?> iterable) {
        return IterableUtils.isEmpty(iterable);
    }

    public static <E> Iterable<E> filter(Iterable<E> iterable, final Predicate<? super E> predicate) {
        // Adapts the package Predicate to the commons one; passes runs again for each element on
        // every pass over the result.
        return IterableUtils.filteredIterable(iterable, new org.apache.commons.collections4.Predicate<E>() {
            @Override
            public boolean evaluate(E element) {
                return predicate.passes(element);
            }
        });
    }

    public static <E> void forEach(Iterable<E> iterable, Closure<? super E> closure) {
        IterableUtils.forEach(iterable, closure);
    }

    public static <E> Iterable<E> limit(Iterable<E> iterable, long maxElements) {
        return IterableUtils.boundedIterable(iterable, maxElements);
    }

    /**
     * Keeps the first of equal elements: [a, b, a] gives a, b.
     */
    public static <E> Iterable<E> distinct(Iterable<E> iterable) {
        return IterableUtils.uniqueIterable(iterable);
    }

    public static <E> Iterable<E> reverse(Iterable<E> iterable) {
        return IterableUtils.reversedIterable(iterable);
    }

    public static <E> Iterable<E> skip(Iterable<E> iterable, long count) {
        return IterableUtils.skippingIterable(iterable, count);
    }

    public static int size(Iterable<?> iterable) {
        return IterableUtils.size(iterable);
    }

    public static <E> String toString(Iterable<E> iterable) {
        return IterableUtils.toString(iterable);
    }

    public static <E> List<E> toList(Iterable<E> iterable) {
        return IterableUtils.toList(iterable);
    }

    public static <E, O> Iterable<O> map(Iterable<E> iterable, Transformer<? super E, ? extends O> transformer) {
        return IterableUtils.transformedIterable(iterable, transformer);
    }

    public static <E> Iterable<E> dropNulls(Iterable<E> iterable) {
        return IterableUtils.filteredIterable(iterable, PredicateUtils.<E>notNullPredicate());
    }

    /** A sorted copy, in natural order; the elements must be Comparable. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <E> Iterable<E> sorted(Iterable<E> iterable) {
        // The extra ArrayList copy means sorting never reorders the caller's source; the raw cast
        // lets the sort run without a Comparable bound, so a non-Comparable element fails with
        // ClassCastException.
        List<E> copy = new ArrayList<E>(IterableUtils.toList(iterable));
        Collections.sort((List) copy);
        return copy;
    }

    /** The elements of iterable that other does not contain. */
    public static <E> Iterable<E> except(Iterable<E> iterable, final Iterable<? extends E> other) {
        return IterableUtils.filteredIterable(iterable, new org.apache.commons.collections4.Predicate<E>() {
            @Override
            public boolean evaluate(E element) {
                // Scans other once per element on every pass, so the cost grows with both sizes
                // multiplied, and later changes to other show in later passes.
                return !IterableUtils.contains(other, element);
            }
        });
    }

    /** Takes one element of each iterable in turn. */
    @SafeVarargs
    public static <E> Iterable<E> interleave(Iterable<E> first, Iterable<? extends E>... others) {
        // Round-robin: [1, 2, 3] with [a] gives 1, a, 2, 3, carrying on with the rest once one
        // input runs out.
        return IterableUtils.zippingIterable(first, others);
    }
}
