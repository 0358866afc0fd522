/*
 * Shows the details of one purchased ticket taken from the fragment arguments. onCreate stores the
 * product in purchasedProduct, and onViewCreated wires the code click and calls populateTicket.
 * populateTicket sets the title and calls bindDetails, which fills logos, validity dates,
 * identifiers, price, status and the action button and then requests the Aztec code image. Unless
 * the ticket is Invalid, populateTicket also looks up the matching available product to add its
 * descriptions, ignoring failures. The ticketValidity value and ownership by this device decide,
 * in the same order in bindActionTicket and setAztecCode, which views stay visible.
 */
package com.melrebex.app.etickets.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketValidity;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.Navigator;
import javax.inject.Inject;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.TicketUtils;
import androidx.annotation.Nullable;

@AndroidEntryPoint
public class UsedTicketDetailsFragment extends UsedTicketDetailsFragmentBase {

    public static final Logger LOG = Logger.getLogger(UsedTicketDetailsFragment.class);

    /**
     * Argument key shared by newInstance and getPurchasedProduct.
     */
    public static final String TICKET_KEY = "E_TICKET";

    @Inject
    public Navigator presenter;

    @Inject
    public TicketReturnService ticketRepository;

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

    @BindView(R.id.ve_divider)
    View veDivider;

    @BindView(R.id.vs_divider)
    View vsDivider;

    @BindView(R.id.id_num_divider)
    View idNumDivider;

    /**
     * Set in onCreate and read by every binding method once the view exists.
     */
    public PurchasedProduct purchasedProduct;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket_purchased_details;
    }

    /**
     * Without a purchase token there is nothing to encode, so both the code image and its caption
     * are hidden. Otherwise the generated bitmap goes to showAztecCode and failures go to
     * handleError.
     */
    private void loadAztecCode() {
        String purchaseToken = getPurchaseToken();
        if (purchaseToken != null) {
            addSubscription(ticketRepository.generateAztecCode(purchaseToken)
                    .compose(observableSchedulers())
                    .subscribe(bitmap -> showAztecCode(bitmap), this::handleError));
        } else {
            aztecCode.setVisibility(View.GONE);
            aztecCodeText.setVisibility(View.GONE);
        }
    }

    private String formatPrice(PurchasedProduct product) {
        return Formatter.formatHuf(product.baseProduct().costInfo());
    }

    private String getPurchaseToken() {
        // Example: a token id "ABC" gives "ABC0". The same string is encoded into the image and
        // passed to presenter.showTicketQr by onAztecCodeClicked.
        if( purchasedProduct.purchaseTokenId() != null ) {
            // the code token is the purchase token followed by "0"
            return purchasedProduct.purchaseTokenId() + "0";
        }
        return null;
    }

    private void populateTicket() {
        title.setText(purchasedProduct.baseProduct().productName());
        bindDetails();

        // Invalid tickets skip the lookup, so their description views keep whatever visibility the
        // layout gives them.
        if( purchasedProduct.ticketValidity() != TicketValidity.Invalid ) {
            addSubscription(ticketRepository.getAvailableProduct(purchasedProduct.baseProduct())
                    .compose(observableSchedulers())
                    .subscribe(product -> bindDescriptions(product), UsedTicketDetailsFragment::ignoreError));
        }
    }

    /**
     * Discards the throwable; it serves only as the error handler of the description lookup.
     */
    public static void ignoreError(Throwable t) {
    }

    private void onAztecCodeClicked(View view) {
        // Passes the same token string that loadAztecCode encoded into the image.
        presenter.showTicketQr(getPurchaseToken());
    }

    public static Fragment newInstance(PurchasedProduct product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TICKET_KEY, product);

        Fragment fragment = new UsedTicketDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindIdentifier(PurchasedProduct product) {
        // Only the first required identifier is shown. A null or empty list hides its label, value
        // and divider together.
        if (product.baseProduct().requiredIdentifiers() == null || product.baseProduct().requiredIdentifiers().isEmpty()) {
            idNumberLabel.setVisibility(View.GONE);
            idNumber.setVisibility(View.GONE);
            idNumDivider.setVisibility(View.GONE);
        } else {
            idNumberLabel.setText(product.baseProduct().requiredIdentifiers().get(0).identifierName());
            idNumber.setText(product.baseProduct().requiredIdentifiers().get(0).identifierValue());
            idNumberLabel.setVisibility(View.VISIBLE);
            idNumber.setVisibility(View.VISIBLE);
            idNumDivider.setVisibility(View.VISIBLE);
        }
    }

    private void bindActionTicket(PurchasedProduct product) {
        // Text and colour are set for every state; the state then decides whether the view stays
        // visible and gets a listener.
        actionTicket.setText(TicketUtils.getPrimaryActionText(product));
        actionTicket.setTextColor(getResources().getColor(TicketUtils.getPrimaryColor(product)));

        // Suspended hides the button and Invalid always gets the action listener. Other states get
        // the listener only when this device owns the ticket and the text is not empty. A ticket
        // owned elsewhere keeps its text but gets no listener here.
        if (product.ticketValidity() == TicketValidity.Suspended) {
            actionTicket.setVisibility(View.GONE);
        } else if (product.ticketValidity() == TicketValidity.Invalid) {
            actionTicket.setOnClickListener(TicketUtils.createActionClickListener(product, presenter));
        } else if (TicketUtils.isOwnedByThisDevice(product)) {
            if (actionTicket.getText().toString().isEmpty()) {
                actionTicket.setVisibility(View.GONE);
            } else {
                actionTicket.setOnClickListener(TicketUtils.createActionClickListener(product, presenter));
            }
        }
    }

    private void bindValidity(PurchasedProduct product) {
        // The start row (label, value and divider) appears only when a start date exists.
        if (product.validityStart() != null) {
            validityStart.setText(Formatter.formatDate(getContext(), product.validityStart()));
            validityStart.setVisibility(View.VISIBLE);
            validityStartLabel.setVisibility(View.VISIBLE);
            vsDivider.setVisibility(View.VISIBLE);
        } else {
            validityStart.setVisibility(View.GONE);
            validityStartLabel.setVisibility(View.GONE);
            vsDivider.setVisibility(View.GONE);
        }

        // A ticket with the storno flag and a storno date shows that date in the end row, under
        // the storno label.
        if (product.storno() && product.stornoDate() != null) {
            validityEnd.setText(Formatter.formatDate(getContext(), product.stornoDate()));
            validityEnd.setVisibility(View.VISIBLE);
            validityEndLabel.setText(R.string.tickets_storno_date);
            validityEndLabel.setVisibility(View.VISIBLE);
            veDivider.setVisibility(View.VISIBLE);
        } else {
            // The label is set in both branches so the row never keeps the other branch's wording.
            // The end date shows only when it exists and TicketUtils.isValidityEndVisible allows
            // it.
            validityEndLabel.setText(R.string.tickets_validity_end);
            if (product.validityEnd() != null && TicketUtils.isValidityEndVisible(presenter, product)) {
                validityEnd.setText(Formatter.formatDate(getContext(), product.validityEnd()));
                validityEnd.setVisibility(View.VISIBLE);
                validityEndLabel.setVisibility(View.VISIBLE);
                veDivider.setVisibility(View.VISIBLE);
            } else {
                validityEnd.setVisibility(View.GONE);
                validityEndLabel.setVisibility(View.GONE);
                veDivider.setVisibility(View.GONE);
            }
        }
    }

    private void showAztecCode(Bitmap aztecCodeBitmap) {
        // Posts setAztecCode to the activity's UI thread, where the view changes must be made.
        getActivity().runOnUiThread(() -> setAztecCode(aztecCodeBitmap));
    }

    private void bindDescriptions(AvailableProduct product) {
        // Each description is shown only when present. A null one is not hidden here, so it keeps
        // the layout's visibility.
        if( product.productShortDescription() != null ) {
            TicketUtils.setLinkedText(getContext(), shortDescription, product.productShortDescription());
            shortDescription.setVisibility(View.VISIBLE);
        }
        if( product.productDescription() != null ) {
            TicketUtils.setLinkedText(getContext(), longDescription, product.productDescription());
            longDescription.setVisibility(View.VISIBLE);
        }
    }

    private void bindDetails() {
        // The logos come from the owner id and the product id of the base product.
        TicketUtils.loadLogo(presenter, companyLogo, purchasedProduct.baseProduct().ownerId());
        TicketUtils.loadPictogram(presenter, ticketLogo, purchasedProduct.baseProduct().productId());

        bindValidity(purchasedProduct);

        trxId.setText(purchasedProduct.purchaseId());
        purchaseDate.setText(Formatter.formatDate(getContext(), purchasedProduct.purchaseDate()));

        bindIdentifier(purchasedProduct);

        price.setText(formatPrice(purchasedProduct));
        status.setText(TicketUtils.getStatusText(purchasedProduct, true));
        bindActionTicket(purchasedProduct);
        // Content is shown and progress hidden before the Aztec request starts, so the details
        // appear while the image is still being generated.
        showContent();
        hideProgress();
        loadAztecCode();
    }

    public PurchasedProduct getPurchasedProduct() {
        // Returns null when no arguments were set. onCreate stores the result unchecked, so the
        // fragment should be created through newInstance.
        if (getArguments() != null) {
            return (PurchasedProduct) getArguments().getSerializable(TICKET_KEY);
        }
        return null;
    }

    public final void setAztecCode(Bitmap bitmap) {
        // Same decision order as bindActionTicket: Invalid shows the code and Suspended hides it.
        // Any other state shows the code only when this device owns the ticket.
        if (purchasedProduct.ticketValidity() == TicketValidity.Invalid) {
            aztecCode.setVisibility(View.VISIBLE);
            aztecCodeText.setVisibility(View.VISIBLE);
            aztecCode.setImageBitmap(bitmap);
        } else if (purchasedProduct.ticketValidity() == TicketValidity.Suspended) {
            aztecCode.setVisibility(View.GONE);
            aztecCodeText.setVisibility(View.GONE);
        } else if (TicketUtils.isOwnedByThisDevice(purchasedProduct)) {
            aztecCode.setVisibility(View.VISIBLE);
            aztecCodeText.setVisibility(View.VISIBLE);
            aztecCode.setImageBitmap(bitmap);
        } else {
            aztecCode.setVisibility(View.GONE);
            aztecCodeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.details);
        // Must be set here, before onViewCreated, because populateTicket and every bind method
        // read it.
        purchasedProduct = getPurchasedProduct();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click listener is set before populateTicket starts the loads that fill the image.
        aztecCode.setOnClickListener(v -> onAztecCodeClicked(v));
        populateTicket();
    }
}
