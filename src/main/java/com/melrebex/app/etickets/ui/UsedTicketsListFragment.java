/*
 * Lists purchased tickets, or shows an empty view when there are none. onViewCreated builds the
 * list and adapter, sets the click handlers and calls loadTickets. When the subscription starts it
 * shows progress and hides both the content and the empty view. A result hides the progress and
 * then either fills the list or shows the empty view. An error hides the progress, shows the empty
 * view and is then passed to handleError.
 */
package com.melrebex.app.etickets.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.Navigator;
import javax.inject.Inject;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.SpacingItemDecoration;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.UsedTicketsAdapter;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.List;

@AndroidEntryPoint
public class UsedTicketsListFragment extends UsedTicketsListFragmentBase {

    @Inject
    public Navigator presenter;

    @Inject
    public TicketReturnService ticketRepository;

    @BindView(R.id.used_tickets_list)
    RecyclerView usedTicketsList;

    @BindView(R.id.empty)
    View empty;

    /**
     * Created in onViewCreated before loadTickets, since onTicketsLoaded writes to it.
     */
    public UsedTicketsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets_used_list;
    }

    private void hideEmptyView() {
        empty.setVisibility(View.GONE);
    }

    private void loadTickets() {
        // The two doOnError steps run in order before handleError receives the same throwable, so
        // a failed load ends with the progress hidden and the empty view shown.
        addSubscription(ticketRepository.getPurchasedProducts()
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showProgress())
                .doOnSubscribe(() -> hideContent())
                .doOnSubscribe(() -> hideEmptyView())
                .doOnNext(purchasedProducts -> onTicketsReceived(purchasedProducts))
                .doOnError(throwable -> onLoadFailed(throwable))
                .doOnError(throwable -> onEmptyError(throwable))
                .subscribe(products -> onTicketsLoaded(products), this::handleError));
    }

    @NonNull
    public static UsedTicketsListFragment newInstance() {
        // Needs no arguments, because the list comes only from the repository.
        return new UsedTicketsListFragment();
    }

    private void showEmptyView() {
        empty.setVisibility(View.VISIBLE);
    }

    public final void onTicketsReceived(List<PurchasedProduct> products) {
        hideProgress();
    }

    public final void onLoadFailed(Throwable throwable) {
        hideProgress();
    }

    public final void onEmptyError(Throwable throwable) {
        showEmptyView();
    }

    private void onTicketsLoaded(List<PurchasedProduct> products) {
        // A null or empty result is still passed to the adapter before the empty view replaces the
        // content.
        if (products == null || products.size() == 0) {
            adapter.setProducts(products);
            showEmptyView();
            hideContent();
        } else {
            adapter.setProducts(products);
            hideEmptyView();
            showContent();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_used_list_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        usedTicketsList.setLayoutManager(new LinearLayoutManager(getContext()));
        usedTicketsList.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_16)));
        adapter = new UsedTicketsAdapter(presenter);
        usedTicketsList.setAdapter(adapter);
        adapter.setListener(new UsedTicketsAdapter.Listener() {
            @Override
            public void onDetailsClick(int position, PurchasedProduct product) {
                // The details button opens the base product, while a tap on the row opens the
                // used-ticket details for the purchase itself.
                presenter.openProductDetails(product.baseProduct());
            }

            @Override
            public void onItemClick(int position, PurchasedProduct product) {
                presenter.showUsedTicketDetails( product);
            }
        });
        // Starts only once the adapter and its listener are in place.
        loadTickets();
    }
}
