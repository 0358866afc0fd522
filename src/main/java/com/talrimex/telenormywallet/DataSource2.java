/*
 * Contract for opening a Sink, which may fail with IOException, plus a release call.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;

public interface DataSource2 {
    Sink openStream() throws IOException;

    void release();
}
