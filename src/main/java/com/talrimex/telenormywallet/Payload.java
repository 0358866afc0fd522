package com.talrimex.telenormywallet;

/**
 * The data an ActionRequest carries (EngineMessenger.sendMessage), sent Base64-encoded.
 */
public class Payload {
    public final byte[] data;

    /**
     * The array is kept, not copied. Changes made to it later show up in what is sent.
     */
    public Payload(byte[] data) {
        this.data = data;
    }
}
