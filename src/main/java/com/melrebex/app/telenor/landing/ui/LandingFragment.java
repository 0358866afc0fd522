/*
 * Shows a landing screen with a pager of bank cards as a header above a reorderable list of
 * landing items, plus a notification badge in the options menu and checks that gate access to
 * tickets. When the view is created, items and cards are loaded from the card repository through
 * Rx subscriptions. Each finished drag makes selectionSubject emit, and the pipeline in
 * loadActions then saves the adapter's current item order. A loader started in onResume and
 * destroyed in onPause counts action items for the badge. Sync callbacks from the main activity
 * drive the refresh spinner through RefreshState, and the selected header position survives view
 * recreation and saved state.
 */
package com.melrebex.app.telenor.landing.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrebex.app.actionlist.ActionItem;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.widget.bankcard.BankCardHeaderView;
import com.melrebex.app.widget.bankcard.adapter.BankCardPagerAdapter;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.IdGenerator;
import com.talrimex.telenormywallet.ActionListModule;
import com.talrimex.telenormywallet.ItemDragCallback;
import com.talrimex.telenormywallet.LoaderHelper;
import com.talrimex.telenormywallet.LandingItem;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.LandingDataProvider;
import com.talrimex.telenormywallet.LandingAdapter;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.HeaderScrollListener;
import com.talrimex.telenormywallet.BankCardItem;
import com.talrimex.telenormywallet.LoadResult;
import com.talrimex.telenormywallet.BankCardActionListener;
import com.talrimex.telenormywallet.Metrics;
import javax.inject.Inject;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.SyncFragment;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.LandingItemMapper;
import com.talrimex.telenormywallet.OperatorUtils;
import com.talrimex.telenormywallet.SpacingItemDecoration;
import com.talrimex.telenormywallet.TransactionNavigator;
import com.talrimex.telenormywallet.ErrorHandler;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.AppNavigator;
import com.talrimex.telenormywallet.BankCardRepository;
import com.talrimex.telenormywallet.CardNavigator;
import com.talrimex.telenormywallet.TicketNavigator;
import com.talrimex.telenormywallet.NavigableActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

@AndroidEntryPoint
public class LandingFragment
        extends LandingFragmentBase
        implements LandingAdapter.OnDragListener, BankCardHeaderView.RefreshEnabledListener {

    /**
     * Key for the header position in saved instance state, written in onSaveInstanceState and read
     * back in onCreate.
     */
    public static final String BUNDLE_HEADER_POSITION_KEY = "BUNDLE_HEADER_POSITION";
    /**
     * Argument key written by createArguments and read by onCreate and restoreSelection, which
     * both fall back to -1 when it is absent.
     */
    public static final String ARGUMENT_MPI_ID_KEY = "ARGUMENT_MPI_ID";

    /**
     * Taken from IdGenerator once, when the class is initialised, so every instance of this
     * fragment uses the same loader id.
     */
    public static final int LOADER_ID = IdGenerator.nextId();

    public static final Logger LOG = Logger.getLogger(LandingFragment.class);

    /**
     * Passed to requestPermissions; onRequestPermissionsResult acts only on results carrying this
     * code.
     */
    public static final int PERMISSION_REQUEST_CODE = 78;

    /**
     * Assigned by LandingFragment_ViewBinding and set back to null on unbind, which is why
     * setEnabled and RefreshState check it for null.
     */
    @BindView(R.id.landing_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.bank_card_header)
    BankCardHeaderView mHeaderView;

    @BindView(android.R.id.list)
    RecyclerView mItemListView;

    /**
     * Filled in by LandingFragmentBase.inject during onAttach, so it is usable from onCreate
     * onward; it serves as the navigator, the resource source and the sync host.
     */
    @Inject
    public MainActivity mainActivity;

    @Inject
    public LandingDataProvider dataProvider;

    @Inject
    public BankCardRepository cardRepository;

    /**
     * Created empty in onViewCreated and filled by onCardsLoaded; findCardPosition checks it for
     * null because it can run before the view exists.
     */
    public BankCardPagerAdapter cardPagerAdapter;

    public LandingAdapter listAdapter;

    public ItemTouchHelper itemTouchHelper;

    /**
     * Stays -1 when no card id was passed in the arguments.
     */
    public int mpiId = -1;

    /**
     * Starts at -1. It is set from saved state, from onDestroyView or from restoreSelection, and
     * applied to the header whenever cards finish loading.
     */
    public int headerPosition = -1;

    /**
     * Kept so updateNotificationBadge can work when the loader finishes, whether that happens
     * before or after the menu exists.
     */
    public Menu optionsMenu;

    public TextView notificationBadge;

    /**
     * Size of the action item list from the last successful load; 0 hides the notifications item.
     */
    public int notificationCount;

    public final RefreshState refreshState = new RefreshState();

    /**
     * Emits after each drag ends, and loadActions turns each emission into a save of the list
     * order; the emitted Boolean is never read.
     */
    public final PublishSubject<Boolean> selectionSubject = PublishSubject.create();

    @NonNull
    public static LandingFragment newInstance() {
        return new LandingFragment();
    }

    @NonNull
    public static Bundle createArguments(int mpiId) {
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_MPI_ID_KEY, mpiId);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle(R.string.landing_title);
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        // Arguments must be set before onCreate, as createArguments provides them, because
        // newInstance sets none and a null bundle throws here.
        mpiId = arguments.getInt(ARGUMENT_MPI_ID_KEY, -1);
        // Only restored state replaces headerPosition here; on a first creation it keeps whatever
        // value it already had.
        if (savedInstanceState != null) {
            headerPosition =
                    savedInstanceState.getInt(BUNDLE_HEADER_POSITION_KEY, -1);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Stored so updateNotificationBadge can find the notifications item later.
        optionsMenu = menu;

        inflater.inflate(R.menu.landing, menu);
        final MenuItem item = menu.findItem(R.id.notifications);
        // The notifications item has a custom action view, so a tap on it does not reach
        // onOptionsItemSelected on its own and the click listener below forwards it there.
        View actionView = item.getActionView();

        notificationBadge = actionView.findViewById(R.id.notification_badge);
        actionView.setOnClickListener(v -> onNotificationClicked(item, v));

        // Applies a count that may have arrived from the loader before the menu was inflated.
        updateNotificationBadge();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts with an empty list so the header can be bound before the cards arrive.
        cardPagerAdapter = new BankCardPagerAdapter(Collections.emptyList());
        mHeaderView.setAdapter(cardPagerAdapter);
        mHeaderView.setFadingAndScalingEnabled(false);
        mHeaderView.setOnBankCardClickListener(new CardClickHandler(mainActivity));
        listAdapter = new LandingAdapter(mainActivity, new ItemClickHandler(mainActivity), this);
        listAdapter.setHeaderView(mHeaderView);

        mItemListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mItemListView.setLayoutManager(layoutManager);

        // add space between items
        mItemListView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_16)));
        mItemListView.setAdapter(listAdapter);
        // The scroll listener gets the header view so it can react as the list scrolls.
        mItemListView.addOnScrollListener(new HeaderScrollListener(mHeaderView));

        // Add ItemTouchHelper-callback as a touch listener for the RecyclerView.
        ItemDragCallback cb = new ItemDragCallback(listAdapter);
        // Kept in a field so onStartDrag can start drags by hand from the adapter's drag callback.
        itemTouchHelper = new ItemTouchHelper(cb);
        itemTouchHelper.attachToRecyclerView(mItemListView);

        // Sync events only toggle the primary busy flag; the listener is removed again in
        // onDestroyView.
        mainActivity.setSyncListener(new SyncFragment.SyncListener() {
            @Override
            public void onSyncStarted() {
                getRefreshState().setPrimaryBusy(true);
            }

            @Override
            public void onSyncFinished() {
                getRefreshState().setPrimaryBusy(false);

            }
        });
        // Pull-to-refresh starts off and is switched on later by setEnabled, once the header
        // reports a selected card, or by onDragEnded.
        swipeRefreshLayout.setEnabled(false);
        // A pull starts a full sync; the spinner stops when onSyncFinished clears the primary busy
        // flag.
        swipeRefreshLayout.setOnRefreshListener(() -> mainActivity.syncNow());
        mHeaderView.setOnRefreshEnabledListener(this);

        // The three loads run independently, and each registers its subscription through
        // addSubscription.
        loadItems();
        loadCards();
        loadActions();
    }

    public final void loadItems() {
        // Repository items are mapped to view models, delivered on the schedulers from
        // observableSchedulers and set on the adapter; on completion the list scrolls by the
        // header height difference, and errors go to handleError.
        addSubscription(cardRepository.getItems()
                .map(LandingFragment::toViewModels)
                .compose(observableSchedulers())
                .doOnCompleted(this::scrollListByHeaderHeight)
                .subscribe(listAdapter::setItems, this::handleError)
        );
    }

    /**
     * Scrolls the list by the difference between the two header heights; for example, 200px
     * maximum and 80px minimum scroll it by 120px.
     */
    public final void scrollListByHeaderHeight() {
        Resources resources = mainActivity.getResources();
        int minHeightOffset = resources.getDimensionPixelOffset(R.dimen.landing_header_min_height);
        int maxHeightOffset = resources.getDimensionPixelOffset(R.dimen.landing_header_max_height);
        mItemListView.scrollBy(0, maxHeightOffset - minHeightOffset);
    }

    /**
     * Loaded cards go to onCardsLoaded, and errors go to handleError.
     */
    public final void loadCards() {
        addSubscription(cardRepository.getCards()
                .compose(observableSchedulers())
                .subscribe(this::onCardsLoaded, this::handleError)
        );
    }

    /**
     * onBackpressureLatest keeps only the newest drag signal while a save is pending. Save errors
     * are logged and replaced by an empty stream inside the inner flatMap, so the outer
     * subscription stays alive and later drags are still saved.
     */
    public final void loadActions() {
        addSubscription(selectionSubject.asObservable().onBackpressureLatest()
                .flatMap(this::fetchItemsFromAdapter)
                .flatMap(items -> fetchCards(items)
                        .doOnError(LOG::error)
                        .onErrorResumeNext(Observable.<List<LandingItem>>empty()))
                .compose(observableSchedulers())
                .subscribe(LandingFragment::onCardListUpdated, LOG::error)
        );
    }

    /**
     * Raw List because the pager adapter receives the items untyped; hence the unchecked warning.
     */
    @SuppressWarnings("unchecked")
    public final void onCardsLoaded(final List models) {
        cardPagerAdapter.setItems(models);
        // Re-applies the remembered header position now that cards exist; -1 is passed as is when
        // none was stored.
        mHeaderView.setSelectedPosition(headerPosition);
    }

    /**
     * Takes a snapshot of the adapter's current order at the moment of the emission and converts
     * each entry back to a model.
     */
    public final Observable<List<LandingItem>> fetchItemsFromAdapter(final Boolean forward) {
        return Observable.from(listAdapter.getItems())
                .map(LandingItemMapper::toModel)
                .toList();
    }

    /**
     * Persists the reordered items; the observable it returns is what loadActions flat-maps into.
     */
    public final Observable<List<LandingItem>> fetchCards(final List<LandingItem> items) {
        return cardRepository.saveItems(items);
    }

    public static void onCardListUpdated(final List<LandingItem> cards) {
        LOG.debug("Menu card list updated.");
    }

    /**
     * Keeps the input order; an empty input gives an empty list.
     */
    public static List toViewModels(final List<LandingItem> items) {
        final List viewModels = new ArrayList<>(items.size());
        for (final LandingItem item : items) {
            viewModels.add(LandingItemMapper.toViewModel(item));
        }
        return viewModels;
    }

    @Override
    public int getLayoutId() {
        return R.layout.telenor_landing;
    }

    @Override
    public void onStartDrag(final RecyclerView.ViewHolder viewHolder) {
        // Switches pull-to-refresh off during a drag so a vertical drag is not taken for a pull.
        swipeRefreshLayout.setEnabled(false);
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onDragEnded() {
        // Turns refresh back on and triggers the save of the new order through selectionSubject.
        swipeRefreshLayout.setEnabled(true);
        selectionSubject.onNext(true);
    }

    @Override
    public void onDestroyView() {
        // Read before super.onDestroyView while the header is still bound, so onCardsLoaded can
        // restore it on the next view.
        headerPosition = mHeaderView.getSelectedPosition();
        super.onDestroyView();

        // Cleared so sync callbacks no longer reach this fragment's RefreshState after the view is
        // gone.
        mainActivity.setSyncListener(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both a menu selection and a tap on the action view end up here.
        if (R.id.notifications == item.getItemId()) {
            mainActivity.showActionList();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the exact count below 10 and caps it otherwise: 7 gives "7", while 10 and 12 both give
     * "9+".
     */
    public final String getNotificationLabel() {
        if (notificationCount < 10) {
            return String.valueOf(notificationCount);
        }
        return "9+";
    }

    public final void updateNotificationBadge() {
        // Can be called by the loader before the menu is inflated; it then returns and
        // onCreateOptionsMenu applies the count later.
        if (optionsMenu == null) {
            return;
        }

        final MenuItem item = optionsMenu.findItem(R.id.notifications);
        if (item == null) {
            return;
        }

        // The item is hidden while the count is 0.
        item.setVisible(notificationCount > 0);
        if (notificationBadge != null) {
            notificationBadge.setText(getNotificationLabel());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Destroyed on pause and recreated on resume, so the action list and badge reload each
        // time the screen returns.
        getLoaderManager().destroyLoader(LOADER_ID);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume registers new callbacks bound to mainActivity as their context.
        LoaderHelper.initLoader(getLoaderManager(), LOADER_ID, null, new ActionLoaderCallbacks(mainActivity));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Returns early when the views are unbound, for example after onDestroyView, so no
        // position is written in that case.
        if (mHeaderView == null) {
            return;
        }
        outState.putInt(BUNDLE_HEADER_POSITION_KEY, mHeaderView.getSelectedPosition());
    }

    /**
     * Selects the card whose mpi id comes in the arguments; when no card matches, findCardPosition
     * returns the current headerPosition, so the selection stays the same.
     */
    public void restoreSelection(Bundle arguments) {
        mpiId = arguments.getInt(ARGUMENT_MPI_ID_KEY, -1);
        int position = findCardPosition(mpiId);
        headerPosition = position;

        // Without a view, the position is kept in headerPosition and applied by onCardsLoaded.
        if (mHeaderView != null) {
            mHeaderView.setSelectedPosition(headerPosition);
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        BankCard card = null;
        if (mHeaderView != null) {
            card = mHeaderView.getCurrentlySelected();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled && card != null);
        }
    }

    /**
     * Loads action items through an ActionListModule loader and turns the result size into the
     * badge count.
     */
    public class ActionLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<LoadResult<List<ActionItem>>> {

        public final Context context;

        public ActionLoaderCallbacks(final Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public Loader<LoadResult<List<ActionItem>>> onCreateLoader(final int id, final Bundle args) {
            return new ActionListModule(context);
        }

        @Override
        public void onLoadFinished(final Loader<LoadResult<List<ActionItem>>> loader, final LoadResult<List<ActionItem>> result) {
            // On failure the error goes to the ErrorHandler from ServiceLocator, and the count is
            // left unchanged.
            if (result.getException() != null) {
                ((ErrorHandler) ServiceLocator.lookup("ErrorHandlerInstance")).get().handleError(result.getException());
            } else {
                LandingFragment.this.notificationCount = result.getValue().size();
                LandingFragment.this.updateNotificationBadge();
            }
        }

        @Override
        public void onLoaderReset(@NonNull final Loader<LoadResult<List<ActionItem>>> loader) {
            // nothing to do
        }
    }

    /**
     * Routes a landing item tap by its id to a navigator interface that the activity must
     * implement; an id not listed here does nothing.
     */
    public class ItemClickHandler implements LandingAdapter.OnItemClickListener {

        public final Activity activity;

        public ItemClickHandler(final Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(LandingItem item) {
            // Each listed id records its metric and then opens its screen, while id 53 goes
            // through checkTicketsAccess instead.
            long itemStringId = item.getId();
            if (itemStringId == 55L) {
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_topup);
                ((TransactionNavigator) activity).showTopupCouponList(itemStringId);
            } else if (itemStringId == 51L) {
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_lottery);
                ((AppNavigator) activity).showLotto();
            } else if (itemStringId == 52L) {
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_highway);
                ((AppNavigator) activity).showMobileVignette();
            } else if (itemStringId == 50L) {
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_parking);
                ((AppNavigator) activity).showParking(null);
            } else if (itemStringId == 56L) {
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_news);
                ((AppNavigator) activity).showNewMenu();
            } else if (itemStringId == 53L) {
                checkTicketsAccess(activity);
            }
        }
    }

    /**
     * Card actions cast the activity to NavigableActivity or CardNavigator, so it must implement
     * both.
     */
    public static class CardClickHandler implements BankCardActionListener {
        public final Activity activity;

        public CardClickHandler(final Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onModifyClicked(@NonNull final BankCard card) {
            ((NavigableActivity) activity).showMpiDetail(card);
        }

        @Override
        public void onHistoryClicked(@NonNull final BankCard card) {
            ((CardNavigator) activity).showMpiTransactions(card);
        }

        @Override
        public void onBankCardClicked(@NonNull final BankCardItem item) {

        }

        @Override
        public void onAddCardClicked() {
            ((NavigableActivity) activity).addBankCard();
        }
    }

    private RefreshState getRefreshState() {
        return refreshState;
    }

    /**
     * The spinner shows while either flag is true: primary true and secondary false keeps it
     * spinning, and it stops only when both are false.
     */
    public class RefreshState {

        public boolean isPrimaryBusy = false;

        public boolean isSecondaryBusy = false;

        public void setPrimaryBusy(final boolean busy) {
            isPrimaryBusy = busy;
            updateRefreshing();
        }

        public void setSecondaryBusy(final boolean busy) {
            isSecondaryBusy = busy;
            updateRefreshing();
        }

        public final void updateRefreshing() {
            final boolean refreshing = isPrimaryBusy || isSecondaryBusy;
            // Skips redundant setRefreshing calls and ignores calls made while the views are
            // unbound.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing() != refreshing) {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        }
    }

    /**
     * Linear search by numeric mpi id: with cards whose ids are "12" and "40", searching for 40
     * returns 1. An id that is not numeric throws NumberFormatException, and no match or no
     * adapter returns headerPosition.
     */
    public final int findCardPosition(int mpiId) {
        if (cardPagerAdapter != null) {
            int count = cardPagerAdapter.getItemCount();
            for (int index = 0; index < count; index++) {
                BankCardItem item = cardPagerAdapter.getItem(index);
                if (item != null && Integer.parseInt(item.getMpiId()) == mpiId) {
                    return index;
                }
            }
        }
        return headerPosition;
    }

    //region Permission check

    public final void requireLogin() {
        // Used as the alert callback in showTicketsIfLoggedIn.
        mainActivity.logoutOrRestart();
    }

    public static void requireLoginActivity(Activity activity) {
        ((MainActivity) activity).logoutOrRestart();
    }

    public static boolean hasPhoneStatePermission(final Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True on API 22 and above.
     */
    public final boolean isPermissionRequired() {
        final int version = Build.VERSION.SDK_INT;
        return version >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public final void requestPhoneStatePermission() {
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Reached after a permission result or from checkPermissionThenTickets; it checks the
     * subscriber with isActiveInPrimaryGroup, whereas checkTicketsAccess uses isInPrimaryGroup.
     */
    public final void showTicketsIfLoggedIn() {
        boolean isTelenorSubscriber = OperatorUtils.isActiveInPrimaryGroup(mainActivity);

        if (isTelenorSubscriber) {
            if (mainActivity.registration.isLoggedIn()) {
                mainActivity.showTicketsOverview();
            } else {
                mainActivity.showAlert(mainActivity, this::requireLogin);
            }
        } else {
            AlertDialogFragment.newInstance(
                    getString(R.string.tickets_only_telenor_subscriber_title),
                    getString(R.string.tickets_only_telenor_subscriber_text))
                    .show(mainActivity.getSupportFragmentManager(), null);
        }
    }

    public final void checkPermissionThenTickets(final Activity activity) {
        // Taken together, this requests the permission only on API 22+ when it has not been
        // granted; otherwise it goes straight to showTicketsIfLoggedIn.
        if (isPermissionRequired() && (!isPermissionRequired() || !hasPhoneStatePermission(activity))) {
            requestPhoneStatePermission();
        } else {
            showTicketsIfLoggedIn();
        }
    }

    /**
     * Entry point from the ticket item tap; the metric is recorded before any check runs.
     */
    public final void checkTicketsAccess(final Activity activity) {
        Metrics.getInstance().trackEvent(R.string.metrics_key_main_e_tickets);

        boolean isTelenorSubscriber = OperatorUtils.isInPrimaryGroup(activity);
        if (isTelenorSubscriber) {
            if (mainActivity.registration.isLoggedIn()) {
                ((TicketNavigator) activity).showTicketsOverview();
            } else {
                ((AppNavigator) activity).showAlert(activity, () -> requireLoginActivity(activity));
            }
        } else {
            // The positive button just dismisses the dialog, while the negative, dual SIM, button
            // runs the permission check and then retries the subscriber check.
            AlertDialogFragment ask =
                    AlertDialogFragment.newInstanceWithOptions(
                            getString(R.string.tickets_only_telenor_subscriber_title),
                            getString(R.string.tickets_only_telenor_subscriber_text),
                            0, android.R.string.ok, R.string.tickets_dual_sim);
            ask.setPositiveListener(ask::dismiss);
            ask.setNegativeListener(() -> checkPermissionThenTickets(activity));
            ask.show(((AppCompatActivity) activity).getSupportFragmentManager(), null);
        }
    }

    //endregion

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any result carrying this request code, whether or not the permission was
        // granted.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            showTicketsIfLoggedIn();
        }
    }

    /**
     * The view argument is ignored; the tap is handled exactly like a menu selection.
     */
    public final void onNotificationClicked(final MenuItem item, final View v) {
        onOptionsItemSelected(item);
    }
}
