/*
 * Opens each app screen by pairing a fragment with a string tag. Most methods ask the inherited
 * findFragment for that tag, reuse what it returns or build a new instance, and pass both to
 * showFragment. Tags that embed an id (purchase, product, process, card number) give each item its
 * own screen, while fixed tags keep one screen per kind. Some screens are shown as dialogs on the
 * activity's support fragment manager with no tag. The login, logged-out and main screens first
 * empty the whole back stack and then replace the single pane, so each becomes the only screen.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrebex.app.about.AboutFragment;
import com.melrebex.app.actionlist.ActionListFragment;
import com.melrebex.app.biometric.ui.BiometricSetupFragment;
import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.etickets.ui.AvailableTicketDetailsFragment;
import com.melrebex.app.etickets.ui.BuyTicketsLandingFragment;
import com.melrebex.app.etickets.ui.MainTicketsLandingFragment;
import com.melrebex.app.etickets.ui.MetroLineStationListFragment;
import com.melrebex.app.etickets.ui.NearestMetroStationListFragment;
import com.melrebex.app.etickets.ui.ProviderListFragment;
import com.melrebex.app.etickets.ui.PurchasedTicketDetailsFragment;
import com.melrebex.app.etickets.ui.TicketAztecCodeFragment;
import com.melrebex.app.etickets.ui.TicketBuyMPinFragment;
import com.melrebex.app.etickets.ui.TicketBuyOptionsFragment;
import com.melrebex.app.etickets.ui.TicketReturnMPinFragment;
import com.melrebex.app.etickets.ui.TicketSettingsFragment;
import com.melrebex.app.etickets.ui.TicketsInCategoryFragment;
import com.melrebex.app.etickets.ui.UsedTicketDetailsFragment;
import com.melrebex.app.etickets.ui.UsedTicketsListFragment;
import com.melrebex.app.etickets.ui.ValidityPeriodListFragment;
import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.mpi.AddBankCardFragment;
import com.melrebex.app.personaldata.AddressDetailFragment;
import com.melrebex.app.personaldata.PersonalDataFragment;
import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.sendmoney.ui.SendMoneyDetailsFragment;
import com.melrebex.app.telenor.landing.ui.LandingFragment;
import com.melrebex.app.transaction.Filters;
import com.melrebex.app.transaction.ui.IMProcessDetailFragment;
import com.melrebex.app.transaction.ui.Transaction2Fragment;
import com.melrebex.app.transaction.ui.TransactionListFragment;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.plugin.nmfr.Vehicle;
import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.BaseProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.Period;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RelatedTag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Navigates between the app's screens by showing fragments and dialogs. */
public class MainScreenRouter extends BaseNavigator implements MainRouter {

    /**
     * Shared by all router instances; most methods log a step name first, and that name can differ
     * from the method name (showTicketsOverview logs showMainTicketsLandingPage).
     */
    public static final Logger logger = Logger.getLogger(MainScreenRouter.class);

    /**
     * The activity and errorDescriber used below are inherited from BaseNavigator.
     */
    public MainScreenRouter(AppCompatActivity activity, ErrorDescriber errorDescriber, FragmentCallbackHolder callbackHolder) {
        super(activity, errorDescriber, callbackHolder);
    }

    @Override
    public void showMainLanding() {
        // Passes -1 unchanged into LandingFragment.createArguments through showMain, which decides
        // whether to build the landing screen or only restore its selection.
        showMain(-1);
    }

    @Override
    public void showActionList() {
        logger.log("showActionList");
        // Reuse pattern used throughout: a fragment found under the tag is shown again with its
        // state intact, and newInstance runs only when none is found.
        Fragment page = findFragment("ActionList");
        showFragment(page != null ? page : ActionListFragment.newInstance(), "ActionList");
    }

    @Override
    public void showBuyTicketsLanding() {
        logger.log("showBuyTicketsLandingPage");
        Fragment page = findFragment("TAG_TICKETS_BUY");
        showFragment(page != null ? page : BuyTicketsLandingFragment.newInstance(), "TAG_TICKETS_BUY");
    }

    @Override
    public void showActiveVignettesDialog() {
        logger.log("showNmfrGetActiveVignettes");
        // Dialogs get a null tag and are never looked up first, so each call shows a new dialog
        // even if one is already open.
        GetActiveVignettesDialog.newInstance().show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void showTicketReturnConfirmation(PurchasedProduct purchasedProduct) {
        logger.log("showTicketReturnConfirmation");
        // The purchase id is appended with no separator, so purchase 42 gives
        // TAG_TICKET_RETURN_CONFIRMATION42 and each purchase gets its own confirmation screen.
        String tag = "TAG_TICKET_RETURN_CONFIRMATION" + purchasedProduct.purchaseId();
        Fragment page = findFragment(tag);
        showFragment(page != null ? page :
                TicketReturnMPinFragment.newInstance(purchasedProduct), tag);
    }

    @Override
    public void showNearestMetroStations(PurchasedProduct purchasedProduct) {
        logger.log("showNearestMetroStationsList");
        // The tag is fixed, so a later call for another product shows the first fragment again and
        // ignores the new purchasedProduct.
        Fragment page = findFragment("TAG_TICKET_NEAREST_METRO_STATIONS");
        showFragment(page != null ? page :
                NearestMetroStationListFragment.newInstance(purchasedProduct), "TAG_TICKET_NEAREST_METRO_STATIONS");
    }

    @Override
    public void showValidityPeriodChooser(ArrayList<Period> periods, ValidityPeriodListFragment.PeriodSelectionListener callback) {
        logger.log("showValidityPeriodChooser");
        // The periods and callback reach only a newly built chooser; an existing one keeps the
        // list and listener it was created with.
        Fragment page = findFragment("TAG_TICKET_VALIDITY_PERIOD_LIST");
        showFragment(page != null ? page :
                ValidityPeriodListFragment.newInstance(periods, callback), "TAG_TICKET_VALIDITY_PERIOD_LIST");
    }

    @Override
    public void showUsedTicketsList() {
        logger.log("showUsedTicketsList");
        Fragment page = findFragment("TAG_TICKET_USED_TICKETS_LIST");
        showFragment(page != null ? page :
                UsedTicketsListFragment.newInstance(), "TAG_TICKET_USED_TICKETS_LIST");
    }

    @Override
    public void addBankCard() {
        logger.log("addBankCard");
        Fragment page = findFragment("AddBankCard");
        showFragment(page != null ? page :
                AddBankCardFragment.newInstance(), "AddBankCard");
    }

    @Override
    public void changeMpin() {
        logger.log("changeMpin");
        Fragment page = findFragment("ChangeMpin");
        showFragment(page != null ? page :
                ChangeMpinFragment.newInstance(), "ChangeMpin");
    }

    @Override
    public void showTicketsOverview() {
        logger.log("showMainTicketsLandingPage");
        Fragment page = findFragment("TAG_TICKETS_MAIN");
        showFragment(page != null ? page :
                MainTicketsLandingFragment.newInstance(), "TAG_TICKETS_MAIN");
    }

    @Override
    public void showProviders() {
        logger.log("showProviders");
        Fragment page = findFragment("TAG_TICKET_PROVIDERS_LIST");
        showFragment(page != null ? page :
                ProviderListFragment.newInstance(), "TAG_TICKET_PROVIDERS_LIST");
    }

    @Override
    public void showScanQrCode(PurchasedProduct purchasedProduct) {
        logger.log("showScanQRValidationCode");
        Fragment page = findFragment("TAG_TICKET_SCAN_QR");
        showFragment(page != null ? page :
                InjectableTicketFragment.newInstance(purchasedProduct), "TAG_TICKET_SCAN_QR");
    }

    @Override
    public void showTicketsInCategory(RelatedTag tag) {
        logger.log("showTicketsInCategory");
        // Fixed tag: the RelatedTag passed in applies only when no category screen exists yet.
        Fragment page = findFragment("TAG_TICKETS_IN_CATEGORY");
        showFragment(page != null ? page :
                TicketsInCategoryFragment.newInstance(tag), "TAG_TICKETS_IN_CATEGORY");
    }

    @Override
    public void showAddressDetail(final Address address) {
        logger.log("showAddressDetail");
        // Keyed by the address id, so for example id 7 gives PersonalDataAdddressDetail-7, and
        // different addresses open separate detail screens.
        String tag = "PersonalDataAdddressDetail-" + address.mId;
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : AddressDetailFragment.newInstance(address), tag);
    }

    @Override
    public void showUsedTicketDetails(PurchasedProduct purchasedProduct) {
        logger.log("showUsedTicketDetails");
        // This tag has no dash before the purchase id, while the purchased-details tag below has
        // one; both keep one screen per purchase.
        String tag = "TAG_USED_TICKET_DETAILS" + purchasedProduct.purchaseId();
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : UsedTicketDetailsFragment.newInstance(purchasedProduct), tag);
    }

    @Override
    public void showPurchasedTicketDetails(PurchasedProduct purchasedProduct) {
        logger.log("showPurchasedTicketDetails");
        String tag = "TAG_PURCHASED_TICKET_DETAILS-" + purchasedProduct.purchaseId();
        Fragment page = findFragment(tag);
        showFragment(page != null ? page :
                PurchasedTicketDetailsFragment.newInstance(purchasedProduct), tag);
    }

    @Override
    public void showMetroLineStations(MetroLine metroLine, PurchasedProduct purchasedProduct) {
        logger.log("showMetroLineStationList");
        // Keyed by the line name only, so opening the same line for a different purchasedProduct
        // reuses the existing station list with its original product.
        String tag = "TAG_TICKET_METRO_LINE" + metroLine.line.name();
        Fragment page = findFragment(tag);
        showFragment(page != null ? page :
                MetroLineStationListFragment.newInstance(metroLine, purchasedProduct), tag);
    }

    @Override
    public void showTicketBuyingOptions(final BaseProduct baseProduct) {
        logger.log("showTicketBuyingOptions");
        // Keyed by productId, so each product has one buying-options screen however often it is
        // opened.
        String tag = "TAG_TICKET_BUY_OPTIONS-" + baseProduct.productId();
        Fragment page = findFragment(tag);
        showFragment(page != null ? page :
                TicketBuyOptionsFragment.newInstance(baseProduct), tag);
    }

    @Override
    public void showTicketDetails(AvailableProduct availableProduct) {
        logger.log("showTicketDetails");
        // Takes the id from the product's baseProduct, like the buying-options key, but under a
        // different prefix, so the two screens never share a tag.
        String tag = "TAG_TICKET_DETAILS-" + availableProduct.baseProduct().productId();
        Fragment page = findFragment(tag);
        showFragment(page != null ? page :
                AvailableTicketDetailsFragment.newInstance(availableProduct), tag);
    }

    @Override
    public void showTicketQr(String qrCode) {
        logger.log("showTicketQr");
        Fragment page = findFragment("TAG_TICKET_AZTEC_CODE");
        // With a fixed tag, showing a second code while the first screen exists displays the first
        // code again; qrCode is used only on creation.
        showFragment(page != null ? page : TicketAztecCodeFragment.newInstance(qrCode), "TAG_TICKET_AZTEC_CODE");
    }

    @Override
    public void showTicketAnimation(String productName, boolean isBuyingTask, long animationTime,
                                    boolean isSubscribedToNotifications,
                                    boolean isPendingEmails, Bitmap activationImage, String id) {
        logger.log("showTicketAnimation");
        // Only id enters the tag; the name, timing, flags and bitmap are used only when the
        // animation fragment is first built for that id.
        String tag = "TAG_TICKET_SHOW_ANIMATION-" + id;
        Fragment page = findFragment(tag);
        showFragment(page != null ? page :
                TicketAnimationFragment.newInstance(productName, isBuyingTask,
                        animationTime, isSubscribedToNotifications,
                        isPendingEmails, activationImage, id), tag);
    }

    @Override
    public void showTicketsSettings() {
        logger.log("showTicketsSettings");
        Fragment page = findFragment("TAG_TICKETS_SETTINGS");
        showFragment(page != null ? page :
                TicketSettingsFragment.newInstance(), "TAG_TICKETS_SETTINGS");
    }

    @Override
    public void showPrivacyPolicy() {
        logger.log("showPrivacyPolicy");
        Fragment page = findFragment("TAG_PP");
        showFragment(page != null ? page : PrivacyPolicyFragment.newInstance(), "TAG_PP");
    }

    @Override
    public void showTnc() {
        logger.log("showTnc");
        Fragment page = findFragment("Tnc");
        showFragment(page != null ? page : TermsAndConditionsFragment.newInstance(), "Tnc");
    }

    @Override
    public void showAbout() {
        logger.log("showAbout");
        Fragment page = findFragment("About");
        showFragment(page != null ? page : AboutFragment.newInstance(), "About");
    }

    @Override
    public void showNewnessHboPage() {
        logger.log("showNewnessHboPage");
        Fragment page = findFragment("NewnessHboGoPage");
        showFragment(page != null ? page : NewnessHboGoFragment.newInstance(), "NewnessHboGoPage");
    }

    @Override
    public void showNewnessMyTvPage() {
        logger.log("showNewnessMyTVPage");
        String tag = "TAG_NEWNESS_MYTV_PAGE";
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : NewnessMyTvFragment.newInstance(), tag);
    }

    @Override
    public void showFaq() {
        logger.log("showFaq");
        Fragment page = findFragment("Faq");
        showFragment(page != null ? page : FaqFragment.newInstance(), "Faq");
    }

    @Override
    public void showAlert(Context ctx, AlertDialogFragment.Listener listener) {
        logger.log("showRegistrationConfirmationQuery");
        // Built as a confirmation with the registration question from resources; the listener is
        // attached before show so it is in place when the dialog appears.
        AlertDialogFragment dialog = AlertDialogFragment.newConfirmInstance(null, ctx.getString(R.string.registration_confirmation_query));
        dialog.setPositiveListener(listener);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void approve3DSProcess(ThinClientProcess op) {
        logger.log("approve3DS");
        // Keyed by the process id string, so each 3-D Secure approval process has its own screen.
        String tag = "TAG_APPROVE_3DS-" + op.getId().asString();
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : ThreeDSecureFragment2.newInstance(op), tag);
    }

    @Override
    public void showTransactionHistory(final Date dateFrom, final Date dateTo, final List<TransactionItem> transactions) {
        logger.log("showTransactionHistory");
        Fragment page = findFragment("TransactionHistory");
        // The dates and transactions apply only when no TransactionHistory fragment exists; an
        // existing one keeps the data it was created with.
        showFragment(page != null ? page : TransactionHistoryFragment.newInstance(dateFrom, dateTo, transactions), "TransactionHistory");
    }

    @Override
    public void showPersonalData() {
        logger.log("showPersonalData");
        Fragment page = findFragment("PersonalData");
        showFragment(page != null ? page : PersonalDataFragment.newInstance(), "PersonalData");
    }

    @Override
    public void showLottoHistory(GameType gameType) {
        logger.log("showLottoHistory");
        // gameType is joined by string concatenation, so its toString decides the tag.
        String tag = "LottoHistory-" + gameType;
        // No lookup here: each call builds and shows a new history fragment, even when one already
        // exists under this tag.
        showFragment(LottoHistoryFragment.newInstance(gameType), tag);
    }

    @Override
    public void showLogin() {
        logger.log("showLogin");
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.popBackStack(null, 1); // 1 = POP_BACK_STACK_INCLUSIVE
        // Runs the pop now rather than later, so the tag lookup below sees the emptied stack
        // instead of fragments still waiting to be removed.
        manager.executePendingTransactions();
        // If a Login fragment is still attached after the pop, nothing more is done; otherwise a
        // fresh one is added.
        if ((LoginFragment) manager.findFragmentByTag("Login") == null) {
            final LoginFragment page = LoginFragment.newInstance();
            final androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(4097); // 4097 = TRANSIT_FRAGMENT_OPEN
            // replace removes whatever occupies singlePane, so Login ends up as the only screen in
            // it.
            transaction.replace(R.id.singlePane, page, "Login");
            commitTransaction(manager, transaction);
        }
    }

    @Override
    public void showLoggedOut() {
        logger.log("showLoggedOut");
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.popBackStack(null, 1); // 1 = POP_BACK_STACK_INCLUSIVE
        manager.executePendingTransactions();
        // Same sequence as showLogin, using the LoggedOut tag and screen.
        if ((LoggedOutFragment) manager.findFragmentByTag("LoggedOut") == null) {
            final LoggedOutFragment page = LoggedOutFragment.newInstance();
            final androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(4097); // 4097 = TRANSIT_FRAGMENT_OPEN
            transaction.replace(R.id.singlePane, page, "LoggedOut");
            commitTransaction(manager, transaction);
        }
    }

    /**
     * Clears the back stack as showLogin does. It then either creates the landing screen with the
     * tab arguments or, when one exists, passes it the same arguments to reselect.
     */
    public void showMain(int tabId) {
        logger.log("showMain");
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.popBackStack(null, 1); // 1 = POP_BACK_STACK_INCLUSIVE
        manager.executePendingTransactions();

        // Built before the lookup because both branches need it: set on a new page, or passed to
        // restoreSelection on the existing one.
        Bundle arguments = LandingFragment.createArguments(tabId);
        // Anything registered under Main must be a LandingFragment, or this cast throws
        // ClassCastException.
        LandingFragment page = (LandingFragment) manager.findFragmentByTag("Main");
        if (page == null) {
            final Fragment newPage = LandingFragment.newInstance();
            newPage.setArguments(arguments);
            final androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(4097); // 4097 = TRANSIT_FRAGMENT_OPEN
            transaction.replace(R.id.singlePane, newPage, "Main");
            commitTransaction(manager, transaction);
        } else {
            // No transaction here: the existing landing fragment stays in place and only its
            // selection changes.
            page.restoreSelection(arguments);
        }
    }

    @Override
    public void showSendMoneyDetails(@NotNullParam CmnId processId, int selectedTab) {
        logger.log("showSendMoneyDetails");
        // The process id keeps one details screen per process; selectedTab is used only when a new
        // fragment is built.
        final String fragmentTag = "SendMoneyDetails-" + processId.asString();

        Fragment page = findFragment(fragmentTag);
        if (page == null) {
            page = SendMoneyDetailsFragment.newInstance(processId, selectedTab);
        }
        showFragment(page, fragmentTag);
    }

    @Override
    public void showTopupCouponList(long commandId) {
        logger.log("showTopupCouponList");
        Fragment page = findFragment("TopupCouponList");
        // Reuses the generic service list with the topup key; showParking uses the same class with
        // the parking key and its own tag.
        showFragment(page != null ? page : ServiceListFragment.newInstance("topup"), "TopupCouponList");
    }

    @Override
    public void showMobileVignette() {
        logger.log("showMobileVignette");
        Fragment page = findFragment("MobileVignette");
        showFragment(page != null ? page : VignetteFragment.newInstance(), "MobileVignette");
    }

    @Override
    public void showParking(Vehicle vehicle) {
        logger.log("showParking");
        Fragment page = findFragment("Parking2");
        showFragment(page != null ? page : ServiceListFragment.newInstance("parking"), "Parking2");
    }

    @Override
    public void activateMpi(final Mpi mpi) {
        logger.log("activateMpi");
        ActivateMpiDialog.newInstance(mpi).show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void deleteMpi(final Mpi mpi) {
        logger.log("deleteMpi");
        MpinDeleteDialog.newInstance(mpi).show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void showMpiTransactions(final Mpi mpi) {
        logger.log("showTransactions");
        // The mpi number keeps one Mpi-specific list per card, apart from the unfiltered list.
        String tag = "TransactionList-" + mpi.mpiNumber;
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : TransactionListFragment.newInstanceForMpi(mpi), tag);
    }

    @Override
    public void authenticateThreeDSecure(final Mpi mpi) {
        logger.log("threeDSecureAuth");
        // Keyed by card number, like the detail and transaction-list screens, so each card has its
        // own authentication screen.
        String tag = "ThreeDSecureAuth-" + mpi.mpiNumber;
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : ThreeDSecureFragment.newInstance(mpi), tag);
    }

    @Override
    public void showMpiDetail(final Mpi mpi) {
        logger.log("showMpiDetail");
        String tag = "MpiDetail-" + mpi.mpiNumber;
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : MpiDetailFragment.newInstance(mpi), tag);
    }

    @Override
    public void showNewnessPhoneInsurancePage() {
        logger.log("showNewnessPhoneInsurancePage");
        Fragment page = findFragment("NewnessPhoneInsurancePage");
        showFragment(page != null ? page : NewnessPhoneInsuranceFragment.newInstance(), "NewnessPhoneInsurancePage");
    }

    @Override
    public void showNewnessTelenorSafePage() {
        logger.log("showNewnessTelenorSafePage");
        Fragment page = findFragment("NewnessTelenorSafePage");
        showFragment(page != null ? page : NewnessWebViewFragment.newInstance(), "NewnessTelenorSafePage");
    }

    @Override
    public void showNewnessDeezerPage() {
        logger.log("showNewnessDeezerPage");
        Fragment page = findFragment("TAG_NEWNESS_DEEZER_PAGE");
        showFragment(page != null ? page : NewnessDeezerFragment.newInstance(), "TAG_NEWNESS_DEEZER_PAGE");
    }

    @Override
    public void showNewnessList() {
        logger.log("showNewnessList");
        Fragment page = findFragment("NewnessList");
        showFragment(page != null ? page : NewnessFragment.newInstance(), "NewnessList");
    }

    @Override
    public void showLotto() {
        logger.log("showLotto");
        Fragment page = findFragment("Lotto");
        showFragment(page != null ? page : LottoFragment.newInstance(), "Lotto");
    }

    @Override
    public void showIntegratedTransactionDetail(IntegratedMerchantProcess op) {
        logger.log("showTransactionDetail");
        String tag = "TransactionDetail-" + op.getId().asString();
        Fragment page = findFragment(tag);
        // Keyed by the process id string, so each integrated merchant process opens its own detail
        // screen.
        showFragment(page != null ? page : IMProcessDetailFragment.newInstance(op), tag);
    }

    @Override
    public void showTransactionDetail(PaymentTransaction transaction, boolean compoundTransaction) {
        logger.log("showTransactionDetail");
        // Keyed by transaction id; compoundTransaction affects only a newly created fragment.
        String tag = "TransactionDetail-" + transaction.id;
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : Transaction2Fragment.newInstance(transaction, compoundTransaction), tag);
    }

    @Override
    public void deleteTransaction(PaymentTransaction op) {
        logger.log("deleteTransaction");
        DeleteTransactionDialog.newInstance(op).show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void deleteOldTransactions() {
        logger.log("deleteOldTransactions");
        DeleteOldTransactionsDialog.newInstance().show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void showTransactions() {
        logger.log("showTransactions");
        Fragment page = findFragment("TransactionList");
        showFragment(page != null ? page : TransactionListFragment.newInstance((Filters.TransactionFilter) Filters.PASS_VISIBLE), "TransactionList");
    }

    @Override
    public void showNmfrActiveVignettes(Vehicle vehicle) {
        logger.log("showNmfrActiveVignettes");
        // Country code and plate follow the MobileVignette prefix, so country XX and plate ABC123
        // give MobileVignetteXX-ABC123 and each vehicle has its own screen.
        String tag = "MobileVignette" + vehicle.mCountryCode + "-" + vehicle.mLicensePlate;
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : NmfrActiveVignettesFragment.newInstance(vehicle), tag);
    }

    @Override
    public void clearLottoHistory() {
        logger.log("clearLottoHistory");
        LottoHistoryClearDialog.newInstance().show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void showBiometricSetup() {
        logger.log("showBiometricSetup");
        // Shown through show() like the dialogs, so it is not looked up by tag and each call shows
        // a new one.
        BiometricSetupFragment.newInstance().show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void showBuyTicketMPinEntry(PurchaseOrder purchaseOrder) {
        logger.log("showBuyTicketMPinEntry");
        // Keyed by the ordered product's id, so a second order for the same product reuses the
        // first PIN screen and the order it was built with.
        String tag = "TAG_TICKET_BUY_MPIN-" + purchaseOrder.product.baseProduct().productId();
        Fragment page = findFragment(tag);
        showFragment(page != null ? page : TicketBuyMPinFragment.newInstance(purchaseOrder), tag);
    }

    @Override
    public void deleteAddress(Address address) {
        logger.log("deleteAddress");
        AddressDeleteDialog.newInstance(address).show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void showMandatoryUpdate() {
        logger.log("showMandatoryUpdate");
        Fragment page = findFragment("MandatoryUpdate");
        showFragment(page != null ? page : MandatoryUpdateFragment.newInstance(), "MandatoryUpdate");
    }

    @Override
    public void showLoggedIn() {
        logger.log("showLoggedIn");
        // A logged-in user lands on the main screen.
        showMainLanding();
    }

    @Override
    public void showMpiInfo(final Mpi mpi) {
        logger.log("showMpiInfo");
        // Uses the MpiDetail tag, so the info and detail views of one card are the same screen.
        showMpiDetail(mpi);
    }

    @Override
    public void showTicketsLanding() {
        // Called on every back stack change: the screen shown is refreshed, nothing is opened.
        updateNavigation();
    }

    @Override
    public void showContent(String content) {
        logger.log("showContent");
        // The content goes straight to the inherited showMessage, and no fragment is opened.
        showMessage(content);
    }

    @Override
    public void showNewnessPrivacy() {
        logger.log("showNewnessPrivacy");
        // Uses the TAG_PP screen, so this call and showPrivacyPolicy show the same fragment.
        showPrivacyPolicy();
    }

    @Override
    public void showTermsAndConditions() {
        // Delegates without logging a step of its own; showTnc logs the step.
        showTnc();
    }

    @Override
    public void goBack() {
        logger.log("goBack");
        // Pops only the top back stack entry, and the pop is queued rather than run at once as in
        // showLogin.
        activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onError(Exception e) {
        logger.error("onError", e);
        // The exception is logged first, and errorDescriber then turns it into the text shown to
        // the user.
        showMessage(errorDescriber.describeError(activity, e));
    }

    @Override
    public void onFragmentError(Fragment fragment, Exception e) {
        // Same as onError, with the failing fragment added to the log line.
        logger.error("onFragmentError " + fragment, e);
        showMessage(errorDescriber.describeError(activity, e));
    }

    @Override
    public void configureTransaction(androidx.fragment.app.FragmentTransaction transaction, String tag) {
        // Keeps the base configuration unchanged for every transaction.
        super.configureTransaction(transaction, tag);
    }
}
