/*
 * Holds an AutofillId in a plain Object field, and the constructor, wrap and getAutofillId all
 * require API 26 (Android O).
 */
package com.talrimex.telenormywallet;

import android.os.Build;
import android.view.autofill.AutofillId;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class AutofillIdWrapper {
    public final Object value;

    @RequiresApi(Build.VERSION_CODES.O)
    public AutofillIdWrapper(@NonNull AutofillId id) {
        this.value = id;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @NonNull
    public static AutofillIdWrapper wrap(@NonNull AutofillId id) {
        return new AutofillIdWrapper(id);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @NonNull
    public AutofillId getAutofillId() {
        // The cast cannot fail because both ways of building a wrapper store an AutofillId.
        return (AutofillId) this.value;
    }
}
