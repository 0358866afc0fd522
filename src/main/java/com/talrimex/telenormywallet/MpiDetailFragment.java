/*
 * Shows one card's details, found by an id stored in the fragment arguments. onActivityCreated and
 * onResume pass those arguments to LoaderHelper.startLoader, and onCreateLoader builds a
 * PaymentModuleLoader for the id. onLoadFinished sends the result to the error handler, to bindMpi
 * plus a background MpiRefreshTask, or to showNotFound. onStart shows the progress view, which
 * bindMpi or showNotFound later hides. The bound card in mpi drives the options menu: activate is
 * offered only while the card waits for the user, and delete goes through biometric confirmation
 * when that is available.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.melrebex.app.mpi.MpiBiometricsFragment;
import com.melrebex.app.mpi.MpiStatus;
import com.melrebex.app.widget.CaptionIconText;
import com.melrebex.app.widget.bankcard.BankCardView;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

public class MpiDetailFragment extends MpiBiometricsFragment implements LoaderManager.LoaderCallbacks<LoadResult<Mpi>> {
    public static final Logger log = Logger.forClass(MpiDetailFragment.class);
    public static final String MPI_ID_ARG = (MpiDetailFragment.class.getName() + ".MPI_ID");
    public BankCardView bankCardView;
    /**
     * Drawn from IdGenerator when the fragment is constructed. The same id is used to start and to
     * destroy this fragment's loader.
     */
    public final int loaderId = IdGenerator.nextId();
    public Mpi mpi;
    public final int stateId = IdGenerator.nextId();
    public CaptionIconText statusView;

    /**
     * Stores only the card's mpiNumber, not the card itself, so the card is loaded again from that
     * id after the fragment is created.
     */
    public static MpiDetailFragment newInstance(Mpi aMpi) {
        Bundle args = new Bundle();
        args.putInt(MPI_ID_ARG, aMpi.mpiNumber);
        MpiDetailFragment fragment = new MpiDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Bundle getArgs() {
        return getArguments();
    }

    public int getMpiId() {
        return getArguments().getInt(MPI_ID_ARG);
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<Mpi>> dataLoader, LoadResult<Mpi> loadResult) {
        // An exception is handled first, even if a value is also present. A value that fails
        // isNotDeleted shows the not-found state.
        if (loadResult.getException() != null) {
            ((ErrorHandler) ServiceLocator.get("ErrorHandlerInstance")).get().handleError(loadResult.getException());
        } else if (MpiUtils.isNotDeleted(loadResult.getValue())) {
            bindMpi(loadResult.getValue());
            // After the loaded card is bound, a refresh task starts for the same id; new Void[0]
            // passes no parameters.
            new MpiRefreshTask(getMpiId()).execute(new Void[0]);
        } else {
            showNotFound();
        }
    }

    public final void bindMpi(Mpi aMpi) {
        // Null is ignored, so onLoaderReset keeps the last bound card and leaves the views
        // unchanged.
        if (aMpi != null) {
            this.mpi = aMpi;
            // Without a view the card is still stored in mpi for the menu to use, but no views
            // change.
            if (getView() != null) {
                setViewVisibilityById(R.id.content, true);
                setViewVisibilityById(R.id.progress, false);
                // Rebuilds the options menu, so onPrepareOptionsMenu checks the activate item
                // again for the new card.
                getActivity().supportInvalidateOptionsMenu();
                View root = getView();
                // Only bank cards fill the card view, the status and the error line. For other
                // types the content is shown as laid out.
                if (this.mpi instanceof BankCard) {
                    BankCard bankCard = (BankCard) this.mpi;
                    this.bankCardView.setBankCard(bankCard);
                    MpiStatus status = MpiUtils.getStatus(this.mpi);
                    this.statusView.setText(MpiUtils.getStatusText(getActivity(), status));
                    this.statusView.setIcon(MpiUtils.getStatusIcon(status));
                    CaptionIconText mpiDetailError = (CaptionIconText) root.findViewById(R.id.mpi_detail_error);
                    // A null or zero cardId means there is no error message to show.
                    if (bankCard.cardId == null || bankCard.cardId.intValue() == 0) {
                        mpiDetailError.setVisibility(View.GONE);
                    } else {
                        mpiDetailError.setText(ErrorMapper.fromResultCode(getActivity(), bankCard.cardId).getUserMessage());
                        mpiDetailError.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /** The card is gone (deleted): neither progress nor content, only the not-found text. */
    public final void showNotFound() {
        if (getView() != null) {
            setViewVisibilityById(R.id.progress, false);
            setViewVisibilityById(R.id.content, false);
            setViewVisibilityById(R.id.empty, true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoaderHelper.startLoader(getLoaderManager(), this.loaderId, getArgs(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.activity_title_mpi_detail);
        // Kept across configuration changes, so fields such as mpi and the loader ids survive when
        // the activity is recreated.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public Loader<LoadResult<Mpi>> onCreateLoader(int id, Bundle args) {
        // Reads the id from the Bundle passed to startLoader, which is the fragment arguments.
        return new PaymentModuleLoader(getActivity().getApplicationContext(), args.getInt(MPI_ID_ARG));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mpi_detail, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mpi_detail, container, false);
        this.statusView = (CaptionIconText) view.findViewById(R.id.mpi_detail_card_status);
        this.bankCardView = (BankCardView) view.findViewById(R.id.mpi);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLoaderManager().destroyLoader(this.loaderId);
    }

    @Override
    public void onLoaderReset(Loader<LoadResult<Mpi>> dataLoader) {
        bindMpi(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before a card is bound, both items fall through to the superclass.
        if (this.mpi != null) {
            int itemId = item.getItemId();
            if (itemId == R.id.activate_mpi) {
                ((NavigableActivity) getActivity()).activateMpi(this.mpi);
                return true;
            } else if (itemId == R.id.delete_mpi) {
                try {
                    // When biometrics are available, deletion waits for confirmation in
                    // confirmDeleteCard. Otherwise the activity deletes the card directly.
                    if (this.mBiometricHelper.canAuthenticate()) {
                        confirmDeleteCard(this.mpi);
                    } else {
                        ((NavigableActivity) getActivity()).deleteMpi(this.mpi);
                    }
                } catch (Exception e) {
                    handleError(e);
                }
                // Tracked on every delete selection, including when the delete path threw.
                Metrics.getInstance().trackEvent(R.string.metrics_key_card_detail_delete);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // mpi may still be null here, before the first load finishes.
        Formatter.setMenuItemVisible(menu, R.id.activate_mpi, MpiUtils.isWaitingForUser(this.mpi));
    }

    @Override
    public void onResume() {
        super.onResume();
        LoaderHelper.startLoader(getLoaderManager(), this.loaderId, getArgs(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start resets the screen to the loading state until the loader result binds the
        // views again.
        setViewVisibilityById(R.id.content, false);
        setViewVisibilityById(R.id.progress, true);
    }
}
