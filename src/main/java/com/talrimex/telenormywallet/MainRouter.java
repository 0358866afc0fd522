/*
 * Declares the navigation and error actions the main activity can ask for, grouped by area: shell
 * and account screens, settings and help pages, news pages, personal data, transactions, bank
 * cards (MPIs), lotto and vignettes, and tickets. Each method carries only what its screen needs,
 * such as the Mpi, process id, ticket or already-loaded list. How a call changes the screen is
 * left to the implementation.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.app.etickets.model.PurchaseOrder;
import com.melrebex.app.etickets.ui.ValidityPeriodListFragment;
import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.personaldata.data.Address;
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

/**
 * The main activity's presenter: every screen change and error the activity hands on
 * (MainScreenRouter while started, NoOpMainRouter otherwise).
 */
public interface MainRouter {
    void showMainLanding();
    void showLoggedIn();
    void showLoggedOut();
    void showLogin();
    void showActionList();
    void showMandatoryUpdate();
    void goBack();
    /**
     * onError is for errors not tied to a screen; onFragmentError also gets the fragment that
     * failed, so the error can be handled in that screen.
     */
    void onError(Exception e);
    void onFragmentError(Fragment fragment, Exception e);
    /**
     * The fragment comes with the back-stack listener it wants registered.
     */
    void registerFragmentCallbacks(Fragment fragment, FragmentManager.OnBackStackChangedListener callbacks);
    /**
     * Progress is shown and hidden by separate calls, so callers should hide it on both the
     * success and the error path.
     */
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void updateNavigation();
    /**
     * Takes the Context to build the alert with and the listener that receives the dialog's
     * result.
     */
    void showAlert(Context context, AlertDialogFragment.Listener callback);

    void showTnc();
    void showFaq();
    void showAbout();
    void showPrivacyPolicy();
    void changeMpin();
    void showBiometricSetup();

    void showNewnessTelenorSafePage();
    void showNewnessPhoneInsurancePage();
    void showNewnessDeezerPage();
    void showNewnessList();
    void showNewnessPrivacy();
    void showNewnessHboPage();
    void showNewnessMyTvPage();

    void showPersonalData();
    void showAddressDetail(Address address);
    void deleteAddress(Address address);

    /**
     * The transactions between start and end come already loaded; the router gets the list and
     * does not fetch it.
     */
    void showTransactionHistory(Date start, Date end, List<TransactionItem> transactions);
    void showTransactions();
    void deleteOldTransactions();
    void showTransactionDetail(PaymentTransaction transaction, boolean emailRequest);
    void deleteTransaction(PaymentTransaction transaction);
    void showIntegratedTransactionDetail(IntegratedMerchantProcess process);
    /**
     * The top-up is named only by its transaction id, not by a loaded object.
     */
    void showTopupCouponList(long transactionId);
    void approve3DSProcess(ThinClientProcess process);
    /**
     * The process is named by its CmnId; selectedTab is the tab index the screen opens on.
     */
    void showSendMoneyDetails(CmnId processId, int selectedTab);

    /**
     * Each card action below takes the Mpi it acts on; adding a card takes no argument because the
     * card does not exist yet.
     */
    void addBankCard();
    void showMpiDetail(Mpi mpi);
    void showMpiInfo(Mpi mpi);
    void showMpiTransactions(Mpi mpi);
    void activateMpi(Mpi mpi);
    void deleteMpi(Mpi mpi);
    void authenticateThreeDSecure(Mpi mpi);

    void showLotto();
    void showLottoHistory(GameType gameType);
    void clearLottoHistory();
    void showMobileVignette();
    void showActiveVignettesDialog();
    void showParking(Vehicle vehicle);
    void showNmfrActiveVignettes(Vehicle vehicle);

    void showTicketsOverview();
    void showTicketsLanding();
    void showTicketsSettings();
    void showProviders();
    void showBuyTicketsLanding();
    void showNearestMetroStations(PurchasedProduct product);
    void showTicketBuyingOptions(BaseProduct product);
    /**
     * Everything the animation shows is passed as plain values, including the logo Bitmap, so the
     * screen needs no ticket object; validatedAt is a long timestamp.
     */
    void showTicketAnimation(String code, boolean valid, long validatedAt, boolean stateAid,
                             boolean identifiersRequired, Bitmap logo, String productName);
    void showScanQrCode(PurchasedProduct ticket);
    void showMetroLineStations(MetroLine line, PurchasedProduct ticket);
    void showTicketsInCategory(RelatedTag tag);
    void showTicketDetails(AvailableProduct product);
    void showBuyTicketMPinEntry(PurchaseOrder order);
    void showPurchasedTicketDetails(PurchasedProduct ticket);
    void showUsedTicketDetails(PurchasedProduct ticket);
    /**
     * The QR code arrives as a string of image data, not as a bitmap.
     */
    void showTicketQr(String imageData);
    void showContent(String content);
    void showUsedTicketsList();
    /**
     * The chosen period is reported through listener, not returned.
     */
    void showValidityPeriodChooser(ArrayList<Period> periods, ValidityPeriodListFragment.PeriodSelectionListener listener);
    void showTicketReturnConfirmation(PurchasedProduct ticket);
}
