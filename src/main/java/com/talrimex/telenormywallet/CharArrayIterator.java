package com.talrimex.telenormywallet;

import kotlin.collections.CharIterator;
import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;
import androidx.annotation.NonNull;

/** An iterator over a char array (w/o boxing). */
public final class CharArrayIterator extends CharIterator {
	/** Construct instance. */
	public CharArrayIterator(@NonNull final char[] array) {
		super();
		// A null array is rejected at construction, so the methods below never see one.
		Intrinsics.checkParameterIsNotNull(array, "array");

		this.array = array;
		this.index = 0;
	}

	/** The array to iterate. */
	@NonNull
	public final char[] array;

	/** The current index, incremented while iterating. */
	public int index;

	/** Returns the next char; throws NoSuchElementException at the end of the array. */
	@Override
	public char nextChar() {
		try {
			// Post-increment reads the current slot and then advances.
			return array[index++];
		} catch (final ArrayIndexOutOfBoundsException e) {
			// Undoes the increment so index stays at array.length after a failed read, keeping
			// hasNext false.
			--index;
			throw new NoSuchElementException(e.getMessage ());
		}
	}

	/** Returns true when not at end of array. */
	@Override
	public boolean hasNext() {
		return index < array.length;
	}
}
