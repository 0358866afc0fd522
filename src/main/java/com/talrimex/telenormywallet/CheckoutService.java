/*
 * Wraps the checkout module registered in ServiceLocator so that callers see only AppSdkException.
 * Each method looks the module up by CheckoutModule.MODULE_NAME, delegates to it, and converts any
 * thrown exception with toSdkException from the base class. Creating a checkout first asks the
 * user to verify an MPin through the held MPinManager.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Bundle;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.impl.MPinManager;

import java.util.List;
import java.util.UUID;
import androidx.annotation.NonNull;

public class CheckoutService extends BaseSdkService {
    /**
     * Used only by createCheckout, for MPin verification.
     */
    public MPinManager sdkCore;

    public CheckoutService(Context ctx, MPinManager sdkCore) {
        super(ctx);
        this.sdkCore = sdkCore;
    }

    @NonNull
    public List<MsSrvOption> listTickets() throws AppSdkException {
        // The lookup and cast run before the try, so a missing or differently typed module is not
        // converted by toSdkException. CorePackage.initCore registers a CheckoutModuleImpl under
        // this name.
        CheckoutModuleImpl ml = (CheckoutModuleImpl) ServiceLocator.get(CheckoutModule.MODULE_NAME);

        try {
            return ml.listTickets();
        } catch (Exception ex) {
            throw toSdkException(ex);
        }
    }

    @NonNull
    public NormalizedText createCheckout(int serviceId, MsSrvOption msSrvOption) throws AppSdkException {
        CheckoutModuleImpl ml = (CheckoutModuleImpl) ServiceLocator.get(CheckoutModule.MODULE_NAME);

        try {
            // The summary text shown during verification comes from a string resource, and an
            // empty Bundle is passed.
            final MPin mpin = sdkCore.verifyMPin(context.getString(R.string.app_sdk_summary_mpin_create_quick_checkout_token), new Bundle());
            // Without a pin hash, no checkout request is sent and the caller gets a NormalizedText
            // wrapping null instead.
            if (mpin.getPinHash() != null) {
                return ml.createCheckout(serviceId, mpin, msSrvOption);
            }
            return new NormalizedText(null);
        } catch (Exception ex) {
            throw toSdkException(ex);
        }
    }

    @NonNull
    public Ticket getTicket(UUID uuid) throws AppSdkException {
        CheckoutModuleImpl ml = (CheckoutModuleImpl) ServiceLocator.get(CheckoutModule.MODULE_NAME);

        try {
            return ml.getTicket(uuid);
        } catch (Exception ex) {
            throw toSdkException(ex);
        }
    }


}
