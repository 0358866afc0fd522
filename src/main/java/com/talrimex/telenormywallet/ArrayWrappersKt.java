package com.talrimex.telenormywallet;

/**
 * Static helpers that wrap each primitive array type in its matching array iterator.
 */
public final class ArrayWrappersKt
{
  @NotNull 
  public static final BooleanIteratorBase asBooleanList(@NotNull boolean[] array)
  {
    // The array is checked for null before any iterator is built, so every wrapper below follows
    // the same rule.
    NullChecks.checkNotNullParameter(array, "array");
    
    return new BooleanArrayIterator(array);
  }
  
  @NotNull 
  public static final ByteIteratorBase asByteList(@NotNull byte[] array)
  {
    NullChecks.checkNotNullParameter(array, "array");
    
    return new ByteArrayIterator(array);
  }
  
  @NotNull 
  public static final CharIteratorBase asCharList(@NotNull char[] array)
  {
    NullChecks.checkNotNullParameter(array, "array");
    
    return new CharArrayIterator(array);
  }
  
  @NotNull 
  public static final DoubleIteratorBase asDoubleList(@NotNull double[] array)
  {
    NullChecks.checkNotNullParameter(array, "array");
    
    return new DoubleArrayIterator(array);
  }
  
  @NotNull 
  public static final FloatIteratorBase asFloatList(@NotNull float[] array)
  {
    NullChecks.checkNotNullParameter(array, "array");
    
    return new FloatArrayIterator(array);
  }
  
  @NotNull 
  public static final IntIteratorBase asIntList(@NotNull int[] array)
  {
    NullChecks.checkNotNullParameter(array, "array");
    
    return new IntArrayIterator(array);
  }
  
  @NotNull 
  public static final LongIteratorBase asLongList(@NotNull long[] array)
  {
    NullChecks.checkNotNullParameter(array, "array");
    
    return new LongArrayIterator(array);
  }
  
  @NotNull 
  public static final ShortIteratorBase asShortList(@NotNull short[] array)
  {
    NullChecks.checkNotNullParameter(array, "array");
    
    return new ShortArrayIterator(array);
  }
}
