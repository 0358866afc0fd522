/*
 * Detail screen for one purchasable ticket product. newInstance stores the product in the fragment
 * arguments and getProduct reads it back. Once the view exists, populateViews fills the logos,
 * title, descriptions and price from that product and then reveals the content. The action button
 * passes the product's base product to the navigator to start a purchase.
 */
package com.melrebex.app.etickets.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.Formatter;
import javax.inject.Inject;
import com.talrimex.telenormywallet.Navigator;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.TicketUtils;

@AndroidEntryPoint
public class AvailableTicketDetailsFragment extends HiltAvailableTicketDetailsFragment {

    /**
     * Argument key under which newInstance stores the serialized product and getProduct reads it.
     */
    public static final String ARG_PRODUCT = "E_TICKET";

    @BindView(R.id.company_logo)
    ImageView companyLogo;

    @BindView(R.id.ticket_logo)
    ImageView ticketLogo;

    @BindView(R.id.short_description)
    TextView shortDescription;

    @BindView(R.id.long_description)
    TextView longDescription;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.action_ticket)
    TextView actionTicket;

    @BindView(butterknife.R.id.title)
    TextView title;

    @Inject
    public Navigator navigator;

    @Inject
    public TicketReturnService ticketRepository;


    public static Fragment newInstance(AvailableProduct product) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_PRODUCT, product);

        Fragment fragment = new AvailableTicketDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket_details;
    }


    /**
     * Gets the product passed to the fragment.
     * @return The product data passed to the fragment.
     */
    public AvailableProduct getProduct() {
        // Returns null when the fragment was created without arguments, for example not through
        // newInstance.
        if (getArguments() != null) {
            return (AvailableProduct) getArguments().getSerializable(ARG_PRODUCT);
        }
        return null;
    }

    public final void populateViews() {
        AvailableProduct product = getProduct();
        // The two images are looked up by the base product's owner id and its product id
        // respectively.
        TicketUtils.loadLogo(navigator, companyLogo, product.baseProduct().ownerId());
        TicketUtils
            .loadPictogram(navigator, ticketLogo, product.baseProduct().productId());
        title.setText(product.baseProduct().productName());
        // A description that is present is rendered through setLinkedText; a null one goes
        // straight to setText, which leaves the view empty.
        if (product.productShortDescription() != null) {
            TicketUtils.setLinkedText(getContext(), shortDescription,
                                      product.productShortDescription());
        } else {
            shortDescription.setText(product.productShortDescription());
        }
        if (product.productDescription() != null) {
            TicketUtils.setLinkedText(getContext(), longDescription,
                                      product.productDescription());
        } else {
            longDescription.setText(product.productDescription());
        }
        // The base product's cost info is formatted as a HUF amount for display.
        price.setText(Formatter.formatHuf(product.baseProduct().costInfo()));
        // Progress is hidden and the content shown only after every view has been filled.
        hideProgress();
        showContent();
    }


    public final void onBuyClicked(View view) {
        navigator.openPurchase(getProduct().baseProduct());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set in onCreate through the host activity, before any view exists.
        setTitle(R.string.details);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionTicket.setOnClickListener(view1 -> onBuyClicked(view1));
        populateViews();
    }
}
