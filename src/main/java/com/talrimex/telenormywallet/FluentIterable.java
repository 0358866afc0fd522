/*
 * Wraps any Iterable in a chainable view whose operations pass the wrapped source to IterableUtil,
 * IteratorUtils or CollectionUtils. Operations such as filter, map, limit and skip build new
 * wrappers over their results, while size, toList, contains, get and the match checks return plain
 * values. The wrapped source sits in a final field, and iterator(), enumeration() and toArray()
 * all go straight to it.
 */
package com.talrimex.telenormywallet;

import org.apache.commons.collections4.Closure;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.collections4.Transformer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Chainable wrapper around an Iterable. Every operation passes the wrapped iterable to
 * IterableUtil, IteratorUtils or CollectionUtils, and chainable results are wrapped again through
 * from().
 */
public class FluentIterable<E> implements Iterable<E> {

    /**
     * Returns an empty iterable
     */
    public static <T> FluentIterable<T> empty() {
        // Returns IterableUtil.EMPTY_ITERABLE rather than allocating a new wrapper.
        return IterableUtil.EMPTY_ITERABLE;
    }

    /**
     * The argument goes to IterableUtil.checkNotNull first; an argument that is already a
     * FluentIterable is returned unchanged instead of being wrapped again.
     */
    public static <T> FluentIterable<T> from(Iterable<T> objectIterable) {
        IterableUtil.checkNotNull(objectIterable);
        if (objectIterable instanceof FluentIterable) {
            return (FluentIterable) objectIterable;
        }
        return new FluentIterable<T>(objectIterable);
    }

    /**
     * returns an Iterable of a single element
     *
     * @param t the element
     */
    @SuppressWarnings("unchecked")
    public static <T> FluentIterable<T> just(T t) {
        // IteratorUtils.asIterable wraps one iterator instance here, so every pass over the result
        // shares that same iterator.
        return from(IteratorUtils.asIterable(new SingleItemIterator<T>(t, false)));
    }

    /**
     * Returns an iterable of elements with the given elements
     *
     * @param elements the elements to iterate over
     */
    public static <T> FluentIterable<T> ofElements(T... elements) {
        // Arrays.asList views the varargs array without copying it, so later writes to a passed-in
        // array show through.
        return from(Arrays.asList(elements));
    }

    public boolean allMatch(Predicate<? super E> tPredicate) {
        return IterableUtil.allMatch(iterable, tPredicate);
    }

    public boolean anyMatch(Predicate<? super E> tPredicate) {
        return IterableUtil.anyMatch(iterable, tPredicate);
    }

    public FluentIterable<E> concat(Iterable<? extends E> it2) {
        return from(IterableUtil.concat(iterable, it2));
    }

    public boolean contains(Object o) {
        return IterableUtil.contains(iterable, o);
    }

    /**
     * Wraps the varargs in a fixed-size list view and hands it to concat.
     */
    public FluentIterable<E> concatArray(E... elements) {
        return concat(Arrays.asList(elements));
    }

    /**
     * Built from a fresh iterator() on each call, so the enumeration walks the wrapped source
     * directly.
     */
    public Enumeration<E> enumeration() {
        return IteratorUtils.asEnumeration(iterator());
    }

    public FluentIterable<E> mergeWith(Iterable<? extends E> it2) {
        return from(IterableUtil.merge(iterable, it2));
    }

    public FluentIterable<E> mergeSorted(Iterable<? extends E> it2, final Comparator<? super E> comparator) {
        return from(IterableUtil.mergeSorted(comparator, iterable, it2));
    }

    public E get(int i) {
        return IterableUtil.get(iterable, i);
    }

    public void copyInto(Collection<? super E> collection) {
        // Checked here so that a null target fails with this message before any element is read.
        if (collection == null)
            throw new NullPointerException("Collection must not be null");
        CollectionUtils.addAll(collection, iterable);
    }

    public boolean isEmpty() {
        return IterableUtil.isEmpty(iterable);
    }

    @Override
    public Iterator<E> iterator() {
        return iterable.iterator();
    }

    /**
     * Materializes the elements through toList() and wraps that list.
     */
    public FluentIterable<E> copy() {
        return from(toList());
    }

    public FluentIterable<E> filter(Predicate<? super E> predicate) {
        return from(IterableUtil.filter(iterable, predicate));
    }

    public void consumeEach(Closure<? super E> c) {
        IterableUtil.forEach(iterable, c);
    }

    public FluentIterable<E> limit(long maxElements) {
        return from(IterableUtil.limit(iterable, maxElements));
    }

    public FluentIterable<E> distinct() {
        return from(IterableUtil.distinct(iterable));
    }

    public FluentIterable<E> reverse() {
        return from(IterableUtil.reverse(iterable));
    }

    public FluentIterable<E> skip(long count) {
        return from(IterableUtil.skip(iterable, count));
    }

    public int size() {
        return IterableUtil.size(iterable);
    }

    /**
     * Reads from a fresh iterator(); type supplies the runtime component class for the new array.
     */
    public E[] toArray(Class<E> type) {
        return IteratorUtils.toArray(iterator(), type);
    }

    @Override
    public String toString() {
        return IterableUtil.toString(iterable);
    }

    public List<E> toList() {
        return IterableUtil.toList(iterable);
    }

    /**
     * Stores the source as given; unlike from(), this constructor neither passes it to
     * checkNotNull nor unwraps an existing FluentIterable.
     */
    public FluentIterable(Iterable<E> iterable) {
        this.iterable = iterable;
    }

    public <O> FluentIterable<O> map(Transformer<? super E, ? extends O> predicate) {
        return from(IterableUtil.map(iterable, predicate));
    }

    public FluentIterable<E> dropNulls() {
        return from(IterableUtil.dropNulls(iterable));
    }

    public FluentIterable<E> sorted() {
        return from(IterableUtil.sorted(iterable));
    }

    public FluentIterable<E> except(Iterable<? extends E> it2) {
        return from(IterableUtil.except(iterable, it2));
    }

    public FluentIterable<E> interleave(Iterable<? extends E> ... iterables) {
        return from(IterableUtil.interleave(iterable, iterables));
    }

    /**
     * Final, so a wrapper views the same source for its whole lifetime.
     */
    public final Iterable<E> iterable;

    /**
     * Makes the instance its own source; because iterator() delegates to iterable, a subclass
     * using this constructor has to override iterator().
     */
    public FluentIterable() {
        this.iterable = this;
    }
}
