/*
 * Checks that ErrorMapper.fromException turns low-level SDK errors, and a plain java.net error,
 * into the exception types the app handles. Each test builds one raw exception, maps it with the
 * application context and checks only the type of the result.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.api.NetworkException;
import com.melrebex.sdk.api.auth.AccountLockedException;
import com.melrebex.sdk.api.auth.WrongMPinException;
import com.melrebex.sdk.core.service.mobcom.SessionKeyException;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;

/**
 * The SDK's service errors as the app sees them (ErrorMapper): a locked account, a wrong MPIN, an
 * unreachable server, an expired session key (the unsupported version: AppSdkStartTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkErrorMappingTest {

    /**
     * The Robolectric application, passed on every call because fromException takes a Context
     * alongside the exception.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aLockedMpinKeyIsALockedAccount() {
        assertTrue(ErrorMapper.fromException(context, new MsSrvAccountLockedException()) instanceof AccountLockedException);
    }

    @Test
    public void aWrongMpinIsNotALockedAccount() {
        // Paired with the test above, this keeps the two MS server authentication errors from
        // being mapped to the same app exception.
        assertTrue(ErrorMapper.fromException(context, new MsSrvWrongMpinException()) instanceof WrongMPinException);
    }

    @Test
    public void anUnreachableServerIsANetworkError() {
        // A ConnectException comes from java.net and not from the SDK, so the mapper must also
        // recognise plain I/O causes as network errors.
        assertTrue(ErrorMapper.fromException(context, new ConnectException("refused")) instanceof NetworkException);
    }

    @Test
    public void anExpiredSessionKeyIsNotMistakenForAnUpdate() {
        AppSdkException e = ErrorMapper.fromException(context, new SessionKeyException(100104));
        // Only the excluded type is checked: any other AppSdkException the mapper returns lets
        // this test pass.
        assertTrue(!(e instanceof com.melrebex.sdk.api.UnsupportedVersionException));
    }
}
