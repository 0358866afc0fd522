/*
 * Shows the user's purchased tickets as a horizontally paged carousel with indicator dots, plus an
 * empty view that reloads when tapped. loadTickets subscribes to the ticket service and uses
 * side-effect hooks to switch progress, content and empty views, then passes the list to the pager
 * adapter. A non-empty result also starts a countdown that refreshes and reloads when the soonest
 * validity start or end within ten minutes arrives. Adapter callbacks go to the navigator or to
 * startPurchase, which clears the pager, runs the purchase and reloads afterwards. The activity
 * window is marked secure from onCreate until onDestroy.
 */
package com.melrebex.app.etickets.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TicketValidity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.Navigator;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.TicketUtils;
import com.talrimex.telenormywallet.TicketsPagerAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

@AndroidEntryPoint
public class MainTicketsLandingFragment extends HiltMainTicketsLandingFragment {

    /**
     * Assigned by MainTicketsLandingFragment_ViewBinding and set back to null in its unbind, so
     * these views exist only while a view is bound.
     */
    @BindView(R.id.tickets) ViewPager2 viewPager;
    @BindView(R.id.indicators) TabLayout indicatorsTabLayout;
    @BindView(R.id.empty) View empty;

    @Inject public Navigator navigator;
    @Inject public TicketReturnService ticketService;

    /**
     * Kept across view recreation: onViewCreated builds it only when null, so a fragment coming
     * back from the back stack reuses the same adapter and its items.
     */
    public TicketsPagerAdapter ticketsAdapter;
    /**
     * At most one pending refresh: scheduleExpiryRefresh cancels the old timer before replacing
     * it, and onDestroyView cancels it.
     */
    public CountDownTimer refreshTimer;

    public MainTicketsLandingFragment() {
    }

    public static MainTicketsLandingFragment newInstance() {
        return new MainTicketsLandingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets_landing;
    }

    @OnClick(R.id.action_buy_new_ticket)
    public void onBuyNewTicket() {
        navigator.openBuyTicket();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_title);
        setHasOptionsMenu(true);
        // getActivity() is already set by onCreate, so the secure flag is applied here and covers
        // the whole activity window, not just this fragment.
        setSecureFlag();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.tickets, menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        if (ticketsAdapter == null) {
            ticketsAdapter = new TicketsPagerAdapter(navigator);
        }
        
        viewPager.setAdapter(ticketsAdapter);
        
        // TabLayoutMediator.attach needs the pager to have an adapter, so this has to come after
        // setAdapter; the mediator then keeps one tab per adapter page.
        new TabLayoutMediator(indicatorsTabLayout, viewPager, (tab, position) -> {
            // Tabs act as page indicators only
        }).attach();
        
        setupPager();
        
        // Set before loadTickets so the callbacks are in place before any items reach the adapter.
        ticketsAdapter.setListener(new TicketsPagerAdapter.Listener() {
            @Override
            public void onDetailsRequested(int position, PurchasedProduct product) {
                navigator.openTicketDetails(product);
            }

            @Override
            public void onActionRequested(int position, PurchasedProduct product) {
                TicketUtils.handleTicketAction(product, navigator);
            }

            @Override
            public void onActionsMenuRequested(int position, PurchasedProduct product) {
                navigator.openTicketActions(product);
            }

            @Override
            public void onPurchaseRequested(PurchasedProduct product) {
                startPurchase(product);
            }
        });
        
        empty.setOnClickListener(v -> onEmptyViewClicked(v));
        loadTickets();
    }

    public final void loadTickets() {
        // The three subscribe hooks show progress, hide the content and hide the empty view. A
        // result hides progress and then goes to onTicketsReceived. An error hides progress, shows
        // the empty view as a retry target, and then goes to handleError.
        addSubscription(ticketService.getProducts()
            .compose(observableSchedulers())
            .doOnSubscribe(() -> showLoadProgress(this))
            .doOnSubscribe(() -> hideContent(this))
            .doOnSubscribe(() -> hideEmptyView())
            .doOnNext(list -> onTicketsLoaded(list))
            .doOnError(error -> onTicketsLoadError(error))
            .doOnError(err -> onLoadErrorShowEmpty(err))
            .subscribe(list -> onTicketsReceived(list), this::handleError));
        
        // Starts on its own subscription without waiting for the ticket list, and runs again on
        // every reload: retry, timer or purchase.
        loadTicketSummary();
    }

    public static void showLoadProgress(MainTicketsLandingFragment f) {
        f.showProgress();
    }

    public static void hideContent(MainTicketsLandingFragment f) {
        f.hideContent();
    }

    public final void hideEmptyView() {
        if (empty != null) {
            empty.setVisibility(View.GONE);
        }
    }

    public final void onTicketsLoaded(List<PurchasedProduct> list) {
        hideProgress();
    }

    public final void onTicketsLoadError(Throwable error) {
        hideProgress();
    }

    public final void onLoadErrorShowEmpty(Throwable err) {
        showEmptyView();
    }

    public final void onTicketsReceived(List<PurchasedProduct> products) {
        // A null or empty result still goes to the adapter so old pages are cleared, and no expiry
        // refresh is scheduled for it.
        if (products == null || products.size() == 0) {
            ticketsAdapter.setItems(products);
            showEmptyView();
            hideContent();
        } else {
            ticketsAdapter.setItems(products);
            // Posted a few milliseconds later so the pager has laid out the new items before the
            // fake drag. The drag moves -1 and then +1 pixel, which leaves the position unchanged
            // but runs a scroll pass through the page transformer.
            scheduleViewPagerNudge();
            hideEmptyView();
            showContent();
            scheduleExpiryRefresh(products);
        }
    }

    public final void scheduleViewPagerNudge() {
        new Handler().postDelayed(() -> nudgePages(), 3);
    }

    public final void nudgePages() {
        try {
            viewPager.beginFakeDrag();
            viewPager.fakeDragBy(-1.0f);
            viewPager.fakeDragBy(1.0f);
            viewPager.endFakeDrag();
        } catch (Exception e) {
            // Nudge is best-effort
        }
    }

    public final void setupPager() {
        // Turning clipping off lets the shifted neighbour pages draw outside the pager's padded
        // area. The offscreen limit keeps up to three pages on each side laid out so they can be
        // seen peeking in.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(3);
        
        // Read once here; the transformer lambda captures these pixel values and does not reread
        // them on each scroll.
        int pageMargin = getResources().getDimensionPixelOffset(R.dimen.margin_4);
        int offset = getResources().getDimensionPixelOffset(R.dimen.margin_16);
        
        viewPager.setPageTransformer((page, position) -> applyPageTransform(pageMargin, offset, page, position));
    }

    // Shifts each page sideways so that neighbouring pages peek in
    public static void applyPageTransform(int pageMargin, int pageOffset, View page, float position) {
        // For example, with pageMargin 8 and pageOffset 32 the factor is -48. The right neighbour
        // at position 1 moves 48px left, position -1 moves 48px right, and position 0.5 moves 24px
        // left. The int cast truncates toward zero.
        float offset = -(pageMargin * 2 + pageOffset);
        page.setTranslationX((int) (position * offset));
    }

    public final void loadTicketSummary() {
        // concatWith subscribes to the options only after the summary completes. Both results go
        // to onProductListReceived and either error goes to onLoadError.
        addSubscription(ticketService.getTicketSummary()
                .concatWith(ticketService.getSummaryOptions())
                .compose(observableSchedulers())
            .subscribe(products -> onProductListReceived(products), throwable -> onLoadError(throwable)));
    }

    public final void showEmptyView() {
        empty.setVisibility(View.VISIBLE);
    }

    // Reloads the tickets when a validity start or end falls within the next ten minutes
    public final void scheduleExpiryRefresh(List<PurchasedProduct> products) {
        // Starts at a ceiling of 600 seconds. Each helper lowers it to the nearest positive
        // countdown among the matching tickets.
        int timeToUpdate = 10 * 60;
        timeToUpdate = minSecondsUntilValidStart(products, timeToUpdate);
        timeToUpdate = minSecondsUntilValidEnd(products, timeToUpdate);
        
        // A timer is built only when something changes within ten minutes. For example, a valid
        // ticket ending in 125s and a future ticket starting in 300s give 125, so a 125000ms timer
        // starts. If nothing falls under 600, no timer is made and any earlier one keeps running.
        if (timeToUpdate < 10 * 60) {
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            
            refreshTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(timeToUpdate), 
                    TimeUnit.SECONDS.toMillis(30)) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // The service refresh runs even when the fragment is hidden; reloading the
                    // tickets, which touches the views, happens only while it is visible.
                    ticketService.refreshAll();
                    if (isVisible()) {
                        loadTickets();
                    }
                }
            }.start();
        }
    }

    /**
     * Only Valid products count. sec > 0 skips tickets whose end has already passed, and the
     * strict < keeps the incoming value on a tie. An empty list, or one with no match, returns
     * timeToUpdate unchanged. secondsBetween drops partial seconds, so 59.9s counts as 59.
     */
    public final int minSecondsUntilValidEnd(List<PurchasedProduct> products, int timeToUpdate) {
        for (PurchasedProduct product : products) {
            if (product.ticketValidity() == TicketValidity.Valid) {
                DateTime endTime = new DateTime(product.validityEnd());
                DateTime now = new DateTime();
                int sec = Seconds.secondsBetween(now, endTime).getSeconds();
                if (sec > 0 && sec < timeToUpdate) {
                    timeToUpdate = sec;
                }
            }
        }
        return timeToUpdate;
    }

    /**
     * Mirrors minSecondsUntilValidEnd, but looks at FutureValid products and their validity start,
     * so the refresh fires when a future ticket becomes valid.
     */
    public final int minSecondsUntilValidStart(List<PurchasedProduct> products, int timeToUpdate) {
        for (PurchasedProduct product : products) {
            if (product.ticketValidity() == TicketValidity.FutureValid) {
                DateTime startTime = new DateTime(product.validityStart());
                DateTime now = new DateTime();
                int sec = Seconds.secondsBetween(now, startTime).getSeconds();
                if (sec > 0 && sec < timeToUpdate) {
                    timeToUpdate = sec;
                }
            }
        }
        return timeToUpdate;
    }

    public final void onEmptyViewClicked(View v) {
        loadTickets();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled here so onFinish cannot call loadTickets on views that the binding has already
        // cleared.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    public static void onProductListReceived(List products) {
    }

    public final void startPurchase(PurchasedProduct product) {
        // On subscribe it shows progress, empties the adapter and hides the content. A result or
        // an error hides progress. Success reloads the tickets; failure reports the error and then
        // reloads too, so the pager cleared at the start is filled again either way.
        addSubscription(ticketService.purchase(product)
            .compose(observableSchedulers())
            .doOnSubscribe(() -> showPurchaseProgress(this))
            .doOnSubscribe(() -> MainTicketsLandingFragment.this.clearTicketsAndHide())
            .doOnNext(prod -> refreshAfterPurchase(prod))
            .doOnError(error -> refreshAfterPurchaseError(error))
            .subscribe(prod -> onPurchaseCompleted(prod),
                error -> onPurchaseFailed(error)));
    }

    public static void showPurchaseProgress(MainTicketsLandingFragment f) {
        f.showProgress();
    }

    public final void clearTicketsAndHide() {
        ticketsAdapter.setItems(null);
        hideContent();
    }

    public final void refreshAfterPurchase(PurchasedProduct prod) {
        hideProgress();
    }

    public final void refreshAfterPurchaseError(Throwable error) {
        hideProgress();
    }

    public final void onPurchaseCompleted(PurchasedProduct prod) {
        loadTickets();
    }

    public final void onPurchaseFailed(Throwable error) {
        handleError(error);
        loadTickets();
    }

    public static void onLoadError(Throwable throwable) {
    }
    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handles the two items inflated from R.menu.tickets; any other item goes to the
        // superclass.
        if (item.getItemId() == R.id.etickets_settings) {
            navigator.openSettings();
            return true;
        } else if (item.getItemId() == R.id.etickets_history) {
            navigator.openHistory();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared in onDestroy, not onDestroyView, so the window stays secure while this fragment
        // sits on the back stack with no view.
        clearSecureFlag();
    }

    public final void setSecureFlag() {
        if (getActivity() != null) {
            // Passing FLAG_SECURE as both value and mask changes only that bit and leaves the
            // window's other flags alone.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
    }

    public final void clearSecureFlag() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
