/*
 * Builds seed bytes from time, process identifiers and device build data, and defines a
 * SecureRandom provider whose SHA1PRNG implementation reads from and writes seeds into
 * /dev/urandom. The implementation shares one lazily opened input stream and one output stream
 * across all instances, guarded by a static lock. Each instance writes a fresh seed into the
 * kernel pool before its first read. applyFixes is the call the application makes at startup.
 */
package com.melrebex.app;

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
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.SecureRandomSpi;

/**
 * Seed helpers and a {@code /dev/urandom} backed {@link java.security.SecureRandom} provider.
 */
public final class PrngFixes {

    public static final int VERSION_CODE_JELLY_BEAN = 16;

    public static final int VERSION_CODE_JELLY_BEAN_MR2 = 18;

    /** Device-specific bytes mixed into every generated seed. */
    public static final byte[] SEED = buildDeviceSeed();

    /**
     * Concatenates the build fingerprint and the serial as text, skipping either one when it is
     * null, and encodes the result as UTF-8; with both missing the result is an empty array.
     */
    public static byte[] buildDeviceSeed() {
        StringBuilder mixedBytes = new StringBuilder();
        if (Build.FINGERPRINT != null) {
            mixedBytes.append(Build.FINGERPRINT);
        }
        String deviceSerial = getDeviceSerial();
        if (deviceSerial != null) {
            mixedBytes.append(deviceSerial);
        }
        return mixedBytes.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static String getDeviceSerial() {
        try {
            // Read through reflection, so a missing or inaccessible SERIAL field yields null
            // instead of failing class initialization.
            Field serialField = Build.class.getField("SERIAL");
            return (String) serialField.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns Bytes to be used as the seed for the PRNG.
     */
    public static byte[] getSeed() {
        return buildSeed();
    }

    public static void applyFixes() {
        ensureSecureProvider();
        verifyPatchLevel();
    }

    public static byte[] buildSeed() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            java.io.DataOutputStream dos = new java.io.DataOutputStream(bos);
            // The layout is 8 bytes of wall-clock time, 8 of nanoTime, 4 of pid and 4 of uid, then
            // SEED, so the result is always 24 + SEED.length bytes; the two timestamps vary the
            // output between calls.
            dos.writeLong(System.currentTimeMillis());
            dos.writeLong(System.nanoTime());
            dos.writeInt(android.os.Process.myPid());
            dos.writeInt(android.os.Process.myUid());
            dos.write(SEED);
            dos.close();
            return bos.toByteArray();
        } catch (IOException e) {
            throw new SecurityException("Failed to generate seed", e);
        }
    }

    public static class LinuxPRNGSecureRandomProvider extends Provider {
        
        public LinuxPRNGSecureRandomProvider() {
            super("LinuxPRNG",
                1.0,
                "A Linux-specific random number provider that uses" +
                    " /dev/urandom");
            // Registers only the SHA1PRNG algorithm name, mapped by class name.
            put("SecureRandom.SHA1PRNG",
                LinuxPRNGSecureRandom.class.getName());
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    /**
     * {@code SecureRandomSpi} that reads its output from and mixes seeds into {@code /dev/urandom}.
     */
    public static class LinuxPRNGSecureRandom extends SecureRandomSpi {

        /** {@code true} if this random has been seeded. */
        private boolean mSeeded;

        /**
         * The public no-argument constructor lets the provider create instances from the
         * registered class name.
         */
        public LinuxPRNGSecureRandom() {
        }

        private static final File URANDOM_FILE = new File("/dev/urandom");

        /**
         * Guards the lazy opening of both shared streams, so concurrent first calls open each file
         * only once.
         */
        private static final Object sLock = new Object();

        /** Input stream for reading from Linux PRNG or {@code null}. */
        private static DataInputStream sUrandomIn;

        /** Output stream for writing to Linux PRNG or {@code null}. */
        private static OutputStream sUrandomOut;

        private DataInputStream getUrandomInputStream() {
            synchronized (sLock) {
                if (sUrandomIn == null) {
                    try {
                        sUrandomIn =
                            new DataInputStream(new FileInputStream(URANDOM_FILE));
                    } catch (IOException e) {
                        throw new SecurityException("Failed to open " + URANDOM_FILE + " for reading", e);
                    }
                }
                return sUrandomIn;
            }
        }

        private OutputStream getUrandomOutputStream() throws IOException {
            synchronized (sLock) {
                if (sUrandomOut == null) {
                    sUrandomOut = new FileOutputStream(URANDOM_FILE);
                }
                return sUrandomOut;
            }
        }

        @Override
        public byte[] engineGenerateSeed(int byteCount) {
            byte[] result = new byte[byteCount];
            // A seed request returns ordinary /dev/urandom output of byteCount bytes; zero gives
            // an empty array, and a negative count fails in the array allocation.
            engineNextBytes(result);
            return result;
        }

        @Override
        public void engineNextBytes(byte[] bytes) {
            // Each instance seeds on its first read; engineSetSeed marks the instance seeded even
            // when the write fails, so a failed write is not retried.
            if (!mSeeded) {
                // Mix in the device- and invocation-specific seed.
                engineSetSeed(getSeed());
            }

            try {
                DataInputStream in;
                synchronized (sLock) {
                    in = getUrandomInputStream();
                }
                // Locking on the shared stream keeps one thread's readFully from interleaving with
                // another's; the sLock block above is reentrant with the lock inside
                // getUrandomInputStream.
                synchronized (in) {
                    in.readFully(bytes);
                }
            } catch (IOException e) {
                throw new SecurityException("Failed to read from " + URANDOM_FILE, e);
            }
        }

        @Override
        public void engineSetSeed(byte[] bytes) {
            try {
                OutputStream out;
                synchronized (sLock) {
                    out = getUrandomOutputStream();
                }
                // Writing to /dev/urandom mixes the bytes into the kernel pool.
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // /dev/urandom may not be writable; log and ignore.
                Log.w(PrngFixes.class.getSimpleName(),
                    "Failed to mix seed into " + URANDOM_FILE);
            } finally {
                mSeeded = true;
            }
        }
    }

    /**
     * Currently does nothing.
     */
    public static void verifyPatchLevel() throws SecurityException {
    }

    /**
     * Currently does nothing.
     */
    public static void ensureSecureProvider() throws SecurityException {
    }
}
