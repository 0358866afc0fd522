/*
 * Declares a card reader session that is configured, sends payloads, reads parameter holders back
 * and closes; each method may throw.
 */
package com.talrimex.telenormywallet;

public interface CardReaderSession {
  void close() throws Exception;

  void send(UploadPayload dataMessage) throws Exception;

  ParamsHolder read() throws Exception;

  void configure(StringMapHolder configurationMap) throws Exception;
}
