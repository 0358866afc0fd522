/*
 * Fills the fragment's mpin_input view from the inflated layout and clears it on unbind. Because
 * target is nulled by the first unbind, a second unbind throws IllegalStateException.
 */
package com.melrebex.app.mpi;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;

public class MpiBiometricsFragment_ViewBinding implements Unbinder {
    public MpiBiometricsFragment target;

    @Keep public MpiBiometricsFragment_ViewBinding(MpiBiometricsFragment target, View source) {
        this.target = target;
        target.mPinInput = source.findViewById(R.id.mpin_input);
    }

    @CallSuper @Override public void unbind() {
        MpiBiometricsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPinInput = null;
    }
}
