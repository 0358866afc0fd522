/*
 * Hosts the app's single-pane screens behind a navigation drawer and forwards most calls of the
 * navigator and router interfaces it implements to one MainRouter held in `presenter`. onStart
 * adds two headless fragments tagged "CommonTasks" and "Sync" and installs a MainScreenRouter, and
 * onStop puts the shared NO_OP_PRESENTER back, so the real router is in place only between those
 * two callbacks. On resume, the LoginService state picks one of three paths: automatic MPIN login,
 * the login or logged-out screen, or the main landing followed by a one-shot startup action read
 * from the intent. BackStackListener keeps the drawer lock, the menu icon and the sync fragment's
 * expansion in step with the back stack depth. ErrorHandler turns a few unwrapped exception types
 * into a dialog, a logout, an update screen or a push prompt, and passes any other exception to
 * the router.
 */
package com.melrebex.app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.activity.BackEventCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.etickets.ui.ValidityPeriodListFragment;
import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.personaldata.data.Contact;
import com.melrebex.app.personaldata.data.PersonName;
import com.melrebex.app.personaldata.data.PostalAddress;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.widget.RefreshIndicator;
import com.melrebex.sdk.core.engine.login.NoSessionException;
import com.melrebex.sdk.core.engine.login.Registration;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.core.service.mobcom.SessionKeyException;
import com.melrebex.sdk.core.service.mobcom.UnsupportedVersionException;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import com.melrebex.sdk.plugin.nmfr.Vehicle;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.Period;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;
import com.talrimex.telenormywallet.PaymentResultListener;
import com.talrimex.telenormywallet.AlertDialogFragment;
import com.talrimex.telenormywallet.AppNavigator;
import com.talrimex.telenormywallet.BackPressHandler;
import com.talrimex.telenormywallet.NavigationUpdateListener;
import com.talrimex.telenormywallet.InjectableBaseActivity;
import com.talrimex.telenormywallet.BiometricHelper;
import com.talrimex.telenormywallet.CachedRemoteLoader;
import com.talrimex.telenormywallet.CardNavigator;
import com.talrimex.telenormywallet.CommonTasksFragment;
import com.talrimex.telenormywallet.ConfigData;
import com.talrimex.telenormywallet.ConfigDataParser;
import com.talrimex.telenormywallet.CoreModule;
import com.talrimex.telenormywallet.CountryCatalog;
import com.talrimex.telenormywallet.DeliveryStatus;
import com.talrimex.telenormywallet.DrawerItemSelectedListener;
import com.talrimex.telenormywallet.DrawerToggle;
import com.talrimex.telenormywallet.ErrorCallback;
import com.talrimex.telenormywallet.ErrorDispatcher;
import com.talrimex.telenormywallet.ErrorReportingTask;
import com.talrimex.telenormywallet.EventDispatcher;
import com.talrimex.telenormywallet.InjectedEntryPoint;
import com.talrimex.telenormywallet.InjectedField;
import com.talrimex.telenormywallet.LoaderEvent;
import com.talrimex.telenormywallet.EventListener;
import com.talrimex.telenormywallet.Navigator;
import com.talrimex.telenormywallet.ErrorDescriber;
import com.talrimex.telenormywallet.SimpleErrorDescriber;
import com.talrimex.telenormywallet.LoginEvent;
import com.talrimex.telenormywallet.LoginNavigator;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.MainRouter;
import com.talrimex.telenormywallet.MainScreenRouter;
import com.talrimex.telenormywallet.Metrics;
import com.talrimex.telenormywallet.MoneySendNavigator;
import com.talrimex.telenormywallet.NavigableActivity;
import com.talrimex.telenormywallet.FragmentCallbackHolder;
import com.talrimex.telenormywallet.NoOpMainRouter;
import com.talrimex.telenormywallet.NonNullArg;
import com.talrimex.telenormywallet.NotificationPermission;
import com.talrimex.telenormywallet.NullableArg;
import com.talrimex.telenormywallet.OperatorUtils;
import com.talrimex.telenormywallet.PaymentModule;
import com.talrimex.telenormywallet.PaymentTransaction;
import com.talrimex.telenormywallet.PermissionRequestTask;
import com.talrimex.telenormywallet.PermissionRequiredEvent;
import com.talrimex.telenormywallet.PersonalDataNavigator;
import com.talrimex.telenormywallet.PushNotifications;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.Refreshable;
import com.talrimex.telenormywallet.RegistrationNavigator;
import com.talrimex.telenormywallet.ScreenNavigator;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.Schedulers;
import com.talrimex.telenormywallet.SessionListener;
import com.talrimex.telenormywallet.SyncFragment;
import com.talrimex.telenormywallet.ThreeDsApprover;
import com.talrimex.telenormywallet.TicketNavigator;
import com.talrimex.telenormywallet.TicketsRouter;
import com.talrimex.telenormywallet.TransactionItem;
import com.talrimex.telenormywallet.TransactionNavigator;
import com.talrimex.telenormywallet.UiUtils;
import com.talrimex.telenormywallet.VignetteHost;
import com.talrimex.telenormywallet.LegalDocumentsHost;
import com.talrimex.telenormywallet.HostActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@InjectedEntryPoint
public class MainActivity extends InjectableBaseActivity implements EventListener, SessionListener, Navigator,
        RegistrationNavigator, TransactionNavigator,
        TicketsRouter, NavigableActivity, ThreeDsApprover, CardNavigator, HomeDrawerFragment.Callbacks,
        TicketNavigator, LoginNavigator, PersonalDataNavigator, AppNavigator, DrawerItemSelectedListener,
        MoneySendNavigator, ScreenNavigator, Refreshable, VignetteHost,
        LegalDocumentsHost, HostActivity, PaymentResultListener {

    public static final int LOGIN_REQUEST_CODE = 666;
    /**
     * Intent extra key read and then removed by doStartupAction. The two action values below are
     * the only ones it acts on; any other value, or no extra, does nothing.
     */
    public static final String STARTUP_ACTION = "StartupAction";
    public static final String ACTION_ADD_BANK_CARD = "AddBankCard";

    public static final String ACTION_SHOW_ACTION_LIST = "ShowActionList";
    public static final String EXTRA_KEY = "Extra";
    public static final String ACTION_SHOW_LANDING_SCREEN = "ShowLandingScreen";

    public static final Logger LOG = Logger.getLogger(MainActivity.class);

    /**
     * Shared router held by `presenter` whenever the activity is not started: at construction and
     * again after onStop.
     */
    public static final MainRouter NO_OP_PRESENTER = new NoOpMainRouter();
    /**
     * Passed to the DrawerToggle built in onCreate.
     */
    public static final float DRAWER_SLIDE_OFFSET = 0.2f;

    /**
     * Wraps the inner ErrorHandler. onStart registers it with sessionMonitor and onStop
     * unregisters it, so reports routed through sessionMonitor reach this activity only while it
     * is started.
     */
    public final ErrorDispatcher errorHandler = new ErrorDispatcher(new ErrorHandler());

    /**
     * A single instance serves three roles. It is the back stack listener added in
     * onResumeFragments and removed in onPause, it is wrapped in the FragmentCallbackHolder given
     * to each new MainScreenRouter, and the drawer toggle calls it when the drawer opens.
     */
    public final BackStackListener backStackListener = new BackStackListener();

    @InjectedField
    public Schedulers settings;
    @InjectedField
    public EventDispatcher syncManager;
    @InjectedField
    public LoginService registration;
    @InjectedField
    public DeliveryStatus fragmentBlocker;
    @InjectedField
    public com.talrimex.telenormywallet.ErrorHandler sessionMonitor;
    @InjectedField
    public BiometricHelper biometricsStore;
    /**
     * Filled in asynchronously by loadFacadeElements and returned by getConfigData. It stays null
     * until the first load delivers a result.
     */
    public ConfigData facadeElements;

    public boolean started = false;

    /**
     * Never null: it is replaced with a MainScreenRouter in onStart and reset to NO_OP_PRESENTER
     * in onStop, so the delegating methods below can call it at any time without a null check.
     */
    public MainRouter presenter = NO_OP_PRESENTER;
    public ErrorDescriber toolbarController;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;

    /**
     * Created only in onCreate, and only for users who are not registered. For registered users it
     * stays null, which onUserInteraction checks.
     */
    public InactivityLogout inactivityLogout;
    /**
     * Set through attachRefreshIndicator and handed on by addSyncFragment, but only to a sync
     * fragment that addSyncFragment creates after the indicator was attached.
     */
    public RefreshIndicator refreshIndicator;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        LOG.debug(String.format("onCreate %s", savedInstanceState));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.container);

        toolbarController = new SimpleErrorDescriber();

        setupToolbar(R.id.app_toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        // When the drawer opens, the navigation state is recomputed. updateNavigation then sees
        // the spinning toggle and switches the icon to X.
        drawerToggle = new DrawerToggle(DRAWER_SLIDE_OFFSET) {
            @Override
            public void onDrawerOpened() {
                backStackListener.updateNavigation();
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);

        if (!registration.isRegistered()) {
            // show inactivity logout for unregistered users
            inactivityLogout = new InactivityLogout(getApplicationContext());
            // Starts the first countdown. Each later user interaction calls scheduleLogout again
            // through onUserInteraction.
            inactivityLogout.scheduleLogout();
        }

        getSupportLoaderManager();

        PushNotifications.register(this);

        loadFacadeElementsNow();
    }

    @Override
    public void onPause() {
        super.onPause();
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        fragmentBlocker.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        saveDataUsage();
    }

    /**
     * Logs in or routes to the landing screen once registration is finished, then re-enables
     * fragment delivery, updates the navigation state and starts a sync.
     */
    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        if (registration.getRegistration().state.equals(Registration.State.STATE_FINISHED)) {
            if (!registration.isLoggedIn()) {
                if (registration.isRegistered()) {
                    autoLogin();
                } else {
                    // Here the user is unregistered, so logoutOrRestart goes on to
                    // presenter.showLogin.
                    logoutOrRestart();
                }
            } else if (getSupportFragmentManager()
                    .getBackStackEntryCount() == 0) {
                presenter.showMainLanding();
                doStartupAction();
            }
        }
        // These steps run whatever the registration state is. updateNavigation is called directly
        // because no back stack change may follow to trigger the listener. syncNow assumes the
        // "Sync" fragment exists, since getSyncFragment().startSync() has no null check.
        fragmentBlocker.setEnabled(true);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        backStackListener.updateNavigation();
        syncNow();
    }

    @Override
    public void onStart() {
        LOG.debug("onStart");
        addCommonTasksFragment();
        addSyncFragment();
        // A new router is built on every start and bound to this activity, the error describer and
        // the shared back stack listener.
        presenter = new MainScreenRouter(this, toolbarController, new FragmentCallbackHolder(backStackListener));
        sessionMonitor.register(errorHandler);
        // LoaderEvents reach onEvent only between this registration and the removal in onStop.
        syncManager.addListener(this);
        super.onStart();
        Metrics.getInstance().onActivityStarted(this);
    }

    @Override
    public void onStop() {
        LOG.debug("onStop");
        super.onStop();
        syncManager.removeListener(this);
        sessionMonitor.unregister(errorHandler);
        presenter = NO_OP_PRESENTER;
        started = false;
        Metrics.getInstance().onActivityStopped(this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        final InactivityLogout logout = inactivityLogout;
        if (logout != null) {
            logout.scheduleLogout();
        }
    }

    /**
     * Does nothing when the "Sync" fragment has not been added yet, for example before the first
     * onStart.
     */
    public void setSyncListener(@NullableArg final SyncFragment.SyncListener syncListener) {
        if (getSyncFragment() != null) {
            getSyncFragment().setSyncListener(syncListener);
        }
    }

    @Override
    public void onEvent(final LoaderEvent event) {
        if (event instanceof LoginEvent) {
            if (registration.isLoggedIn()) {
                presenter.showMainLanding();
                doStartupAction();
            } else {
                logoutOrRestart();
            }
        } else if (event instanceof PermissionRequiredEvent) {
            requestNotificationPermission();
        }
    }

    /**
     * Does nothing when notifications are already enabled. Otherwise it runs a
     * PermissionRequestTask and passes the task's integer result to
     * NotificationPermission.requestPermission.
     */
    public final void requestNotificationPermission() {
        final NotificationPermission permission = new NotificationPermission(this);
        if (!permission.isEnabled()) {
            final PermissionRequestTask permissionTask = new PermissionRequestTask() {
                @Override
                public void onResult(int result) {
                    permission.requestPermission(result);
                }
            };
            permissionTask.execute();
        }
    }

    /**
     * Passes null to loginWithMpin, so no MPIN is typed in for this login. Any exception is logged
     * and rethrown unchecked, so it propagates out of the caller, which is onResumeFragments.
     */
    public final void autoLogin() {
        try {
            LOG.debug("autoLogin");
            registration.loginWithMpin(null);
        } catch (final Exception e) {
            LOG.error("autoLogin failed", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The screen depends only on registration: a registered user sees the logged-out screen, and
     * anyone else sees the login screen.
     */
    public final void logoutOrRestart() {
        if (registration.isRegistered()) {
            // registered but not logged in
            presenter.showLoggedOut();
        } else {
            presenter.showLogin();
        }
    }

    @Override
    public void onBackPressed() {
        boolean result = false;

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();

            result = true;
        }

        if (!result) {
            result = handleBackInFragment();
        }

        if (!result) {
            super.onBackPressed();
        }
    }

    /**
     * Lets the fragment shown in the single pane handle the back press.
     *
     * @return true if the fragment consumed it
     */
    public final boolean handleBackInFragment() {
        // Only the fragment currently in R.id.singlePane is asked, and it must implement
        // BackPressHandler. Otherwise the result is false.
        final Fragment top = getSupportFragmentManager().findFragmentById(R.id.singlePane);
        if (top instanceof BackPressHandler) {
            return ((BackPressHandler) top)
                    .onBackPressed();
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The hardware menu key toggles the start drawer. When the drawer is locked, toggleDrawer
        // returns false and the key is reported as not handled, without calling super.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return toggleDrawer(drawerLayout, GravityCompat.START);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens or closes the drawer when it is not locked.
     *
     * @return true if the drawer was toggled
     */
    public final boolean toggleDrawer(DrawerLayout dl, final int gravity) {
        // A drawer in any lock mode other than unlocked is left untouched. updateNavigation locks
        // it closed whenever the back stack is not empty, so this method only toggles on the root
        // screen.
        final int lockMode = dl.getDrawerLockMode(gravity);
        if (lockMode == DrawerLayout.LOCK_MODE_UNLOCKED) {
            if (dl.isDrawerOpen(gravity)) {
                dl.closeDrawer(gravity);
            } else {
                dl.openDrawer(gravity);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        LOG.debug(String.format("onNewIntent %s", intent));
        // Replaces the stored intent so that the next doStartupAction reads the extras of the
        // newest launch rather than those of the first one.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Runs the startup action passed in the intent once and removes it from the intent.
     */
    public final void doStartupAction() {
        // The extra is removed and the intent is stored back before the action runs. Later calls
        // from onResumeFragments or onEvent then find no action and do nothing. For example,
        // STARTUP_ACTION="AddBankCard" leads to exactly one addBankCard call.
        final Intent intent = getIntent();
        final String action = getIntent().getStringExtra(STARTUP_ACTION);
        LOG.debug("doStartupAction " + action);
        intent.removeExtra(STARTUP_ACTION);
        setIntent(intent);
        if (ACTION_ADD_BANK_CARD.equals(action)) {
            addBankCard();
        } else if (ACTION_SHOW_ACTION_LIST.equals(action)) {
            showActionList();
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home button order: first toggle the drawer if it is unlocked, then let the
                // single-pane fragment handle it, then finish the activity on the root screen, or
                // pop one screen through the router and close the drawer.
                if (!toggleDrawer(drawerLayout, GravityCompat.START)
                        && !handleBackInFragment()) {
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        finish();
                    } else {
                        presenter.goBack();
                        UiUtils.closeDrawer(drawerLayout);
                    }
                }
                return true;
            case R.id.transactions:
                showTransactions();
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_menu_transactions);
                return true;
            case R.id.about:
                showAbout();
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_menu_about);
                return true;
            case R.id.send_logs:
                sendLogs();
                return true;
            case R.id.clear_logs:
                clearLogs();
                return true;
            case R.id.delete_registration:
                // Both registration items go through a confirmation dialog in the CommonTasks
                // fragment. The integer passed with the title is the id that fragment receives in
                // startAction.
                confirmAction(getString(R.string.dlg_title_delete_registration), 3);
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_menu_delete_registration);
                return true;
            case R.id.reset_registration:
                confirmAction(getString(R.string.dlg_title_reset_registration), 2);
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_menu_reset_registration);
                return true;
            case R.id.biometrics:
                // The biometrics menu item calls refresh, which opens the dialog to turn biometric
                // authentication on or off.
                refresh();
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_menu_biometrics_setup);
                return true;
            case R.id.change_mpin:
                changeMpin();
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_menu_change_mpin);
                return true;
            case R.id.faq:
                showFaq();
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_menu_faq);
                return true;
            case R.id.personal_data:
                showPersonalData();
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_menu_personal_data);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDrawerItemSelected(final MenuItem item) {

        // Closes the drawer first, then uses the same item dispatch as the options menu, so drawer
        // items and menu items with the same id do the same thing.
        final DrawerLayout layout = findViewById(R.id.drawerLayout);

        layout.closeDrawers();
        onOptionsItemSelected(item);
    }

    /**
     * Asks the user to switch biometric authentication on or off, depending on its current state.
     */
    @Override
    public void refresh() {
        try {
            if (biometricsStore.canAuthenticate()) {
                AlertDialogFragment f = AlertDialogFragment.newInstanceWithOptions(getString(R.string.disable_biometric_authentication_title), getString(R.string.disable_biometric_authentication_text), 0, R.string.yes, R.string.no);
                f.setPositiveListener(this::disableBiometrics);
                f.setNegativeListener(() -> f.dismiss());
                f.setCancelable(false);
                f.show(getSupportFragmentManager(), null);
            } else {
                AlertDialogFragment f = AlertDialogFragment.newInstanceWithOptions(getString(R.string.enable_biometric_authentication_title), getString(R.string.enable_biometric_authentication_text), 0, R.string.yes, R.string.no);
                f.setPositiveListener(this::enableBiometrics);
                f.setNegativeListener(() -> f.dismiss());
                f.setCancelable(false);
                f.show(getSupportFragmentManager(), null);
            }
        } catch (Exception e) {
            errorHandler.onError(e);
        }
    }

    /**
     * Failures while clearing are reported through errorHandler instead of being thrown to the
     * dialog's listener.
     */
    public final void disableBiometrics() {
        try {
            biometricsStore.clear();
        } catch (Exception e) {
            errorHandler.onError(e);
        }
    }

    public final void enableBiometrics() {
        presenter.showBiometricSetup();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNullArg final String[] permissions, @NonNullArg final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LOG.debug("onRequestPermissionsResult permission: " + requestCode + " " + permissions.toString() + " " + grantResults.toString());
    }

    @Override
    public void deleteAddress(final Address address) {
        presenter.deleteAddress(address);
    }

    @Override
    public void confirmAction(final String message, final int id) {
        // Both the confirmation dialog and the follow-up action run inside the CommonTasks
        // fragment, which must already be added. getCommonTasks returns null before onStart has
        // added it.
        getCommonTasks().startAction(message, id);
    }

    @Override
    public void showTopupCouponList(final long transactionId) {
        presenter.showTopupCouponList(transactionId);
    }

    @Override
    public void showTnc() {
        presenter.showTnc();
    }

    @Override
    public void showTermsAndConditions() {
        // Alias that reuses showTnc, so both interface methods open the same screen.
        showTnc();
    }

    @Override
    public void showFaq() {
        presenter.showFaq();
    }

    @Override
    public void changeMpin() {
        presenter.changeMpin();
    }

    @Override
    public void sendLogs() {
        getCommonTasks().sendLogs();
    }

    @Override
    public void clearLogs() {
        getCommonTasks().clearLogs();
    }

    @Override
    public void showTransactionHistory(final Date start,
                                       final Date end, final List<TransactionItem> transactions) {
        presenter.showTransactionHistory(start, end, transactions);
    }

    @Override
    public void showTransactions() {
        presenter.showTransactions();
    }

    @Override
    public void deleteOldTransactions() {
        presenter.deleteOldTransactions();
    }

    @Override
    public void syncNow() {
        // No null check: the "Sync" fragment must already be attached, which onStart sees to.
        getSyncFragment().startSync();
    }

    @Override
    public void showNewnessTelenorSafePage() {
        presenter.showNewnessTelenorSafePage();
    }

    @Override
    public void showNewnessPhoneInsurancePage() {
        presenter.showNewnessPhoneInsurancePage();
    }

    @Override
    public void showNewnessDeezerPage() {
        presenter.showNewnessDeezerPage();
    }

    @Override
    public void showNewMenu() {
        presenter.showNewnessList();
    }

    @Override
    public void showNewnessPrivacy() {
        // The privacy newness page is offered only when OperatorUtils puts this device in one of
        // its operator groups. Otherwise an error dialog with no title explains the restriction
        // and the router is not called.
        if (OperatorUtils.isInAnyGroup(this)) {
            presenter.showNewnessPrivacy();
        } else {
            AlertDialogFragment.newInstance(null, getString(R.string.error_telenorhu_telekomhu_vodafonehu_only))
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showNewnessHboPage() {
        presenter.showNewnessHboPage();
    }

    @Override
    public void showNewnessMyTvPage() {
        presenter.showNewnessMyTvPage();
    }

    @Override
    public void showPersonalData() {
        presenter.showPersonalData();
    }

    @Override
    public void showAbout() {
        presenter.showAbout();
    }

    @Override
    public void showPrivacyPolicy() {
        presenter.showPrivacyPolicy();
    }

    @Override
    public void showParking(final Vehicle vehicle) {
        presenter.showParking(vehicle);
    }

    @Override
    public void openProviderSelection() {
        presenter.showProviders();
    }

    @Override
    public void showSendMoneyDetails(@NonNullArg final CmnId customer, final int providerId) {
        presenter.showSendMoneyDetails(customer, providerId);
    }

    @Override
    public void showTransactionDetail(final PaymentTransaction transaction, final boolean emailRequest) {
        presenter.showTransactionDetail(transaction, emailRequest);
    }

    @Override
    public void showTransaction(final PaymentTransaction transaction) {
        // The same as showTransactionDetail with emailRequest false.
        presenter.showTransactionDetail(transaction, false);
    }

    @Override
    public void loadCoreModule(final int transactionId) {
        // Looks the transaction up in the background through CoreModuleLoadTask. The int is boxed
        // into the task's Integer varargs, and the detail screen opens in onSuccess.
        new CoreModuleLoadTask().execute(transactionId);
    }

    @Override
    public void showMpiDetail(final Mpi card) {
        presenter.showMpiDetail(card);
    }

    @Override
    public void showAddressDetail(final Address address) {
        presenter.showAddressDetail(address);
    }

    @Override
    public void showNewAddressDetail() {
        // Builds the new, prefilled address in the background through PersonalDataLoadTask,
        // because it reads the country catalog and stored user data. The detail screen opens in
        // onSuccess.
        new PersonalDataLoadTask().execute();
    }

    @Override
    public void showLoading() {
        // There is only an "on" switch here. Turning the loading state off is left to other
        // callers of the CommonTasks fragment.
        getCommonTasks().setLoading(true);
    }

    @Override
    public void showDialog(final AlertDialogFragment f) {
        getCommonTasks().showDialog(f);
    }

    @Override
    public void showAlert(final Context context, final AlertDialogFragment.Listener callback) {
        presenter.showAlert(context, callback);
    }

    @Override
    public void registerFragmentCallbacks(final Fragment fragment, final FragmentManager.OnBackStackChangedListener listener) {
        presenter.registerFragmentCallbacks(fragment, listener);
    }

    @Override
    public void showProgress() {
        presenter.showProgress();
    }

    @Override
    public void hideProgress() {
        presenter.hideProgress();
    }

    @Override
    public void showMessage(final String message) {
        presenter.showMessage(message);
    }

    @Override
    public void updateNavigation() {
        presenter.updateNavigation();
    }

    /**
     * navigateBack, closeCurrent and onComplete below all end up here, so they all pop one screen
     * through the router.
     */
    @Override
    public void goBack() {
        presenter.goBack();
    }

    @Override
    public void navigateBack() {
        goBack();
    }

    @Override
    public void closeCurrent() {
        goBack();
    }

    /** The add-bank-card screen sent the card's registration: back to where it was opened from. */
    @Override
    public void onComplete() {
        goBack();
    }

    @Override
    public void openProductDetails(final BaseProduct product) {
        // openPurchase below leads to the same buying options screen for a product.
        presenter.showTicketBuyingOptions(product);
    }

    @Override
    public void approve3DSProcess(final ThinClientProcess process) {
        presenter.approve3DSProcess(process);
    }

    @Override
    public void showTicketsOverview() {
        presenter.showTicketsOverview();
    }

    @Override
    public void showMobileVignette() {
        if (OperatorUtils.isInAnyGroup(this)) {
            presenter.showMobileVignette();
        } else {
            AlertDialogFragment.newInstance(null, getString(R.string.error_telenorhu_telekomhu_vodafonehu_only))
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void openSettings() {
        presenter.showTicketsSettings();
    }

    @Override
    public void showActiveVignettesDialog() {
        presenter.showActiveVignettesDialog();
    }

    @Override
    public void requestActiveVignettes(final Vehicle vehicle) {
        presenter.showNmfrActiveVignettes(vehicle);
    }

    @Override
    public void openTicketActions(final PurchasedProduct product) {
        // A purchased ticket's actions are shown as its nearest metro stations.
        presenter.showNearestMetroStations(product);
    }

    @Override
    public void openPurchase(final BaseProduct product) {
        presenter.showTicketBuyingOptions(product);
    }

    @Override
    public void openTicketPass(final String code,
                                    final boolean valid, final long validatedAt,
                                    final boolean stateAid, final boolean identifiersRequired, final Bitmap logo,
                                    final String productName) {
        presenter.showTicketAnimation(code, valid, validatedAt, stateAid, identifiersRequired, logo, productName);
    }

    @Override
    public void openTicket(final PurchasedProduct ticket) {
        presenter.showScanQrCode(ticket);
    }

    @Override
    public void showMetroLineStations(final MetroLine line, final PurchasedProduct ticket) {
        presenter.showMetroLineStations(line, ticket);
    }

    @Override
    public void openTicketCategory(final RelatedTag route) {
        presenter.showTicketsInCategory(route);
    }

    @Override
    public void openTicketDetails(final AvailableProduct product) {
        presenter.showTicketDetails(product);
    }

    @Override
    public void openBuyTicket() {
        presenter.showBuyTicketsLanding();
    }

    @Override
    public void openPurchaseSummary(final PurchaseOrder order) {
        // The purchase summary step is the MPIN entry screen for the order.
        presenter.showBuyTicketMPinEntry(order);
    }

    @Override
    public void openTicketDetails(final PurchasedProduct ticket) {
        presenter.showPurchasedTicketDetails(ticket);
    }

    @Override
    public void showUsedTicketDetails(final PurchasedProduct ticket) {
        presenter.showUsedTicketDetails(ticket);
    }

    @Override
    public void showTicketQr(final String imageData) {
        presenter.showTicketQr(imageData);
    }

    @Override
    public void showContent(final String content) {
        presenter.showContent(content);
    }

    @Override
    public void openHistory() {
        presenter.showUsedTicketsList();
    }

    @Override
    public void openValidityPeriodList(
            ArrayList<Period> periods, ValidityPeriodListFragment.PeriodSelectionListener listener) {
        presenter.showValidityPeriodChooser(periods, listener);
    }

    @Override
    public void openTicketReturn(final PurchasedProduct ticket) {
        presenter.showTicketReturnConfirmation(ticket);
    }

    @Override
    public void showTicketsLanding() {
        presenter.showTicketsLanding();
    }

    @Override
    public void showLottoHistory(final GameType gameType) {
        presenter.showLottoHistory(gameType);
    }

    @Override
    public void clearLottoHistory() {
        presenter.clearLottoHistory();
    }

    @Override
    public void showLoggedIn() {
        presenter.showLoggedIn();
    }

    @Override
    public void showMainLanding() {
        presenter.showMainLanding();
    }

    @Override
    public void showActionList() {
        presenter.showActionList();
    }

    @Override
    public void showMandatoryUpdate() {
        presenter.showMandatoryUpdate();
    }

    @Override
    public void deleteTransaction(PaymentTransaction transaction){
        presenter.deleteTransaction(transaction);
    }

    @Override
    public void showMpiTransactions(final Mpi card) {
        presenter.showMpiTransactions(card);
    }

    @Override
    public void showIntegratedTransactionDetail(final IntegratedMerchantProcess merchantPaymentProcess) {
        presenter.showIntegratedTransactionDetail(merchantPaymentProcess);
    }

    @Override
    public void showMpiInfo(final Mpi card) {
        presenter.showMpiInfo(card);
    }

    @Override
    public void addBankCard() {
        presenter.addBankCard();
    }

    @Override
    public void deleteMpi(final Mpi card) {
        presenter.deleteMpi(card);
    }

    @Override
    public void activateMpi(final Mpi card) {
        // Only a BankCard whose authType is THREE_D_SECURE goes through 3-D Secure authentication.
        // Any other Mpi, including bank cards with another auth type, is activated directly.
        if (card instanceof BankCard && ((BankCard) card).authType == BankCard.AuthType.THREE_D_SECURE) {
            presenter.authenticateThreeDSecure(card);
        } else {
            presenter.activateMpi(card);
        }
    }

    @Override
    public void showLotto() {
        // The same operator-group gate as showNewnessPrivacy and showMobileVignette: outside the
        // groups, the error dialog is shown and the router is not called.
        if (OperatorUtils.isInAnyGroup(this)) {
            presenter.showLotto();
        } else {
            AlertDialogFragment.newInstance(null, getString(R.string.error_telenorhu_telekomhu_vodafonehu_only))
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void attachRefreshIndicator(final RefreshIndicator indicator) {
        // Only stored here. addSyncFragment passes it on the next time it creates a sync fragment.
        refreshIndicator = indicator;
    }

    @Override
    public ConfigData getConfigData() {
        // Returns null until the first facade load started in onCreate has delivered a result.
        return facadeElements;
    }

    @Override
    public void loadFacadeElementsNow() {
        loadFacadeElements(this);
    }

    /**
     * Loads the facade elements from the configured url, cached in a local file.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadFacadeElements(final Context context) {
        // The loader is given the class, the URL from resources, the local cache file name, a
        // parser and the context. onPostExecute runs when it finishes; a null result leaves any
        // earlier facadeElements in place, and a non-null one replaces it with its value.
        new CachedRemoteLoader<ConfigData>(ConfigData.class, getString(R.string.facade_elements_url),
                "facadeElements.kryo", new ConfigDataParser(), context) {
            @Override
            public void onPostExecute(final CachedRemoteLoader.TimedResult<ConfigData> result) {
                LOG.verbose("data: " + result);
                if (result != null) {
                    facadeElements = result.value;
                }
            }
        }.execute();
    }

    public final SyncFragment getSyncFragment() {
        // Returns null until the transaction committed in addSyncFragment has been carried out.
        // Callers such as syncNow and updateNavigation rely on it being present.
        return (SyncFragment) getSupportFragmentManager().findFragmentByTag("Sync");
    }

    public final void addSyncFragment() {

        final FragmentManager supportFragmentManager = getSupportFragmentManager();

        // Looking the tag up first keeps a single headless sync fragment, even though onStart runs
        // again on every restart and the fragment manager may already hold one restored from saved
        // state.
        if (supportFragmentManager.findFragmentByTag("Sync") == null) {
            final SyncFragment syncFragment = SyncFragment.newInstance();

            if (refreshIndicator != null) {
                syncFragment.setRefreshIndicator(refreshIndicator);
            }

            supportFragmentManager.beginTransaction().add(syncFragment, "Sync").commit();
        }
    }


    public final CommonTasksFragment getCommonTasks() {
        return (CommonTasksFragment) getSupportFragmentManager().findFragmentByTag(
                "CommonTasks");
    }

    public final void addCommonTasksFragment() {

        final FragmentManager supportFragmentManager = getSupportFragmentManager();

        // The same tag check as addSyncFragment, so only one "CommonTasks" fragment is ever added.
        if (supportFragmentManager.findFragmentByTag("CommonTasks") == null) {
            final CommonTasksFragment commonTasks = CommonTasksFragment.newInstance();

            supportFragmentManager.beginTransaction().add(commonTasks,
                    "CommonTasks").commit();
        }
    }

    /**
     * Keeps the drawer, the toolbar icon and the sync fragment in step with the back stack. The
     * activity registers it as a back stack listener while resumed, and the router receives it
     * through FragmentCallbackHolder.
     */
    public final class BackStackListener implements FragmentManager.OnBackStackChangedListener,
            NavigationUpdateListener {

        @Override
        public void onBackStackChangeStarted(final Fragment fragment, final boolean manual) {
            // Passes the start and commit callbacks to the interface defaults. Only
            // onBackStackChanged and onBackStackPopped do work of their own.
            FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, manual);
        }

        // The fragment library here has no default for this callback (nor for the cancel below).
        public void onBackStackChangeProgressed(final BackEventCompat entry) {
        }

        @Override
        public void onBackStackChangeCommitted(final Fragment fragment, final boolean manual) {
            FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, manual);
        }

        public void onBackStackChangeCancelled() {
        }

        @Override
        public void onBackStackChanged() {
            // After each back stack change, the navigation state is recomputed first and then the
            // router's showTicketsLanding is called. onBackStackPopped does the same two steps.
            updateNavigation();
            showTicketsLanding();
        }

        @Override
        public void onBackStackPopped() {
            updateNavigation();
            showTicketsLanding();
        }

        /**
         * Locks the drawer while there is a back stack, updates the menu icon and enables
         * pull-to-refresh only on the root screen.
         */
        public void updateNavigation() {
            // Depth 0 means the root screen. A depth of 1 or more locks the drawer closed, so
            // toggleDrawer, the menu key and the home button cannot open it there.
            final boolean canGoBack =
                    MainActivity.this.getSupportFragmentManager().getBackStackEntryCount() > 0;

            drawerLayout
                    .setDrawerLockMode(canGoBack ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);

            // A spinning toggle, as when the drawer has just opened, takes priority: the toggle
            // stays enabled with an X icon and an open-menu metric is tracked. Otherwise the
            // toggle is disabled and the icon shows an arrow when there is a screen to go back to,
            // or the burger on the root screen.
            if (drawerToggle.isSpinning()) {
                MainActivity.this.enableDrawerToggle();
                MainActivity.this.setMenuIconState(MaterialMenuDrawable.IconState.X);
                Metrics.getInstance().trackEvent(R.string.metrics_key_main_openmenu);
            } else {
                MainActivity.this.disableDrawerToggle();
                if (canGoBack) {
                    MainActivity.this.setMenuIconState(MaterialMenuDrawable.IconState.ARROW);
                } else {
                    MainActivity.this.setMenuIconState(MaterialMenuDrawable.IconState.BURGER);
                }
            }

            final boolean isRootFragment =
                    MainActivity.this.getSupportFragmentManager().getBackStackEntryCount() == 0;
            // Sync expands only on the root screen. For example, with two entries on the back
            // stack, isRootFragment is false and setExpanded(false) is called.
            getSyncFragment().setExpanded(isRootFragment);
        }
    }

    public class ErrorHandler implements ErrorCallback {

        /**
         * Looks at the unwrapped cause, so a known exception wrapped by another still matches. It
         * returns true after handling one of four types. For the account-locked case the dialog
         * text is built from the original exception, not from the cause.
         */
        private boolean handleKnownError(Exception e) {
            final Throwable cause = UiUtils.unwrapException(e);
            if (cause instanceof MsSrvAccountLockedException) {
                AlertDialogFragment f = AlertDialogFragment.newInstance(null, toolbarController.describeError(MainActivity.this, e));
                MainActivity.this.showDialog(f);
                return true;
            } else if (cause instanceof NoSessionException) {
                LOG.error("NoSessionException", e);
                // A missing session sends the user to the logged-out or login screen, depending on
                // registration.
                logoutOrRestart();
                return true;
            } else if (cause instanceof UnsupportedVersionException) {
                LOG.error("UnsupportedVersionException", e);
                MainActivity.this.showMandatoryUpdate();
                return true;
            } else if (cause instanceof SessionKeyException) {
                LOG.error("SessionKeyException", e);
                // Shows a prompt about push notifications not arriving, with a button to enable
                // them and an OK button.
                PushNotifications.showPrompt(MainActivity.this, getString(R.string.error_not_getting_push),
                        R.string.enable_notifications, android.R.string.ok);
                return true;
            }
            return false;
        }

        @Override
        public void onError(Exception e) {

            // Every error is recorded in metrics, whether or not it is a known type. Only errors
            // that handleKnownError does not handle go on to the router.
            Metrics.getInstance().recordException(e);
            if (!handleKnownError(e)) {
                presenter.onError(e);
            }
        }

        @Override
        public void onFragmentError(Fragment fragment,
                                    Exception e) {

            Metrics.getInstance().recordException(e);

            if (!handleKnownError(e)) {
                // Same order as onError, but the router is told which fragment the error came
                // from.
                presenter.onFragmentError(fragment, e);
            }
        }

    }

    /**
     * Moves the data usage counted during the session into the metrics and resets the counters.
     */
    public final void saveDataUsage() {

        // Both counters are read, then both are reset to zero before they are reported, so usage
        // from the ended session is counted only once. For example, 1200 in and 300 out are
        // tracked as 1200 and 300, and storage holds 0 and 0 afterwards.
        long trafficIn = PersistentStorage.getSessionTrafficCounterIn();
        long trafficOut = PersistentStorage.getSessionTrafficCounterOut();

        PersistentStorage.setSessionTrafficCounterIn(0L);
        PersistentStorage.setSessionTrafficCounterOut(0L);

        Metrics.getInstance().trackValue(R.string.metrics_key_datausage_in, trafficIn);
        Metrics.getInstance().trackValue(R.string.metrics_key_datausage_out, trafficOut);
    }

    public final class PersonalDataLoadTask extends ErrorReportingTask<Void, Address> {

        /**
         * Builds an empty address prefilled with the first country and the user's phone number.
         */
        @Override
        public Address runInBackground(final Void... addresses) throws Exception {
            // The id is set to -1 and the name is empty. The country is the code of the first
            // entry in CountryCatalog, so get(0) throws if the catalog list is empty. The phone
            // number comes from the stored user phone number.
            return new Address.Builder().setId(-1)
                    .setName(new PersonName.Builder().build())
                    .setPostalAddress(
                            new PostalAddress.Builder()
                                    .setCountry(
                                            CountryCatalog.getCountries().get(0).code)
                                    .build())
                    .setContact(
                            new Contact.Builder().setPhoneNumber(PersistentStorage.getUserPhoneNumber())
                                    .build())
                    .build();
        }

        @Override
        public void onSuccess(final Address address) {
            presenter.showAddressDetail(address);
        }

    }

    public final class CoreModuleLoadTask extends ErrorReportingTask<Integer, PaymentTransaction> {

        @Override
        public PaymentTransaction runInBackground(final Integer... paymentTransactionIds)
                throws Exception {
            // Uses only the first id and ignores any others. The service found under "CoreModule"
            // is cast to CoreModule, so it must be registered under that name.
            return ((CoreModule) ServiceLocator.getService("CoreModule"))
                    .getTransaction(paymentTransactionIds[0]);
        }

        @Override
        public void onSuccess(final PaymentTransaction transaction) {
            presenter.showTransactionDetail(transaction, false);
        }

    }

    public final class PaymentLoadTask extends ErrorReportingTask<Integer, Mpi> {

        @Override
        public Mpi runInBackground(final Integer... mpiIds)
                throws Exception {
            // The same pattern for payment instruments: the first id is looked up in the service
            // registered as "PaymentModule", and onSuccess opens the instrument's detail screen.
            return ((PaymentModule) ServiceLocator.getService("PaymentModule"))
                    .getMpi(mpiIds[0]);
        }

        @Override
        public void onSuccess(final Mpi card) {
            presenter.showMpiDetail(card);
        }

    }

}
