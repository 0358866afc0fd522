package com.talrimex.telenormywallet;

/**
 * A log output that keeps what it was given: it can pack its logs into an archive file and
 * delete them.
 */
public interface LogSink {
    /**
     * absPath is the full path of the archive file to write.
     */
    void archiveTo(String absPath) throws Exception;

    void deleteAll() throws Exception;
}
