/*
 * Kotlin sequence with no elements. Its iterator is the shared empty iterator, and drop or take
 * with any count returns the single EMPTY instance, because trimming nothing still leaves nothing.
 */
package com.talrimex.telenormywallet;

import kotlin.sequences.Sequence;
import kotlin.sequences.DropTakeSequence;
import kotlin.collections.EmptyIterator;
import java.util.Iterator;
import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, DropTakeSequence {
   @Override
   @NotNull
   public Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   @Override
   @NotNull
   public EmptySequence drop(int n) {
      return EMPTY;
   }

   @Override
   @NotNull
   public EmptySequence take(int n) {
      return EMPTY;
   }

   @NotNull
   public static final EmptySequence EMPTY = new EmptySequence();
}
