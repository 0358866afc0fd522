package com.talrimex.telenormywallet;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes and decodes tag-length-value records keyed by a one-byte tag.
 */
public class RequestMapEncoder {

    /**
     * @throws IllegalArgumentException when encountering unexpected or truncated data
     */
    public static Map<Byte, byte[]> decode(byte[] bytes) {
        Map<Byte, byte[]> tlmMap = new HashMap<>();
        int pos = 0;
        // Each record is a 1-byte tag, a 2-byte big-endian length, then the value. A tail shorter
        // than 3 bytes ends the loop and is reported below as excess.
        while ((pos + 3) <= bytes.length) {
            byte tag = bytes[pos++];
            ByteBuffer tlvSize;
            tlvSize = ByteBuffer.allocate(2);//short are two byte
            tlvSize.put(bytes[pos++]);
            tlvSize.put(bytes[pos++]);
            ((Buffer) tlvSize).rewind();
            // For example, bytes 0x01 0x2C give 300. A length with the top bit set reads as
            // negative and is rejected.
            short size = tlvSize.getShort();
            //assuming here that size stored is exactly same as size of the data stored in value
            if (size < 0) {
                throw new IllegalArgumentException("Corrupt data");
            }
            if (size > (bytes.length - pos)) {
                throw new IllegalArgumentException("Truncated data");
            }
            byte[] value = Arrays.copyOfRange(bytes, pos, pos + size);
            // A repeated tag is rejected instead of overwriting the earlier value.
            if (tlmMap.put(tag, value) != null) {
                throw new IllegalArgumentException("Corrupt data");
            }
            pos += size;
        }
        if (pos != bytes.length) {
            throw new IllegalArgumentException("Excess data");
        }
        return tlmMap;
    }

    /**
     * @throws IllegalArgumentException when any record is too long
     */
    public static byte[] encode(Map<Byte, byte[]> tlmMap) {
        int totalSize = 0;
        for (byte[] value : tlmMap.values())
            totalSize += 3 + value.length;
        byte[] byteStream = new byte[totalSize];
        int pos = 0;
        // Records are written in map iteration order. decode returns a HashMap, so the order is
        // not kept.
        for (Map.Entry<Byte, byte[]> entry : tlmMap.entrySet()) {
            ByteBuffer tlvSize = ByteBuffer.allocate(2);//also short are two byte
            int size = entry.getValue().length;
            // 0x7fff (32767) is the largest positive short, which matches the decoder rejecting
            // negative lengths.
            if (size > 0x7fff) {
                throw new IllegalArgumentException("Tagged data too long, cannot serialize");
            }
            tlvSize.putShort((short) size);
            ((Buffer) tlvSize).rewind();//to make sure buffer at start
            byteStream[pos++] = entry.getKey();//assign tag
            byteStream[pos++] = tlvSize.get();//assign msb of short
            byteStream[pos++] = tlvSize.get();
            System.arraycopy(entry.getValue(), 0, byteStream, pos, size);
            pos += size;
        }
        return byteStream;
    }
}
