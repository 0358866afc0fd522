/*
 * Sends a message built from the device's SDK level and model through client.execute under the
 * operation name "NfcCapabilityQueryRequest", and returns the Integer that results.
 */
package com.talrimex.telenormywallet;

import android.os.Build;

public class NfcCapabilityQuery implements NfcCapabilitySource {
    public final QueryClient client;

    public NfcCapabilityQuery(QueryClient client) {
        this.client = client;
    }

    @Override
    public Integer queryNfcCapability() throws Exception {
        IdentifiedMessage signedMessage = new IdentifiedMessage(
                Build.VERSION.SDK_INT,
                Build.MODEL);
        // Every call generates a fresh id through CommonUtils.randomUuid(false) and creates a new
        // writer and reader.
        return client.execute(signedMessage,
                CommonUtils.randomUuid(false),
                "NfcCapabilityQueryRequest",
                new NfcCapabilityRequestWriter(),
                new NfcCapabilityResponseReader());

    }
}
