/*
 * Shows the ticket products available for one tag, filtered by a search box, with an optional
 * announcement card that expands and collapses. onCreate reads the tag from the arguments to set
 * the title. onViewCreated builds the list and its adapter before calling loadTickets, because the
 * load callbacks and the search handler both write to that adapter. Each emitted product list
 * hides the progress, fills the adapter, reapplies the current search text and decides whether the
 * announcement card shows. The isExpanded flag is shared by showPublicAnnouncement and
 * toggleAnnouncement, which keeps the card's state across reloads.
 */
package com.melrebex.app.etickets.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.melrebex.app.etickets.ui.adapters.TicketsInCategoryListAdapter;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.Navigator;
import javax.inject.Inject;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.SpacingItemDecoration;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.TicketUtils;
import androidx.annotation.Nullable;

import java.util.List;

@AndroidEntryPoint
public class TicketsInCategoryFragment extends TicketsInCategoryFragmentBase {

    /**
     * Argument key under which newInstance stores the tag and getTicketTag reads it back.
     */
    public static final String TICKET_TYPE_KEY = "TICKET_TYPE";

    @Inject
    public Navigator presenter;

    @Inject
    public TicketReturnService ticketRepository;

    @BindView(R.id.tickets_in_category_items)
    RecyclerView ticketsInCategoryItemsList;

    @BindView(R.id.public_announcement)
    TextView publicAnnouncement;

    @BindView(R.id.public_announcement_content)
    CardView publicAnnouncementContent;

    @BindView(R.id.btn_expand_collapse)
    ImageButton btnExpandCollapse;

    @BindView(R.id.editor_search)
    EditText searchText;

    public TicketsInCategoryListAdapter adapter;
    /**
     * False while the announcement is drawn expanded and true while it is collapsed.
     * toggleAnnouncement flips it after each click, and showPublicAnnouncement redraws the card to
     * match it.
     */
    public boolean isExpanded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets_in_category;
    }

    /**
     * Both doOnSubscribe steps run when the subscription starts, so progress appears and content
     * hides before any data arrives. doOnNext hides the progress before onTicketsLoaded shows the
     * content, and errors go to handleError.
     */
    private void loadTickets() {
        addSubscription(ticketRepository.getAvailableProducts(getTicketTag())
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showProgress())
                .doOnSubscribe(() -> hideContent())
                .doOnNext(products -> onProductsReceived(products))
                .subscribe(products -> onTicketsLoaded(products), this::handleError));
    }

    public final void collapseAnnouncement() {
        // Collapsed state: the text is cut to three lines and the button shows a down arrow.
        publicAnnouncement.setMaxLines(3);
        btnExpandCollapse.setImageResource(R.drawable.ic_down_arrow);
    }

    public final void expandAnnouncement() {
        // Expanded state: the text may use up to fifty lines and the button shows an up arrow.
        publicAnnouncement.setMaxLines(50);
        btnExpandCollapse.setImageResource(R.drawable.ic_up_arrow);
    }

    /**
     * The tag is stored as a Serializable argument, so getTicketTag can read it back from the
     * arguments whenever it is needed.
     */
    public static Fragment newInstance(RelatedTag tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TICKET_TYPE_KEY, tag);

        Fragment fragment = new TicketsInCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null when no arguments were set. onCreate calls name() on the result, so the
     * fragment must be created through newInstance.
     */
    public final RelatedTag getTicketTag() {
        if (getArguments() != null) {
            return (RelatedTag) getArguments().getSerializable(TICKET_TYPE_KEY);
        }
        return null;
    }

    public final void onProductsReceived(List<AvailableProduct> products) {
        hideProgress();
    }

    private void onTicketsLoaded(List<AvailableProduct> products) {
        adapter.setProducts(products);
        // Reapplies whatever is already in the search box, so a query typed before the data
        // arrived still filters the new list.
        adapter.getFilter().filter(searchText.getText().toString());
        showPublicAnnouncement(products);
        showContent();
    }

    public final void toggleAnnouncement(View view) {
        // Must run before the max-lines change so that the card's size change is animated.
        androidx.transition.TransitionManager.beginDelayedTransition(publicAnnouncementContent);
        // With the flag false the text is currently expanded, so the click collapses it and the
        // flag becomes true. The next click expands it and sets the flag back to false.
        if (isExpanded) {
            expandAnnouncement();
        }
        else {
            collapseAnnouncement();
        }
        isExpanded = !isExpanded;
    }

    public final void showPublicAnnouncement(List<AvailableProduct> products) {
        // Only the first product's owner id is used to look up the announcement. A null or empty
        // list, or an empty announcement, falls through to the end with the card hidden.
        if (products != null && !products.isEmpty()) {
            // The cast requires the injected Navigator to be an Activity instance; otherwise a
            // ClassCastException is thrown.
            String announcement = TicketUtils.getDistanceInfo((Activity) presenter, products.get(0).baseProduct().ownerId());

            if (!TextUtils.isEmpty(announcement)) {
                TicketUtils.setLinkedText(getContext(), publicAnnouncement, announcement);
                publicAnnouncementContent.setVisibility(View.VISIBLE);

                // Redraws using the current flag, so after a reload the card stays in whatever
                // state the user left it. On the first load the flag is false and the text starts
                // expanded.
                if (isExpanded) {
                    collapseAnnouncement();
                }
                else {
                    expandAnnouncement();
                }

                // Set on every call; a later call replaces the earlier listener.
                btnExpandCollapse.setOnClickListener(this::toggleAnnouncement);
                return;
            }
        }
        publicAnnouncementContent.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.editor_search)
    public void onSearchTextChanged(CharSequence text) {
        // Called through the TextWatcher that the view binding adds; each change refilters with
        // the full current text.
        adapter.getFilter().filter(text.toString());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the tag placed in the arguments by newInstance; its name goes through
        // TicketUtils.stripNumericPrefix before becoming the title.
        setTitle(TicketUtils.stripNumericPrefix(getTicketTag().name()));
        isExpanded = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ticketsInCategoryItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        ticketsInCategoryItemsList.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_16)));
        // The adapter must exist before loadTickets below, since onTicketsLoaded and
        // onSearchTextChanged both use it.
        adapter = new TicketsInCategoryListAdapter(presenter);
        ticketsInCategoryItemsList.setAdapter(adapter);
        adapter.setTicketClickListener(new TicketsInCategoryListAdapter.TicketClickListener() {
            @Override
            public void onDetailsClick(AvailableProduct product) {
                presenter.openTicketDetails(product);
                // Each click navigates first and then passes the fragment's root view to
                // Formatter.hideKeyboard.
                Formatter.hideKeyboard(getView());
            }

            @Override
            public void onItemClick(AvailableProduct product) {
                presenter.openProductDetails(product.baseProduct());
                Formatter.hideKeyboard(getView());
            }
        });

        loadTickets();
    }
}
