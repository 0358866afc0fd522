/*
 * Pairs a millisecond interval with a value of any type in final fields and gives value equality
 * over both fields. The value may be null, and equal instances produce equal hash codes.
 */
package com.talrimex.telenormywallet;

public class TimeInterval<T> {

	public final long intervalInMilliseconds;
	public final T value;

	public TimeInterval(final long intervalInMilliseconds, final T value) {
		this.value = value;
		this.intervalInMilliseconds = intervalInMilliseconds;
	}

	public long getIntervalInMilliseconds() {
		return intervalInMilliseconds;
	}

	public T getValue() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact classes means a subclass instance never equals a TimeInterval. The type
		// argument is erased, so only the stored value decides.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TimeInterval other = (TimeInterval) obj;
		if (intervalInMilliseconds != other.intervalInMilliseconds) {
			return false;
		}
		if (value == null) {
			if (other.value != null) {
				return false;
			}
		} else if (!value.equals(other.value)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// XORs the high and low 32 bits of the long before narrowing, like Long.hashCode, so both
		// halves affect the hash.
		result = prime * result + (int) (intervalInMilliseconds ^ (intervalInMilliseconds >>> 32));
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "TimeInterval [intervalInMilliseconds=" + intervalInMilliseconds + ", value=" + value + "]";
	}

}
