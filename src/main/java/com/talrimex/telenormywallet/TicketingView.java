/*
 * Declares only void callbacks, so data flows one way, from the caller into the view, as model
 * objects or plain values. An implementing screen must supply every method here as well as those
 * of both parent interfaces.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.graphics.Bitmap;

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

/**
 * Screen callbacks for the ticketing and payment flows. The loading and error callbacks come from
 * LoadingView and ErrorCallback.
 */
public interface TicketingView extends LoadingView, ErrorCallback {
    void showAvailableProduct(AvailableProduct selectedProduct);

    void showBillingAddress(Address value);

    void showCheckout();

    /**
     * Takes both bounds as separate Date values together with the Payment2 list to present with
     * them.
     */
    void showDateRange(Date fromDate, Date toDate, List<Payment2> providers);

    void showActivation(PurchasedProduct product);

    void showAddress(Address address);

    /**
     * This and the four other Mpi callbacks each take the whole Mpi object, not fields extracted
     * from it.
     */
    void showMpiChallenge(Mpi mpi);

    void showMetroRoute(MetroLine metroRoute, PurchasedProduct value);

    void hideLoading();

    void showEmptyCart();

    void showPurchasedProduct(PurchasedProduct product);

    void showProductDetails(BaseProduct selectedProduct);

    void showCancelled();

    void showConfirm();

    void showEmpty();

    void showError();

    void showMessage(String message);

    /**
     * The caller passes its own PeriodSelectionListener with the periods, so the caller decides
     * what a selection does.
     */
    void showPeriods(ArrayList<Period> periods, ValidityPeriodListFragment.PeriodSelectionListener listener);

    void showGameList();

    void showGameType(GameType gameType);

    void showReceipt(PurchasedProduct product);

    void showDone();

    void showProgress();

    void showRelatedTag(RelatedTag tag);

    void showTicket(PurchasedProduct product);

    void showMpiPrompt(Mpi mpi);

    void clearSelection();

    void showMpiStatus(Mpi mpi);

    /**
     * hasPayments comes as its own flag beside the PaymentTransaction, so the view need not work
     * it out from the order.
     */
    void showStatus(PaymentTransaction order, boolean hasPayments);

    void showMpiError(Mpi mpi);

    void showInfo(PaymentTransaction order);

    void showLogin();

    void showMerchantProcess(IntegratedMerchantProcess ticketProduct);

    void showMpiResult(Mpi mpi);

    void showNoTickets();

    void showThinProcess(ThinClientProcess ticketProduct);

    void showSetup();

    void showNoNetwork();

    void showConnecting();

    /**
     * Each card detail arrives as a separate argument, with the image already a Bitmap, so the
     * caller does all the extraction; nothing here fixes the unit of duration.
     */
    void showTicketCard(String id, boolean refundable, long duration, boolean reloadable, boolean useable, Bitmap image, String productInfo);

    void showVehicle(Vehicle vehicle);

    void showWarning();

    void showOffline();

    void showOrder(PurchaseOrder order);

    void showPaymentDone();

    void showPage(int position);

    void showValidation(PurchasedProduct product);

    void navigateBack();

    void showLoader();

    void showFailure();

    void showSuccess();

    void showTimeout(long remaining);

    void showTicketCheckout();

    void showProcessStep(@NonNull CmnId inProgress, int currentStep);

    void showSettings();

    void showWelcome();

    void showHelp();

    void dismissDialog();

    void showSummary();

    void showSplash();

    /**
     * The caller supplies both the Context and the AlertDialogFragment.Listener, so the view needs
     * to hold neither itself.
     */
    void showShareDialog(Context context, AlertDialogFragment.Listener listener);

    void showRetry();
}
