package com.talrimex.telenormywallet;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.binary.Hex;

/**
 * Computes HMAC digests with a {@link Mac}.
 */
public final class HmacCalculator {
    /**
     * Chunk size for stream reads; it bounds memory per call and does not change the resulting
     * digest.
     */
    public static final int BUFFER_SIZE = 1024;
    /**
     * Every digest method ends in doFinal, which resets the Mac to its keyed start state. One
     * instance can digest several inputs in turn, but not from two threads at once, because their
     * updates would mix into one digest.
     */
    public final Mac mac;

    /**
     * Obtains an initialized {@link Mac} for the given algorithm and key.
     *
     * @param algorithm
     *            HMAC algorithm to use.
     * @param key
     *            key.
     * @return a new unused {@link Mac} instance.
     * @throws IllegalArgumentException
     *             if the key is null, or the algorithm or key is rejected.
     */
    public static Mac createMac(final String algorithm, final byte[] key) {
        // An empty key also fails, inside SecretKeySpec, with IllegalArgumentException, so both
        // cases reach callers as the same exception type.
        if (key == null) {
            throw new IllegalArgumentException("Null key");
        }

        try {
            // The same algorithm name labels the key and selects the Mac, so it must be a JCE Mac
            // name such as "HmacSHA256".
            final SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
            final Mac mac = Mac.getInstance(algorithm);
            mac.init(keySpec);
            return mac;
        } catch (final NoSuchAlgorithmException e) {
            // Checked lookup and key failures become unchecked IllegalArgumentException with the
            // original kept as cause, so callers need no try/catch.
            throw new IllegalArgumentException(e);
        } catch (final InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * getName supplies the JCE name, for example "HmacSHA256" for HMAC_SHA_256.
     */
    public static Mac createMacFor(final HmacAlgorithms algorithm, final byte[] key) {
        return createMac(algorithm.getName(), key);
    }

    /**
     * Checks whether the given algorithm is available.
     *
     * @return true if a {@link Mac} can be obtained for it.
     */
    public static boolean isAlgorithmSupported(final String algorithm) {
        // Only the lookup is tried and no key is checked, so true does not promise that a given
        // key will be accepted.
        try {
            Mac.getInstance(algorithm);
            return true;
        } catch (final NoSuchAlgorithmException e) {
            return false;
        }
    }

    /**
     * Checks whether the given algorithm is available.
     *
     * @return true if a {@link Mac} can be obtained for it.
     */
    public static boolean isAlgorithmSupported(final HmacAlgorithms algorithm) {
        // Same check as the String overload, using the JCE name of the enum constant.
        try {
            Mac.getInstance(algorithm.getName());
            return true;
        } catch (final NoSuchAlgorithmException e) {
            return false;
        }
    }

    /**
     * reset discards any pending input but keeps the key. The same Mac is returned unfinished; the
     * caller still has to call doFinal.
     */
    public static Mac updateMacFromBytes(final Mac mac, final byte[] bytes) {
        mac.reset();
        mac.update(bytes);
        return mac;
    }

    /**
     * The text is hashed as UTF-8, so equal strings give equal digests whatever the platform
     * charset.
     */
    public static Mac updateMacFromString(final Mac mac, final String str) {
        mac.reset();
        mac.update(StringUtils.toUtf8Bytes(str));
        return mac;
    }

    /**
     * Reads until the stream returns -1, feeding at most 1024 bytes per update; a 2500-byte stream
     * read in full chunks gives 1024, 1024 and 452. The stream is left open for the caller to
     * close.
     */
    public static Mac updateMacFromStream(final Mac mac, final InputStream stream) throws IOException {
        mac.reset();
        final byte[] buffer = new byte[BUFFER_SIZE];
        int read = stream.read(buffer, 0, BUFFER_SIZE);

        while (read > -1) {
            mac.update(buffer, 0, read);
            read = stream.read(buffer, 0, BUFFER_SIZE);
        }

        return mac;
    }

    /**
     * Instantiates a {@link Mac} of type <em>MD5</em>.
     *
     * @param key
     *            The shared secret key to the Mac.
     * @return a new Message Authentication Code generator object for using
     *         HmacMD5 algorithm.
     */
    @Deprecated
    public static Mac createMacMd5(final byte[] key) {
        // Each createMac* helper is createMacFor with a fixed algorithm and throws the same
        // IllegalArgumentException on a null or rejected key.
        return createMacFor(HmacAlgorithms.HMAC_MD5, key);
    }

    /**
     * Instantiates a {@link Mac} of type <em>SHA-1</em>.
     *
     * @param key
     *            The shared secret key to the Mac.
     * @return a new Message Authentication Code generator object for using
     *         HmacSHA1 algorithm.
     */
    @Deprecated
    public static Mac createMacSha1(final byte[] key) {
        return createMacFor(HmacAlgorithms.HMAC_SHA_1, key);
    }

    /**
     * Instantiates a {@link Mac} of type <em>SHA-256</em>.
     *
     * @param key
     *            The shared secret key to the Mac.
     * @return a new Message Authentication Code generator object for using
     *         HmacSHA256 algorithm.
     */
    @Deprecated
    public static Mac createMacSha256(final byte[] key) {
        return createMacFor(HmacAlgorithms.HMAC_SHA_256, key);
    }

    /**
     * Instantiates a {@link Mac} of type <em>SHA-384</em>.
     *
     * @param key
     *            The shared secret key to the Mac.
     * @return a new Message Authentication Code generator object for using
     *         HmacSHA384 algorithm.
     */
    @Deprecated
    public static Mac createMacSha384(final byte[] key) {
        return createMacFor(HmacAlgorithms.HMAC_SHA_384, key);
    }

    /**
     * Instantiates a {@link Mac} of type <em>SHA-512</em>.
     *
     * @param key
     *            The shared secret key to the Mac.
     * @return a new Message Authentication Code generator object for using
     *         HmacSHA512 algorithm.
     */
    @Deprecated
    public static Mac createMacSha512(final byte[] key) {
        return createMacFor(HmacAlgorithms.HMAC_SHA_512, key);
    }

    @Deprecated
    public HmacCalculator() {
        // Leaves mac null; every digest method needs a Mac, so an instance built this way cannot
        // digest.
        this(null);
    }

    /**
     * The Mac is stored as given, not copied or reset. It must already be keyed, and any updates
     * already pending on it go into the first digest.
     */
    public HmacCalculator(final Mac mac) {
        this.mac = mac;
    }

    /**
     * Instantiates a new {@link HmacCalculator} with the given type and key.
     *
     * @param type
     *            Mac type.
     * @param key
     *            key.
     */
    public HmacCalculator(final String type, final byte[] key) {
        // Fails with IllegalArgumentException from createMac on a null key or an unknown
        // algorithm.
        this(createMac(type, key));
    }

    /**
     * Instantiates a new {@link HmacCalculator} with the given type and key.
     *
     * @param type
     *            Mac type.
     * @param key
     *            key.
     */
    public HmacCalculator(final String type, final String key) {
        // The key text is turned into UTF-8 bytes, so a non-ASCII key yields different key bytes
        // than another encoding would.
        this(type, StringUtils.toUtf8Bytes(key));
    }

    /**
     * Instantiates a new {@link HmacCalculator} with the given algorithm and key.
     *
     * @param algorithm
     *            Mac algorithm.
     * @param key
     *            key.
     */
    public HmacCalculator(final HmacAlgorithms algorithm, final String key) {
        this(algorithm.getName(), StringUtils.toUtf8Bytes(key));
    }

    /**
     * Instantiates a new {@link HmacCalculator} with the given algorithm and key.
     *
     * @param algorithm
     *            Mac algorithm.
     * @param key
     *            key.
     */
    public HmacCalculator(final HmacAlgorithms algorithm, final byte[] key) {
        this(algorithm.getName(), key);
    }

    /**
     * Creates the digest for the given {@link File}.
     *
     * @param file
     *            The {@link File} to create a digest for.
     * @return a new digest for the given {@link File}.
     */
    public byte[] digestFile(final File file) throws IOException {
        // try-with-resources closes the file even when reading or hashing throws.
        try (final InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
            return digestStream(stream);
        }
    }

    /**
     * Creates the digest for the given {@link InputStream}.
     *
     * @param stream
     *            The {@link InputStream} to create a digest for.
     * @return a new digest for the given {@link InputStream}.
     */
    public byte[] digestStream(final InputStream stream) throws IOException {
        // Unlike updateMacFromStream there is no reset, so bytes already fed to the Mac are part
        // of this digest. The stream is not closed here.
        final byte[] buffer = new byte[BUFFER_SIZE];
        while (true) {
            final int read = stream.read(buffer, 0, BUFFER_SIZE);
            if (read <= -1) {
                // doFinal also resets the Mac, so the next digest starts clean.
                return mac.doFinal();
            }
            mac.update(buffer, 0, read);
        }
    }

    /**
     * Creates the digest for the given {@link String}.
     *
     * @param str
     *            The {@link String} to create a digest for.
     * @return a new digest for the given {@link String}.
     */
    public byte[] digestString(final String str) {
        // doFinal with input is an update followed by finish and reset, so no earlier call leaks
        // into this digest unless it left updates pending.
        return mac.doFinal(StringUtils.toUtf8Bytes(str));
    }

    /**
     * Creates the digest for the given {@link ByteBuffer}.
     *
     * @param buf
     *            The {@link ByteBuffer} to create a digest for.
     * @return a new digest for the given {@link ByteBuffer}.
     */
    public byte[] digestBuffer(final ByteBuffer buf) {
        // Consumes the bytes from position to limit; afterwards position equals limit, so
        // digesting the same buffer again covers zero bytes.
        mac.update(buf);
        return mac.doFinal();
    }

    /**
     * Creates the digest for the given byte array.
     *
     * @param bytes
     *            The byte array to create a digest for.
     * @return a new digest for the given byte array.
     */
    public byte[] digestBytes(final byte[] bytes) {
        // Input is hashed as is; pending updates on the Mac, if any, come first.
        return mac.doFinal(bytes);
    }

    /**
     * Creates the digest for the given {@link File}.
     *
     * @param file
     *            The {@link File} to create a digest for.
     * @return a new hex digest for the given {@link File}.
     */
    public String digestFileHex(final File file) throws IOException {
        return Hex.encodeHexString(digestFile(file));
    }

    /**
     * Creates the digest for the given {@link InputStream}.
     *
     * @param stream
     *            The {@link InputStream} to create a digest for.
     * @return a new hex digest for the given {@link InputStream}.
     */
    public String digestStreamHex(final InputStream stream) throws IOException {
        return Hex.encodeHexString(digestStream(stream));
    }

    /**
     * Creates the digest for the given {@link String}.
     *
     * @param str
     *            The {@link String} to create a digest for.
     * @return a new hex digest for the given {@link String}.
     */
    public String digestStringHex(final String str) {
        return Hex.encodeHexString(digestString(str));
    }

    /**
     * Creates the digest for the given {@link ByteBuffer}.
     *
     * @param buf
     *            The {@link ByteBuffer} to create a digest for.
     * @return a new hex digest for the given {@link ByteBuffer}.
     */
    public String digestBufferHex(final ByteBuffer buf) {
        return Hex.encodeHexString(digestBuffer(buf));
    }

    /**
     * Creates the digest for the given byte array.
     *
     * @param bytes
     *            The byte array to create a digest for.
     * @return a new hex digest for the given byte array.
     */
    public String digestBytesHex(final byte[] bytes) {
        return Hex.encodeHexString(digestBytes(bytes));
    }

    // ========================================================================
    // ==================== MD5 ==========================
    // ========================================================================

    /**
     * Computes the HmacMD5 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacMd5(final String key, final String input) {
        // Every static helper builds a new calculator, and so a new Mac, per call; nothing is
        // cached. HmacMD5 gives a 16-byte raw digest.
        return new HmacCalculator(HmacAlgorithms.HMAC_MD5, key).digestString(input);
    }

    /**
     * Computes the HmacMD5 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacMd5Stream(final byte[] key, final InputStream input) throws IOException {
        // The input stream is read to its end but not closed; the caller owns it.
        return new HmacCalculator(HmacAlgorithms.HMAC_MD5, key).digestStream(input);
    }

    /**
     * Computes the HmacMD5 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacMd5Bytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_MD5, key).digestBytes(input);
    }

    /**
     * Computes the HmacMD5 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacMd5Hex(final String key, final String input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_MD5, key).digestStringHex(input);
    }

    /**
     * Computes the HmacMD5 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacMd5HexStream(final byte[] key, final InputStream input) throws IOException {
        return new HmacCalculator(HmacAlgorithms.HMAC_MD5, key).digestStreamHex(input);
    }

    /**
     * Computes the HmacMD5 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacMd5HexBytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_MD5, key).digestBytesHex(input);
    }

    // ========================================================================
    // ==================== SHA-1 ==========================
    // ========================================================================

    /**
     * Computes the HmacSHA1 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha1(final String key, final String input) {
        // HmacSHA1 gives a 20-byte raw digest. String keys and inputs are encoded as UTF-8.
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_1, key).digestString(input);
    }

    /**
     * Computes the HmacSHA1 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha1Stream(final byte[] key, final InputStream input) throws IOException {
        // The input stream is read to its end but not closed; the caller owns it.
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_1, key).digestStream(input);
    }

    /**
     * Computes the HmacSHA1 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha1Bytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_1, key).digestBytes(input);
    }

    /**
     * Computes the HmacSHA1 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha1Hex(final String key, final String input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_1, key).digestStringHex(input);
    }

    /**
     * Computes the HmacSHA1 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha1HexStream(final byte[] key, final InputStream input) throws IOException {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_1, key).digestStreamHex(input);
    }

    /**
     * Computes the HmacSHA1 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha1HexBytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_1, key).digestBytesHex(input);
    }

    // ========================================================================
    // ==================== SHA-256 ==========================
    // ========================================================================

    /**
     * Computes the HmacSHA256 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha256(final String key, final String input) {
        // HmacSHA256 gives a 32-byte raw digest. String keys and inputs are encoded as UTF-8.
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_256, key).digestString(input);
    }

    /**
     * Computes the HmacSHA256 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha256Stream(final byte[] key, final InputStream input) throws IOException {
        // The input stream is read to its end but not closed; the caller owns it.
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_256, key).digestStream(input);
    }

    /**
     * Computes the HmacSHA256 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha256Bytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_256, key).digestBytes(input);
    }

    /**
     * Computes the HmacSHA256 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha256Hex(final String key, final String input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_256, key).digestStringHex(input);
    }

    /**
     * Computes the HmacSHA256 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha256HexStream(final byte[] key, final InputStream input) throws IOException {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_256, key).digestStreamHex(input);
    }

    /**
     * Computes the HmacSHA256 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha256HexBytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_256, key).digestBytesHex(input);
    }

    // ========================================================================
    // ==================== SHA-384 ==========================
    // ========================================================================

    /**
     * Computes the HmacSHA384 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha384(final String key, final String input) {
        // HmacSHA384 gives a 48-byte raw digest. String keys and inputs are encoded as UTF-8.
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_384, key).digestString(input);
    }

    /**
     * Computes the HmacSHA384 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha384Stream(final byte[] key, final InputStream input) throws IOException {
        // The input stream is read to its end but not closed; the caller owns it.
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_384, key).digestStream(input);
    }

    /**
     * Computes the HmacSHA384 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha384Bytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_384, key).digestBytes(input);
    }

    /**
     * Computes the HmacSHA384 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha384Hex(final String key, final String input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_384, key).digestStringHex(input);
    }

    /**
     * Computes the HmacSHA384 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha384HexStream(final byte[] key, final InputStream input) throws IOException {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_384, key).digestStreamHex(input);
    }

    /**
     * Computes the HmacSHA384 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha384HexBytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_384, key).digestBytesHex(input);
    }

    // ========================================================================
    // ==================== SHA-512 ==========================
    // ========================================================================

    /**
     * Computes the HmacSHA512 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha512(final String key, final String input) {
        // HmacSHA512 gives a 64-byte raw digest. String keys and inputs are encoded as UTF-8.
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_512, key).digestString(input);
    }

    /**
     * Computes the HmacSHA512 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha512Stream(final byte[] key, final InputStream input) throws IOException {
        // The input stream is read to its end but not closed; the caller owns it.
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_512, key).digestStream(input);
    }

    /**
     * Computes the HmacSHA512 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the raw digest.
     */
    @Deprecated
    public static byte[] hmacSha512Bytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_512, key).digestBytes(input);
    }

    /**
     * Computes the HmacSHA512 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link String} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha512Hex(final String key, final String input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_512, key).digestStringHex(input);
    }

    /**
     * Computes the HmacSHA512 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The {@link InputStream} to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha512HexStream(final byte[] key, final InputStream input) throws IOException {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_512, key).digestStreamHex(input);
    }

    /**
     * Computes the HmacSHA512 of the given input.
     *
     * @param key
     *            The key for the MAC.
     * @param input
     *            The byte array to compute the hash for.
     * @return the digest as a hex string.
     */
    @Deprecated
    public static String hmacSha512HexBytes(final byte[] key, final byte[] input) {
        return new HmacCalculator(HmacAlgorithms.HMAC_SHA_512, key).digestBytesHex(input);
    }
}
