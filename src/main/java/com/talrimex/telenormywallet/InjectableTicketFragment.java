package com.talrimex.telenormywallet;

import android.os.Bundle;

import com.melrebex.app.etickets.ui.InjectableTicketFragmentBase;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;

/**
 * The injected ticket screen the graph names; MainScreenRouter opens it to scan the QR validation
 * code of a purchased ticket. Only what those two use is here: the screen's content is not in the
 * first commit.
 */
@AndroidEntryPoint
public class InjectableTicketFragment extends InjectableTicketFragmentBase {

    public static final String PRODUCT_KEY = "PRODUCT";

    @Inject
    public Navigator navigator;

    @Inject
    public TicketReturnService ticketService;

    public static InjectableTicketFragment newInstance(PurchasedProduct purchasedProduct) {
        InjectableTicketFragment fragment = new InjectableTicketFragment();
        Bundle args = new Bundle();
        args.putSerializable(PRODUCT_KEY, purchasedProduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_placeholder;
    }
}
