package com.talrimex.telenormywallet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A collection that may hold an element several times and keeps a count for each element.
 */
public interface CountedCollection<E> extends Collection<E> {
	/** Adds the given number of occurrences of an element. */
	public int add(E e, int occurrences);

	/**
	 * Adds a single occurrence; the int overload returns a count instead of a boolean.
	 */
	@Override
	public boolean add(E e);

	/**
	 * Declared again here with a parameter named multiset.
	 */
	@Override
	public boolean containsAll(Collection<?> multiset);

	/** Returns the element/count pairs of this collection. */
	public Set<Entry<E>> entrySet();

	/**
	 * Equality between counted collections follows their elements and counts.
	 */
	@Override
	public boolean equals(Object other);

	/** The count of the given element. */
	public int getCount(Object e);

	/**
	 * Must agree with equals so equal collections hash alike.
	 */
	@Override
	public int hashCode();

	@Override
	public Iterator<E> iterator();

	/** Removes the given number of occurrences of an element. */
	public int remove(Object e, int occurrences);

	@Override
	public boolean remove(Object element);

	@Override
	public boolean removeAll(Collection<?> instances);

	@Override
	public boolean retainAll(Collection<?> instances);

	/** Sets the count of an element. */
	public int setCount(E e, int occurrences);

	/**
	 * Counts every occurrence, not only the distinct elements in uniqueSet.
	 */
	@Override
	public int size();

	/** Returns the distinct elements. */
	public Set<E> uniqueSet();

	/**
	 * An element/count pair.
	 */
	public static interface Entry<E> {
		/** The element. */
		public E getElement();

		@Override
		public boolean equals(Object object);

		/** The count of the element. */
		public int getCount();

		/**
		 * Must agree with equals on the pair.
		 */
		@Override
		public int hashCode();
	}
}
