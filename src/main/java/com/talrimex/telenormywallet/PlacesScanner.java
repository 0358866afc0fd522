/*
 * Declares a scanner lifecycle of start, scan count and results, stop and release; start, stop and
 * release can throw ScannerException.
 */
package com.talrimex.telenormywallet;

import com.facebook.places.internal.ScannerException;

import java.util.List;

public interface PlacesScanner {
    void start() throws ScannerException;

    int getScanCount();

    List<ScanResult> getScanResults();

    void stop() throws ScannerException;

    void release() throws ScannerException;
}
