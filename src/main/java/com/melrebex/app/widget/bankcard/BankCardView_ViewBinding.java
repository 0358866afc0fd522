/*
 * Assigns BankCardView's three child view fields from views found by id in a source view, and
 * clears them on unbind. Each lookup is given a field description for the error raised when a
 * required view is missing.
 */
package com.melrebex.app.widget.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import com.talrimex.telenormywallet.R;
import butterknife.internal.Utils;

public class BankCardView_ViewBinding implements Unbinder {

    public BankCardView target;

    @Keep
    public BankCardView_ViewBinding(BankCardView target) {
        // The card view itself is the source searched for child views.
        this(target, target);
    }

    @Keep
    public BankCardView_ViewBinding(BankCardView target, View source) {
        this.target = target;

        target.cardTypeView = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardTypeView'", ImageView.class);
        target.cardNumberView = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumberView'", TextView.class);
        target.expiryDateView = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDateView'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        BankCardView target = this.target;
        // unbind may run only once; a second call throws because target has already been nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target reference is dropped first, so the binding no longer holds the view, and then
        // each bound field is cleared.
        this.target = null;
        target.cardTypeView = null;
        target.cardNumberView = null;
        target.expiryDateView = null;
    }
}
