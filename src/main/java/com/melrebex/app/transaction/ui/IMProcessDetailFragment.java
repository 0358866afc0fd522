/*
 * Shows one integrated merchant process and lets the user approve or reject it. onResume starts a
 * loader with the fragment arguments (transaction id and type, written by newInstance);
 * onLoadFinished sends any exception to the shared error handler and otherwise calls
 * bindTransaction. bindTransaction stores detailData and picks one of three layouts: a static 3DS
 * approval, a card approval with GTC checkbox and email, or read-only status details. The approve
 * and reject buttons take an MPIN from the editor when pinPending is set, or from a biometric
 * prompt otherwise, then run ApproveTask or RejectTask in the background through IMProcessService.
 * Both tasks clear the PIN editor when they end, and a successful approval forces a reload.
 * onPause destroys the loader, so the data is loaded again on every resume.
 */
package com.melrebex.app.transaction.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.transaction.TransactionDetailType;
import com.melrebex.app.transaction.TransactionStatus;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.views.TopCropImage;
import com.melrebex.app.widget.CaptionIconText;
import com.melrebex.app.widget.bankcard.BankCardHeaderView;
import com.melrebex.app.widget.bankcard.adapter.BankCardPagerAdapter;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.ActionEvent;
import com.talrimex.telenormywallet.ApprovalContext;
import com.talrimex.telenormywallet.ApprovalContextProvider;
import com.talrimex.telenormywallet.ApproveRequest;
import com.talrimex.telenormywallet.ApproveResult;
import com.talrimex.telenormywallet.BankCardActionListener;
import com.talrimex.telenormywallet.BankCardItem;
import com.talrimex.telenormywallet.BackPressHandler;
import com.talrimex.telenormywallet.DetailTypeFilter;
import com.talrimex.telenormywallet.ErrorHandler;
import com.talrimex.telenormywallet.IntegratedProcessAdapter;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.FormInputs;
import com.talrimex.telenormywallet.IMProcessService;
import com.talrimex.telenormywallet.IdGenerator;
import com.talrimex.telenormywallet.LoadResult;
import com.talrimex.telenormywallet.LoaderHelper;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.Metrics;
import com.talrimex.telenormywallet.NavigableActivity;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.Preconditions3;
import com.talrimex.telenormywallet.ProcessDetailData;
import com.talrimex.telenormywallet.ProcessDetailLoader;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.ProgressAsyncTask;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.ThreeDsApprover;
import com.talrimex.telenormywallet.TransactionDetailBuilder;
import com.talrimex.telenormywallet.TransactionDetailsFactory;
import com.talrimex.telenormywallet.TransactionFormatter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import rx.Observable;

@AndroidEntryPoint
public class IMProcessDetailFragment extends IMProcessDetailFragmentBase implements
	BackPressHandler,
	LoaderManager.LoaderCallbacks<LoadResult<ProcessDetailData>>{

	public static final Logger LOG = Logger.getLogger(IMProcessDetailFragment.class);

	/**
	 * Bundle keys written by newInstance and read back by getTrxId and getTrxType; the same bundle
	 * is handed to the loader in onResume.
	 */
	public static final String ARG_TRX_ID = "TRX_ID";
	public static final String ARG_TRX_TYPE = "TRX_TYPE";

	@BindView(R.id.header_image)
	TopCropImage headerBackgroundImage;
	@BindView(R.id.amount)
	TextView headerAmount;
	@BindView(R.id.amount_icon)
	ImageView headerAmountIcon;

	@BindView(R.id.transaction_result_state)
	ImageView transactionResultState;
	@BindView(R.id.approve_payment)
	TextView btnPay;
	@BindView(R.id.three_ds_approve_payment)
	TextView btnApprove3DS;
	@BindView(R.id.bank_card_selector_header)
	BankCardHeaderView bankCardHeaderView;
	@BindView(R.id.details)
	LinearLayout detailContainer;
	@BindView(R.id.editor_customer_email)
	EditText emailEditor;
	@BindView(R.id.email_input)
	View emailInput;
	@BindView(R.id.emailDivider)
	View emailDivider;
	@BindView(R.id.accept_gtc_and_data_handling)
	CheckBox checkBoxGTC;

	@BindView(R.id.approval)
	View approvalContainer;
	@BindView(R.id.three_ds_approval)
	View threeDSApprovalContainer;

	@BindView(R.id.editor_mpin)
	EditText mpinEditor;
	@BindView(R.id.progress)

	ProgressIndicator progress;
	@BindView(com.google.android.material.R.id.content)
	LinearLayout content;
	@BindView(R.id.checkBoxDivider)
	View checkBoxDivider;

	/**
	 * Created in onCreate; supplies the detail rows that showStatusDetails and showMerchantDetails
	 * render.
	 */
	public TransactionDetailBuilder transactionHelper;
	/**
	 * Last loaded process data, set only by bindTransaction. It stays null until a non-null result
	 * arrives while the view exists, and approvePayment and rejectPayment do nothing until then.
	 */
	public ProcessDetailData detailData;
	/**
	 * Unique per fragment instance; the same id is used to start the loader in onResume, destroy
	 * it in onPause and look it up after an approval.
	 */
	public final int loaderId = IdGenerator.nextId();

	/**
	 * Created empty in onCreateView and filled with the wrapped bank cards by bindTransaction's
	 * subscription.
	 */
	public BankCardPagerAdapter bankCardAdapter;

	/**
	 * Gives each card an empty action list, so the header shows the card without per-card actions.
	 */
	public static BankCardItem wrapBankCard(BankCard bc) {
		BankCardItem bankCardItem = new BankCardItem<>(bc);
		bankCardItem.setActions(Collections.emptyList());
		return bankCardItem;
	}

	/**
	 * Keys rows by their type for direct lookup. If two rows share a type, the one the set
	 * iterates last overwrites the other.
	 */
	public static Map<TransactionDetailType, TransactionDetailsFactory.DetailRow> indexByType(
			Set<TransactionDetailsFactory.DetailRow> details) {
		Map<TransactionDetailType, TransactionDetailsFactory.DetailRow> result = new HashMap<>();
		for (TransactionDetailsFactory.DetailRow d : details) {
			result.put(d.type, d);
		}
		return result;
	}

	/**
	 * The process id is stored as a Serializable and cast back to CmnId by getTrxId; the type
	 * string is also used for the title and metrics.
	 */
	public static IMProcessDetailFragment newInstance(IntegratedMerchantProcess imProcess) {
		Bundle args = new Bundle();
		args.putSerializable(ARG_TRX_ID, imProcess.getId());
		args.putString(ARG_TRX_TYPE, TransactionFormatter.getTransactionType(imProcess));

		IMProcessDetailFragment fragment = new IMProcessDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A non-empty email is saved to PersistentStorage before the card check, so it is kept even
	 * when no card is selected and the error dialog follows.
	 */
	public final void approvePayment() {
		if (detailData != null) {

			BankCard bankCard = bankCardHeaderView.getCurrentlySelected();
			String customerEmail = FormInputs.emailInput(emailEditor).validateEmail();
			if (!TextUtils.isEmpty(customerEmail)) {
				PersistentStorage.setUserEmail(customerEmail);
			}

			if (bankCard != null) {

				// With pinPending set, the MPIN comes from the editor, checked against the
				// configured minimum length. Otherwise a biometric prompt supplies the Mpi and
				// MPin through its callback.
				if (pinPending) {
					String mpin = FormInputs.inputFor(mpinEditor)
						.setMinLength(getResources().getInteger(R.integer.mpin_min_length))
						.validateStrict();

					// A null PIN or email stops the approval here without a message of its own;
					// the input helpers decide when they return null.
					if (mpin == null || customerEmail == null) { return; }
					approveWithPin(bankCard, customerEmail, new MPinPlain(mpin));
				} else {
					// The prompt text switches to the refund wording only when the transaction
					// type string is exactly "Refund"; any other type uses the payment wording.
					String approvePaymentSummary =
						(
							TransactionFormatter
								.getTransactionType(
									detailData.process
								).equals("Refund")
						) ?
							getString(R.string.use_biometric_to_confirm_refund_summary)
							:
							getString(R.string.use_biometric_to_confirm_payment_summary);
					// Without an email the biometric prompt is not shown and the tap has no
					// effect.
					if (customerEmail != null) {
						requestBiometricMpin(
							getString(R.string.use_biometric_to_confirm_title),
							approvePaymentSummary,
							bankCard,
							(mpi, mPin) -> approveAfterBiometric(customerEmail, mpi, mPin));
					}
				}
			} else {
				// A neutral button with no listener, so tapping it only closes the dialog.
				new AlertDialog.Builder(getActivity())

					.setTitle(R.string.transactions_dialog_error_no_bank_card_title)
					.setMessage(R.string.transactions_dialog_error_no_bank_card_message)
					.setNeutralButton(R.string.transactions_dialog_error_no_bank_card_button, null)
					.create()
					.show();
			}
		}
	}

	/**
	 * On the PIN path the reject metric is tracked right after the task is started. On the
	 * biometric path no card is passed, and rejectWithPin ignores the Mpi the prompt returns.
	 */
	public final void rejectPayment() {
		if (detailData != null) {
			if (pinPending) {
				final String mpin = FormInputs.inputFor(mpinEditor)
					.setMinLength(getResources().getInteger(R.integer.mpin_min_length))
					.validateStrict();

				if (mpin != null) {
					rejectWithPin(null, new MPinPlain(mpin));
					Metrics.getInstance()
						.trackWithParams(
							R.string.metrics_key_trxdetail_reject,
							Metrics.currentEvent()
								.putString(R.string.metrics_segmentation_key_trx_type, getTrxType())
								.build());
				}

			} else {
				//No MPIN Requested
				requestBiometricMpin(
					getString(R.string.use_biometric_to_reject_title),
					getString(R.string.use_biometric_to_reject_summary),
					null,
					(mpi, mPin) -> rejectWithPin(mpi, mPin));
			}
		}
	}

	/**
	 * Null rows are skipped, so types missing from showMerchantDetails's map lookups add nothing.
	 * Each row is followed by a gray divider, so three rows add six child views.
	 */
	public final void addDetailRow(
		LayoutInflater inflater,
		LinearLayout detailContainer,
		TransactionDetailsFactory.DetailRow detailRow) {
		if (detailRow != null) {
			CaptionIconText captionIconText =
				(CaptionIconText)inflater
					.inflate(R.layout.transaction_detail_row, detailContainer, false);
			captionIconText.setCaption(detailRow.label);
			captionIconText.setText(detailRow.value);
			detailContainer.addView(captionIconText);
			detailContainer
				.addView(inflater.inflate(R.layout.divider_gray, detailContainer, false));
		}
	}

	public final void trackNavBack() {
		Metrics.getInstance().trackEvent(R.string.metrics_key_trxdetail_nav_back);
	}

	/**
	 * Only records the navigation metric; it returns false in every case.
	 */
	@Override
	public boolean onBackPressed() {
		trackNavBack();
		return false;
	}

	/**
	 * Reorders the biometric callback's arguments to match approveWithPin.
	 */
	public final void approveAfterBiometric(String customerEmail, Mpi mpi, MPin mPin) {
		approveWithPin(mpi, customerEmail, mPin);
	}

	/**
	 * runApprove runs inside the provider's callback, so the task starts only once an
	 * ApprovalContext has been handed over.
	 */
	public final void approveWithPin(Mpi mpi, String customerEmail, MPin mPin) {
		ApprovalContextProvider.obtain(
			getContext(), callback -> IMProcessDetailFragment.this
				.runApprove(mpi, mPin, customerEmail, callback));
	}

	/**
	 * The getView check keeps a task that finishes after the view is gone from touching the
	 * editor, which unbind sets to null.
	 */
	public final void clearMpinEditor() {
		if (getView() != null) {
			mpinEditor.setText(null);
		}
	}

	/**
	 * Only the add-card action does anything. The activity passed in must implement
	 * NavigableActivity, or the cast throws when that action is used.
	 */
	public static class BankCardListener implements BankCardActionListener {

		public final Activity activity;

		public BankCardListener(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onBankCardClicked(@NonNull BankCardItem item) {
		}

		@Override
		public void onModifyClicked(@NonNull BankCard cardRemove) {
		}

		@Override
		public void onHistoryClicked(@NonNull BankCard bc) {

		}

		@Override
		public void onAddCardClicked() {
			((NavigableActivity)this.activity).addBankCard();
		}
	}

	/**
	 * Stores the acceptance and ties the pay button to it. Because setupGtcCheckbox runs after
	 * updatePayButton, the checkbox, not the card count, decides the final enabled state.
	 */
	public final void onGtcCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		PersistentStorage.setTermsAndConditionsAccepted(isChecked);
		btnPay.setEnabled(isChecked);
	}

	/**
	 * The first personal address's email wins over the stored user email. The input and divider
	 * are shown before the lookup, so they stay visible even when an exception is caught and
	 * logged.
	 */
	public final void prefillEmail() {
		try {
			final List<Address> addresses = TransactionFormatter.getPersonalAddresses(getContext());
			emailInput.setVisibility(View.VISIBLE);
			emailDivider.setVisibility(View.VISIBLE);
			if (addresses == null || addresses.isEmpty()) {
				if (!TextUtils.isEmpty(PersistentStorage.getUserEmail())) {
					emailEditor.setText(PersistentStorage.getUserEmail());
				}
			} else {
				final String email = addresses.get(0).mContact.mEmail;
				emailEditor.setText(email);
			}
		} catch (Exception e) {
			LOG.warn(e);
		}
	}

	public Bundle getFragmentArguments() {
		return getArguments();
	}

	/**
	 * Needs arguments built by newInstance; the cast expects the stored id to be a CmnId.
	 */
	public CmnId getTrxId() {
		return (CmnId)getArguments().getSerializable(ARG_TRX_ID);
	}

	public String getTrxType() {
		return getArguments().getString(ARG_TRX_TYPE);
	}

	/**
	 * The Mpi's mpiNumber is passed as the task's authMode.
	 */
	public final void runApprove(Mpi mpi, MPin mPin, String customerEmail, ApprovalContext approvalContext) {
		final IMProcessDetailFragment.ApproveTask task =
			new IMProcessDetailFragment.ApproveTask(getTrxId(), mpi.mpiNumber, mPin, customerEmail, approvalContext);
		task.execute();
	}

	/**
	 * Static accessors used by the inner task classes to reach the fragment's editor and its
	 * current detailData.
	 */
	public static void onTaskFinished(IMProcessDetailFragment imProcessDetailFragment) {
		imProcessDetailFragment.clearMpinEditor();
	}

	public static ProcessDetailData getDetailData(IMProcessDetailFragment imProcessDetailFragment) {
		return imProcessDetailFragment.detailData;
	}

	/**
	 * Retaining the instance keeps loaderId, detailData and the helper across configuration
	 * changes. The title comes from the type string in the arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		transactionHelper = new IntegratedProcessAdapter();

		//set UI title

		requireActivity().setTitle(TransactionFormatter.getTypeLabelByKey(getActivity(), getTrxType()));
		setRetainInstance(true);
		setHasOptionsMenu(true);
	}

	/**
	 * Uses the application context, so the loader holds no reference to the activity.
	 */
	@Override
	public Loader<LoadResult<ProcessDetailData>> onCreateLoader(int id, Bundle args) {
		return new ProcessDetailLoader(getActivity().getApplicationContext(), getTrxId());
	}

	/**
	 * The card adapter starts empty until bindTransaction supplies cards. The reject button is
	 * looked up directly because it has no bound field.
	 */
	@Override
	public View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.transaction_detail_2, container, false);
		unbinder = ButterKnife.bind(this, view);

		FontHelper.applyFontRecursively(view, getContext());
		bankCardAdapter = new BankCardPagerAdapter(Collections.emptyList());
		bankCardHeaderView.setAdapter(bankCardAdapter);
		bankCardHeaderView.setOnBankCardClickListener(new BankCardListener(getActivity()));

		btnPay.setOnClickListener((v)->onApproveClicked(v));
		view.findViewById(R.id.reject_payment).setOnClickListener((v)->onRejectClicked(v));
		btnApprove3DS.setOnClickListener((v)->onApprove3DSClicked(v));

		return view;
	}

	/**
	 * bindTransaction returns at once on null, so a reset leaves the screen as it is.
	 */
	@Override
	public void onLoaderReset(Loader<LoadResult<ProcessDetailData>> loader) {
		this.bindTransaction(null);
	}

	public final void onApproveClicked(View view) {
		Formatter.hideKeyboard(view);
		approvePayment();
	}

	public final void onRejectClicked(View view) {
		Formatter.hideKeyboard(view);
		rejectPayment();
	}

	/**
	 * The hosting activity must implement ThreeDsApprover. This button's container is made visible
	 * only by bindTransaction's static 3DS branch, after detailData has been set.
	 */
	public final void onApprove3DSClicked(View view) {
		if (detailData.process != null) {
			((ThreeDsApprover)getActivity()).approve3DSProcess(detailData.process);
		}
	}

	/**
	 * Home is tracked only once data has loaded, and returning false lets the default home
	 * handling go on.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (detailData != null) {
			switch (item.getItemId()) {
				case android.R.id.home:

					trackNavBack();
					return false;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * With the loader destroyed, ApproveTask.onSuccess finds none while paused and the next
	 * onResume reloads instead.
	 */
	@Override
	public void onPause() {
		super.onPause();
		getLoaderManager().destroyLoader(loaderId);
	}

	/**
	 * Content stays hidden behind the progress indicator until bindTransaction makes it visible
	 * again.
	 */
	@Override
	public void onResume() {
		super.onResume();

		//refresh data
		LoaderHelper.startLoader(getLoaderManager(), loaderId, this.getFragmentArguments(), this);

		content.setVisibility(View.GONE);
		progress.setVisible(true);
	}

	/**
	 * On an exception bindTransaction is not called, so the content hidden in onResume stays
	 * hidden and the progress indicator keeps showing.
	 */
	@Override
	public void onLoadFinished(
		Loader<LoadResult<ProcessDetailData>> loader,
		LoadResult<ProcessDetailData> result) {
		if (result.getException() != null) {
			ServiceLocator.<ErrorHandler>get("ErrorHandlerInstance").get()
				.handleError(result.getException());
		} else {
			bindTransaction(result.getValue());
		}
	}

	/**
	 * Only the PIN and the process id reach RejectTask; the Mpi is not used.
	 */
	public final void rejectWithPin(Mpi mpi, MPin mPin) {
		final IMProcessDetailFragment.RejectTask task =
			new IMProcessDetailFragment.RejectTask(getTrxId(), mPin);
		task.execute();
	}


	/**
	 * Pay is enabled only when at least one card is present; for example, an empty list disables
	 * it.
	 */
	public final void updatePayButton(ProcessDetailData detailData) {
		Preconditions3.checkNotNull(detailData.bankCards);
		boolean isPayEnabled = detailData.bankCards.size() > 0;
		btnPay.setEnabled(isPayEnabled);
	}

	/**
	 * The container is cleared first so a reload does not duplicate rows. The status icon set here
	 * replaces the one bindTransaction set just before.
	 */
	public final void showStatusDetails(ProcessDetailData detailData) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		List<TransactionDetailsFactory.DetailRow> details =
			Formatter.filter(transactionHelper.getAvailableOptionsFor(getActivity(), detailData.process), DetailTypeFilter.INSTANCE);

		detailContainer.removeAllViews();
		TransactionStatus status = TransactionFormatter.getTransactionStatus(detailData.process);

		transactionResultState.setImageResource(TransactionFormatter.getStatusIcon(
			getContext(),
			status));

		for (TransactionDetailsFactory.DetailRow detailRow : details) {
			addDetailRow(inflater, detailContainer, detailRow);
		}
	}

	/**
	 * Always renders the same three types in a fixed order (terminal, merchant name, description);
	 * any type the helper does not return is skipped.
	 */
	public final void showMerchantDetails(ProcessDetailData detailData) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		Map<TransactionDetailType, TransactionDetailsFactory.DetailRow> details =
			indexByType(transactionHelper.getAvailableOptionsFor(getActivity(), detailData.process));
		detailContainer.removeAllViews();

		//Write merchant details
		addDetailRow(inflater, detailContainer, details.get(TransactionDetailType.MERCHANT_TERMINAL));
		addDetailRow(inflater, detailContainer, details.get(TransactionDetailType.MASTERPASS_MERCHANT_NAME));
		addDetailRow(inflater, detailContainer, details.get(TransactionDetailType.DESCRIPTION));
	}

	/**
	 * The listener is attached before the stored state is restored, so setChecked persists and
	 * applies a change through onGtcCheckedChanged. Pay is set again afterwards because setChecked
	 * fires nothing when the state is unchanged.
	 */
	public final void setupGtcCheckbox() {
		btnPay.setEnabled(false);
		checkBoxGTC.setVisibility(View.VISIBLE);
		checkBoxDivider.setVisibility(View.VISIBLE);
		checkBoxGTC.setOnCheckedChangeListener((v, isChecked) -> onGtcCheckedChanged(v, isChecked));
		checkBoxGTC.setChecked(PersistentStorage.isTermsAndConditionsAccepted());
		btnPay.setEnabled(checkBoxGTC.isChecked());
		checkBoxGTC.setMovementMethod(new ScrollingMovementMethod());
	}

	/**
	 * detailData is assigned only after both early returns, so a result that arrives without a
	 * view is dropped and not kept.
	 */
	public final void bindTransaction(ProcessDetailData detailData) {

		if (detailData == null) {
			return;
		}

		if (getView() == null) {
			return;
		}

		this.detailData = detailData;

		content.setVisibility(View.VISIBLE);
		progress.setVisible(false);
		// Statuses without an icon resource hide the state image instead of showing a stale one.
		Integer resultIcon =
			TransactionFormatter.getStatusIconRes(TransactionFormatter.getTransactionStatus(detailData.process));

		if (resultIcon != null) {
			transactionResultState.setImageResource(resultIcon);
		} else {
			transactionResultState.setVisibility(View.GONE);
		}

		// Waiting and static 3DS gives the 3DS layout; waiting with a card list gives the card
		// approval layout; not waiting gives status details. Waiting without either runs no
		// branch, and those three containers keep their current visibility.
		boolean approvable = TransactionFormatter.isWaitingForWallet(detailData.process);
		boolean static3DS =
			TransactionFormatter.isStatic3DS(detailData.process);
		getView().findViewById(R.id.header).setVisibility(View.VISIBLE);

		detailContainer.setVisibility(View.VISIBLE);

		//reset to invisible
		emailInput.setVisibility(View.GONE);
		emailDivider.setVisibility(View.GONE);
		checkBoxGTC.setVisibility(View.GONE);
		checkBoxDivider.setVisibility(View.GONE);

		if (approvable) {
			//static 3DS transaction
			if (static3DS) {
				bankCardHeaderView.setVisibility(View.GONE);
				approvalContainer.setVisibility(View.GONE);
				threeDSApprovalContainer.setVisibility(View.VISIBLE);
				showStatusDetails(detailData);
				//approvable transaction
			} else if (detailData.bankCards != null) {
				bankCardHeaderView.setVisibility(View.VISIBLE);
				approvalContainer.setVisibility(View.VISIBLE);
				threeDSApprovalContainer.setVisibility(View.GONE);
				transactionResultState.setVisibility(View.GONE);
				showMerchantDetails(detailData);
				updatePayButton(detailData);
				// Keeps only BankCard instances, wraps each one and passes them to the adapter as
				// one list; errors are logged. The subscription is registered with
				// addSubscription.
				addSubscription(
					Observable.from(detailData.bankCards)
						.ofType(BankCard.class)
						.map(IMProcessDetailFragment::wrapBankCard)
						.toList()
						.subscribe(bankCardAdapter::setItems, LOG::error));
				setupGtcCheckbox();
				prefillEmail();
				checkBiometricAvailability();
			}
		} else {
			//not approvable transaction
			bankCardHeaderView.setVisibility(View.GONE);
			approvalContainer.setVisibility(View.GONE);
			threeDSApprovalContainer.setVisibility(View.GONE);
			showStatusDetails(detailData);
		}

		String trxType = TransactionFormatter.getTransactionType(detailData.process);

		headerAmount.setText(TransactionFormatter.getFormattedProcessAmount(detailData.process));
		headerAmount.setTypeface(FontHelper.getRegularTypeface(getContext()));
		headerAmount.setTextSize(36);
		headerAmount.setTextColor(
			ContextCompat.getColor(getContext(), R.color.transaction_amount));
		headerAmountIcon.setImageResource(TransactionFormatter.getTypeIconRes(trxType));

		headerBackgroundImage.setImageResource(R.color.primary);
		// The pay label follows the same exact "Refund" match as the biometric prompt text.
		if (trxType.equals("Refund")) {

			btnPay.setText(getString(R.string.button_approve_refund));
		} else {
			btnPay.setText(getString(R.string.button_approve_payment));
		}
	}

	/**
	 * Rejects the process in the background with the PIN, showing a progress message while it
	 * runs. On success nothing is reloaded; the PIN editor is cleared after it finishes or is
	 * cancelled.
	 */
	public final class RejectTask extends ProgressAsyncTask<Void, Void> {
		public final CmnId processId;
		public final MPin pin;

		public RejectTask(CmnId processId, MPin pin) {
			super(
				IMProcessDetailFragment.this.getFragmentManager(),
				null,
				IMProcessDetailFragment.this.getString(R.string.msg_working));
			this.processId = processId;
			this.pin = pin;
		}

		@Override
		public void onPostExecute(LoadResult<Void> result) {
			super.onPostExecute(result);
			onTaskFinished(IMProcessDetailFragment.this);
		}

		/**
		 * Each attempt sends a fresh random UUID together with the process type read from the
		 * bound detailData.
		 */
		@Override
		public Void runInBackground(Void... voids) throws Exception {
			ServiceLocator
				.<IMProcessService>get(IMProcessService.SERVICE_KEY)
				.reject(
					new ActionEvent(
						UUID.randomUUID(),
						processId,
						getDetailData(IMProcessDetailFragment.this)
							.process.getProcessType(),
						pin,
						null));

			return null;
		}

		@Override
		public void onSuccess(Void aVoid) {
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			onTaskFinished(IMProcessDetailFragment.this);
		}

	}

	/**
	 * Approves the process in the background with the PIN, auth mode, email and approval context
	 * captured when it was created.
	 */
	public final class ApproveTask extends ProgressAsyncTask<Void, ApproveResult> {

		public final CmnId processId;
		public final int authMode;
		public final MPin pin;
		public final String email;
		public final ApprovalContext callback;

		public ApproveTask(
			CmnId processId,
			int authMode,
			MPin mPin,
			String customerEmail,
			ApprovalContext callback) {
			super(

				IMProcessDetailFragment.this.getFragmentManager(),
				null,
				IMProcessDetailFragment.this.getString(R.string.msg_working));
			this.processId = processId;
			this.authMode = authMode;
			this.pin = mPin;
			this.email = customerEmail;
			this.callback = callback;
		}

		@Override
		public void onPostExecute(LoadResult<ApproveResult> result) {
			super.onPostExecute(result);
			onTaskFinished(IMProcessDetailFragment.this);
		}

		/**
		 * Any missing link in the chain, or an exception, yields 0.0, so the approve metric is
		 * still sent, only without an amount.
		 */
		public final double getTransferAmount() {
			try {
				return getDetailData(IMProcessDetailFragment.this)
					.process
					.getTransferDetails()
					.getAmount()
					.mAmount.doubleValue();
			} catch (Exception e) {
				//best effort: may fail due to missing details
				return 0.0;
			}
		}

		/**
		 * Transfer details, references and process type are read from detailData when the task
		 * runs. The metric is tracked only after approve returns; if approve throws, no metric is
		 * recorded.
		 */
		@Override
		public ApproveResult runInBackground(Void... voids) throws Exception {
			final ApproveResult result = ServiceLocator
				.<IMProcessService>get(IMProcessService.SERVICE_KEY)
				.approve(
					new ApproveRequest(
						UUID.randomUUID(),
						processId,
						getDetailData(IMProcessDetailFragment.this)
							.process.getProcessType(),
						getDetailData(IMProcessDetailFragment.this)
							.process.getTransferDetails(),
						authMode,
						pin,
						getDetailData(IMProcessDetailFragment.this)
							.process.getReferences(),
						email,
						callback));

			Metrics.getInstance()
				.trackValueWithParams(
					R.string.metrics_key_trxdetail_approve,
					getTransferAmount(),
					Metrics.currentEvent()
						.putString(R.string.metrics_segmentation_key_trx_type, getTrxType())
						.build());

			return result;
		}

		@Override
		public void onSuccess(ApproveResult approveResult) {
			// A successful approval forces a reload, so the new status is bound. The loader only
			// exists while the fragment is resumed; otherwise onResume reloads the data.
			Loader<LoadResult<ProcessDetailData>> loader = getLoaderManager().getLoader(loaderId);
			if (loader != null) {
				loader.forceLoad();
			}
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			onTaskFinished(IMProcessDetailFragment.this);
		}
	}
}
