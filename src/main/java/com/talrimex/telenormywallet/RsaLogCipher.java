package com.talrimex.telenormywallet;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts each log file (used when the LogKeyModulus/LogKeyExponent settings exist): a fresh AES
 * key per file, written first RSA-wrapped with the log key (length, then bytes), the log text
 * after it AES/ECB/PKCS5Padding-encrypted.
 */
public class RsaLogCipher implements StreamWrapper {
    public final DeviceInfo crypto;
    public final RSAPublicKey logKey;

    public RsaLogCipher(DeviceInfo crypto, RSAPublicKey logKey) {
        this.crypto = crypto;
        this.logKey = logKey;
    }

    @Override
    public OutputStream wrap(OutputStream stream) throws Exception {
        byte[] key = crypto.generateKey();
        byte[] wrappedKey = crypto.encryptKey(key, logKey);
        DataOutputStream header = new DataOutputStream(stream);
        // The length takes two big-endian bytes; for example, 256 bytes is written as 0x01 0x00.
        // Only the low 16 bits are kept.
        header.writeShort(wrappedKey.length);
        header.write(wrappedKey);
        // Flushed so the plain header is on the stream before the cipher stream writes to the same
        // stream.
        header.flush();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // The final padded block is written only when this stream is closed; without a close, the
        // last bytes are lost.
        return new CipherOutputStream(stream, cipher);
    }
}
