/*
 * Validates user-entered text from Android form fields and turns it into typed values. A field is
 * wrapped in an InputBuilder, or in a subclass for phone, email, amount, card expiry or card
 * number, then configured through setters and checked by a validate method. Each check reads the
 * field's text and applies an optional TextTransform. validateStrict then runs the length, match
 * and digit rules, and on the first failure it puts a white error message on the EditText and
 * returns null. The subclasses add their own parsing on top of validateStrict and report failures
 * in the same way.
 */
package com.talrimex.telenormywallet;

import android.text.Spannable;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melrebex.app.widget.TextField;
import com.google.i18n.phonenumbers.NumberParseException;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.google.i18n.phonenumbers.Phonenumber;

import java.math.BigDecimal;

import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

public class FormInputs {
  public static InputBuilder inputFor(EditText editText) {
    return new InputBuilder(editText);
  }

  public static InputBuilder inputForLayout(LinearLayout editText) {
    return new InputBuilder(editText);
  }

  public static class InputBuilder {
    /**
     * A value of 0 turns the matching check off; the setters reject negative values, and
     * setMaxLength also rejects 0.
     */
    public int maxLength, minLength, minDigits;
    public TextTransform transform;
    public EditText editText, matchField;
    public LinearLayout layout;
    /**
     * matchField and matchText share matchErrorRes, so whichever setter runs last decides the
     * error message for both checks.
     */
    public String matchText;
    public int matchErrorRes;

    public InputBuilder(EditText editText) {
      this.editText = MelrebexUtils.requireNonNull(editText);
    }

    public InputBuilder(LinearLayout layout) {
      this.layout = MelrebexUtils.requireNonNull(layout);
    }

    public InputBuilder setMatchField(EditText matchField, int errorResId) {
      this.matchField = matchField;
      this.matchErrorRes = errorResId;
      return this;
    }

    public InputBuilder setMatchText(String text, int errorResId) {
      this.matchText = text;
      this.matchErrorRes = errorResId;
      return this;
    }

    public InputBuilder setTransform(TextTransform transform) {
      this.transform = transform;
      return this;
    }

    // Validates the layout-backed input; errors are shown on editText only when one is set, as a
    // layout input has none of its own.
    public String validate() {
      String value = readLayoutText(layout, transform);
      // The layout path checks only minLength and minDigits; maxLength and the two match rules are
      // not applied here.
      if (minLength > 0 && value.length() < minLength) {
        Spannable cs = SpannableFactory.createWhiteSpannable(layout.getContext(),
                layout.getContext().getString(R.string.error_min_length, minLength)
        );
        if (editText != null) editText.setError(cs);
        return null;
      }

      if (minDigits > 0 && Formatter.digitsOnly(value).length() < minDigits) {
        Spannable cs = SpannableFactory.createWhiteSpannable(layout.getContext(),
                layout.getContext().getString(R.string.error_min_digits, minDigits)
        );
        if (editText != null) editText.setError(cs);
        return null;
      }

      return value;
    }

    /**
     * Runs the checks in a fixed order (min length, max length, match field, match text, min
     * digits) and stops at the first failure, so the field shows one error. For example, with
     * minLength 4 the text abc has length 3 and fails the first check, so error_min_length is set
     * with 4 and null is returned.
     */
    public String validateStrict() {
      String value = readText(editText, transform);
      if (minLength > 0 && value.length() < minLength) {
        Spannable cs = SpannableFactory.createWhiteSpannable(editText.getContext(),
                editText.getContext().getString(R.string.error_min_length, minLength)
        );
        editText.setError(cs);
        return null;
      }

      // The bound is inclusive: a value exactly maxLength characters long passes.
      if (maxLength > 0 && maxLength < value.length()) {
        Spannable cs = SpannableFactory.createWhiteSpannable(editText.getContext(),
                editText.getContext().getString(R.string.error_max_length, maxLength)
        );
        editText.setError(cs);
        return null;
      }

      if (null != matchField) {
        // The other field is read through the same transform, so both sides are compared after it;
        // with TRIMMED, extra outer spaces on one side still match.
        String cmp = readText(matchField, transform);
        if (!cmp.equals(value)) {
          Spannable cs = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), matchErrorRes);
          editText.setError(cs);
          return null;
        }
      }

      if (null != matchText) {
        if (!matchText.equals(value)) {
          Spannable cs = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), matchErrorRes);
          editText.setError(cs);
          return null;
        }
      }

      // This check runs last, so a value that fails an earlier rule never gets the digits error.
      if (minDigits > 0 && Formatter.digitsOnly(value).length() < minDigits) {
        Spannable cs = SpannableFactory.createWhiteSpannable(editText.getContext(),
                editText.getContext().getString(R.string.error_min_digits, minDigits)
        );
        editText.setError(cs);
        return null;
      }


      return value;
    }

    public InputBuilder setMaxLength(int maxLength) {
      // Zero is rejected here because 0 is the value that disables the max-length check.
      if (maxLength <= 0) throw new IllegalArgumentException("Invalid maxLength " + maxLength);
      this.maxLength = maxLength;
      return this;
    }

    public InputBuilder setMinDigits(int minDigits) {
      if (minDigits < 0) throw new IllegalArgumentException("Invalid minDigits " + minDigits);
      this.minDigits = minDigits;
      return this;
    }

    public InputBuilder setMinLength(int minLength) {
      if (minLength < 0) throw new IllegalArgumentException("Invalid minLength " + minLength);
      this.minLength = minLength;
      return this;
    }
  }

  /**
   * Returns the untransformed text; the read helpers below add the transform.
   */
  public static String rawText(EditText editText) {
    return editText.getText().toString();
  }

  public static String layoutText(LinearLayout layout) {
    // The layout must be a TextField, or this cast throws ClassCastException.
    return ((TextField)layout).getText();
  }

  public static String readEditText(EditText editText, TextTransform transform) {
    String value = rawText(editText);
    // A null transform leaves the text unchanged.
    if (transform != null) value = transform.transform(value);
    return value;
  }

  public static String readLayout(LinearLayout layout, TextTransform transform) {
    String value = layoutText(layout);
    if (transform != null) value = transform.transform(value);
    return value;
  }

  /**
   * readText and readLayoutText do nothing but delegate to readEditText and readLayout.
   */
  public static String readText(EditText editText, TextTransform transform) {
    return readEditText(editText, transform);
  }

  public static String readLayoutText(LinearLayout layout, TextTransform transform) {
    return readLayout(layout, transform);
  }

  public static class PhoneInput extends InputBuilder {
    public String countryPrefix;
    /**
     * 0 means no empty-field message is shown; any other value is passed as a resource id to
     * SpannableFactory.
     */
    public int emptyErrorRes = 0;

    public PhoneInput(EditText editText) {
      super(editText);
    }

    public void setEmptyErrorRes(int emptyErrorRes) {
      this.emptyErrorRes = emptyErrorRes;
    }

    private void showEmptyError() {
      if (emptyErrorRes != 0) {
        Spannable errMsg = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), emptyErrorRes);
        editText.setError(errMsg);
      }
    }

    public Phonenumber.PhoneNumber validatePhone() {
      // A null here means a validateStrict rule has already failed and set its error; the
      // empty-field message is then shown as well if one is configured.
      String msisdn = validateStrict();
      if (null == msisdn) {
        showEmptyError();
        return null;
      }

      try {
        // The prefix is applied on every call, as the field's text never holds it.
        if (null != countryPrefix) {
          msisdn = countryPrefix + msisdn;
        }
        return PhoneNumberHelper.parseNumber(editText.getContext(), msisdn);
      } catch (NumberParseException ex) {
        // Text that the helper cannot parse is reported as error_invalid_msisdn, and the method
        // returns null.
        Spannable errMsg = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), R.string.error_invalid_msisdn);
        editText.setError(errMsg);
        showEmptyError();
        return null;
      }

    }

    public void setCountryPrefix(String countryPrefix) {
      this.countryPrefix = countryPrefix;
    }
  }

  public static class EmailInput extends InputBuilder {
    public int emptyErrorRes = 0;

    public EmailInput(EditText editText) {
      super(editText);
    }

    public void setEmptyErrorRes(int emptyErrorRes) {
      this.emptyErrorRes = emptyErrorRes;
    }

    public final void showEmptyError() {
      if (emptyErrorRes != 0) {
        Spannable errMsg = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), emptyErrorRes);
        editText.setError(errMsg);
      }
    }

    public String validateEmail() {
      String email = validateStrict();
      if (null == email) {
        showEmptyError();
        return null;
      }

      // matches() requires the whole text to fit the pattern, so an address followed by extra text
      // fails.
      if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        return email;
      } else {
        Spannable errMsg = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), R.string.error_invalid_email);
        editText.setError(errMsg);
        showEmptyError();
        return null;
      }

    }
  }

  public static class AmountInput extends InputBuilder {
    public final String currency;
    /**
     * Either bound may stay null to leave that side unchecked; both bounds are inclusive.
     */
    public BigDecimal minAmount, maxAmount;

    public AmountInput(EditText editText, String currency) {
      super(editText);
      this.currency = MelrebexUtils.requireNonNull(currency);
    }

    public AmountInput setMaxAmount(BigDecimal maxAmount) {
      this.maxAmount = maxAmount;
      return this;
    }

    public AmountInput setMinAmount(BigDecimal minAmount) {
      this.minAmount = minAmount;
      return this;
    }

    public BigDecimal validateAmount() {
      String amount = validateStrict();
      if (null == amount) return null;
      try {
        // Text that BigDecimal cannot parse, such as 1,5 with a comma, throws
        // NumberFormatException and lands in the catch below.
        BigDecimal bigAmount = new BigDecimal(amount);
        // compareTo ignores scale, so with minAmount 10 an entry of 10.00 compares equal and
        // passes, while 9.99 gives a positive result and shows the minimum formatted with the
        // currency.
        if (null != minAmount && minAmount.compareTo(bigAmount) > 0) {
          editText.setError(SpannableFactory.createWhiteSpannable(editText.getContext(), editText.getContext().getString(R.string.error_min_amount, Formatter.formatAmount(new Amount.AmountBuilder().setAmount(minAmount).setCurrency(currency).build()))));
          return null;
        }

        if (null != maxAmount && maxAmount.compareTo(bigAmount) < 0) {
          editText.setError(SpannableFactory.createWhiteSpannable(editText.getContext(), editText.getContext().getString(R.string.error_max_amount, Formatter.formatAmount(new Amount.AmountBuilder().setAmount(maxAmount).setCurrency(currency).build()))));
          return null;
        }

        return bigAmount;
      } catch (NumberFormatException ex) {
        Spannable errMsg = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), R.string.error_invalid_amount);
        editText.setError(errMsg);
        return null;
      }
    }
  }

  public static class CardExpiryInput extends InputBuilder {
    /**
     * This is false by default, so expired dates are rejected unless a caller opts in.
     */
    public boolean allowExpired;

    public CardExpiryInput(EditText editText) {
      super(editText);
    }

    public CardExpiryInput setAllowExpired(boolean allowExpired) {
      this.allowExpired = allowExpired;
      return this;
    }

    public YearMonth validateExpiry() {
      String expiry = validateStrict();
      if (null == expiry) return null;
      try {
        // Any IllegalArgumentException from parsing or from the date arithmetic is caught below
        // and shown as error_invalid_card_expiry.
        YearMonth expiryDate = MpiUtils.parseExpiry(expiry);
        if (!allowExpired) {
          // For an expiry in month M, this date is the first day of month M+1; isBefore is strict,
          // so the card counts as expired only from the second day of M+1.
          LocalDate firstDayOfNextMonth = expiryDate.plusMonths(1).toLocalDate(1);
          LocalDate now = LocalDate.now();
          if (firstDayOfNextMonth.isBefore(now)) {
            //Expired
            Spannable errMsg = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), R.string.error_invalid_card_expiry_expired);
            editText.setError(errMsg);
            return null;
          }
        }
        return expiryDate;
      } catch (IllegalArgumentException ex) {
        Spannable errMsg = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), R.string.error_invalid_card_expiry);
        editText.setError(errMsg);
      }
      return null;
    }
  }

  public static class CardNumberInput extends InputBuilder {
    public CardNumberInput(EditText editText) {
      super(editText);
      // The DIGITS_ONLY transform is applied before every check and to the returned value, and at
      // least 12 digits are required.
      setMinDigits(12);
      setTransform(DIGITS_ONLY);
    }

    public String validateCardNumber() {
      String cardNumber = validateStrict();
      if (null == cardNumber) return null;

      // A number that fails CardNumbers.isValid gets error_invalid_card_number; a valid number
      // whose type is not among the listed codes gets error_invalid_card_issuer.
      if (CardNumbers.isValid(cardNumber)) {
        // Accepted card types
        if (CardTypes.isOneOf(cardNumber, (byte) 0, (byte) 1, (byte) 2, (byte) 9)) {
          return cardNumber;
        } else {
          Spannable errMsg = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), R.string.error_invalid_card_issuer);
          editText.setError(errMsg);
          return null;
        }
      } else {
        Spannable errMsg = SpannableFactory.createWhiteSpannableFromResource(editText.getContext(), R.string.error_invalid_card_number);
        editText.setError(errMsg);
        return null;
      }
    }
  }

  /**
   * These factory shortcuts do the same as calling the matching constructor directly.
   */
  public static CardNumberInput cardNumberInput(EditText editText) {
    return new CardNumberInput(editText);
  }

  public static CardExpiryInput expiryInput(EditText editText) {
    return new CardExpiryInput(editText);
  }

  public static EmailInput emailInput(EditText editText) {
    return new EmailInput(editText);
  }

  public static AmountInput amountInput(EditText editText, String currency) {
    return new AmountInput(editText, currency);
  }

  public static PhoneInput phoneInput(EditText editText) {
    return new PhoneInput(editText);
  }

  /**
   * Applied to the raw text before any check, and to the value that validate and validateStrict
   * return.
   */
  public static interface TextTransform {
    public String transform(String value);
  }

  public static final TextTransform DIGITS_ONLY = new TextTransform() {
    @Override public String transform(String value) {
      return Formatter.digitsOnly(value);
    }
  };
  /**
   * Removes leading and trailing whitespace using String.trim.
   */
  public static final TextTransform TRIMMED = new TextTransform() {
    @Override public String transform(String value) {
      return value.trim();
    }
  };
  public static final TextTransform NORMALIZED = new TextTransform() {
    @Override public String transform(String value) {
      return Formatter.nullToEmpty(MelrebexUtils.normalize(value));
    }
  };
}
