/*
 * Formats a duration into a shared char buffer as a signed string, e.g. 3723004 gives +1h2m3s4ms,
 * and writes it to a PrintWriter or StringBuilder. The public print and append methods hold
 * bufferLock around formatDuration and the copy out, since every call reuses the same static
 * buffer. formatDuration splits the value into days, hours, minutes, seconds and a
 * last-three-digits ms part, leaving out leading zero units. A nonzero width left-pads with
 * spaces, sized by countDigitsWidth, and zero-fills inner units to two digits and the ms part to
 * three.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.RestrictTo;

import java.io.PrintWriter;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public final class TimeSpanFormatter {
	public static final int SECONDS_PER_MINUTE = 60;
	public static final int SECONDS_PER_HOUR = 3600;
	public static final int SECONDS_PER_DAY = 86400;
	public static char[] buffer = new char[24];
	public static final Object bufferLock = new Object();
	@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
	public static final int maxDigits = 19;

	// Returns the characters a unit will take, digits plus width for its letters; a skipped zero
	// unit counts 0. With slackPrefix, digit is the zero-filled digit count, e.g. (3, 1, true, 2)
	// gives 3 for 03h and (4, 2, true, 3) gives 5 for 004ms.
	public static int countDigitsWidth(int input, int width, boolean slackPrefix, int digit) {
		if (input <= 99 && (!slackPrefix || digit < 3)) {
			if (input <= 9 && (!slackPrefix || digit < 2)) {
				return slackPrefix || input > 0 ? width + 1 : 0;
			}

			return width + 2;
		}

		return width + 3;
	}

	@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
	public static void printElapsed(long statTime, long now, PrintWriter printer) {
		// A start of 0 prints -- instead of a duration; otherwise statTime - now is printed, so a
		// start before now comes out with a - sign.
		if (statTime == 0L) {
			printer.print("--");
		} else {
			printDurationPadded(statTime - now, printer, 0);
		}

	}

	@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
	public static void printDuration(long micros, PrintWriter printer) {
		printDurationPadded(micros, printer, 0);
	}

	@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
	public static void printDurationPadded(long micros, PrintWriter printer, int minWidth) {
		// Held until the copy is made, since formatDuration writes into the shared static buffer
		// and may replace it.
		synchronized (bufferLock) {
			int pIndex = formatDuration(micros, minWidth);
			printer.print(new String(buffer, 0, pIndex));
		}
	}

	@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
	public static void appendDuration(long micros, StringBuilder out) {
		synchronized (bufferLock) {
			int endOffset = formatDuration(micros, 0);
			out.append(buffer, 0, endOffset);
		}
	}

	public static int formatDuration(long duration, int width) {

		if (buffer.length < width) {
			buffer = new char[width];
		}
		char[] formatStr = buffer;
		// Zero has no sign or units: it is right-aligned as a single 0 in width characters, e.g.
		// width 3 gives two spaces and 0.
		if (duration == 0L) {
			int pos = 0;
			int padding = width - 1;
			while (pos < padding) {
				formatStr[pos] = ' ';
				pos++;
			}

			formatStr[pos] = '0';
			return pos + 1;
		}

		char prefix;
		// Negative values are formatted from their magnitude behind a - sign.
		if (duration > 0L) {
			prefix = '+';
		} else {
			prefix = '-';
			duration = -duration;
		}

		int millis = (int) (duration % 1000L);
		// The long division already truncates, so floor leaves the value unchanged.
		int seconds = (int) Math.floor((double) (duration / 1000L));
		int days = 0;
		if (seconds > 86400) {
			days = seconds / 86400;
			seconds -= 86400 * days;
		}

		int hours = 0;
		if (seconds > 3600) {
			hours = seconds / 3600;
			seconds -= hours * 3600;
		}

		int minutes = 0;
		if (seconds > 60) {
			minutes = seconds / 60;
			seconds -= minutes * 60;
		}

		int pos = 0;
		if (width != 0) {
			// total length of the formatted value, used for left padding
			int partLen = countDigitsWidth(days, 1, false, 0);
			partLen += countDigitsWidth(hours, 1, partLen > 0, 2);
			partLen += countDigitsWidth(minutes, 1, partLen > 0, 2);
			partLen += countDigitsWidth(seconds, 1, partLen > 0, 2);
			// The trailing +1 counts the sign; the ms part always counts, at three digits once a
			// larger unit is present.
			partLen += countDigitsWidth(millis, 2, true, partLen > 0 ? 3 : 0) + 1;
			// Pads on the left until the field reaches width; a value already wider gets no
			// padding.
			while (partLen < width) {
				formatStr[pos] = ' ';
				pos++;
				partLen++;
			}
		}

		formatStr[pos] = prefix;
		pos++;
		int start = pos;
		// Only padded output zero-fills inner units, e.g. 3723004 with width 10 gives
		// +1h02m03s004ms, 14 characters, so no spaces are added.
		boolean zeroFloat = width != 0;
		pos = appendUnit(formatStr, days, 'd', pos, false, 0);
		pos = appendUnit(formatStr, hours, 'h', pos, pos != start, zeroFloat ? 2 : 0);
		pos = appendUnit(formatStr, minutes, 'm', pos, pos != start, zeroFloat ? 2 : 0);
		pos = appendUnit(formatStr, seconds, 's', pos, pos != start, zeroFloat ? 2 : 0);
		// The ms part is always written; its m here and the s below form ms.
		pos = appendUnit(formatStr, millis, 'm', pos, true, zeroFloat && pos != start ? 3 : 0);
		formatStr[pos] = 's';
		return pos + 1;
	}

	// Writes value as up to three ASCII digits plus the unit letter and returns the new position.
	// Nothing is written when value is 0 and always is false; zeroWidth adds leading zeros to two
	// or three digits only when always is set.
	public static int appendUnit(char[] buffer, int value, char unit, int pos, boolean always, int zeroWidth) {
		if (always || value > 0) {
			int start = pos;
			if ((always && zeroWidth >= 3) || value > 99) {
				int hundreds = value / 100;
				// 48 is the character code of '0', so adding a digit value gives its character.
				buffer[pos] = (char) (hundreds + 48);
				pos++;
				value -= hundreds * 100;
			}

			// start != pos forces a tens digit after a hundreds digit, so 105 is written as 105
			// rather than 15.
			if ((always && zeroWidth >= 2) || value > 9 || start != pos) {
				int tens = value / 10;
				buffer[pos] = (char) (tens + 48);
				pos++;
				value -= tens * 10;
			}

			buffer[pos] = (char) (value + 48);
			pos++;
			buffer[pos] = unit;
			pos++;
		}

		return pos;
	}
}
