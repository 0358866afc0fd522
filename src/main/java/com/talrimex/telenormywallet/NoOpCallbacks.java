/*
 * Implements every TicketingView callback with an empty body, so an instance can stand wherever
 * such a view is required and ignores every call. It holds no state and reads none of its
 * arguments. Subclasses can override just the callbacks they need and inherit silence for the
 * rest.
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
import androidx.annotation.NonNull;

public class NoOpCallbacks implements TicketingView {
    @Override
    public void onShow() {
    }

    /**
     * The exception is dropped: nothing is logged, shown or rethrown.
     */
    @Override
    public void onError(Exception exception) {
    }

    /**
     * The back-stack listener is not registered anywhere, so it never receives changes through
     * this view.
     */
    @Override
    public void onFragmentAdded(Fragment fragment, FragmentManager.OnBackStackChangedListener callback) {
    }

    /**
     * Both the fragment and the exception are ignored.
     */
    @Override
    public void onFragmentError(Fragment fragment, Exception exception) {
    }

    @Override
    public void showWelcome() {
    }

    @Override
    public void showLogin() {
    }

    @Override
    public void showSetup() {
    }

    @Override
    public void showRefresh() {
    }

    @Override
    public void showAvailableProduct(AvailableProduct product) {
    }

    @Override
    public void showGameList() {
    }

    @Override
    public void showGameType(GameType gameType) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
    }

    /**
     * The existing payments list is neither read nor modified.
     */
    @Override
    public void showDateRange(Date startDate, Date endDate, List<Payment2> existing) {
    }

    @Override
    public void showMetroRoute(MetroLine route, PurchasedProduct product) {
    }

    /**
     * The listener is never invoked, so no period selection is reported back to the caller.
     */
    @Override
    public void showPeriods(ArrayList<Period> periods, ValidityPeriodListFragment.PeriodSelectionListener listener) {
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void showReceipt(PurchasedProduct product) {
    }

    /**
     * The barcode bitmap is neither drawn nor recycled; it stays in the caller's hands.
     */
    @Override
    public void showTicketCard(String title, boolean visible, long id, boolean active, boolean reversable, Bitmap barcode, String tagId) {
    }

    @Override
    public void showTicket(PurchasedProduct product) {
    }

    @Override
    public void showRelatedTag(RelatedTag product) {
    }

    @Override
    public void showCheckout() {
    }

    @Override
    public void showTicketCheckout() {
    }

    @Override
    public void showOrder(PurchaseOrder order) {
    }

    @Override
    public void showSummary() {
    }

    /**
     * id is marked NonNull by the interface but is not read here, and progress is ignored.
     */
    @Override
    public void showProcessStep(@NonNull CmnId id, int progress) {
    }

    @Override
    public void showProductDetails(BaseProduct product) {
    }

    @Override
    public void showPaymentDone() {
    }

    @Override
    public void showAddress(Address address) {
    }

    @Override
    public void showBillingAddress(Address address) {
    }

    @Override
    public void showStatus(PaymentTransaction transaction, boolean status) {
    }

    /**
     * None of the five Mpi callbacks shows anything or reads or changes the Mpi object passed in.
     */
    @Override
    public void showMpiPrompt(Mpi mpi) {
    }

    @Override
    public void showMpiChallenge(Mpi mpi) {
    }

    @Override
    public void showMpiError(Mpi mpi) {
    }

    @Override
    public void showMpiResult(Mpi mpi) {
    }

    @Override
    public void showMpiStatus(Mpi mpi) {
    }

    @Override
    public void showValidation(PurchasedProduct product) {
    }

    @Override
    public void showActivation(PurchasedProduct product) {

    }

    @Override
    public void showPurchasedProduct(PurchasedProduct product) {

    }

    /**
     * The ttl value is ignored and no timer is started.
     */
    @Override
    public void showTimeout(long ttl) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showFailure() {

    }

    @Override
    public void showWarning() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showEmptyCart() {

    }

    @Override
    public void showNoTickets() {

    }

    @Override
    public void showOffline() {

    }

    @Override
    public void showCancelled() {

    }

    @Override
    public void showSplash() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Like showLoader and showProgress below, this changes no loading state.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoader() {

    }

    @Override
    public void showConnecting() {

    }

    @Override
    public void showInfo(PaymentTransaction transaction) {

    }

    @Override
    public void showThinProcess(ThinClientProcess process) {

    }

    @Override
    public void showMerchantProcess(IntegratedMerchantProcess process) {

    }

    @Override
    public void showVehicle(Vehicle vehicle) {

    }

    @Override
    public void showConfirm() {

    }

    /**
     * No dialog is tracked, so there is nothing to dismiss.
     */
    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDone() {

    }

    @Override
    public void showPage(int page) {

    }

    @Override
    public void showHelp() {

    }

    /**
     * No back navigation happens; callers see no change of screen.
     */
    @Override
    public void navigateBack() {

    }

    @Override
    public void showSettings() {

    }

    /**
     * No dialog is created and the context is not used, so the listener's callbacks never fire.
     */
    @Override
    public void showShareDialog(Context context, AlertDialogFragment.Listener listener) {

    }
}
