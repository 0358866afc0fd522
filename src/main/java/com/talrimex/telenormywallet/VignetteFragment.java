package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.vignette.ConfirmVignetteSmsFragment;
import com.melrebex.app.vignette.VignetteStartFragment;
import com.melrebex.app.vignette.data.CurrentPurchase;
import com.melrebex.app.vignette.data.PurchaseState;
import com.melrebex.app.vignette.data.Vignette;

/**
 * The mobile vignette page: hosts the purchase form (VignetteStartFragment) in R.id.current_child
 * while no purchase runs and the waiting page (VignetteLoadingFragment) while the start SMS is out,
 * as the current vignette purchase (VignetteManager, "VignetteHistoryStore") says. A vignette the
 * form builds is confirmed in ConfirmVignetteSmsFragment; the confirmed one starts the purchase.
 * Written for the first commit's VignettePurchaseHost / OnVignetteConfirmedListener, which nothing
 * else implements (the way LottoFragment hosts the lotto pages); MainScreenRouter opens it as the
 * "MobileVignette" page.
 */
public class VignetteFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks<LoadResult<CurrentPurchase>>,
        VignettePurchaseHost, OnVignetteConfirmedListener {
    /**
     * The id from IdGenerator keeps this loader apart from other loaders in the same
     * LoaderManager.
     */
    public static final int LOADER_ID = IdGenerator.nextId();

    public static VignetteFragment newInstance() {
        return new VignetteFragment();
    }

    public static VignetteOperations operations() {
        return ServiceLocator.get(VignetteHistoryStore.TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.vignette_activity_title_vignette);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vignette, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adds the form only when no child is there yet, so a child restored after a configuration
        // change keeps its input.
        if (getChildFragmentManager().findFragmentById(R.id.current_child) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.current_child, VignetteStartFragment.newInstance())
                    .commit();
        }
        // From here on, the loaded purchase swaps the child page to match its state.
        LoaderHelper.initLoader(LoaderManager.getInstance(this), LOADER_ID, null, this);
    }

    @Override
    public Loader<LoadResult<CurrentPurchase>> onCreateLoader(int id, Bundle args) {
        // Uses the application context, so the loader holds no reference to this fragment's
        // activity.
        return new PurchaseLoader(requireContext().getApplicationContext());
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<CurrentPurchase>> loader, LoadResult<CurrentPurchase> result) {
        // On a failed load the exception goes to the error handler and the page shown stays
        // unchanged.
        if (result.getException() != null) {
            ServiceLocator.<ErrorHandler>lookup("ErrorHandlerInstance").get().handleError(result.getException());
        } else {
            showCurrentPurchase(result.getValue());
        }
    }

    @Override
    public void onLoaderReset(Loader<LoadResult<CurrentPurchase>> loader) {
    }

    /** The page for the purchase's state; a page already shown stays. */
    public final void showCurrentPurchase(CurrentPurchase purchase) {
        // A null purchase, or a result that arrives after the view is gone, changes nothing.
        if (purchase == null || getView() == null) {
            return;
        }
        Fragment current = getChildFragmentManager().findFragmentById(R.id.current_child);
        Fragment page = null;
        // START_SENT shows the waiting page; every other state shows the start form.
        if (purchase.mState == PurchaseState.START_SENT) {
            if (!(current instanceof VignetteLoadingFragment)) {
                page = VignetteLoadingFragment.newInstance();
            }
        } else if (!(current instanceof VignetteStartFragment)) {
            page = VignetteStartFragment.newInstance();
        }
        // Replaces only when the wrong page type is shown, so repeated loads keep the current page
        // and its state.
        if (page != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.current_child, page).commit();
        }
    }

    @Override
    public void confirmVignette(Vignette vignette, String vehicleTypeName) {
        // The dialog goes on the parent's manager, with this fragment as the listener that gets
        // onVignetteConfirmed.
        ConfirmVignetteSmsFragment.newInstance(vignette, vehicleTypeName, this).show(getParentFragmentManager(), null);
    }

    @Override
    public void onVignetteConfirmed(Vignette vignette) {
        // The plate is saved before the task starts, so it is kept even if starting the purchase
        // fails.
        PersistentStorage.setLicensePlate(vignette.mLicensePlate);
        new StartPurchaseTask(vignette).execute();
    }

    /** Starts the purchase: the start SMS goes out and the purchase is kept as START_SENT. */
    public static final class StartPurchaseTask extends ErrorReportingTask<Void, Void> {
        public final Vignette vignette;

        /**
         * A static class holding only the vignette, so the running task keeps no reference to the
         * fragment.
         */
        public StartPurchaseTask(Vignette vignette) {
            this.vignette = vignette;
        }

        @Override
        public Void runInBackground(Void... voids) throws Exception {
            operations().storeVignette(vignette);
            return null;
        }
    }

    /** The current vignette purchase, loaded again on each CurrentPurchaseChangedEvent. */
    public static final class PurchaseLoader extends AsyncLoader<CurrentPurchase> {
        public PurchaseLoader(Context context) {
            // Passing the event class makes the loader load again whenever a
            // CurrentPurchaseChangedEvent is posted.
            super(context, CurrentPurchaseChangedEvent.class);
        }

        @Override
        public CurrentPurchase load() throws Exception {
            // An exception thrown here reaches onLoadFinished as the result's exception.
            return operations().getCurrentPurchase();
        }
    }
}
