package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.logger.LogLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Rotating file logger.
 * Each flush writes one complete log message. */
public class RotatingFileLogger implements LogSink, ResultCallback2 {
    /** The log file suffix: .log */
    public static final String LOG_SUFFIX = ".log";
    /** The logger instance. */
    private static final Logger LOGGER = Logger.getLogger("FileRotatorOutputDeviceImpl");
    /** The formatter. */
    private final ByteEncoder formatter;
    /** The settings. */
    private final FileCacheConfig settings;
    /** The simple lock. */
    private final ReentrantLock lock;
    /** The executor for file IO. */
    private final ExecutorService executor;
    /** The map of all entries. */
    private final Map<Long, Entry> entries;
    /** The last index. */
    private long lastIndex;
    /** The total size of all logs. */
    private long totalSize;
    /** Is there a purge operation? */
    private boolean purging;
    /** The current filewriter. If null, the file is not opened. */
    private OutputStream stream;
    /** The current entry. If null, no file is opened. */
    private Entry currentEntry;
    /** The entry ordering by index descending. */
    private static final Comparator<Entry> ENTRY_ORDER = new Comparator<Entry>() {
        // Orders newest first (higher index first), so a purge walks from the most recent file
        // toward the oldest.
        @Override
        public int compare(Entry t1, Entry t2) {
            return (int)(t2.index - t1.index);
        }
    };
    /** The stream wrapper. */
    private final StreamWrapper streamWrapper;
    /** The file entry in the file system. */
    private static class Entry {
        /** The index. */
        private final long index;
        /** The size of the file. */
        private long size;

        /** Constructor. */
        private Entry(long index, long size) {
            this.index = index;
            this.size = size;
        }
    }
    /** Constructor, initializes the internal parts and loads existing files. */
    public RotatingFileLogger(
            final StreamWrapper streamWrapper,
            final ByteEncoder formatter,
            final FileCacheConfig settings
    ) throws Exception {
        this.streamWrapper = MelrebexUtils.requireNonNullMessage(streamWrapper, "The validated object is null");
        this.formatter = MelrebexUtils.requireNonNullMessage(formatter, "The validated object is null");
        this.settings = MelrebexUtils.requireNonNullMessage(settings, "The validated object is null");

        lock = new ReentrantLock();
        executor = ExecutorFactory.newNamedExecutor("File rotator logger slow parts");
        entries = new HashMap<>();
        loadExistingFiles();
    }

    /**
     * Creates a zip file from all files currently on the disk.
     */
    @Override
    public void archiveTo(final String absPath) throws Exception {
        // Runs on the file IO executor and blocks until the zip is written; a task failure
        // surfaces from get() as an ExecutionException.
        executor.submit(new ZipTask(absPath)).get();
    }

    /** Writes the bytes and performs a flush.
     * The caller holds the lock and the currentEntry and stream are not null.
     * @throws Exception on I/O error
     */
    private void writeBytes(final byte[] bytes) throws Exception {
        Preconditions3.checkState(lock.isHeldByCurrentThread());
        Preconditions3.checkNotNull(stream);

        stream.write(bytes);
        stream.flush();
    }
    /** Extract the log file index (filename minus the extension). */
    private long parseIndex(final String filename) {
        // Every regular file in the directory must be named <number>.log; any other stem makes
        // Long.valueOf throw NumberFormatException.
        return Long.valueOf(MelrebexUtils.removeExtension(filename));
    }
    /** Gets the file path for index. */
    private String filePath(final long index) {
        // Example: directory "logs" and index 7 give "logs/7.log" on a '/' separator.
        return settings.directory + File.separatorChar + Long.toString(index) + LOG_SUFFIX;
    }
    /** Deletes the files and update the state. */
    private void deleteFiles(final List<Entry> toDelete) {
        // Only files actually removed from disk leave the map. A failed delete keeps its entry, so
        // a later purge tries it again.
        List<Entry> deleted = new ArrayList<>();
        for (Entry e : toDelete) {
            String fname = filePath(e.index);

            if (new File(fname).delete()) {
                deleted.add(e);
            }
        }
        lock.lock();
        try {
            for (Entry e : deleted) {
                entries.remove(e.index);
            }
            // The total is rebuilt from the remaining entries under the lock. This also includes
            // bytes the open file gained while deletion ran outside the lock.
            totalSize = 0;
            for (Entry e : entries.values()) {
                totalSize += e.size;
            }
        } finally {
            lock.unlock();
        }
        LOGGER.info(String.format("Deleted %d log files", deleted.size()));
    }
    /** The purge task. Deletes the oldest files, keeping the newest ones that fit under the threshold. */
    private class PurgeTask implements Runnable {
        @Override
        public void run() {
            try {
                try {
                    purge();
                } catch (Exception ex) {
                    LOGGER.error("Purge failed", ex);
                }
            } finally {
                // The flag is cleared whether the purge succeeded or failed, so onResult can
                // schedule the next one.
                lock.lock();
                try {
                    purging = false;
                } finally {
                    lock.unlock();
                }
            }
        }
        /** Perform the purge. */
        private void purge() throws Exception {
            List<Entry> delete;
            // Deletion candidates are chosen under the lock, but the files are deleted outside it
            // so logging is not blocked by disk work.
            lock.lockInterruptibly();
            try {
                delete = new ArrayList<>(entries.values());
                Collections.sort(delete, ENTRY_ORDER);
                long size = 0;
                // The newest file is always kept, even if it alone exceeds minDirSize. Older files
                // are then kept while the running total stays at or under minDirSize. Example:
                // newest-first sizes 40, 30, 50, 20 with minDirSize 100 keep 40 and 30 (total 70);
                // 50 brings it to 120, so 50 and 20 are deleted.
                if (delete.size() > 0) {
                    size += delete.get(0).size;
                    delete.remove(0); // keep the first entry

                    while (delete.size() > 0) {
                        size += delete.get(0).size;
                        if (size > settings.minDirSize) {
                            break;
                        }
                        delete.remove(0);
                    }
                }
            } finally {
                lock.unlock();
            }

            deleteFiles(delete);
        }
    }
    @Override
    public void onResult(LogRecord record) {
        if (record.level == LogLevel.NONE) {
            return;
        }
        // Encoding happens before taking the lock so formatting does not hold up other writers.
        byte[] b = formatter.encode(record);

        lock.lock();
        try {
            // Files are opened lazily, on the first record after start, rotation, archive or
            // clear.
            if (currentEntry == null) {
                openNewFile();
            }
            writeBytes(b);
            // Rotation is checked after the write, so a file can pass maxFileSize by up to one
            // record. Example: limit 1000, file at 990, a 50-byte record leaves it at 1040 bytes
            // before it is closed.
            if (currentEntry.size >= settings.maxFileSize) {
                closeStream();
            }

            // The purging flag keeps at most one purge task queued or running at a time.
            if (totalSize >= settings.maxDirSize && !purging) {
                purging = true;
                executor.submit(new PurgeTask());
            }
        } catch (Exception ex) {
        } finally {
            lock.unlock();
        }
    }
    /** Close the current stream. */
    private void closeStream() throws Exception {
        Preconditions3.checkState(lock.isHeldByCurrentThread());
        if (currentEntry != null) {
            Preconditions3.checkNotNull(stream);
            // The finally block resets state even if flush or close throws, so the next record
            // opens a fresh file.
            try {
                stream.flush();
                stream.close();
            } finally {
                stream = null;
                currentEntry = null;
            }
        }
    }
    /** Opens a new file and updates the state. */
    private void openNewFile() throws Exception {
        Preconditions3.checkState(lock.isHeldByCurrentThread());
        Preconditions3.checkNull(currentEntry);
        Preconditions3.checkNull(stream);

        OutputStream fws = null;
        try {
            // The index is consumed before the open, so a failed open skips that number. With an
            // empty directory lastIndex is -1, so the first file is 0.log.
            long index = ++lastIndex;
            String fname = filePath(index);

            // currentEntry is set before the streams are built, so any bytes the wrapper writes
            // while wrapping or flushing are counted against this entry.
            currentEntry = new Entry(index, 0);

            fws = new FileOutputStream(fname);
            // Counting sits under the wrapper, so sizes are the bytes that reach the file after
            // the wrapper's transformation.
            fws = new CountingOutputStream(fws);
            fws = streamWrapper.wrap(fws);
            fws.flush();
            // everything is ok at this point
            stream = fws;
            // Clearing fws stops the catch block from closing a stream that is now owned by the
            // stream field.
            fws = null; // escape...
            // The entry joins the map only after the open succeeded, so failed opens leave no
            // entry behind.
            entries.put(index, currentEntry);
        } catch (Exception ex) {
            MelrebexUtils.closeOutputStream(fws);
            stream = null;
            currentEntry = null;
            throw ex;
        }

    }
    /** Output stream with counting. */
    private class CountingOutputStream extends FilterOutputStream {
        private CountingOutputStream(OutputStream os) {
            super(os);
        }
        /** Count the number of bytes. */
        private void countBytes(int count) {
            // Every write reaches here from writeBytes or closeStream, both of which require the
            // lock.
            Preconditions3.checkState(lock.isHeldByCurrentThread());
            Preconditions3.checkNotNull(currentEntry);

            currentEntry.size += count;
            totalSize += count;
        }
        @Override
        public void write(byte[] b) throws IOException {
            // Bytes are counted only after the write returns, so a failed write is not counted.
            out.write(b);
            countBytes(b.length);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            countBytes(len);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            countBytes(1);
        }
    }
    /** Loads the existing log files and sets up the state. */
    private void loadExistingFiles() throws Exception {
        File dir = new File(settings.directory);
        dir.mkdirs();

        File[] files = dir.listFiles();
        long lastIndex = -1;
        long totalSize = 0;
        for (File f : files) {
            // Subdirectories are skipped; only regular files count toward size and index.
            if (f.isFile()) {
                long index = parseIndex(f.getName());
                long size = f.length();
                totalSize += size;
                lastIndex = Math.max(lastIndex, index);
                entries.put(index, new Entry(index, size));
            }
        }
        this.lastIndex = lastIndex;
        this.totalSize = totalSize;
        // Existing files are never appended to; the next record starts a new file.
        this.currentEntry = null;
        this.stream = null;
    }

    /** A zip task. */
    private class ZipTask implements Callable<Void> {
        private final String target;
        private ZipTask(String zipTarget) {
            this.target = zipTarget;
        }

        @Override
        public Void call() throws Exception {
            lock.lockInterruptibly();
            List<Entry> copy = null;
            try {
                // The open file is closed under the lock so the zip sees only complete files. The
                // copy lets zipping run without the lock.
                if (currentEntry != null) {
                    closeStream();
                }
                copy = new ArrayList<>(entries.values());
            } finally {
                lock.unlock();
            }
            zipEntries(copy);

            return null;
        }

        private void zipEntries(Collection<Entry> copy) throws Exception {
            FileInputStream fin = null;
            ZipOutputStream zout = null;
            try {
                zout = new ZipOutputStream(new FileOutputStream(target));

                for (Entry e : copy) {
                    String path = filePath(e.index);
                    fin = new FileInputStream(path);
                    // Entries are stored by bare file name, so the archive has no directories.
                    String filenameInZip = MelrebexUtils.getFileName(path);
                    zout.putNextEntry(new ZipEntry(filenameInZip));

                    MelrebexUtils.copyStream(fin, zout);

                    zout.closeEntry();

                    // Each input is closed before the next is opened, so at most one log file is
                    // open at a time.
                    MelrebexUtils.closeInputStream(fin);
                    fin = null;
                }
            } finally {
                MelrebexUtils.closeInputStream(fin);
                MelrebexUtils.closeOutputStream(zout);
            }

        }
    }

    @Override
    public void deleteAll() throws Exception {
        executor.submit(new ClearTask()).get();
    }

    /** A clear task. */
    private class ClearTask implements Callable<Void> {

        @Override
        public Void call() throws Exception {
            lock.lockInterruptibly();
            List<Entry> copy = null;
            try {
                // The open file is closed first so that it is deleted too; the next record then
                // starts a new file.
                if (currentEntry != null) {
                    closeStream();
                }
                copy = new ArrayList<>(entries.values());
            } finally {
                lock.unlock();
            }
            deleteFiles(copy);

            return null;
        }
    }
}
