/*
 * Shows one money-send transaction, looked up by the id passed in the fragment's arguments.
 * onViewCreated subscribes to the process repository and keeps only money-send transactions. For
 * each one it loads the sender and receiver cards and combines them into a TransactionDetails.
 * While loading, the screen shows the progress view, then switches to the content view when
 * details arrive. It then fills the status header, the amount and a list of label/value rows
 * chosen by transaction subtype. Binding also shows the 3DS approve action for transactions
 * awaiting approval, and may record a completion metric when a metrics key was given.
 */
package com.melrebex.app.sendmoney.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrebex.app.main.MainActivity;
import com.melrebex.app.sendmoney.ui.widget.DetailView;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendMpiToBankCardTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendOwnMpiToOwnMpiTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiSendReceiver;
import com.melrebex.sdk.core.engine.thin.moneysend.model.mpitompi.MastercardMoneySendMpiToMpiSendSender;
import com.talrimex.telenormywallet.AccountRepository;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.BankCardItem;
import com.talrimex.telenormywallet.DetailRow;
import com.talrimex.telenormywallet.Formatter;
import javax.inject.Inject;
import com.talrimex.telenormywallet.MoneySendDataSource;
import com.talrimex.telenormywallet.MoneySendFormatter;
import com.talrimex.telenormywallet.MoneySendNavigator;
import com.talrimex.telenormywallet.MpiUtils;
import com.talrimex.telenormywallet.Metrics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.ProcessStatuses;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ThreeDsApprover;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

@AndroidEntryPoint
public class SendMoneyDetailsFragment extends SendMoneyBaseFragment {

    /**
     * The id is stored as a string and turned back into a CmnId in onCreate.
     */
    public static final String ARG_TRANSACTION_ID = "ARGUMENT_TRANSACTION_ID";
    public static final String ARG_METRICS_KEY = "ARGUMENT_metrics_key_ON_COMPLETED";

    /**
     * Used as the stream filter; a null process fails instanceof and is dropped.
     */
    public static Boolean isMoneySendTransaction(final ThinClientProcess t) {
        return t instanceof MastercardMoneySendTransaction;
    }

    public static TransactionDetails newDetails(final MastercardMoneySendTransaction trx,
                                                final BankCardItem senderCard,
                                                final BankCardItem receiverCard
    ) {
        return new TransactionDetails(trx, senderCard, receiverCard);
    }

    @NonNull
    public static SendMoneyDetailsFragment newInstance(@NonNull CmnId transactionId, int metricsKey) {
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_TRANSACTION_ID, transactionId.asString());
        // A key of -1 is not stored. bindTransaction reads the key with -1 as the default, so
        // omitting the key and passing -1 behave the same, and trackCompletion then records
        // nothing.
        if (metricsKey != -1) {
            arguments.putInt(ARG_METRICS_KEY, metricsKey);
        }
        SendMoneyDetailsFragment detailsFragment = new SendMoneyDetailsFragment();
        detailsFragment.setArguments(arguments);
        return detailsFragment;
    }

    /**
     * Filled by inject in the base class during attach; they are null before that.
     */
    @Inject
    public MainActivity mainActivity;

    @Inject
    public AccountRepository accountRepository;

    @Inject
    public MoneySendDataSource processRepository;

    @Inject
    public MoneySendNavigator navigationHelper;

    @Inject
    public ThreeDsApprover threeDsApprover;

    @BindView(R.id.send_money_details_content_view)
    ScrollView contentView;

    @BindView(R.id.send_money_details_progress_view)
    View progressView;

    @BindView(R.id.send_money_transaction_data_amount)
    TextView amountView;

    @BindView(R.id.send_money_transaction_data_status)
    TextView statusView;

    @BindView(R.id.send_money_transaction_data_status_image)
    ImageView statusImage;

    @BindView(R.id.send_money_details_container)
    ViewGroup sendMoneyDetailsContainer;

    @BindView(R.id.action_approve_3ds)
    View approve3DS;

    /**
     * Set in onCreate from the arguments and used as the lookup key once the view exists.
     */
    public CmnId transactionId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_money_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requireActivity().setTitle(R.string.send_money_title);

        String transactionId = getArguments().getString(ARG_TRANSACTION_ID);
        // The fragment cannot work without an id, so a missing argument fails creation instead of
        // showing an empty screen.
        if (transactionId == null) {
            throw new RuntimeException("Missing transaction object.");
        }

        this.transactionId = new CmnId(transactionId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subscription is handed to addSubscription. showProgress runs when it starts, and
        // onTransactionLoaded runs just before bindTransaction for each emitted detail, so content
        // becomes visible as it is filled. Errors from any stage, card lookups included, go to
        // handleError.
        addSubscription(
            processRepository.getProcess(transactionId)
                .filter((p) -> isMoneySendTransaction(p))
                .ofType(MastercardMoneySendTransaction.class)
                .concatMap((trx) -> loadTransaction(trx))
                .compose(this.<TransactionDetails>observableSchedulers())
                .doOnSubscribe(() -> showProgress())
                .doOnNext((transaction) -> onTransactionLoaded(transaction))
                .subscribe(
                    transaction -> bindTransaction(transaction),
                    this::handleError
                )
        );
    }

    public final Observable<TransactionDetails> loadTransaction(final MastercardMoneySendTransaction trx) {
        // The receiver id comes from the formatter, except for own-to-own transfers, which carry
        // it directly.
        final Integer senderMpiId = MoneySendFormatter.getSenderMpiId(trx);
        Integer receiverMpiId = MoneySendFormatter.getReceiverMpiId(trx);
        if (trx instanceof MastercardMoneySendOwnMpiToOwnMpiTransaction) {
            receiverMpiId = ((MastercardMoneySendOwnMpiToOwnMpiTransaction) trx).getReceiverMpiId();
        }

        // A missing id becomes a single null, so combineLatest below still gets one value from
        // each side. firstOrDefault takes only the first card, and gives null if the lookup
        // completes empty.
        final Observable<BankCardItem> senderCard =
            senderMpiId == null
                ? Observable.<BankCardItem>just(null)
                : accountRepository.observeCardById(senderMpiId).firstOrDefault(null);
        final Observable<BankCardItem> receiverCard =
            receiverMpiId == null
                ? Observable.<BankCardItem>just(null)
                : accountRepository.observeCardById(receiverMpiId).firstOrDefault(null);

        // With each source emitting once, this yields one TransactionDetails per transaction, and
        // either card in it may be null.
        return Observable
            .combineLatest(senderCard, receiverCard,
                (s, r) -> newDetails(trx, s, r))
            .compose(this.<TransactionDetails>observableSchedulers());
    }

    public final void onTransactionLoaded(TransactionDetails details) {
        showContent();
    }

    /**
     * Wired from bindTransaction to the transaction being shown when the listener was set.
     */
    public final void onApprove3dsClicked(MastercardMoneySendTransaction trx, View v) {
        threeDsApprover.approve3DSProcess(trx);
    }

    /**
     * The two views are toggled as a pair so only one is visible at a time.
     */
    private void showContent() {
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public final void trackCompletion(MastercardMoneySendTransaction trx, int metricsKey) {
        // Records only when a key was supplied and the status category is FINISHED. Because
        // bindTransaction runs for each emission, a finished transaction emitted again would be
        // tracked again.
        if (metricsKey != -1
            && trx.getStatus().getCategory().equals(
                ProcessStatusCategory.FINISHED)
        ) {
            Metrics.getInstance()
                .trackWithParams(metricsKey, buildMetricsSegmentation(trx));
        }
    }

    public Map<String, String> buildMetricsSegmentation(
        MastercardMoneySendTransaction trx
    ) {
        // Result 0 maps to "success" and any other value to "failure". The reason is the raw
        // number, so a result of 5 gives "failure" and "5".
        return Metrics.currentEvent()
            .putString(
                R.string.metrics_segmentation_key_transaction,
                trx.getResult() == 0 ? "success" : "failure"
            )
            .putString(
                R.string.metrics_segmentation_key_reason,
                String.valueOf(trx.getResult())
            )
            .build();
    }

    public final void bindTransaction(final TransactionDetails transactionDetail) {

        // With null details the header views keep their old values, while the rows below are still
        // rebuilt as an empty list.
        if (transactionDetail != null) {
            final MastercardMoneySendTransaction transaction = transactionDetail.getTransaction();
            final ProcessStatus status = transaction.getStatus();
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(MoneySendFormatter.getStatusIconRes(status));
            statusView.setText(MoneySendFormatter.getStatusLabel(status));
            amountView.setText(
                Formatter.formatAmount(
                    transaction.getAmount()
                )
            );

            int metricsKey = getArguments().getInt(ARG_METRICS_KEY, -1);
            trackCompletion(transaction, metricsKey);

            // Compared by identity with the shared REQUIRES_APPROVAL value. Any other status hides
            // the button, so a reused view never shows a stale approve action.
            if (transaction.getStatus() == ProcessStatuses.REQUIRES_APPROVAL) {
                approve3DS.setVisibility(View.VISIBLE);
                approve3DS.setOnClickListener((v) -> onApprove3dsClicked(transaction, v));
            } else {
                approve3DS.setVisibility(View.GONE);
            }
        }

        renderDetailRows(buildDetailRows(transactionDetail));
    }

    public final void renderDetailRows(List<DetailRow<String, String>> rows) {
        // Old rows are removed first so each rebind replaces the list rather than appending to it.
        sendMoneyDetailsContainer.removeAllViews();
        for (DetailRow<String, String> row : rows) {
            // Inflated without attaching and then added explicitly, so each row gets the
            // container's layout params and is added exactly once.
            DetailView detailView = (DetailView) LayoutInflater.from(getActivity())
                .inflate(R.layout.view_trx_detail, sendMoneyDetailsContainer, false);
            detailView.setTitle(row.title);
            detailView.setValue(row.value);

            sendMoneyDetailsContainer.addView(detailView);
        }
    }

    public final List<DetailRow<String, String>> buildDetailRows(final TransactionDetails transactionDetail) {
        // Null details give no rows, which leaves the container cleared.
        if (transactionDetail == null) {
            return Collections.emptyList();
        }

        final MastercardMoneySendTransaction transaction = transactionDetail.getTransaction();

        final List<DetailRow<String, String>> rows = new ArrayList<>();

        // Row order is fixed: type first, subtype rows next, id last.
        rows.add(
            new DetailRow<>(
                getString(R.string.send_money_transaction_data_transaction_type),
                getString(MoneySendFormatter.getTransactionTypeRes(transaction))
            )
        );

        // The first matching subtype wins; a transaction matching none shows only the type and id
        // rows.
        if (transaction instanceof MastercardMoneySendOwnMpiToOwnMpiTransaction) {
            addOwnMpiRows(rows, transactionDetail);
        } else if (transaction instanceof MastercardMoneySendMpiToBankCardTransaction) {
            addBankCardRows(rows, transactionDetail);
        } else if (transaction instanceof MastercardMoneySendMpiToMpiSendSender) {
            addMpiSenderRows(rows, transactionDetail);
        } else if (transaction instanceof MastercardMoneySendMpiToMpiSendReceiver) {
            addMpiReceiverRows(rows, transactionDetail);
        }

        rows.add(new DetailRow<>(getString(R.string.send_money_trx_id_label), transaction.getId().asString()));

        return rows;
    }

    /**
     * Rows come in the order sender, description, receiver address, sender card when loaded, then
     * send date.
     */
    public final void addMpiSenderRows(List<DetailRow<String, String>> rows, TransactionDetails transaction) {
        final MastercardMoneySendMpiToMpiSendSender moneySendTransaction = (MastercardMoneySendMpiToMpiSendSender) transaction.getTransaction();
        final MastercardMoneySendSenderInfo senderInfo = moneySendTransaction.getSenderInfo();
        final String senderValue = MoneySendFormatter.formatSenderInfo(getContext(), senderInfo, true);
        rows.add(new DetailRow<>(getString(R.string.send_money_sender_label), senderValue));

        final MastercardMoneySendReceiverInfo receiverInfo = moneySendTransaction.getReceiverInfo();
        addDescriptionRow(rows, moneySendTransaction);
        rows.add(new DetailRow<>(
            getString(R.string.send_money_receiver_label),
            MoneySendFormatter.formatReceiverAddress(getContext(), receiverInfo.getReceiverParticipantAddress())
        ));

        // The card row appears only when the card lookup found one; the item's card is cast to
        // BankCard.
        if (transaction.getSenderCard() != null) {
            final BankCard senderCard = (BankCard) transaction.getSenderCard().getCard();
            final String formattedSenderCard = MoneySendFormatter.formatSenderCard(getContext(), senderCard);
            rows.add(new DetailRow<>(getString(R.string.send_money_transaction_data_sender_card_title), formattedSenderCard));
        }

        addSendDateRow(moneySendTransaction, rows);
    }

    public final void addMpiReceiverRows(List<DetailRow<String, String>> rows, TransactionDetails transaction) {

        // Same shape as the sender view: sender info, description, receiver card when loaded, then
        // date.
        final MastercardMoneySendMpiToMpiSendReceiver moneySendTransaction = (MastercardMoneySendMpiToMpiSendReceiver) transaction.getTransaction();
        final MastercardMoneySendSenderInfo senderInfo = moneySendTransaction.getSenderInfo();

        final String senderValue = MoneySendFormatter.formatSenderInfo(getContext(), senderInfo, false);
        rows.add(new DetailRow<>(getString(R.string.send_money_sender_label), senderValue));

        addDescriptionRow(rows, moneySendTransaction);
        if (transaction.getReceiverCard() != null) {
            final BankCard receiverCard = (BankCard) transaction.getReceiverCard().getCard();
            final String formattedReceiverCard = MoneySendFormatter.formatReceiverCard(mainActivity, receiverCard, null, true);

            rows.add(new DetailRow<>(getString(R.string.send_money_to_bank_card_receiver_cardnumber), formattedReceiverCard));
        }

        addSendDateRow(moneySendTransaction, rows);
    }

    /**
     * Both card rows are optional and come before the description and date.
     */
    public final void addOwnMpiRows(List<DetailRow<String, String>> rows, TransactionDetails transaction) {
        final MastercardMoneySendOwnMpiToOwnMpiTransaction moneySendTransaction = (MastercardMoneySendOwnMpiToOwnMpiTransaction) transaction.getTransaction();

        if (transaction.getSenderCard() != null) {
            final BankCard senderCard = (BankCard) transaction.getSenderCard().getCard();
            final String formattedSenderCard = MoneySendFormatter.formatSenderCard(getContext(), senderCard);
            rows.add(new DetailRow<>(getString(R.string.send_money_transaction_data_sender_card_title), formattedSenderCard));
        }

        if (transaction.getReceiverCard() != null) {
            final BankCard receiverCard = (BankCard) transaction.getReceiverCard().getCard();
            final String formattedReceiverCard = MoneySendFormatter.formatReceiverCard(mainActivity, receiverCard, null, true);
            rows.add(new DetailRow<>(getString(R.string.send_money_to_bank_card_receiver_cardnumber), formattedReceiverCard));
        }

        addDescriptionRow(rows, moneySendTransaction);
        addSendDateRow(moneySendTransaction, rows);
    }

    public final void addBankCardRows(List<DetailRow<String, String>> rows, TransactionDetails transaction) {
        final MastercardMoneySendMpiToBankCardTransaction moneySendTransaction = (MastercardMoneySendMpiToBankCardTransaction) transaction.getTransaction();

        if (transaction.getSenderCard() != null) {
            final BankCard senderCard = (BankCard) transaction.getSenderCard().getCard();
            final String formattedSenderCard = MoneySendFormatter.formatSenderCard(getContext(), senderCard);
            rows.add(new DetailRow<>(getString(R.string.send_money_transaction_data_sender_card_title), formattedSenderCard));
        }

        // This receiver is not a loaded card, so only its formatted last four digits are shown,
        // and the row is always present.
        rows.add(new DetailRow<>(
            getString(R.string.send_money_to_bank_card_receiver_cardnumber),
            MpiUtils.formatCardNumber(getContext(), moneySendTransaction.getReceiverBankCardLastFourDigits())
        ));
        addDescriptionRow(rows, moneySendTransaction);
        addSendDateRow(moneySendTransaction, rows);
    }

    public final void addDescriptionRow(List<DetailRow<String, String>> rows, MastercardMoneySendTransaction moneySendTransaction) {
        rows.add(new DetailRow<>(getString(R.string.send_money_description_label), moneySendTransaction.getDescription()));
    }

    public final void addSendDateRow(MastercardMoneySendTransaction transaction, List<DetailRow<String, String>> rows) {
        // The transfer date is preferred; the init date is used while the transfer date is null.
        final String sendDate = transaction.getTransferDate() != null
            ? Formatter.formatDate(getContext(), transaction.getTransferDate())
            : Formatter.formatDate(getContext(), transaction.getInitDate());
        rows.add(new DetailRow<>(getString(R.string.send_money_send_date), sendDate));
    }

    /**
     * Immutable holder passed from loadTransaction to binding; either card may be null when its id
     * was missing or the lookup found nothing.
     */
    public static class TransactionDetails {
        public final MastercardMoneySendTransaction transaction;
        public final BankCardItem senderCard;
        public final BankCardItem receiverCard;

        public TransactionDetails(MastercardMoneySendTransaction transaction, BankCardItem senderCard, BankCardItem receiverCard) {
            this.transaction = transaction;
            this.senderCard = senderCard;
            this.receiverCard = receiverCard;
        }

        public BankCardItem getSenderCard() {
            return senderCard;
        }

        public BankCardItem getReceiverCard() {
            return receiverCard;
        }

        public MastercardMoneySendTransaction getTransaction() {
            return transaction;
        }
    }
}
