package com.melrebex.sdk.core.common;

import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.Provider;
import java.security.SecureRandomSpi;

/**
 * Builds seed material and defines a SecureRandom engine backed by /dev/urandom.
 */
public final class PrngFixes {

    public static final int SEED_BLOCK_SIZE = 16;
    /**
     * Device-specific seed material built from the build fingerprint and the hardware serial number.
     */
    public static final byte[] deviceSeed;
    public static final int SEED_BLOCK_COUNT = 18;

    static {
        // Computed once when the class loads and fixed for the lifetime of the process.
        deviceSeed = buildDeviceSeed();
    }

    /**
     * Gets a pre-seed to be mixed into the SecureRandom engine.
     *
     * @return the seed built from time, process ids and device information.
     */
    public static byte[] getSeed() {
        byte[] tmp = buildSeed();
        return tmp;
    }

    /**
     * Applies all fixes for Android's PRNG issues.
     */
    public static void applyPrngFixes() {
        // The OpenSSL fix is applied first, then the SecureRandom fix.
        applyOpenSslFix();
        applySecureRandomFix();
    }

    /**
     * Applies OpenSSL RNG PRNG fixes.
     */
    public static void applyOpenSslFix() throws SecurityException {
        // No-op; the platform RNG is used as is.
    }

    /**
     * Applies generic SecureRandom RNG fixes.
     */
    public static void applySecureRandomFix() throws SecurityException {
        // No-op; the platform RNG is used as is.
    }

    /**
     * Builds a blob of entropic information from the current time, the process and user ids and the device seed.
     */
    public static byte[] buildSeed() {

        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // Layout: 8 bytes of wall time, 8 bytes of nanoTime, then a 4-byte pid and a 4-byte
            // uid. That makes 24 bytes before deviceSeed, for example 24 + 60 = 84 bytes with a
            // 60-byte device seed.
            dos.writeLong(System.currentTimeMillis());
            dos.writeLong(System.nanoTime());

            dos.writeInt(android.os.Process.myPid());

            dos.writeInt(android.os.Process.myUid());

            dos.write(deviceSeed);


            // Closing flushes everything into baos before its bytes are taken.
            dos.close();
            byte[] tmp = baos.toByteArray();
            return tmp;
        } catch (IOException e) {
            // Any IOException is turned into a SecurityException, so callers only see unchecked
            // failures.
            throw new SecurityException("Failed to generate seed", e);
        }
    }

    /**
     * Gets the hardware serial number of this device.
     *
     * @return serial number or {@code null} if not available.
     */
    public static String getDeviceSerialNumber() {
        try {
            // Read by reflection. A missing or unreadable field returns null instead of failing.
            return (String) Build.class.getField("SERIAL").get(null);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * With both a null fingerprint and a null serial, this returns an empty array.
     */
    public static byte[] buildDeviceSeed() {


        StringBuilder sb = new StringBuilder();

        String info = Build.FINGERPRINT;


        if (info != null) {
            sb.append(info);
        }

        info = getDeviceSerialNumber();


        if (info != null) {
            sb.append(info);
        }


        try {
            return sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 encoding not supported");
        }


    }

    /**
     * {@code Provider} of {@code SecureRandom} engines which pass through
     * all requests to the Linux PRNG.
     */
    public static class LinuxPRNGSecureRandomProvider extends Provider {

        /**
         * Maps SHA1PRNG to the urandom-backed engine. This takes effect only once the provider is
         * installed.
         */
        public LinuxPRNGSecureRandomProvider() {
            super("LinuxPRNG",
                    1.0,
                    "A Linux-specific random number provider that uses" +
                            " /dev/urandom");
            // Alias SHA1PRNG to the /dev/urandom-backed engine.
            put("SecureRandom.SHA1PRNG",
                    com.melrebex.sdk.core.common.PrngFixes.LinuxPRNGSecureRandom.class.getName());
            // The second entry declares that the SHA1PRNG engine is implemented in software.
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    /**
     * {@link java.security.SecureRandomSpi} which passes all requests to the
     * Linux PRNG (/dev/urandom).
     */
    public static class LinuxPRNGSecureRandom extends SecureRandomSpi {

        /*
         * IMPLEMENTATION NOTE: Requests to generate bytes and to mix in a seed
         * are passed through to the Linux PRNG (/dev/urandom). Instances of
         * this class seed themselves by mixing in the current time, PID, UID,
         * build fingerprint, and hardware serial number (where available) into
         * Linux PRNG.
         *
         * Concurrency: Read requests to the underlying Linux PRNG are
         * serialized on the shared input stream to ensure that multiple threads
         * do not get duplicated PRNG output.
         */

        private static final File sUrandomFile = new File("/dev/urandom");

        /**
         * Input stream for reading from Linux PRNG or {@code null} if not yet
         * opened.
         *
         * @GuardedBy("sLock")
         */
        private static DataInputStream sUrandomIn;

        /**
         * Output stream for writing to Linux PRNG or {@code null} if not yet
         * opened.
         *
         * @GuardedBy("sLock")
         */
        private static OutputStream sUrandomOut;

        /**
         * Whether this engine instance has been seeded. Each instance seeds
         * itself if the client does not explicitly seed it.
         */
        private boolean mSeeded;

        /**
         * Guards the lazy opening of both shared streams.
         */
        private static final Object sLock = new Object();

        /**
         * Returns an input stream from the Linux PRNG.
         */
        private DataInputStream getInputStream() {
            synchronized (sLock) {
                if (sUrandomIn == null) {
                    try {
                        // Opened once and shared by every instance. It is never closed.
                        sUrandomIn = new DataInputStream(
                                new FileInputStream(sUrandomFile));
                    } catch (IOException e) {
                        throw new SecurityException("Failed to open " + sUrandomFile
                                + " for reading", e);
                    }
                }

                return sUrandomIn;
            }
        }

        /**
         * Returns an output stream to the Linux PRNG.
         */
        private OutputStream getOutputStream() throws IOException {
            synchronized (sLock) {
                if (sUrandomOut == null) {
                    sUrandomOut = new FileOutputStream(sUrandomFile);
                }

                return sUrandomOut;
            }
        }

        @Override
        public byte[] engineGenerateSeed(int byteCount) {
            // A byteCount of zero yields an empty array, and a negative one throws
            // NegativeArraySizeException.
            byte[] result = new byte[byteCount];

            engineNextBytes(result);

            return result;
        }

        @Override
        public void engineNextBytes(byte[] bytes) {
            // Each instance seeds itself on its first read unless the client seeded it already.
            if (!mSeeded) {
                // Mix in the device- and invocation-specific seed.
                engineSetSeed(com.melrebex.sdk.core.common.PrngFixes.getSeed());
            }

            try {
                DataInputStream in;
                synchronized (sLock) {
                    in = getInputStream();
                }
                // Serializing reads on the shared stream keeps two threads from receiving the same
                // bytes.
                synchronized (in) {
                    in.readFully(bytes);
                }
            } catch (IOException e) {
                throw new SecurityException("Failed to read from " + sUrandomFile, e);
            }


        }

        @Override
        public void engineSetSeed(byte[] bytes) {
            try {
                OutputStream out;
                synchronized (sLock) {
                    out = getOutputStream();
                }
                // Written bytes are flushed at once so they are mixed in before the next read.
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // Log and ignore.
                Log.w(PrngFixes.class.getSimpleName(),
                        "Failed to mix seed into " + sUrandomFile);
            } finally {
                // Set even when the write fails, so a failing seed write is attempted only once
                // per instance.
                mSeeded = true;
            }
        }
    }
}
