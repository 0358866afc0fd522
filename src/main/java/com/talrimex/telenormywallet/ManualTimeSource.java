/*
 * Implements a manually driven time source counted in nanoseconds. The reading field holds the
 * current value, which f() returns to the superclass. advance adds a converted amount to that
 * reading. When the converted amount is saturated, advance retries as two recursive advances. It
 * throws IllegalStateException through throwOverflow when the sum would overflow a long.
 */
package com.talrimex.telenormywallet;

import kotlin.WasExperimental;
import kotlin.time.ExperimentalTime;

import kotlin.time.AbstractLongTimeSource;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;

@WasExperimental(markerClass = ExperimentalTime.class)
@SinceKotlin(version = "1.9")
@SourceDebugExtension("SMAP\nTimeSources.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TimeSources.kt\nkotlin/time/TestTimeSource\n+ 2 longSaturatedMath.kt\nkotlin/time/LongSaturatedMathKt\n*L\n1#1,199:1\n80#2:200\n80#2:201\n*S KotlinDebug\n*F\n+ 1 TimeSources.kt\nkotlin/time/TestTimeSource\n*L\n173#1:200\n180#1:201\n*E\n")
public final class ManualTimeSource extends AbstractLongTimeSource {
    public long reading;

    public ManualTimeSource() {
        super(DurationUnit.NANOSECONDS);
        a();
    }

    @Override
    public long f() {
        return this.reading;
    }

    public final void throwOverflow(long amount) {
        StringBuilder builder = (new StringBuilder("TestTimeSource will overflow if its reading ")).append(this.reading).append(DurationUnitNames.shortName(this.d())).append(" is advanced by ");
        long duration = amount;
        throw new IllegalStateException(builder.append(Duration.u0(duration)).append('.').toString());
    }


    public final void advance(long amount) {
        long ll = Duration.r0(amount, this.d());
        // equals Long.MAX_VALUE when the converted value is saturated
        long l2 = ll - 1L | 1L;
        long value;
        // This holds for exactly two converted values: Long.MAX_VALUE, since (MAX-1)|1 is MAX, and
        // Long.MIN_VALUE, since MIN-1 wraps to MAX.
        if (l2 == Long.MAX_VALUE) {
            value = Duration.n(amount, 2);
            l2 = Duration.r0(value, this.d()) - 1L | 1L;
            if (l2 == Long.MAX_VALUE) {
                this.throwOverflow(amount);
            } else {
                long prevReading = this.reading;

                try {
                    this.advance(value);
                    this.advance(Duration.g0(amount, value));
                } catch (IllegalStateException e) {
                    // Restoring the reading means a failure in the second half leaves no partial
                    // advance behind.
                    this.reading = prevReading;
                    throw e;
                }
            }
        } else {
            value = this.reading;
            l2 = value + ll;
            // This is the signed overflow test. Both operands have the same sign but the sum does
            // not. For example, reading Long.MAX_VALUE-1 plus 5 wraps negative and throws.
            if ((ll ^ value) >= 0L && (value ^ l2) < 0L) {
                this.throwOverflow(amount);
            }

            this.reading = l2;
        }
    }

}
