/*
 * Collects the purchase options for one product and hands a finished PurchaseOrder to the
 * navigator's purchase summary. The BaseProduct argument is first resolved into an
 * AvailableProduct through the purchase service. showProduct then fills the header views, derives
 * requiresIdentifier and validityStartByUser, and sets up the identifier spinner, the validity
 * start (a period list or a date or date-time picker), the quantity stepper and the price. These
 * steps leave their choices in shared fields (product, selectedIdentifier, selectedPeriod,
 * validityStartDate, ticketQuantity). buyTicket reads those fields, validates them and builds the
 * order.
 */
package com.melrebex.app.etickets.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.Period;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RequiredIdentifier;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ValidityEndType;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ValidityStartType;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.TicketCalendarHelper;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.FormInputs;
import com.talrimex.telenormywallet.IdNumberInputFilter;
import com.talrimex.telenormywallet.IdentifierAdapter;
import javax.inject.Inject;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.Navigator;
import com.talrimex.telenormywallet.PeriodFilters;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.TicketUtils;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@AndroidEntryPoint
public class TicketBuyOptionsFragment extends TicketBuyOptionsFragmentBase {

    public static final Logger LOG = Logger.getLogger(TicketBuyOptionsFragment.class);

    /**
     * Bundle key written by newInstance and read by getBaseProductArgument.
     */
    public static final String BASE_PRODUCT_KEY = "BASE_PRODUCT";

    @BindView(R.id.summary)
    TextView ticketSummary;

    @BindView(R.id.company_logo)
    ImageView companyLogo;

    @BindView(butterknife.R.id.title)
    TextView ticketName;

    @BindView(R.id.ticket_logo)
    ImageView ticketLogo;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.ticket_price)
    TextView ticketPrice;

    @BindView(R.id.quantity)
    TextView quantity;

    @BindView(R.id.id_type_spinner)
    Spinner idTypeSpinner;

    @BindView(R.id.id_type_choice)
    View idTypeChoice;

    @BindView(R.id.id_number)
    EditText idNumber;

    @BindView(R.id.action_open_date_picker)
    TextView actionOpenDatePicker;

    @BindView(R.id.quantity_choice)
    View quantityChoice;

    @BindView(R.id.validity_choice)
    View validityChoice;

    @BindView(R.id.validity_start_label)
    TextView validityStartLabel;

    @BindView(R.id.validity_start_warning)
    TextView validityStartWarning;

    /**
     * Null until showProduct runs; openTicketDetails and buyTicket do nothing while it is null.
     */
    public AvailableProduct product;

    /**
     * The spinner's current choice. It may be the placeholder entry with id FAKE that
     * setupIdentifierSpinner inserts at index 0.
     */
    public RequiredIdentifier selectedIdentifier;

    public IdentifierAdapter identifierAdapter;

    /**
     * Recreated as the current time on each setupValidityDate call. It becomes the order's
     * validity start.
     */
    public Calendar validityStartDate;

    /**
     * Only used for products whose validity info has the eval field set; null means no period has
     * been picked yet.
     */
    public Period selectedPeriod;

    /**
     * Kept between 1 and 10 by the quantity buttons.
     */
    public int ticketQuantity = 1;

    @Inject
    public TicketReturnService purchaseService;

    @Inject
    public Navigator navigator;

    /**
     * Set by showProduct; true only when the product lists at least one required identifier.
     */
    public boolean requiresIdentifier;

    public boolean validityStartByUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket_buy_options;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_purchase_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadProduct();
    }

    private void loadProduct() {
        // Results come back on the main thread: showProduct fills the views.
        addSubscription(purchaseService.getAvailableProduct(getBaseProductArgument())
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showProgress(this))
                .doOnSubscribe(() -> hideContent(this))
                .doOnNext(this::onProductLoaded)
                .subscribe(this::showProduct, this::handleError));
    }

    @OnClick(R.id.action_open_ticket_details)
    public void openTicketDetails() {
        if (product != null) {
            navigator.openTicketDetails(product);
        }
    }

    public final void onProductLoaded(AvailableProduct product) {
        hideProgress();
    }

    public final void showProduct(AvailableProduct product) {
        this.product = product;

        // A null product shows a not-available dialog and leaves the screen instead of filling the
        // views.
        if (this.product != null) {
            TicketUtils.loadLogo(navigator,companyLogo, this.product.baseProduct().ownerId());
            TicketUtils.loadPictogram(navigator,ticketLogo, this.product.baseProduct().productId());
            ticketName.setText(this.product.baseProduct().productName());
            ticketSummary.setText(this.product.productShortDescription());
            ticketPrice.setText(Formatter.formatHuf(this.product.baseProduct().costInfo()));
            requiresIdentifier = (this.product.baseProduct().requiredIdentifiers() != null)
                    && !(this.product.baseProduct().requiredIdentifiers().isEmpty());
            validityStartByUser = ((this.product.baseProduct().validityInfo() != null) &&
                    (this.product.baseProduct().validityInfo().validityStartType() == ValidityStartType.ByUser));
            // Local only: it decides whether the quantity stepper is shown, together with
            // requiresIdentifier.
            boolean validityStartOnValidation =
                    ((this.product.baseProduct().validityInfo() != null) && (this.product.baseProduct()
                            .validityInfo()
                            .validityStartType() == ValidityStartType.ByValidation));

            // The setup calls run before refreshQuantityAndPrice and showContent, so the price is
            // computed from the loaded product.
            setupIdentifierSpinner(requiresIdentifier);

            setupValidityDate();

            setQuantityVisibility(requiresIdentifier, validityStartOnValidation);

            refreshQuantityAndPrice();

            showContent();
        } else {
            AlertDialogFragment
                    .newInstance(null,
                            getString(R.string.tickets_msg_ticket_not_available))
                    .show(getActivity().getSupportFragmentManager(), null);
            goBack();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final void setupValidityDate() {
        validityStartDate = Calendar.getInstance();
        if ((getContext() != null) && (validityStartByUser)) {
            if ((product.baseProduct().validityInfo() != null) &&
                    (product.baseProduct().validityInfo().hasEvalField() != null) && (product.baseProduct()
                    .validityInfo()
                    .hasEvalField())) {
                // validity info contains "eval" field -> display periods
                // show only valid periods
                ArrayList<Period> validPeriods = null;
                if (product.baseProduct().productPeriods() != null) {
                    validPeriods = Formatter.filter(product.baseProduct().productPeriods().periods(),
                            PeriodFilters.IS_VALID);
                }
                if ((validPeriods != null) && !validPeriods.isEmpty()) {
                    // A period picked earlier is kept only while it is still among the valid
                    // periods. Otherwise the selection is cleared and buyTicket will ask for a new
                    // one.
                    if ((selectedPeriod != null)
                            && (selectedPeriod.validityStart() != null)
                            && (validPeriods.contains(selectedPeriod))) {
                        // selected period is still valid, show selected validity date
                        validityStartDate.setTime(selectedPeriod.validityStart());
                    } else {
                        selectedPeriod = null;
                    }


                    TicketCalendarHelper.bindValidityPeriod(selectedPeriod, actionOpenDatePicker, navigator,
                            validPeriods, this::onPeriodSelected);
                } else {
                    // show info that no periods are available
                    AlertDialogFragment dialog = AlertDialogFragment.newInstance(null,
                            getString(R.string.tickets_warning_no_periods));
                    dialog.setCancelable(false);
                    // The dialog cannot be cancelled, and its button leaves the screen, since no
                    // period can be chosen.
                    dialog.setPositiveListener(() -> onNoPeriodsDismissed(dialog));
                    dialog.show(getFragmentManager(), null);
                }

                validityStartLabel.setText(R.string.tickets_validity);
                validityStartWarning.setText(getString(R.string.tickets_validity_warning,
                        product.baseProduct().delayDuration()));
            } else {
                // show endOfDay or sysdate picker
                validityStartDate.setTime(new Date());
                // The start begins at the current time and is passed through enforceEarliestTime
                // with the product's delay duration before a picker is bound to it.
                TicketCalendarHelper.enforceEarliestTime(getContext(), validityStartDate, product.baseProduct().delayDuration(),false);
                validityStartDate.setTime(validityStartDate.getTime());

                // EndOfDay products get a date-only picker and Sysdate products a date and time
                // picker; any other end type binds no picker.
                if ((product.baseProduct().validityInfo() != null)
                        && (product.baseProduct().validityInfo().validityEndType() == ValidityEndType.EndOfDay)) {
                    TicketCalendarHelper
                            .bindDateField(getContext(),actionOpenDatePicker, validityStartDate, product);
                } else if (product.baseProduct().validityInfo().validityEndType() == ValidityEndType.Sysdate) {
                    TicketCalendarHelper
                            .bindDateTimeField(getContext(),actionOpenDatePicker, validityStartDate, product);
                }

                validityStartLabel.setText(R.string.tickets_validity_start);
                // A non-null, non-zero delay shows the delay warning. A null or zero delay shows
                // the on-validation text instead.
                validityStartWarning.setText((product.baseProduct().delayDuration() != null)
                        && (product.baseProduct().delayDuration().intValue() != 0) ? getString(R.string.tickets_validity_warning,
                        product.baseProduct().delayDuration()) : getString(R.string.tickets_validity_on_validation));
            }
        } else {
            // validity start is not chosen by the user -> hide the validity UI elements
            validityChoice.setVisibility(View.GONE);
        }
    }

    /**
     * Only active with a context. It limits the id number field with IdNumberInputFilter, fills
     * the spinner, and restores the last saved id type and id number. Choosing a real type saves
     * it for next time; the placeholder is never saved.
     */
    public final void setupIdentifierSpinner(boolean requiresIdentifiers) {

        if (requiresIdentifiers) {
            if (getContext() != null) {
                idNumber.setFilters(new InputFilter[]{new IdNumberInputFilter()});


                identifierAdapter = new IdentifierAdapter(getContext());

                idTypeSpinner.setAdapter(identifierAdapter);
                idTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedIdentifier = (RequiredIdentifier) identifierAdapter.getItem(i);
                        if (TicketBuyOptionsFragment.this.selectedIdentifier != null &&
                                !TicketBuyOptionsFragment.this.selectedIdentifier.identifierId().equalsIgnoreCase("FAKE")) {
                            PersistentStorage.setEticketIdType(
                                    TicketBuyOptionsFragment.this.selectedIdentifier.identifierId());
                        }
                    }


                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // A copy is made so inserting the placeholder at index 0 does not change the
                // product's own identifier list.
                List<RequiredIdentifier> items = new ArrayList<>(product.baseProduct().requiredIdentifiers());
                items.add(0,RequiredIdentifier.builder().setIdentifierId("FAKE")
                        .setIdentifierName(getString(R.string.tickets_please_choose_identification_type)).build());
                idTypeChoice.setVisibility(View.VISIBLE);
                identifierAdapter.setItems(items);

                // If the saved type matches the third real identifier, the index is 3, because the
                // placeholder shifts every entry by one. An empty or unmatched saved type gives 0,
                // the placeholder.
                int index = indexOfIdentifier(items, PersistentStorage.getEticketIdType());

                // Assigned directly so selectedIdentifier is correct even before the spinner
                // reports the selection through its listener.
                selectedIdentifier = items.get(index);
                idTypeSpinner.setSelection(index);

                idNumber.setText(PersistentStorage.getEticketIdNumber());
            }
        } else {
            idTypeChoice.setVisibility(View.GONE);
        }
    }

    /**
     * The stepper appears only for products that need no identifier and start on validation. With
     * an identifier, or any other start type, it is hidden and the quantity stays 1.
     */
    public final void setQuantityVisibility(boolean requiresIdentifier, boolean validityStartOnValidation) {
        if (!requiresIdentifier && validityStartOnValidation) {
            quantityChoice.setVisibility(View.VISIBLE);
        } else {
            quantityChoice.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.action_buy_ticket)
    public void buyTicket() {

        if (this.product == null) {
            return;
        }

        String text = FormInputs.inputFor(idNumber)
                .setMinLength(getResources().getInteger(R.integer.idnumber_min_length))
                .validateStrict();
        // Without a required identifier an invalid or empty id number is allowed; it just leaves
        // the identifier out of the order.
        if (requiresIdentifier && TextUtils.isEmpty(text)) {
            return;
        }

        if ((requiresIdentifier) &&
                ((selectedIdentifier.identifierId() == null) || (selectedIdentifier.identifierId()
                        .equalsIgnoreCase("FAKE")))) {
            Toast.makeText(getContext(), R.string.tickets_please_choose_identification_type, Toast.LENGTH_SHORT).show();
            return;
        }

        if (product.baseProduct().validityInfo() != null &&
                product.baseProduct().validityInfo().hasEvalField() != null
                && product.baseProduct().validityInfo().hasEvalField()) {

            if (selectedPeriod == null) {
                Toast.makeText(getContext(), R.string.tickets_choose_validity, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // For products without periods, enforceEarliestTime is applied again to the current
            // start just before it is copied into the order.
            TicketCalendarHelper
                    .enforceEarliestTime(getContext(), validityStartDate, product.baseProduct().delayDuration(), false);
        }

        PurchaseOrder.Builder builder = new PurchaseOrder.Builder()
                .withProduct(this.product)
                .withQuantity(this.ticketQuantity)
                .withValidityStart(validityStartDate.getTime());

        // The identifier is attached and the id number saved only when the id text passed
        // validation.
        if (!TextUtils.isEmpty(text)) {
            PersistentStorage.setEticketIdNumber(idNumber.getText().toString());
            builder.withRequiredIdentifier(
                    RequiredIdentifier.builder().setIdentifierId(selectedIdentifier.identifierId())
                            .setIdentifierName(selectedIdentifier.identifierName())
                            .setIdentifierValue(idNumber.getText().toString())
                            .build());
        }

        this.navigator.openPurchaseSummary(builder.build());
    }

    /**
     * Compares ids case-insensitively and returns the first match. An empty id, or no match, gives
     * 0.
     */
    public final int indexOfIdentifier(List<RequiredIdentifier> items, String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            if (id.equalsIgnoreCase(items.get(i).identifierId())) {
                return i;
            }
        }

        return 0;
    }

    @OnClick(R.id.action_quantity_decrease)
    public void decreaseTicketQuantity() {
        --ticketQuantity;
        // Decreasing at 1 stays at 1.
        if (ticketQuantity < 1) {
            ticketQuantity = 1;
        }
        refreshQuantityAndPrice();
    }

    @OnClick(R.id.action_quantity_increase)
    public void increaseTicketQuantity() {
        ++ticketQuantity;
        // Increasing at 10 stays at 10.
        if (ticketQuantity > 10) {
            ticketQuantity = 10;
        }
        refreshQuantityAndPrice();
    }

    /**
     * Needs a loaded product. For example, 3 tickets at a cost of 450 show quantity 3 and price
     * 1350, formatted by Formatter.formatHuf.
     */
    public final void refreshQuantityAndPrice() {
        quantity.setText(String.valueOf(ticketQuantity));
        price.setText(Formatter.formatHuf(new BigDecimal(ticketQuantity)
                .multiply(product.baseProduct().costInfo())));
    }

    public final BaseProduct getBaseProductArgument() {
        return getArguments() != null ? (BaseProduct) getArguments().getSerializable(BASE_PRODUCT_KEY) : null;
    }

    /**
     * Closes the no-periods dialog and leaves the screen.
     */
    public final void onNoPeriodsDismissed(AlertDialogFragment dialog) {
        dialog.dismiss();
        goBack();
    }

    /**
     * The only place that stores the product under BASE_PRODUCT_KEY.
     */
    public static Fragment newInstance(BaseProduct baseProduct) {
        Bundle args = new Bundle();
        args.putSerializable(BASE_PRODUCT_KEY, baseProduct);
        Fragment fragment = new TicketBuyOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callback from the period binding. A null period clears the selection but leaves
     * validityStartDate unchanged, and so does a period without a start.
     */
    public final void onPeriodSelected(Period period) {
        selectedPeriod = period;
        if (selectedPeriod != null) {
            if (selectedPeriod.validityStart() != null) {
                validityStartDate.setTime(selectedPeriod.validityStart());
            }
        }
    }

    /**
     * Static accessors over the fragment's fields; showProgress and hideContent are the ones
     * passed to doOnSubscribe in loadProduct.
     */
    public static RequiredIdentifier getSelectedIdentifier(TicketBuyOptionsFragment ticketBuyOptionsFragment) {
        return ticketBuyOptionsFragment.selectedIdentifier;
    }

    public static RequiredIdentifier setSelectedIdentifier(TicketBuyOptionsFragment ticketBuyOptionsFragment, RequiredIdentifier identifier) {
        ticketBuyOptionsFragment.selectedIdentifier = identifier;
        return identifier;
    }

    public static IdentifierAdapter getIdentifierAdapter(TicketBuyOptionsFragment ticketBuyOptionsFragment) {
        return ticketBuyOptionsFragment.identifierAdapter;
    }

    public static void showProgress(TicketBuyOptionsFragment ticketBuyOptionsFragment) {
        ticketBuyOptionsFragment.showProgress();
    }

    /**
     * Hides the content view while loading.
     */
    public static void hideContent(TicketBuyOptionsFragment ticketBuyOptionsFragment) {
        ticketBuyOptionsFragment.hideContent();
    }
}
