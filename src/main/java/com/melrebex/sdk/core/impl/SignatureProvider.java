/*
 * Signs a payload with the engine's key using SHA-256 and the caller's PIN, then packages the
 * signature for transport. The signature bytes go into a byte-keyed map, which RequestMapEncoder
 * serializes. The serialized map is Base64-encoded and wrapped in a signature XML element, and
 * that XML string is returned.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.talrimex.telenormywallet.Base64Encoder;
import com.talrimex.telenormywallet.RequestMapEncoder;
import com.talrimex.telenormywallet.SignatureProviderApi;
import com.talrimex.telenormywallet.XmlBuilder;

import java.util.HashMap;
import java.util.Map;

import static com.melrebex.sdk.core.impl.EngineApi.HashAlgorithm.SHA256;

public class SignatureProvider implements SignatureProviderApi {

    private final EngineApi msSrv;

    public SignatureProvider(EngineApi msSrvApi) {
        this.msSrv = msSrvApi;
    }

    @Override
    public String signPayload(byte[] data, MPin mPin, String correlationId) throws Exception {
        // The key id is fetched for each call, and any engine exception, including a lock,
        // propagates to the caller unchanged.
        byte[] digestSignature = msSrv.sign(msSrv.getKeyId(), mPin, data, SHA256, correlationId);

        final Map<Byte, byte[]> requestMap = new HashMap<Byte, byte[]>();
        // entry 2 carries the signature bytes
        requestMap.put((byte) 2, digestSignature);

        // The XML holds only the Base64 text of the encoded map; the raw payload itself is not
        // included.
        final String signature = new XmlBuilder()
                .open("signature")
                .text(Base64Encoder.encodeBase64(RequestMapEncoder.encode(requestMap)))
                .close().toString();

        return signature;
    }
}
