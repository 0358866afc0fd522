package com.talrimex.telenormywallet;

import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.YearMonth;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * String, validation, file, stream and formatting helpers.
 */
public final class MelrebexUtils {

  public static final Logger logger = Logger.getLogger(MelrebexUtils.class);

  /** Represents a failed index search */
  public static final int NO_INDEX = -1;

  /**
   * The Unix separator character.
   */
  private static final char UNIX_SEPARATOR = '/';

  /**
   * The Windows separator character.
   */
  private static final char WINDOWS_SEPARATOR = '\\';

  /**
   * The extension separator character.
   */
  private static final char EXTENSION_SEPARATOR = '.';

  /**
   * The default copy buffer size.
   */
  public static final int BUFFER_SIZE = 4096;

  /**
   * The maximum number of bytes transferred per channel call while copying a file.
   */
  public static final long MAX_COPY_BYTES = 30L << 20;

  /** US locale used for consistent formatting. */
  public static final Locale locale = Locale.US;

  /** Format for BigDecimal values, without grouping */
  public static final DecimalFormat decimalFormat =
          (DecimalFormat) DecimalFormat.getInstance(locale);

  /** Parser for date strings */
  public static final DateTimeFormatter isoParser;

  /** Printer for local time */
  public static final DateTimeFormatter localPrinter;

  /** Printer for UTC time */
  public static final DateTimeFormatter utcPrinter;

  /** Parser / Formatter for yyMM YearMonth values */
  public static final DateTimeFormatter yearMonthFormatter;

  static {
    // Keeps output like "1234.5" instead of "1,234.5", so formatted amounts carry no group
    // separators.
    decimalFormat.setGroupingUsed(false);
    // Makes parse() return BigDecimal, which the cast in parseDecimal relies on. Otherwise it
    // yields Long or Double and that cast throws ClassCastException.
    decimalFormat.setParseBigDecimal(true);

    isoParser = IsoFormats.dateTimeParser();
    localPrinter = IsoFormats.dateTimePrinter();
    utcPrinter = IsoFormats.utcDateTimePrinter();

    // Four digits: two for the year, then two for the month.
    yearMonthFormatter = DateTimeFormat.forPattern("yyMM").withLocale(locale);
  }

  /**
   * Creates an unsigned BigInteger from a byte array.
   */
  public static BigInteger unsignedBigInteger(byte[] input) {
    // Signum 1 reads the bytes as a positive magnitude: {(byte)0xFF} gives 255, not -1. An empty
    // array gives zero.
    return new BigInteger(1, input);
  }

  /** Parses a date. Returns null on empty input. */
  public static Date parseDate(String input) throws IllegalArgumentException {
    if (TextUtils.isEmpty(input)) {
      return null;
    } else {
      // Malformed text throws IllegalArgumentException from the Joda parser; only null or ""
      // returns null.
      return isoParser.parseDateTime(input).toDate();
    }
  }

  /** Parses BigDecimal, handles empty values. */
  public static BigDecimal parseDecimal(String input) throws ParseException {
    if (TextUtils.isEmpty(input)) {
      return null;
    } else {
      // Parsing stops at the first character that cannot belong to a number, so "12.5abc" yields
      // 12.5. ParseException is thrown only when no number starts the text.
      return (BigDecimal) decimalFormat.parse(input);
    }
  }

  /** Parses Integer, handles empty values. */
  public static Integer parseInteger(String input)
          throws NumberFormatException {
    if (TextUtils.isEmpty(input)) {
      return null;
    } else {
      // Spaces are not trimmed: " 5" throws NumberFormatException.
      return Integer.valueOf(input);
    }
  }

  /** Parses Long, handles empty values. */
  public static Long parseLong(String input) throws NumberFormatException {
    if (TextUtils.isEmpty(input)) {
      return null;
    } else {
      return Long.valueOf(input);
    }
  }

  /** Parses a YearMonth value. */
  public static YearMonth parseYearMonth(String input) throws IllegalArgumentException {
    return YearMonth.parse(input, yearMonthFormatter);
  }

  /** Deletes the contents of a directory recursively; the directory itself is kept. */
  public static void deleteRecursively(File directory) {
    // Children are removed depth-first so each subdirectory is already empty when its own delete()
    // runs, since delete() fails on a non-empty directory.
    for (File child : directory.listFiles()) {
      if (child.isDirectory()) {
        deleteRecursively(child);
      }
      child.delete();
    }
  }

  /**
   * Removes the extension from a filename.
   *
   * <p>
   * This method returns the textual part of the filename before the last dot. There must be no directory separator
   * after the dot.
   *
   * <pre>
   * foo.txt    --> foo
   * a\b\c.jpg  --> a\b\c
   * a\b\c      --> a\b\c
   * a.b\c      --> a.b\c
   * </pre>
   * <p>
   * The output will be the same irrespective of the machine that the code is running on.
   *
   * @param filename the filename to query, null returns null
   * @return the filename minus the extension
   */
  public static String removeExtension(String filename) {
    if (filename == null) {
      return null;
    }

    int index = indexOfExtension(filename);
    if (index == NO_INDEX) {
      return filename;
    } else {
      return filename.substring(0, index);
    }
  }

  /** System independent method to convert UTF8 bytes to String. */
  public static String bytesToUtf8(byte[] input) {
    try {
      return new String(input, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is always supported by the JVM
      throw new RuntimeException(e);
    }
  }

  /** System independent method to convert utf8 String to byte data. */
  public static byte[] utf8Bytes(String input) {
    try {
      return input.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is always supported by the JVM
      throw new RuntimeException(e);
    }
  }

  /** Null-safe check that two UUID strings are equivalent. */
  public static boolean uuidEquals(String id1, String id2) {
    if (id1 == null && id2 == null) {
      return true;
    } else if (id1 != null && id2 != null) {
      // Comparing parsed UUIDs rather than strings makes ids that differ only in letter case
      // equal. A malformed id throws IllegalArgumentException.
      UUID uuid1 = UUID.fromString(id1);
      UUID uuid2 = UUID.fromString(id2);
      return uuid1.equals(uuid2);
    } else {
      return false;
    }
  }

  /**
   * Validate that the specified argument condition is {@code true}; otherwise
   * throwing an exception with the specified message.
   *
   * @param expression the boolean expression to check
   * @param message the exception message if invalid
   * @throws IllegalArgumentException if expression is {@code false}
   */
  public static void isTrue(boolean expression, String message) {
    if (!expression) {
      throw new IllegalArgumentException(message);
    }
  }

  /**
   * <p>Validate that the specified argument character sequence is
   * neither {@code null} nor a length of zero (no characters);
   * otherwise throwing an exception.
   *
   * @param <T> the character sequence type
   * @param chars the character sequence to check, validated not null by this method
   * @return the validated character sequence (never {@code null} method for chaining)
   * @throws NullPointerException if the character sequence is {@code null}
   * @throws IllegalArgumentException if the character sequence is empty
   */
  public static <T extends CharSequence> T requireNotEmpty(final T chars) {
    if (chars == null) {
      throw new NullPointerException("The character sequence is null");
    }
    if (chars.length() == 0) {
      throw new IllegalArgumentException("The validated character sequence is empty");
    }
    return chars;
  }

  /**
   * Validate that the specified argument is not {@code null};
   * otherwise throwing an exception.
   *
   * @param <T> the object type
   * @param object the object to check
   * @return the validated object (never {@code null} for method chaining)
   * @throws NullPointerException if the object is {@code null}
   */
  public static <T> T requireNonNull(final T object) {
    return requireNonNullMessage(object, "The validated object is null");
  }

  /**
   * Validate that the specified argument is not {@code null};
   * otherwise throwing an exception with the specified message.
   *
   * @param <T> the object type
   * @param object the object to check
   * @return the validated object (never {@code null} for method chaining)
   * @throws NullPointerException if the object is {@code null}
   */
  public static <T> T requireNonNullMessage(final T object, final String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Returns the index of the last extension separator of a filename, or {@link #NO_INDEX}
   * if there is none or a directory separator follows it.
   */
  public static int indexOfExtension(final String filename) {
    if (filename == null) {
      return NO_INDEX;
    }

    final int extensionPos = filename.lastIndexOf(EXTENSION_SEPARATOR);
    final int lastSeparator = indexOfLastSeparator(filename);
    // A separator after the last dot means the dot belongs to a directory name. In "dir.v2/file"
    // the dot is at 3 and the separator at 6, so NO_INDEX is returned. With neither present both
    // are -1, and -1 is returned.
    return lastSeparator > extensionPos ? NO_INDEX : extensionPos;
  }

  /**
   * Returns the index of the last Unix or Windows separator of a filename, or -1 if there is none.
   */
  public static int indexOfLastSeparator(final String filename) {
    if (filename == null) {
      return NO_INDEX;
    }

    final int lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR);
    final int lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR);
    return Math.max(lastUnixPos, lastWindowsPos);
  }

  public static void copyFile(File source, File destination, boolean preserveFileDate) throws IOException {

    if (destination.exists() && destination.isDirectory()) {
      throw new IOException("Destination '" + destination + "' exists but is a directory");
    }

    FileInputStream fis = null;
    FileOutputStream fos = null;
    FileChannel input = null;
    FileChannel output = null;

    try {
      fis = new FileInputStream(source);
      // Opening the output creates or truncates the destination. For this reason copyFileChecked
      // rejects copying a file onto itself, which would empty the source before it is read.
      fos = new FileOutputStream(destination);
      input = fis.getChannel();
      output = fos.getChannel();

      final long size = input.size();
      long pos = 0;
      long count = 0;
      while (pos < size) {
        final long remain = size - pos;
        // Each transfer is capped at MAX_COPY_BYTES (30 << 20 = 31,457,280 bytes), so a
        // 70,000,000-byte file takes three full calls.
        count = remain > MAX_COPY_BYTES ? MAX_COPY_BYTES : remain;
        final long bytesCopied = output.transferFrom(input, pos, count);
        if (bytesCopied == 0) { // nothing more was transferred
          break; // ensure we don't loop forever
        }
        // Advances by what was actually moved, since transferFrom may copy fewer bytes than
        // requested.
        pos += bytesCopied;
      }
    } finally {
      if (output != null) {
        output.close();
      }
      if (fos != null) {
        fos.close();
      }
      if (input != null) {
        input.close();
      }
      if (fis != null) {
        fis.close();
      }
    }

    // Compared only after all channels and streams are closed, so the destination length includes
    // everything written. A loop that stopped early is reported here.
    final long srcLen = source.length();
    final long dstLen = destination.length();
    if (srcLen != dstLen) {
      throw new IOException("Failed to copy full contents from '" + source + "' to '" + destination + "' Expected length: " + srcLen + " Actual: " + dstLen);
    }

    if (preserveFileDate) {
      // The date is copied only after the length check passes, so a short copy never gets the
      // source timestamp.
      destination.setLastModified(source.lastModified());
    }
  }

  public static String toHexString(byte[] data) {
    if (data == null) {
      return null;
    }

    StringBuilder sb = new StringBuilder(data.length * 2);
    for (byte b : data) {
      // %02x on a byte prints its unsigned value as two digits: (byte)0xFF gives "ff" and 0x0A
      // gives "0a". {0x0A, (byte)0xFF} becomes "0AFF" after upper-casing.
      sb.append(String.format("%02x", b));
    }
    // The fixed locale keeps upper-casing independent of the device language.
    return sb.toString().toUpperCase(locale);
  }

  /**
   * Null-safe and exception-safe close.
   */
  public static void closeInputStream(InputStream stream) {
    if (stream == null) {
      return;
    }

    try {
      stream.close();
    } catch (IOException ignore) {
    }
  }

  public static void closeOutputStream(OutputStream stream) {
    if (stream == null) {
      return;
    }

    try {
      stream.close();
    } catch (IOException ignore) {
    }
  }

  public static void closeReader(Reader reader) {
    if (reader == null) {
      return;
    }

    try {
      reader.close();
    } catch (IOException ignore) {
    }
  }

  public static void closeWriter(Writer writer) {
    if (writer == null) {
      return;
    }

    try {
      writer.close();
    } catch (IOException ignore) {
    }
  }

  public static byte[] concatArrays(byte[]... inputs) {
    int size = 0;
    for (byte[] value : inputs) {
      // Sizes are summed first so the output is allocated once. A null element throws
      // NullPointerException; no arguments give an empty array.
      size += value.length;
    }

    byte[] output = new byte[size];
    int position = 0;
    for (byte[] x : inputs) {
      System.arraycopy(x, 0, output, position, x.length);
      position += x.length;
    }
    return output;
  }

  public static <T> boolean containsElement(T[] array, T element) {
    if (array == null) {
      return false;
    }
    // Matching uses equals(), and a null element matches a null entry.
    return Arrays.asList(array).contains(element);
  }

  /** Null-safe copy of a byte array. */
  public static byte[] cloneBytes(byte[] input) {
    return input == null ? null : input.clone();
  }

  /** Validates source and destination, creates missing parent directories and copies the file. */
  public static void copyFileChecked(File source, File destination, boolean preserveFileDate) throws IOException {
    if (source == null) {
      throw new NullPointerException("Source must not be null");
    }
    if (destination == null) {
      throw new NullPointerException("Destination must not be null");
    }
    if (!source.exists()) {
      throw new FileNotFoundException("Source '" + source + "' does not exist");
    }
    if (source.isDirectory()) {
      throw new IOException("Source '" + source + "' exists but is a directory");
    }
    // Canonical paths catch the same file reached through different spellings, such as "a/../b"
    // and "b".
    if (source.getCanonicalPath().equals(destination.getCanonicalPath())) {
      throw new IOException("Source '" + source + "' and destination '" + destination + "' are the same");
    }
    File parentFile = destination.getParentFile();
    // mkdirs() also returns false when the directory already exists, hence the isDirectory()
    // fallback.
    if (parentFile != null && !parentFile.mkdirs() && !parentFile.isDirectory()) {
      throw new IOException("Destination '" + parentFile + "' directory cannot be created");
    }
    if (destination.exists() && !destination.canWrite()) {
      throw new IOException("Destination '" + destination + "' exists but is read-only");
    }
    copyFile(source, destination, preserveFileDate);
  }

  /** Inverse of {@link #toHexString(byte[])} */
  public static byte[] hexToBytes(String input) throws NumberFormatException {
    if (input == null) {
      return null;
    }

    // Returns an empty array if input is empty
    byte[] output = new byte[input.length() / 2];
    for (int i = 0; i < (input.length() / 2); i++) {
      // Each pair of hex digits, in either case, becomes one byte: "0aFF" gives {0x0A,
      // (byte)0xFF}. A trailing odd character is not read, and a non-hex pair throws
      // NumberFormatException.
      output[i] = (byte) Integer.parseInt(input.substring(2 * i, 2 * i + 2), 16);
    }
    return output;
  }

  /** Converts a BigInteger to a byte array, removing a leading zero sign byte if present. */
  public static byte[] toUnsignedBytes(BigInteger num) {
    byte[] array = num.toByteArray();
    // toByteArray() adds a zero sign byte when the top bit is set: 255 gives {0x00, (byte)0xFF},
    // returned as {(byte)0xFF}. Zero gives {0x00}, returned as an empty array. Negative values
    // keep their sign bytes.
    if (array.length > 0 && array[0] == 0) {
      // For unsigned representation, the sign byte should be removed
      array = Arrays.copyOfRange(array, 1, array.length);
    }

    return array;
  }

  /**
   * Returns whether the calling thread is the application main thread.
   */
  public static boolean isMainThread() {
    Looper mainLooper = Looper.getMainLooper();
    return (mainLooper.getThread() == Thread.currentThread());
  }

  /** Creates a random UUID. */
  public static String randomUuid(boolean hex) {
    if (hex) {
      // The hex form is 32 characters; the plain form is 36, with four hyphens.
      return UUID.randomUUID().toString().replace("-", "");
    } else {
      return UUID.randomUUID().toString();
    }
  }

  /**
   * Copies an InputStream to an OutputStream using a fixed size buffer.
   * Returns -1 if more than {@link Integer#MAX_VALUE} bytes were copied.
   */
  public static int copyStream(final InputStream input, final OutputStream output) throws IOException {
    final byte[] buffer = new byte[BUFFER_SIZE];
    // A long counter keeps totals above Integer.MAX_VALUE from wrapping. All bytes are still
    // written before -1 is returned, and neither stream is closed here.
    long count = 0;
    int n;
    while (-1 != (n = input.read(buffer))) {
      output.write(buffer, 0, n);
      count += n;
    }
    if (count > Integer.MAX_VALUE) {
      return -1;
    }
    return (int) count;
  }

  public static String takeLast(String input, int n) {
    if (input == null) {
      return null;
    }

    // An n larger than the length returns the whole string. A negative n puts the start past the
    // end, and substring throws.
    return input.substring(Math.max(0, input.length() - n));
  }

  /** Escape string for use in HTML or XML. */
  public static final String escapeXml(String unescaped) {
    if (unescaped == null) {
      return null;
    }

    // "&" is replaced first so the ampersands of later entities are not escaped again: "<" becomes
    // "&lt;", not "&amp;lt;".
    return unescaped.replace("&", "&amp;")
            .replace("\"", "&quot;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("'", "&apos;");
  }

  /** Formats a Date value in the local time zone. */
  public static String formatLocalDateTime(Date input) {
    if (input == null) {
      return null;
    }

    // new DateTime(Date) uses the default time zone of the JVM.
    DateTime dateTime = new DateTime(input);
    return localPrinter.print(dateTime);
  }

  /** Formats a Date value in UTC. */
  public static String formatUtcDateTime(Date input) {
    if (input == null) {
      return null;
    }

    DateTime dateTime = new DateTime(input);
    // withZone() keeps the instant and changes only the zone used for printing.
    return utcPrinter.print(dateTime.withZone(DateTimeZone.UTC));
  }

  /** Formats a BigDecimal value without grouping. */
  public static String formatDecimal(BigDecimal decimal) {
    if (decimal == null) {
      return null;
    }

    return decimalFormat.format(decimal);
  }

  /** Formats an Integer. */
  public static String formatInteger(Integer integer) {
    if (integer == null) {
      return null;
    }

    return integer.toString();
  }

  public static String formatYearMonth(YearMonth yearMonth) {
    return yearMonthFormatter.print(yearMonth);
  }

  /**
   * Returns the filename from a full filename/path string.
   */
  public static String getFileName(String filename) {
    if (filename == null) {
      return null;
    }

    int index = indexOfLastSeparator(filename);
    // With no separator the index is -1 and the whole name is returned; "a/b\c.txt" gives "c.txt".
    return filename.substring(index + 1);
  }

  /**
   * Compares two objects for equality, where either one or both
   * objects may be {@code null}.
   *
   * @param object1  the first object, may be {@code null}
   * @param object2  the second object, may be {@code null}
   * @return {@code true} if the values of both objects are the same
   */
  public static boolean equalsNullSafe(final Object object1, final Object object2) {
    if (object1 == object2) {
      return true;
    }

    if (object1 == null || object2 == null) {
      return false;
    }

    return object1.equals(object2);
  }


  /** Same as {@link #requireNonNull(Object)}. */
  public static <T> T checkNotNull(final T object) {
    return requireNonNull(object);
  }

  public static <T> T checkNotNull(final T object, final String message) {
    return requireNonNullMessage(object, message);
  }

  public static <T> T notNull(final T object, final String message) {
    return requireNonNullMessage(object, message);
  }

  public static byte[] toBytes(String input) {
    return utf8Bytes(input);
  }

  public static byte[] concat(byte[]... inputs) {
    return concatArrays(inputs);
  }

  public static byte[] copyBytes(byte[] input) {
    return cloneBytes(input);
  }

  public static BigInteger toBigInteger(byte[] input) {
    return unsignedBigInteger(input);
  }

  public static String toBase64(byte[] data) {
    return Base64Encoder.encodeBase64(data);
  }

  /** Base64, the form the SOAP services take bytes in. */
  public static String encode(byte[] data) {
    return toBase64(data);
  }

  public static byte[] decode(String base64) {
    return Base64Encoder.decodeBase64(base64);
  }

  public static boolean isOffMainThread() {
    return !isMainThread();
  }

  public static String generateId(boolean hex) {
    return randomUuid(hex);
  }

  public static String formatTime(long time) {
    return localPrinter.print(time);
  }

  /** The value, which must not be null or empty. */
  public static String requireValue(String value) {
    return requireNotEmpty(value);
  }

  /** The value, which must not be null or whitespace only. */
  public static String requireNonBlank(String value) {
    isTrue(value != null && value.trim().length() > 0, "The validated string is blank");
    return value;
  }

  /** A copy of the PIN holding the same hash. */
  public static com.melrebex.sdk.core.common.mpin.MPin copyPin(com.melrebex.sdk.core.common.mpin.MPin pin) {
    return new com.melrebex.sdk.core.common.mpin.MPinHash(pin.getPinHash());
  }

  /** Trimmed text; null or blank text gives null. */
  public static String normalize(String text) {
    if (text == null) {
      return null;
    }
    String trimmed = text.trim();
    return trimmed.length() == 0 ? null : trimmed;
  }

  /** Dates are mutable, so the caller keeps its own copy; null stays null. */
  public static Date defensiveCopy(Date date) {
    return date == null ? null : new Date(date.getTime());
  }

  /** BigDecimal is immutable, so the value itself is safe to keep. */
  public static BigDecimal defensiveCopy(BigDecimal value) {
    return value;
  }

  /** Null becomes the empty string. */
  public static String nonNullString(String value) {
    return value == null ? "" : value;
  }

  /** Enum constants are immutable singletons, so the value itself is kept (BankCard's authType). */
  public static <E extends Enum<E>> E defensiveCopy(E value) {
    return value;
  }
}
