/*
 * Checks how BankCardView renders a card built in place: the masked number, the expiry turned from
 * its year-month form into month/year, and the issuer icon chosen from the card type. It also
 * checks the view's four-digit grouping helper on its own.
 */
package com.melrebex.app.widget.bankcard;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.melrebex.app.mpi.CardType;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.talrimex.telenormywallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BankCardViewTest {

    @Test
    public void showsTheCardMaskedWithItsIssuerAndExpiry() {
        // Wrapped in the app theme so that themed attributes in the view's layout resolve outside
        // an activity.
        BankCardView view = new BankCardView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        BankCard card = new BankCard.BankCardBuilder()
                .setCardType(CardType.fromCardNumber("4111 1111 1111 1111").serialize())
                .setLastFourDigits("1111")
                .setExpiryDate("2512")
                .setPiName("STATE_ACTIVATED")
                .buildCard();

        view.setBankCard(card);

        assertEquals("XXXX XXXX XXXX 1111", view.cardNumberView.getText().toString());
        // Expiry "2512" is read as year 25 and month 12, which gives "12/25".
        assertEquals("12/25", view.expiryDateView.getText().toString());
        assertEquals(R.drawable.ic_card_issuer_visa,
                Shadows.shadowOf(view.cardTypeView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void groupsNumbersInFoursWithoutATrailingSpace() {
        BankCardView view = new BankCardView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // An input with its middle groups run together comes out as four groups of four, joined by
        // single spaces, with no space after the last group.
        assertEquals("XXXX XXXX XXXX 1234", view.formatCardNumber("XXXX XXXXXXXX 1234"));
    }
}
