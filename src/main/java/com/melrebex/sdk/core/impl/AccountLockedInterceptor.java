/*
 * Wraps another EngineApi and forwards each overridden call to it with the same arguments,
 * returning its result unchanged. When a forwarded call throws MsSrvAccountLockedException, the
 * wrapper logs it, calls refresh() on the registered AccountLockListener if there is one, and
 * rethrows the same exception, so callers still see the failure. Any other exception passes
 * straight through without a notification. The listener is optional and set after construction;
 * until setLockListener is called, a lock is only logged.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import com.talrimex.telenormywallet.AccountLockListener;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.MsSrvDigest;
import com.talrimex.telenormywallet.MsSrvOption;
import com.talrimex.telenormywallet.MsSrvSession;
import com.talrimex.telenormywallet.NormalizedText;

import java.security.interfaces.RSAPublicKey;

public class AccountLockedInterceptor implements EngineApi {

    private static final Logger LOG = Logger.getLogger("AccountLockedInterceptor");
    /**
     * Wrapped engine that does the real work; every method below delegates to it exactly once.
     */
    private final EngineApi msSrv;
    /**
     * Null until setLockListener is called; notifyAccountLocked checks for null, so an unset
     * listener is allowed.
     */
    private AccountLockListener lockListener;

    public AccountLockedInterceptor(EngineApi msSrvApi) {
        this.msSrv = msSrvApi;
    }

    @Override
    public MsSrvSession getKeyId()
            throws Exception {
        try {
            // Even the key id lookup can report a lock, so it gets the same handling as the
            // PIN-protected calls.
            return msSrv.getKeyId();
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            // Rethrowing the original exception keeps its type, so callers that catch
            // MsSrvAccountLockedException themselves still react to it after the listener has run.
            throw e;
        }
    }

    @Override
    public byte[] login(MsSrvSession session, MPin mPin, byte[] data, String correlationId)
            throws Exception {
        try {
            return msSrv.login(session, mPin, data, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    @Override
    public void changePin(MsSrvSession session, MPin oldMPin, MPin newMPin, String correlationId)
            throws Exception {
        try {
            msSrv.changePin(session, oldMPin, newMPin, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    @Override
    public byte[] decrypt(MsSrvSession session, MPin mPin, byte[] cryptext, String correlationId)
            throws Exception {
        try {
            return msSrv.decrypt(session, mPin, cryptext, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    @Override
    public byte[] sign(MsSrvSession session, MPin mPin, byte[] data, HashAlgorithm algo, String correlationId)
            throws Exception {
        try {
            return msSrv.sign(session, mPin, data, algo, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    @Override
    public RSAPublicKey getPublicKey(MsSrvSession session, String correlationId)
            throws Exception {
        try {
            return msSrv.getPublicKey(session, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    @Override
    public Token getSessionToken(String appId, byte[] data, String correlationId)
            throws Exception {
        try {
            return msSrv.getSessionToken(appId, data, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    @Override
    public void deleteKey(MsSrvSession session, String correlationId)
            throws Exception {
        try {
            msSrv.deleteKey(session, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    @Override
    public RSAPublicKey generateKey(MsSrvSession session, MPin mPin, int keylen, String correlationId)
            throws Exception {
        try {
            return msSrv.generateKey(session, mPin, keylen, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    @Override
    public String createToken(MsSrvSession session, MPin mPin, Integer value, String correlationId)
            throws Exception {
        try {
            return msSrv.createToken(session, mPin, value, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    @Override
    public NormalizedText createQuickCheckoutToken(MsSrvSession session, MPin mPin, MsSrvDigest digest, MsSrvOption opt, String correlationId)
            throws Exception {
        try {
            return msSrv.createQuickCheckoutToken(session, mPin, digest, opt, correlationId);
        } catch (MsSrvAccountLockedException e) {
            notifyAccountLocked();
            throw e;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns notification off again, leaving only the
     * log line.
     */
    public void setLockListener(AccountLockListener listener) {
        this.lockListener = listener;
    }

    /**
     * Runs on the calling thread before the exception is rethrown, so refresh() finishes before
     * the caller sees the failure.
     */
    private void notifyAccountLocked() {
        LOG.info("Account locked");
        if (lockListener != null) {
            lockListener.refresh();
        }
    }
}
