/*
 * Holds a directory and size limits for a file cache. They are set through a fluent Builder whose
 * build() passes itself to the validating constructor.
 */
package com.talrimex.telenormywallet;

public class FileCacheConfig {
    public final String directory;
    public final long maxFileSize;
    public final long maxDirSize;
    public final long minDirSize;

    /**
     * Values are copied first and checked afterwards, so an invalid combination throws
     * IllegalArgumentException from the constructor and no instance is returned.
     */
    public FileCacheConfig(Builder builder) {
        this.directory = MelrebexUtils.requireNotEmpty(Builder.getDirectory(builder));
        this.maxFileSize = Builder.getMaxFileSize(builder);
        this.maxDirSize = Builder.getMaxDirSize(builder);
        this.minDirSize = Builder.getMinDirSize(builder);

        if (maxFileSize <= 0) {
            throw new IllegalArgumentException("File max size must be positive");
        }
        // Both directory bounds must be positive and strictly ordered: min 10 with max 10 fails,
        // while min 10 with max 11 passes.
        if (maxDirSize <= 0 || minDirSize <= 0 || maxDirSize <= minDirSize) {
            throw new IllegalArgumentException("Invalid dir size bounds");
        }
    }

    public static class Builder {
        /**
         * The long builder fields start at 0, so any size that is never set makes build() throw.
         */
        public long minDirSize;

        public long maxDirSize;

        public long maxFileSize;

        public String directory;

        public static String getDirectory(Builder builder) {
            return builder.directory;
        }

        public static long getMaxFileSize(Builder builder) {
            return builder.maxFileSize;
        }

        public static long getMaxDirSize(Builder builder) {
            return builder.maxDirSize;
        }

        public static long getMinDirSize(Builder builder) {
            return builder.minDirSize;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        /**
         * The directory is later passed through requireNotEmpty, so it is checked only at build
         * time, not here.
         */
        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public FileCacheConfig build() {
            return new FileCacheConfig(this);
        }

        public Builder setMaxDirSize(long maxDirSize) {
            this.maxDirSize = maxDirSize;
            return this;
        }

        public Builder setMinDirSize(long minDirSize) {
            this.minDirSize = minDirSize;
            return this;
        }
    }
}
