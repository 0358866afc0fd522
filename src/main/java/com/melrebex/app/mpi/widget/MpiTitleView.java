/*
 * A RelativeLayout that inflates mpi_title_view into itself and implements MpiView. When bound to
 * a BankCard it fills in the issuer logo, the formatted last four digits and the expiry date; any
 * other Mpi leaves the views unchanged.
 */
package com.melrebex.app.mpi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrebex.app.mpi.CardType;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

import com.talrimex.telenormywallet.MpiUtils;
import com.talrimex.telenormywallet.MpiView;
import com.talrimex.telenormywallet.R;

public class MpiTitleView extends RelativeLayout implements MpiView {

    public static final boolean enabled = true;

    /**
     * With no AttributeSet there is nothing to read, so only the layout is inflated.
     */
    public MpiTitleView(Context context) {
        super(context);
        initView(context);
    }

    public MpiTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        readAttributes(context, attrs);
    }

    public MpiTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        readAttributes(context, attrs);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children are added directly to this layout.
        inflater.inflate(R.layout.mpi_title_view, this, true);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MpiView);
        attributes.getBoolean(0, true);
        // The TypedArray is recycled right after the read, as Android requires.
        attributes.recycle();
    }

    @Override public void bind(Mpi mpi) {
        // getRootView returns the top of the attached hierarchy, so the lookups below search the
        // whole window, not only this view's children.
        View rootView = getRootView();
        if(rootView == null) return;

        if (mpi instanceof BankCard) {
            final BankCard card = (BankCard) mpi;
            // The parsed CardType's typeId selects the logo through MpiUtils.getIssuerIcon.
            final CardType cardType = CardType.parse(card.cardType);
            ((ImageView) rootView.findViewById(R.id.mpi_title_view_card_logo)).setImageResource(MpiUtils.getIssuerIcon(cardType.typeId));
            ((TextView) rootView.findViewById(R.id.mpi_title_view_card_number)).setText(MpiUtils.formatCardNumber(getContext(), card.lastFourDigits));
            ((TextView) rootView.findViewById(R.id.mpi_title_view_card_expiry)).setText(MpiUtils.formatExpiry(getContext(), card.expiryDate));
        }
    }
}
