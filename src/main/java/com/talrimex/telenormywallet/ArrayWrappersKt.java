/*
 * Wraps primitive arrays of eight element types in Kotlin's primitive iterators, which step
 * through the elements without boxing them. Every method works the same way. It first rejects a
 * null array through Kotlin's parameter check, then returns an iterator over that same array. The
 * char method builds a CharArrayIterator, and the other seven call the ArrayIteratorsKt helper.
 * Each call returns an iterator, not a list.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ArrayIteratorsKt;
import kotlin.collections.BooleanIterator;
import kotlin.collections.ByteIterator;
import kotlin.collections.CharIterator;
import kotlin.collections.DoubleIterator;
import kotlin.collections.FloatIterator;
import kotlin.collections.IntIterator;
import kotlin.collections.LongIterator;
import kotlin.collections.ShortIterator;
import org.jetbrains.annotations.NotNull;

public final class ArrayWrappersKt
{
  @NotNull 
  public static final BooleanIterator asBooleanList(@NotNull boolean[] array)
  {
    // Fails at once with an exception naming the parameter "array" when null is passed, so no
    // iterator is ever built over a null array.
    Intrinsics.checkNotNullParameter(array, "array");
    
    // The iterator reads from the array itself, so a write to a slot that has not been reached yet
    // shows up in a later next call.
    return ArrayIteratorsKt.iterator(array);
  }
  
  @NotNull 
  public static final ByteIterator asByteList(@NotNull byte[] array)
  {
    Intrinsics.checkNotNullParameter(array, "array");
    
    return ArrayIteratorsKt.iterator(array);
  }
  
  @NotNull 
  public static final CharIterator asCharList(@NotNull char[] array)
  {
    Intrinsics.checkNotNullParameter(array, "array");
    
    return new CharArrayIterator(array);
  }
  
  @NotNull 
  public static final DoubleIterator asDoubleList(@NotNull double[] array)
  {
    Intrinsics.checkNotNullParameter(array, "array");
    
    return ArrayIteratorsKt.iterator(array);
  }
  
  @NotNull 
  public static final FloatIterator asFloatList(@NotNull float[] array)
  {
    Intrinsics.checkNotNullParameter(array, "array");
    
    return ArrayIteratorsKt.iterator(array);
  }
  
  @NotNull 
  public static final IntIterator asIntList(@NotNull int[] array)
  {
    Intrinsics.checkNotNullParameter(array, "array");
    
    return ArrayIteratorsKt.iterator(array);
  }
  
  @NotNull 
  public static final LongIterator asLongList(@NotNull long[] array)
  {
    Intrinsics.checkNotNullParameter(array, "array");
    
    return ArrayIteratorsKt.iterator(array);
  }
  
  @NotNull 
  public static final ShortIterator asShortList(@NotNull short[] array)
  {
    Intrinsics.checkNotNullParameter(array, "array");
    
    return ArrayIteratorsKt.iterator(array);
  }
}
