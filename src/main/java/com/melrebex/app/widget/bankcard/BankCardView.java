/*
 * Draws one bank card: a background and issuer icon picked from the card type, the number masked
 * to its last four digits, and the expiry date. The constructor inflates the layout and binds the
 * three child views through ButterKnife. Outside the layout preview it also applies a custom
 * typeface. It reads an optional card number text size from XML attributes. setBankCard fills the
 * views and can be called again to show another card.
 */
package com.melrebex.app.widget.bankcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.app.mpi.CardType;
import com.melrebex.app.utils.fonts.CustomFont;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

import com.talrimex.telenormywallet.FontCache;
import com.talrimex.telenormywallet.MpiUtils;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.R;

public class BankCardView extends FrameLayout {

    @BindView(R.id.card_type) ImageView cardTypeView;
    @BindView(R.id.card_number) TextView cardNumberView;
    @BindView(R.id.expiry_date) TextView expiryDateView;

    public BankCardView(Context context) {
        this(context, null);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankCardView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);

        inflate(context, R.layout.view_bank_card, this);
        ButterKnife.bind(this, this);

        // A default background that setBankCard replaces with a type-specific one.
        setBackgroundResource(R.drawable.bg_bankcard);

        if (!isInEditMode()) {
            // Font loading is skipped in the layout preview, where the views keep the typeface
            // from the layout.
            final Typeface typeface = FontCache.getInstance().getTypeface(context, CustomFont.YETTEL_REGULAR);
            cardNumberView.setTypeface(typeface);
            expiryDateView.setTypeface(typeface);
        }

        if (null != attrs) {
            // Styled attributes are read only when the view comes from XML; the one-argument
            // constructor passes null attrs.
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BankCardView, 0, 0);
            try {
                final float defaultCardNumberSize = cardNumberView.getTextSize();
                // Index 0 is the first attribute of the BankCardView styleable, and the layout's
                // size is kept if that attribute is absent. getDimension returns pixels, hence
                // COMPLEX_UNIT_PX.
                float size = typedArray.getDimension(0, defaultCardNumberSize);
                cardNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            } finally {
                // The TypedArray is recycled even if reading it throws.
                typedArray.recycle();
            }
        }
    }

    public void setBankCard(@NonNull BankCard bankCard) {
        // The parsed card type picks both the background and, through its typeId, the issuer icon.
        final CardType cardType = CardType.parse(bankCard.cardType);
        setBackgroundResource(MpiUtils.getCardTypeCode(cardType));

        final int cardIcon = MpiUtils.getIssuerIcon(cardType.typeId);
        cardTypeView.setImageResource(cardIcon);

        // Only the last four digits are shown. Example: "1234" becomes "XXXX XXXX XXXX 1234",
        // which formatCardNumber then regroups in fours.
        final String cardNumber = String.format("XXXX XXXX XXXX %s", bankCard.lastFourDigits);
        cardNumberView.setText(formatCardNumber(cardNumber));

        // The two halves of the stored expiry date are shown in swapped order.
        final String expiryDateString = bankCard.expiryDate;
        // The split is at half the length: "ABCD" is shown as "CD/AB". With an odd length the
        // second half gets the extra character, so "ABCDE" is shown as "CDE/AB". A null date
        // throws.
        final String expiryDateHalf = expiryDateString.substring(0, expiryDateString.length() / 2);
        final String expiryMonth = expiryDateString.substring(expiryDateString.length() / 2);
        expiryDateView.setText(expiryMonth + "/" + expiryDateHalf);
    }

    @NonNull
    public final String formatCardNumber(@NonNull String cardNumber) {
        // Keeps only digits and X, then adds a space after each group of four that does not end
        // the string. Example: "XXXX XXXX XXXX 1234" becomes "XXXXXXXXXXXX1234" and then "XXXX
        // XXXX XXXX 1234" again.
        final String digitsOnly = cardNumber.replaceAll("[^0-9X]+", "");
        return digitsOnly.replaceAll("(.{4})(?!$)", "$1 ");
    }
}
