/*
 * Collects a bank card, an email and, when the PIN field is shown, a PIN, then registers the card
 * through the payment module. A click on the register button runs submitCardForm, which validates
 * the fields and builds a BankCardForm. The form is then submitted either with the typed PIN or
 * with a PIN supplied through the inherited confirmAddCard. Both routes reach confirmAndSubmit,
 * which starts a 3-D Secure challenge and, from its callback, runs BankCardSubmitTask in the
 * background. The task notifies the host activity on success and clears the PIN field when it
 * finishes or is cancelled.
 */
package com.melrebex.app.mpi;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.google.android.material.textfield.TextInputEditText;
import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.EditorActionListener;
import com.talrimex.telenormywallet.ExpiryTextWatcher;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.FormInputs;
import com.talrimex.telenormywallet.LoadResult;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.Metrics;
import com.talrimex.telenormywallet.MpiUtils;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.ChallengeParams;
import com.talrimex.telenormywallet.PaymentModule;
import com.talrimex.telenormywallet.BankCardForm;
import com.talrimex.telenormywallet.PaymentResultListener;
import com.talrimex.telenormywallet.ProgressAsyncTask;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.SpacedNumberWatcher;
import com.talrimex.telenormywallet.ThreeDSecureBrowser;
import com.talrimex.telenormywallet.TransactionFormatter;

import java.util.List;

import org.joda.time.YearMonth;

public class AddBankCardFragment extends MpiBiometricsFragment {

	public static final Logger LOG = Logger.getLogger(AddBankCardFragment.class);

	public static AddBankCardFragment newInstance() {
		return new AddBankCardFragment();
	}

	@BindView(R.id.editor_card_number)
	TextInputEditText cardNumberView;
	@BindView(R.id.editor_card_expiry)
	TextInputEditText cardExpiryView;
	@BindView(R.id.editor_card_holder_name)
	TextInputEditText cardHolderNameView;
	@BindView(R.id.editor_card_cvc)
	TextInputEditText cardCvcView;
	@BindView(R.id.editor_mpin)
	TextInputEditText mPinView;
	@BindView(R.id.editor_customer_email)
	TextInputEditText customerEmailView;
	@BindView(R.id.register_bank_card)
	View registerBankCardView;

	/**
	 * Static hook the inner task uses to clear the PIN. clearPin does nothing once the fragment
	 * has no view.
	 */
	public static void resetPinField(final AddBankCardFragment formFragment) {
		formFragment.clearPin();
	}

	private void clearPin() {
		if (getView() != null) {
			((TextInputEditText) getView().findViewById(R.id.editor_mpin)).setText(null);
		}
	}

	private void prefillEmail() {
		try {
			// The first saved personal address wins, and the email stored by an earlier submission
			// is used only when there is none. Any exception is logged and the field is left
			// unchanged.
			List<Address> addresses = TransactionFormatter.getPersonalAddresses(getContext());
			if (addresses != null && !addresses.isEmpty()) {
				customerEmailView.setText(addresses.get(0).mContact.mEmail);
			} else if (!TextUtils.isEmpty(PersistentStorage.getUserEmail())) {
				customerEmailView.setText(PersistentStorage.getUserEmail());
			}
		} catch (Exception e) {
			LOG.error(e);
		}
	}

	public final void confirmAndSubmit(final BankCardForm bankCard, final MPin pin, final String email) {
		// The card is submitted only from the challenge's callback, together with the
		// ChallengeParams that callback supplies.
		ThreeDSecureBrowser.startChallenge(getContext(), callback -> submitPayment(bankCard, pin, email, callback));
	}

	public final void submitPayment(final BankCardForm bankCard, final MPin pin, final String email, final ChallengeParams callback) {
		new BankCardSubmitTask(bankCard, pin, email, callback).execute();
	}

	public final void submitWithEmail(final String email, final BankCardForm bankCard, final MPin pin) {
		confirmAndSubmit(bankCard, pin, email);
	}

	public final void submitCardForm() {
		// Every field is validated before any result is checked, and a null result counts as
		// invalid.
		final String cardNumber = FormInputs.cardNumberInput(cardNumberView).validateCardNumber();
		final YearMonth expiry = FormInputs.expiryInput(cardExpiryView).validateExpiry();
		final String cvc = FormInputs.inputFor(cardCvcView).setMaxLength(getResources().getInteger(R.integer.cvc_max_length)).validateStrict();
		final String cardHolderName = FormInputs.inputFor(cardHolderNameView).setTransform(FormInputs.TRIMMED).setMinLength(getResources().getInteger(R.integer.cardholder_name_min_length)).validateStrict();
		final String email = FormInputs.emailInput(customerEmailView).validateEmail();
		final String mPin = FormInputs.inputFor(mPinView).setMinLength(getResources().getInteger(R.integer.mpin_min_length)).validateStrict();

		// The PIN is left out of this check because it is needed only while the PIN input is
		// showing; that case is tested below.
		if (cardNumber == null || expiry == null || cvc == null || cardHolderName == null || email == null) {
			return;
		}

		// Stored before submission so that prefillEmail can offer it next time when no personal
		// address exists.
		PersistentStorage.setUserEmail(email);

		// The card's name is a timestamp, and its type string is "ProviderOther;" followed by the
		// type id found from the number, as CardType.serialize builds it.
		final BankCardForm bankCard = new BankCardForm.Builder()
				.setName(MpiUtils.getTimestampString())
				.setCardNumber(cardNumber)
				.setExpiryDate(MelrebexUtils.formatYearMonth(expiry))
				.setCvc(cvc)
				.setCardHolderName(cardHolderName)
				.setCardType(CardType.fromCardNumber(cardNumber).serialize())
				.build();

		// When the PIN field is shown, a missing PIN ends the method here. Otherwise
		// confirmAddCard supplies the card and PIN, and the email typed in this form is passed
		// along.
		if (pinShowing) {
			if (mPin != null) {
				Metrics.getInstance().trackEvent(R.string.metrics_key_addmpi_add_mpi);
				confirmAndSubmit(bankCard, new MPinPlain(mPin), email);
			}
		} else {
			confirmAddCard(bankCard, (bankCard1, pin) -> submitWithEmail(email, bankCard1, pin));
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleResource(R.string.activity_title_add_bank_card);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		return inflater.inflate(R.layout.add_bank_card, container, false);
	}

	@OnClick(R.id.register_bank_card)
	public void onRegisterBankCardClicked(final View view) {
		Formatter.hideKeyboard(view);
		submitCardForm();
	}

	@Override
	public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FontHelper.applyFontRecursively(view, view.getContext());

		cardNumberView.addTextChangedListener(new SpacedNumberWatcher());
		cardExpiryView.addTextChangedListener(new ExpiryTextWatcher());
		cardHolderNameView.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

		mPinView.setOnEditorActionListener(new EditorActionListener(registerBankCardView));

		prefillEmail();
		hidePinInputIfBiometric();
	}

	public final class BankCardSubmitTask extends ProgressAsyncTask<Void, Integer> {
		public final BankCardForm bankCard;
		public final MPin mpin;
		public final String email;
		public final ChallengeParams callback;

		public BankCardSubmitTask(final BankCardForm bankCard, final MPin mpin, final String email, final ChallengeParams callback) {
			// Passes the fragment manager and the working message to the progress task base. The
			// fragment must be attached when the task is created, because getString needs that.
			super(AddBankCardFragment.this.getFragmentManager(), null, AddBankCardFragment.this.getString(R.string.msg_working));
			this.bankCard = bankCard;
			this.mpin = mpin;
			this.email = email;
			this.callback = callback;
		}

		@Override
		public void onPostExecute(LoadResult<Integer> result) {
			super.onPostExecute(result);
			// Clears the PIN once the task has finished, whatever the result.
			AddBankCardFragment.resetPinField(AddBankCardFragment.this);
		}

		@Override
		public Integer runInBackground(final Void... voids) throws Exception {
			// Looks the payment module up by its service name on each run and returns
			// createPayment's result.
			return ((PaymentModule) ServiceLocator.getService("PaymentModule"))
					.createPayment(bankCard, mpin, email, callback);
		}

		@Override
		public void onSuccess(final Integer result) {
			// Skipped when the fragment is detached. Otherwise the host activity must implement
			// PaymentResultListener, or the cast throws.
			if (getActivity() != null) {
				((PaymentResultListener) getActivity()).onComplete();
			}
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			AddBankCardFragment.resetPinField(AddBankCardFragment.this);
		}
	}
}
