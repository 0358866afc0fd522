/*
 * Shows a list of ticket validity periods and reports the one clicked. newInstance stores the
 * periods as a serializable argument and the listener in a static field. onViewCreated reads the
 * periods back through getPeriods, feeds them to a ValidityPeriodListAdapter and routes clicks to
 * onPeriodSelected, which notifies the listener and then calls goBack. onDestroy clears the static
 * listener, so all instances share one listener and the last newInstance call sets it.
 */
package com.melrebex.app.etickets.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrebex.app.etickets.ui.adapters.ValidityPeriodListAdapter;
import com.melrebex.sdk.plugin.telenor.ticketing.model.Period;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.core.content.ContextCompat;
import com.talrimex.telenormywallet.DividerItemDecoration;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class ValidityPeriodListFragment extends ValidityPeriodListFragmentBase {
    public static final String PERIODS_KEY = "PERIODS";

    @BindView(R.id.ticket_validity_period_items)
    RecyclerView ticketValidityPeriodItemsList;

    // Notified with the period picked from the list.
    public static PeriodSelectionListener selectionListener;

    public static Fragment newInstance(final ArrayList<Period> periods,
                                       final PeriodSelectionListener periodSelectionListener) {
        // Static, so a second instance replaces the listener for the first, and destroying either
        // clears it for both.
        selectionListener = periodSelectionListener;
        final Bundle bundle = new Bundle();
        bundle.putSerializable(PERIODS_KEY, periods);
        final ValidityPeriodListFragment validityPeriodListFragment = new ValidityPeriodListFragment();
        validityPeriodListFragment.setArguments(bundle);
        return validityPeriodListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket_validity_period_list;
    }

    /**
     * Returns null when no arguments were set, and that null is what the adapter receives.
     */
    public final List<Period> getPeriods() {
        // The unchecked cast relies on newInstance having stored an ArrayList under PERIODS_KEY.
        return getArguments() != null ?
                (ArrayList<Period>) getArguments().getSerializable(PERIODS_KEY) :
                null;
    }

    public final void onPeriodSelected(final Period selectedPeriod) {
        // The listener may already be null after another instance's onDestroy, in which case only
        // goBack runs.
        if (selectionListener != null) {
            selectionListener.onPicked(selectedPeriod);
        }
        goBack();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_validity);
    }

    @Override
    public void onDestroy() {
        // Cleared so the static field does not keep the listener after this fragment is destroyed.
        selectionListener = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ticketValidityPeriodItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        ticketValidityPeriodItemsList.addItemDecoration(
                new DividerItemDecoration(
                        ContextCompat.getDrawable(getContext(), R.drawable.list_divider_0_0)
                )
        );
        final ValidityPeriodListAdapter validityPeriodListAdapter = new ValidityPeriodListAdapter(getPeriods());
        ticketValidityPeriodItemsList.setAdapter(validityPeriodListAdapter);
        // Each click calls onPeriodSelected with the Period the adapter passes.
        validityPeriodListAdapter.setPeriodClickListener(this::onPeriodSelected);
    }

    public interface PeriodSelectionListener {
        void onPicked(Period period);
    }
}
