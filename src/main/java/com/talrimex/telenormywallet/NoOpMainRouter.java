/*
 * Implements every MainRouter method with an empty body: no state is kept, no view or fragment is
 * touched, and each call returns at once. Requests are not queued either, so a screen asked for
 * here is not shown later.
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
 * The presenter of a stopped main activity: navigation requests are dropped.
 */
public class NoOpMainRouter implements MainRouter {
    /**
     * The login-state calls down to showMandatoryUpdate change nothing here, so a switch to logged
     * in or logged out made through this router leaves no trace.
     */
    @Override
    public void showMainLanding() {
    }

    @Override
    public void showLoggedIn() {
    }

    @Override
    public void showLoggedOut() {
    }

    @Override
    public void showLogin() {
    }

    @Override
    public void showActionList() {
    }

    @Override
    public void showMandatoryUpdate() {
    }

    /**
     * goBack pops no back stack and closes nothing.
     */
    @Override
    public void goBack() {
    }

    /**
     * The exception is dropped: it is neither shown, logged nor rethrown, so the caller goes on as
     * if the call succeeded.
     */
    @Override
    public void onError(Exception e) {
    }

    /**
     * Same for a fragment's error; the fragment itself is not touched.
     */
    @Override
    public void onFragmentError(Fragment fragment, Exception e) {
    }

    /**
     * The listener is not added to any FragmentManager, so it never hears of back stack changes
     * made later.
     */
    @Override
    public void registerFragmentCallbacks(Fragment fragment, FragmentManager.OnBackStackChangedListener callbacks) {
    }

    /**
     * Progress calls do nothing, so a show without a matching hide leaves nothing on screen to
     * clear.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * The message is discarded without being displayed.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void updateNavigation() {
    }

    /**
     * The callback is never invoked, so a caller waiting on the alert's answer gets none.
     */
    @Override
    public void showAlert(Context context, AlertDialogFragment.Listener callback) {
    }

    /**
     * Terms, FAQ, about and privacy policy requests open no page.
     */
    @Override
    public void showTnc() {
    }

    @Override
    public void showFaq() {
    }

    @Override
    public void showAbout() {
    }

    @Override
    public void showPrivacyPolicy() {
    }

    /**
     * No MPIN change or biometric setup starts.
     */
    @Override
    public void changeMpin() {
    }

    @Override
    public void showBiometricSetup() {
    }

    /**
     * None of the news page requests opens a page.
     */
    @Override
    public void showNewnessTelenorSafePage() {
    }

    @Override
    public void showNewnessPhoneInsurancePage() {
    }

    @Override
    public void showNewnessDeezerPage() {
    }

    @Override
    public void showNewnessList() {
    }

    @Override
    public void showNewnessPrivacy() {
    }

    @Override
    public void showNewnessHboPage() {
    }

    @Override
    public void showNewnessMyTvPage() {
    }

    /**
     * Personal data and address requests are dropped; deleteAddress removes nothing.
     */
    @Override
    public void showPersonalData() {
    }

    @Override
    public void showAddressDetail(Address address) {
    }

    @Override
    public void deleteAddress(Address address) {
    }

    /**
     * The given dates and list are neither read nor kept.
     */
    @Override
    public void showTransactionHistory(Date start, Date end, List<TransactionItem> transactions) {
    }

    @Override
    public void showTransactions() {
    }

    /**
     * Neither delete call removes a transaction.
     */
    @Override
    public void deleteOldTransactions() {
    }

    @Override
    public void showTransactionDetail(PaymentTransaction transaction, boolean emailRequest) {
    }

    @Override
    public void deleteTransaction(PaymentTransaction transaction) {
    }

    @Override
    public void showIntegratedTransactionDetail(IntegratedMerchantProcess process) {
    }

    /**
     * The transaction id is ignored.
     */
    @Override
    public void showTopupCouponList(long transactionId) {
    }

    /**
     * The 3-D Secure process is neither approved nor shown and keeps whatever state it had.
     */
    @Override
    public void approve3DSProcess(ThinClientProcess process) {
    }

    @Override
    public void showSendMoneyDetails(CmnId processId, int selectedTab) {
    }

    /**
     * Bank card calls neither open a screen nor activate, delete or authenticate the card.
     */
    @Override
    public void addBankCard() {
    }

    @Override
    public void showMpiDetail(Mpi mpi) {
    }

    @Override
    public void showMpiInfo(Mpi mpi) {
    }

    @Override
    public void showMpiTransactions(Mpi mpi) {
    }

    @Override
    public void activateMpi(Mpi mpi) {
    }

    @Override
    public void deleteMpi(Mpi mpi) {
    }

    @Override
    public void authenticateThreeDSecure(Mpi mpi) {
    }

    /**
     * Lotto calls show nothing, and clearLottoHistory clears nothing.
     */
    @Override
    public void showLotto() {
    }

    @Override
    public void showLottoHistory(GameType gameType) {
    }

    @Override
    public void clearLottoHistory() {
    }

    /**
     * Vignette and parking calls ignore the vehicle and open nothing.
     */
    @Override
    public void showMobileVignette() {
    }

    @Override
    public void showActiveVignettesDialog() {
    }

    @Override
    public void showParking(Vehicle vehicle) {
    }

    @Override
    public void showNmfrActiveVignettes(Vehicle vehicle) {
    }

    /**
     * Ticket screens are not opened; the product or ticket passed in is not read.
     */
    @Override
    public void showTicketsOverview() {
    }

    @Override
    public void showTicketsLanding() {
    }

    @Override
    public void showTicketsSettings() {
    }

    @Override
    public void showProviders() {
    }

    @Override
    public void showBuyTicketsLanding() {
    }

    @Override
    public void showNearestMetroStations(PurchasedProduct product) {
    }

    @Override
    public void showTicketBuyingOptions(BaseProduct product) {
    }

    /**
     * The code, logo and other values are ignored, so no validation animation plays.
     */
    @Override
    public void showTicketAnimation(String code, boolean valid, long validatedAt, boolean stateAid, boolean identifiersRequired, Bitmap logo, String productName) {
    }

    @Override
    public void showScanQrCode(PurchasedProduct ticket) {
    }

    @Override
    public void showMetroLineStations(MetroLine line, PurchasedProduct ticket) {
    }

    @Override
    public void showTicketsInCategory(RelatedTag tag) {
    }

    @Override
    public void showTicketDetails(AvailableProduct product) {
    }

    @Override
    public void showBuyTicketMPinEntry(PurchaseOrder order) {
    }

    @Override
    public void showPurchasedTicketDetails(PurchasedProduct ticket) {
    }

    @Override
    public void showUsedTicketDetails(PurchasedProduct ticket) {
    }

    @Override
    public void showTicketQr(String imageData) {
    }

    @Override
    public void showContent(String content) {
    }

    @Override
    public void showUsedTicketsList() {
    }

    /**
     * The listener is never called, so no period is ever reported as chosen.
     */
    @Override
    public void showValidityPeriodChooser(ArrayList<Period> periods, ValidityPeriodListFragment.PeriodSelectionListener listener) {
    }

    /**
     * No return is confirmed; the ticket is left as it was.
     */
    @Override
    public void showTicketReturnConfirmation(PurchasedProduct ticket) {
    }
}
