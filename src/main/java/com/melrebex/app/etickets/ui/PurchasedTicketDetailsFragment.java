/*
 * Shows the details of one purchased ticket and its scannable code. The ticket comes from the
 * fragment arguments on creation and is bound to the views once they exist. bindTicketDetails
 * drives the screen: it fills the text fields through bindPurchaseDetails, then either renders the
 * code straight away or first asks ticketService for a fresh purchase token, and separately
 * fetches product descriptions. The fields purchasedProduct, purchaseToken and tokenRequested are
 * shared by these paths and decide which token string buildCodeToken produces. The action button
 * can reload the purchase, which clears the token state and runs the whole binding again.
 */
package com.melrebex.app.etickets.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melrebex.sdk.plugin.telenor.ticketing.TelenorGwServiceException;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketValidity;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.Formatter;
import javax.inject.Inject;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.Navigator;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.TicketUtils;

/**
 * Shows purchased ticket details with aztec code.
 */
@AndroidEntryPoint
public class PurchasedTicketDetailsFragment extends HiltPurchasedTicketDetailsFragment {

    public static final Logger LOG = Logger.getLogger(PurchasedTicketDetailsFragment.class);

    /**
     * Bundle key under which newInstance stores the serialized ticket and readProductArgument
     * reads it back.
     */
    public static final String TICKET_EXTRA_KEY = "E_TICKET";

    @Inject
    public Navigator ticketConfig;

    @Inject
    public TicketReturnService ticketService;

    @BindView(R.id.company_logo)
    ImageView companyLogo;

    @BindView(R.id.ticket_logo)
    ImageView ticketLogo;

    @BindView(R.id.aztec_code)
    ImageView aztecCode;

    @BindView(R.id.aztec_code_text)
    View aztecCodeText;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.validity_start_label)
    TextView validityStartLabel;

    @BindView(R.id.validity_end_label)
    TextView validityEndLabel;

    @BindView(R.id.validity_start)
    TextView validityStart;

    @BindView(R.id.validity_end)
    TextView validityEnd;

    @BindView(R.id.trx_id)
    TextView trxId;

    @BindView(R.id.purchase_date)
    TextView purchaseDate;

    @BindView(R.id.id_number_label)
    TextView idNumberLabel;

    @BindView(R.id.id_number)
    TextView idNumber;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.action_ticket)
    TextView actionTicket;

    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.id.short_description)
    TextView shortDescription;

    @BindView(R.id.long_description)
    TextView longDescription;

    @BindView(R.id.vs_divider)
    View vsDivider;

    @BindView(R.id.ve_divider)
    View veDivider;

    @BindView(R.id.id_num_divider)
    View idNumDivider;

    /**
     * Ticket being shown. It is set from arguments in onCreate and replaced by
     * requestPurchaseToken and onPurchaseLoaded, so later binds read the newest copy.
     */
    public PurchasedProduct purchasedProduct;

    /**
     * Token received from the last refresh. When it is non-empty it takes precedence over the
     * ticket's own token id in buildCodeToken.
     */
    public String purchaseToken = null;

    /**
     * True once a refreshed token has been stored. It adds the suffix "1" instead of "0" to the
     * code token and makes bindTicketDetails skip a further refresh.
     */
    public boolean tokenRequested = false;

    /**
     * Packs the ticket as a Serializable argument so it survives fragment recreation and is read
     * back in onCreate.
     */
    public static Fragment newInstance(PurchasedProduct ticket) {
        Bundle args = new Bundle();
        args.putSerializable(TICKET_EXTRA_KEY, ticket);

        Fragment fragment = new PurchasedTicketDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Error handler for the description load; it has an empty body, so a failed fetch leaves the
     * description views as they were.
     */
    public static void ignoreError(Throwable err) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.details);
        // Token state is reset here so each created fragment starts by refreshing the token if the
        // ticket has one.
        this.purchasedProduct = readProductArgument();
        this.tokenRequested = false;
        this.purchaseToken = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket_purchased_details;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set before binding so a tap works as soon as the image is shown; it
        // hands the current token string to the navigator.
        this.aztecCode.setOnClickListener(this::onAztecCodeClick);
        bindTicketDetails();
    }

    private void onAztecCodeClick(View view) {
        ticketConfig.showTicketQr(buildCodeToken());
    }

    /**
     * Returns null when no arguments were set.
     */
    public PurchasedProduct readProductArgument() {
        if (getArguments() != null) {
            return (PurchasedProduct) getArguments().getSerializable(TICKET_EXTRA_KEY);
        }

        return null;
    }

    /**
     * Builds the string encoded in the code: the refreshed token if present, else the ticket's own
     * token id, followed by "1" after a successful refresh or "0" otherwise. Example: token id
     * "T9" with no refresh gives "T90"; after requestPurchaseToken stores "R4" it gives "R41".
     * Returns null when neither token exists, which loadAztecCode treats as a reason to hide the
     * code.
     */
    public final String buildCodeToken() {
        if (!TextUtils.isEmpty(this.purchaseToken))
            return this.purchaseToken + (this.tokenRequested ? "1" : "0");
        if (this.purchasedProduct.purchaseTokenId() != null)
            return this.purchasedProduct.purchaseTokenId() + (this.tokenRequested ? "1" : "0");

        return null;
    }

    public final void showAztecCodeOnUi(Bitmap qrc) {
        // The bitmap may be delivered off the main thread, so the view update is posted to the UI
        // thread.
        getActivity().runOnUiThread(() -> {
            applyAztecCode(qrc);
        });

    }

    /**
     * Visibility depends on the ticket. An Invalid ticket still shows the bitmap and a Suspended
     * one hides it. Any other ticket shows it only when TicketUtils reports that this device owns
     * it.
     */
    public final void applyAztecCode(Bitmap qrc) {
        if (purchasedProduct.ticketValidity() == TicketValidity.Invalid) {
            this.aztecCode.setVisibility(View.VISIBLE);
            this.aztecCodeText.setVisibility(View.VISIBLE);
            this.aztecCode.setImageBitmap(qrc);
        }
        else if (purchasedProduct.ticketValidity() == TicketValidity.Suspended) {
            this.aztecCode.setVisibility(View.GONE);
            this.aztecCodeText.setVisibility(View.GONE);
        }
        else if (TicketUtils.isOwnedByThisDevice(purchasedProduct)) {
            this.aztecCode.setVisibility(View.VISIBLE);
            this.aztecCodeText.setVisibility(View.VISIBLE);
            this.aztecCode.setImageBitmap(qrc);
        }
        else {
            this.aztecCode.setVisibility(View.GONE);
            this.aztecCodeText.setVisibility(View.GONE);
        }
    }

    private void bindTicketDetails() {
        this.title.setText(this.purchasedProduct.baseProduct().productName());

        bindPurchaseDetails();

        // No refresh is attempted when a token was already fetched or the ticket has no token id;
        // the code is then built from what is stored.
        if (this.tokenRequested || this.purchasedProduct.purchaseTokenId() == null) {
            hideProgress();
            showContent();
            loadAztecCode();
        }
        else {

                // Refreshes the token, stores it through requestPurchaseToken and renders the code
                // for it. Progress is shown and content hidden on subscribe, and progress is
                // hidden when the bitmap arrives. Any failure falls back to handleTicketError.
                addSubscription(this.ticketService.refreshPurchaseToken(this.purchasedProduct)
                        .flatMap(this::requestPurchaseToken)
                        .compose(observableSchedulers())
                        .doOnSubscribe(() -> showLoadingForTicket(this))
                        .doOnSubscribe(() -> hideContentForTicket(this))
                        .doOnNext(this::onCodeLoaded)
                        .subscribe(this::onCodeBitmapReady, this::handleTicketError));
        }

        // Descriptions are fetched for every ticket except Invalid ones, and their failures are
        // dropped by ignoreError.
        if (this.purchasedProduct.ticketValidity() != TicketValidity.Invalid) {
            addSubscription(this.ticketService.getAvailableProduct(this.purchasedProduct.baseProduct())
                    .compose(observableSchedulers())
                    .subscribe(this::bindProductDescriptions, PurchasedTicketDetailsFragment::ignoreError));
        }
    }

    /**
     * Runs through doOnError before onLoadError, so the spinner is hidden first.
     */
    public final void onFetchError(Throwable throwable) {
        hideProgress();
    }

    public static void showLoadingForPurchase(PurchasedTicketDetailsFragment fragment) {
        fragment.showProgress();
    }

    public static void hideContentForPurchase(PurchasedTicketDetailsFragment fragment) {
        fragment.hideContent();
    }

    /**
     * Clears the token state so the rebind after the reload refreshes the token again instead of
     * reusing the old one.
     */
    private void refreshPurchase(PurchasedProduct purchase) {
        this.tokenRequested = false;
        this.purchaseToken = null;

        // On success onPurchaseLoaded rebinds with the reloaded ticket. On failure onLoadError
        // rebinds with the previous ticket and reports the error.
        addSubscription(this.ticketService.reloadPurchasedProduct(purchase)
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showLoadingForPurchase(this))
                .doOnSubscribe(() -> hideContentForPurchase(this))
                .doOnNext(this::onPurchaseRefreshed)
                .doOnError(this::onFetchError)
                .subscribe(this::onPurchaseLoaded, this::onLoadError));
    }

    public static void showLoadingForTicket(PurchasedTicketDetailsFragment fragment) {
        fragment.showProgress();
    }

    public static void hideContentForTicket(PurchasedTicketDetailsFragment fragment) {
        fragment.hideContent();
    }

    /**
     * Called inside the refresh chain. It stores the refreshed ticket and its token, marks the
     * refresh as done, and generates the code with the "1" suffix, matching what buildCodeToken
     * now returns.
     */
    public final rx.Observable<Bitmap> requestPurchaseToken(PurchasedProduct purchase) {
        this.purchaseToken = purchase.purchaseTokenId();
        this.tokenRequested = true;
        this.purchasedProduct = purchase;
        return this.ticketService.generateAztecCode(this.purchaseToken+"1");
    }

    public final void onCodeLoaded(Bitmap success) {
        hideProgress();
    }

    public final void onPurchaseRefreshed(PurchasedProduct purchase) {
        hideProgress();
    }

    public final void onPurchaseLoaded(PurchasedProduct purchase) {
        this.purchasedProduct = purchase;
        bindTicketDetails();
    }

    /**
     * Shows content and renders a code from the stored state even on failure. If
     * requestPurchaseToken never ran, the ticket's own token id with suffix "0" is used.
     */
    public final void handleTicketError(Throwable throwable) {
        hideProgress();
        showContent();
        loadAztecCode();

        // Gateway errors with result code 11005 or 11007 are left unreported; every other error
        // reaches handleError.
        if (throwable instanceof TelenorGwServiceException && (((TelenorGwServiceException)throwable).mResultCode == 11005 || ((TelenorGwServiceException)throwable).mResultCode == 11007)) {
            // these gateway result codes are not reported
        }
        else
            handleError(throwable);
    }

    /**
     * Renders the code for buildCodeToken asynchronously; with no token, both the image and its
     * caption are hidden.
     */
    public final void loadAztecCode() {
        String code = buildCodeToken();
        if (code != null) {
            addSubscription(this.ticketService.generateAztecCode(code)
                    .compose(observableSchedulers())
                    .subscribe(this::showAztecCodeOnUi, this::handleError));
        } else {
            this.aztecCode.setVisibility(View.GONE);
            this.aztecCodeText.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds the details because requestPurchaseToken replaced purchasedProduct with the
     * refreshed copy.
     */
    public final void onCodeBitmapReady(Bitmap qrc) {
        showAztecCodeOnUi(qrc);
        bindPurchaseDetails();
    }

    public final void onLoadError(Throwable err) {
        bindTicketDetails();
        handleError(err);
    }

    /**
     * Wired only for tickets not owned by this device: the action reloads the purchase instead of
     * running the TicketUtils action.
     */
    public final void onActionClick(PurchasedProduct ticket, View v) {
        refreshPurchase(ticket);
    }

    /**
     * Each description view is filled and made visible only when its text is non-null; a null text
     * leaves the view's visibility unchanged.
     */
    public final void bindProductDescriptions(AvailableProduct product) {
        if (product.productShortDescription() != null) {

            TicketUtils.setLinkedText(getContext(), this.shortDescription, product.productShortDescription());
            this.shortDescription.setVisibility(View.VISIBLE);
        }

        if (product.productDescription() != null) {
            TicketUtils.setLinkedText(getContext(), this.longDescription, product.productDescription());
            this.longDescription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first required identifier is shown. A null or empty list hides the label, value and
     * divider together.
     */
    public final void bindIdNumber(PurchasedProduct purchase) {
        if (purchase.baseProduct().requiredIdentifiers() != null && !purchase.baseProduct().requiredIdentifiers().isEmpty()) {
            this.idNumberLabel.setText(purchase.baseProduct().requiredIdentifiers().get(0).identifierName());
            this.idNumber.setText(purchase.baseProduct().requiredIdentifiers().get(0).identifierValue());
            this.idNumberLabel.setVisibility(View.VISIBLE);
            this.idNumber.setVisibility(View.VISIBLE);
            this.idNumDivider.setVisibility(View.VISIBLE);
        }
        else {
            this.idNumberLabel.setVisibility(View.GONE);
            this.idNumber.setVisibility(View.GONE);
            this.idNumDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Suspended tickets lose the button. Owned tickets get the TicketUtils action, and the button
     * is hidden when its text is empty. Other tickets get a listener that reloads the purchase.
     */
    public final void bindActionTicket(PurchasedProduct ticket) {
        this.actionTicket.setText(TicketUtils.getPrimaryActionText(ticket));
        this.actionTicket.setTextColor(getResources().getColor(TicketUtils.getPrimaryColor(ticket)));

        if (ticket.ticketValidity() == TicketValidity.Suspended) {
            this.actionTicket.setVisibility(View.GONE);
        } else if (TicketUtils.isOwnedByThisDevice(ticket)) {
            if (this.actionTicket.getText().toString().isEmpty()) {
                this.actionTicket.setVisibility(View.GONE);
            }
            this.actionTicket.setOnClickListener(TicketUtils.createActionClickListener(ticket, ticketConfig));
        } else {
            this.actionTicket.setOnClickListener(v -> onActionClick(ticket, v));
        }
    }

    public final void bindValidity(PurchasedProduct ticket) {
        if (ticket.validityStart() != null) {
            this.validityStart.setText(Formatter.formatDate(getContext(), ticket.validityStart()));

            this.validityStart.setVisibility(View.VISIBLE);
            this.validityStartLabel.setVisibility(View.VISIBLE);
            this.vsDivider.setVisibility(View.VISIBLE);
        } else {
            this.validityStart.setVisibility(View.GONE);
            this.validityStartLabel.setVisibility(View.GONE);
            this.vsDivider.setVisibility(View.GONE);
        }

        // A storno with a date takes the place of the end date by relabelling the same label view,
        // so the other branch resets the label text on every bind. storno() is a Boolean, hence
        // the null check before unboxing.
        if (ticket.storno() != null && ticket.storno() && ticket.stornoDate() != null) {
            this.validityEnd.setText(Formatter.formatDate(getContext(), ticket.stornoDate()));
            this.validityEnd.setVisibility(View.VISIBLE);
            this.validityEndLabel.setText(R.string.tickets_storno_date);
            this.validityEndLabel.setVisibility(View.VISIBLE);
            this.veDivider.setVisibility(View.VISIBLE);
        } else {
            this.validityEndLabel.setText(R.string.tickets_validity_end);
            // The end date shows only when it is present and TicketUtils allows it for this
            // configuration.
            if (ticket.validityEnd() != null && TicketUtils.isValidityEndVisible(ticketConfig, ticket)) {
                this.validityEnd.setText(Formatter.formatDate(getContext(), ticket.validityEnd()));

                this.validityEnd.setVisibility(View.VISIBLE);
                this.validityEndLabel.setVisibility(View.VISIBLE);
                this.veDivider.setVisibility(View.VISIBLE);
            } else {
                this.validityEnd.setVisibility(View.GONE);
                this.validityEndLabel.setVisibility(View.GONE);
                this.veDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills every static field from purchasedProduct and ends by showing the content. It runs
     * again after each token refresh and reload.
     */
    public final void bindPurchaseDetails() {
        TicketUtils.loadLogo(ticketConfig, this.companyLogo, this.purchasedProduct.baseProduct().ownerId());
        TicketUtils.loadPictogram(ticketConfig, this.ticketLogo, this.purchasedProduct.baseProduct().productId());

        bindValidity(this.purchasedProduct);

        this.trxId.setText(this.purchasedProduct.purchaseId());
        this.purchaseDate.setText(Formatter.formatDate(getContext(), this.purchasedProduct.purchaseDate()));

        bindIdNumber(this.purchasedProduct);

        this.price.setText(formatPrice(this.purchasedProduct));

        this.status.setText(TicketUtils.getStatusText(this.purchasedProduct, true));

        bindActionTicket(this.purchasedProduct);

        showContent();
    }

    /**
     * Formats the base product's cost with Formatter.formatHuf.
     */
    public final String formatPrice(PurchasedProduct ticket) {
        return Formatter.formatHuf(ticket.baseProduct().costInfo());
    }
}
