package com.melrebex.sdk.core.impl;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.talrimex.telenormywallet.ErrorMapper;
import com.talrimex.telenormywallet.PushClient;
import com.talrimex.telenormywallet.Source;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Starts the SDK core for AppSdkImpl.initialize: the settings of the given Config go to the core
 * package (Source.create builds CorePackage and registers its modules in the ServiceLocator).
 */
public class SdkInitializer {

    public Source core;

    public void initialize(Context context, Config config, String mobileId, String fcmId, PushClient pushClient) throws AppSdkException {
        try {
            // Any exception, checked or not, is turned into AppSdkException. If creation fails,
            // core keeps its previous value, which is null on the first call.
            core = Source.create(context, config.createSettings(), SSLSocketFactory.getSocketFactory(), pushClient);
        } catch (Exception e) {
            throw ErrorMapper.fromException(context, e);
        }
    }
}
