/*
 * Binds the fragment's MPIN input view by id from the source view and clears it on unbind. The
 * lookup throws if the id is missing, and a second unbind throws because the target is already
 * null.
 */
package com.melrebex.app.transaction.ui;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class BaseTransaction2BiometricFragment_ViewBinding implements Unbinder {
    public BaseTransaction2BiometricFragment target;

    @UiThread
    public BaseTransaction2BiometricFragment_ViewBinding(BaseTransaction2BiometricFragment target, View source) {
        this.target = target;

        target.mPinInput = Utils.findRequiredView(source, R.id.mpin_input, "field 'mPinInput'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTransaction2BiometricFragment target = this.target;
        // Clears the target before the field, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPinInput = null;
    }
}
