/*
 * Checks the form-input validators in FormInputs and the activation-code widget against EditTexts
 * built from the Robolectric application. Each validator returns the parsed value, or null after
 * putting a message on the field through setError.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.i18n.phonenumbers.Phonenumber;
import com.melrebex.app.widget.ActivationCodeInput;

import org.joda.time.YearMonth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The add-card form's checks (AddBankCardFragment.submitCardForm runs them on its fields), and the
 * other form inputs': a phone number, a layout's text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardFormChecksTest {

    /**
     * Builds a standalone EditText holding the given text, with no layout or activity.
     */
    private static EditText field(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    @Test
    public void aCardNumberMustBeOfAnAcceptedIssuer() {
        // The spaces are removed, and the validator returns the bare digits.
        assertEquals("4111111111111111", FormInputs.cardNumberInput(field("4111 1111 1111 1111")).validateCardNumber());

        // A valid number of an issuer the wallet does not take (Diners Club).
        EditText otherIssuer = field("3056 9309 0259 04");
        assertNull(FormInputs.cardNumberInput(otherIssuer).validateCardNumber());
        assertEquals("Cards of this issuer are not accepted", otherIssuer.getError().toString());
    }

    @Test
    public void anExpiryMustBeAMonthOfAYear() {
        // The value 13 cannot be a month, so the check fails whatever the year is.
        EditText malformed = field("13/99");
        assertNull(FormInputs.expiryInput(malformed).validateExpiry());
        assertEquals("The expiry date is not valid", malformed.getError().toString());

        YearMonth next = YearMonth.now().plusYears(1);
        // Writes next year's same month as MM/YY, zero-padded; month 3 gives "03", and year % 100
        // keeps the last two digits.
        String text = String.format("%02d/%02d", next.getMonthOfYear(), next.getYear() % 100);
        assertEquals(next, FormInputs.expiryInput(field(text)).validateExpiry());
    }

    @Test
    public void aPhoneNumberKeepsItsCountryPrefixWhenSubmittedAgain() {
        // The number is typed without a prefix, and the country prefix is set separately.
        FormInputs.PhoneInput phone = FormInputs.phoneInput(field("201234567"));
        phone.setCountryPrefix("+36");

        Phonenumber.PhoneNumber first = phone.validatePhone();
        assertEquals(36, first.getCountryCode());
        // A second validation returns an equal number, so the +36 prefix is not applied twice.
        assertEquals(first, phone.validatePhone());
    }

    @Test
    public void aTooShortActivationCodeIsRefused() {
        ActivationCodeInput code = new ActivationCodeInput(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // Only the first box is filled, one digit against the minimum of six.
        code.codeBox1.setText("1");

        assertNull(FormInputs.inputForLayout(code).setMinLength(6).validate());
    }
}
