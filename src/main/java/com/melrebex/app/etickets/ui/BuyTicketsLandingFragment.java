/*
 * Landing screen for buying tickets, with two sections that load independently: a horizontal list
 * of previously bought products to buy again, and a two-column grid of ticket categories for the
 * saved provider. onViewCreated sets up both lists and their adapters, then starts the rebuy load
 * and reads the saved provider. Reading the provider either loads that provider's categories or
 * shows the empty state. Each section has its own progress indicator and empty view, and taps on
 * items, categories or the provider name go to the navigator.
 */
package com.melrebex.app.etickets.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.melrebex.app.etickets.ui.adapters.RebuyTicketsListAdapter;
import com.melrebex.app.etickets.ui.adapters.TicketAndPassTypesListAdapter;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.SpacingItemDecoration;
import javax.inject.Inject;
import com.talrimex.telenormywallet.Navigator;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketReturnService;

import java.util.List;

@AndroidEntryPoint
public class BuyTicketsLandingFragment extends HiltBuyTicketsLandingFragment {


    @Inject
    public Navigator navigator;

    @Inject
    public TicketReturnService ticketRepository;

    @BindView(R.id.buy_again_items)
    RecyclerView buyAgainItemsList;

    @BindView(R.id.buy_again_no_items)
    View buyAgainNoItems;

    @BindView(R.id.tickets_and_passes)
    RecyclerView ticketAndPassTypesList;

    @BindView(R.id.available_no_items)
    View availableNoItems;

    @BindView(R.id.provider_name)
    TextView providerName;

    @BindView(R.id.progress_previous)
    ProgressIndicator progressPrevious;

    @BindView(R.id.progress_categories)
    ProgressIndicator progressCategories;

    /**
     * Created in onViewCreated; the show methods rely on them, so they must exist before either
     * load starts.
     */
    public RebuyTicketsListAdapter rebuyAdapter;
    public TicketAndPassTypesListAdapter ticketAndPassTypesAdapter;

    public static BuyTicketsLandingFragment newInstance() {
        return new BuyTicketsLandingFragment();
    }

    public final void showCategoriesProgress() {
        progressCategories.setVisible(true);
    }

    public final void showPreviousProgress() {
        progressPrevious.setVisible(true);
    }

    /**
     * Null or empty input shows the empty message. Otherwise the list is filled and the message is
     * only made INVISIBLE, so it keeps its layout space.
     */
    public final void showRebuyItems(List<BaseProduct> products) {
        if (products == null || products.isEmpty()) {
            buyAgainItemsList.setVisibility(View.GONE);
            buyAgainNoItems.setVisibility(View.VISIBLE);
        } else {
            buyAgainItemsList.setVisibility(View.VISIBLE);
            rebuyAdapter.setProducts(products);
            buyAgainNoItems.setVisibility(View.INVISIBLE);
        }
    }

    public final void hideTicketTypes() {
        // Called when a category load starts, so old categories are not shown while the new ones
        // arrive.
        ticketAndPassTypesList.setVisibility(View.INVISIBLE);
    }

    public final void showNoTickets() {
        ticketAndPassTypesList.setVisibility(View.INVISIBLE);
        availableNoItems.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same null-or-empty rule as the rebuy list; for example, an empty tag list falls
     * through to showNoTickets.
     */
    public final void showTicketTypes(List<RelatedTag> tags) {
        if (tags != null && !tags.isEmpty()) {
            ticketAndPassTypesAdapter.setTags(tags);
            showTicketAndPassTypes();
        } else {
            showNoTickets();
        }
    }

    public final void showTicketAndPassTypes() {
        ticketAndPassTypesList.setVisibility(View.VISIBLE);
        availableNoItems.setVisibility(View.GONE);
    }

    /**
     * The category stream has no doOnError step, so this handler is where its progress indicator
     * is hidden on failure.
     */
    public void onTicketsLoadError(@Nullable Throwable error) {
        showNoTickets();
        hideCategoriesProgress();
        super.handleError(error);
    }

    /**
     * The rebuy progress was already hidden by onRebuyFailed inside the stream, so this handler
     * only switches to the empty message.
     */
    public void onRebuyLoadError(@Nullable Throwable error) {
        buyAgainItemsList.setVisibility(View.GONE);
        buyAgainNoItems.setVisibility(View.VISIBLE);
        super.handleError(error);
    }

    public final void hideCategoriesProgress() {
        progressCategories.setVisible(false);
    }

    public final void hidePreviousProgress() {
        progressPrevious.setVisible(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_purchase_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets_buy_landing;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuy items sit in a single horizontal row, spaced by the margin_16 dimension.
        buyAgainItemsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        buyAgainItemsList.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_16)));
        rebuyAdapter = new RebuyTicketsListAdapter(navigator);
        buyAgainItemsList.setAdapter(rebuyAdapter);
        rebuyAdapter.setListener((position, activatedProduct) -> onRebuyItemClicked(position, activatedProduct));

        // Category tags are laid out in two vertical columns.
        ticketAndPassTypesList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        ticketAndPassTypesList.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_16), false));
        ticketAndPassTypesAdapter = new TicketAndPassTypesListAdapter();
        ticketAndPassTypesList.setAdapter(ticketAndPassTypesAdapter);
        ticketAndPassTypesAdapter.setListener((position, relatedTag) -> onTicketTagClicked(position, relatedTag));

        providerName.setOnClickListener(this::onProviderClicked);

        // Both loads start only after the adapters above are in place.
        loadRebuyItems();
        loadSavedProvider();
    }

    public final void loadSavedProvider() {
        // first holds the provider id, second its display name
        Pair<String, String> provider = PersistentStorage.getEticketPurchaseProvider();
        // Name and id are checked separately, and TextUtils.isEmpty treats null like an empty
        // string. A saved name with an empty id shows that name but no tickets, while an empty
        // name shows the choose-provider prompt.
        if (!TextUtils.isEmpty(provider.second)) {
            providerName.setText(provider.second);
        } else {
            providerName.setText(R.string.tickets_choose_provider);
        }

        if (!TextUtils.isEmpty(provider.first)) {
            loadProviderTickets(provider.first);
        } else {
            // Without a provider id no load runs, so the categories indicator is hidden here
            // instead.
            showNoTickets();
            hideCategoriesProgress();
        }
    }

    public final void loadRebuyItems() {
        // Progress shows on subscribe and is hidden by doOnNext on success or by doOnError on
        // failure, before the subscriber shows the items or the empty state.
        addSubscription(ticketRepository.getPreviousProducts()
                               .compose(observableSchedulers())
                               .doOnSubscribe(() -> showPreviousProgress())
                               .doOnNext((products) -> onRebuyLoaded(products))
                               .doOnError(error -> onRebuyFailed(error))
                               .subscribe((products) -> showRebuyItems(products), throwable -> onRebuyLoadError(throwable)));

    }

    /**
     * Only the indicator is handled here; the list itself is filled in the subscriber.
     */
    public final void onRebuyLoaded(List<BaseProduct> products) {
        hidePreviousProgress();
    }

    public final void onRebuyFailed(final Throwable throwable) {
        hidePreviousProgress();
    }

    public final void loadProviderTickets(String providerID) {
        // Subscribing shows the categories indicator and hides the grid. A result hides the
        // indicator in doOnNext, and then showTicketTypes chooses between the grid and the empty
        // view.
        addSubscription(ticketRepository.getRelatedTags(providerID).compose(observableSchedulers())
          .doOnSubscribe(() -> showCategoriesProgress())
          .doOnSubscribe(() -> hideTicketTypes())
          .doOnNext((tags) -> onCategoriesLoaded(tags))
          .subscribe((tags) -> showTicketTypes(tags), error -> onTicketsLoadError(error)));
    }

    public final void onCategoriesLoaded(List<RelatedTag> tags) {
        hideCategoriesProgress();
    }

    public final void onRebuyItemClicked(int position, BaseProduct product) {
        navigator.openPurchase(product);
    }

    public final void onTicketTagClicked(int position, RelatedTag tag) {
        navigator.openTicketCategory(tag);
    }

    public final void onProviderClicked(View view) {
        navigator.openProviderSelection();
    }
}
