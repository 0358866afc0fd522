package com.talrimex.telenormywallet;

/**
 * A file sent to the card reader service: its name (sent as the content type) and its bytes.
 */
public interface UploadPayload {
    /**
     * The name is sent as the content type, so it must hold a type value rather than a plain file
     * name.
     */
    String getFileName();

    /**
     * The whole file is held in memory as one array.
     */
    byte[] getContent();
}
