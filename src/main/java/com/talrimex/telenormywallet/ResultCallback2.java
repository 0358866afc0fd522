/*
 * Single-method callback interface that receives one LogRecord per onResult call.
 */
package com.talrimex.telenormywallet;

public interface ResultCallback2
{
    void onResult(LogRecord record);
}
