/*
 * Adapts a java.util.Random to Kotlin's Random. Subclasses supply the generator through getImpl(),
 * and each override forwards to it. getImpl() is called again on every draw, so each draw uses
 * whatever instance it returns at that moment.
 */
package com.talrimex.telenormywallet;

import kotlin.random.Random;
import org.jetbrains.annotations.NotNull;

@kotlin.jvm.internal.SourceDebugExtension("SMAP\nPlatformRandom.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PlatformRandom.kt\nkotlin/random/AbstractPlatformRandom\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,93:1\n1#2:94\n*E\n")
public abstract class PlatformRandom extends Random {
    @NotNull
    public abstract java.util.Random getImpl();

    @Override
    public boolean nextBoolean() {
        return getImpl().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return getImpl().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getImpl().nextFloat();
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }

    @Override
    public int nextInt(int until) {
        return getImpl().nextInt(until);
    }

    @Override
    public int nextBits(int bitCount) {
        // Draws a full 32-bit int and keeps its top bitCount bits through takeUpperBits, so
        // nextBits(8) gives a value from 0 to 255.
        return kotlin.random.RandomKt.takeUpperBits(getImpl().nextInt(), bitCount);
    }

    @Override
    @NotNull
    public byte[] nextBytes(@NotNull byte[] array) {
        // The same array is filled in place and returned, after Kotlin's null check on the
        // parameter.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(array, "array");
        getImpl().nextBytes(array);
        return array;
    }
}
