package com.talrimex.telenormywallet;

import android.os.Build;
import android.view.autofill.AutofillId;

/**
 * Holds an AutofillId as Object so this class can load on platform versions that lack that type.
 */
public class AutofillIdWrapper {
    public final Object value;

    @RequiresSdk(Build.VERSION_CODES.O)
    public AutofillIdWrapper(@NeverNull AutofillId id) {
        this.value = id;
    }

    @RequiresSdk(Build.VERSION_CODES.O)
    @NeverNull
    public static AutofillIdWrapper wrap(@NeverNull AutofillId id) {
        return new AutofillIdWrapper(id);
    }

    @RequiresSdk(Build.VERSION_CODES.O)
    @NeverNull
    public AutofillId getAutofillId() {
        // The cast succeeds because the constructor only ever stores an AutofillId.
        return (AutofillId) this.value;
    }
}
