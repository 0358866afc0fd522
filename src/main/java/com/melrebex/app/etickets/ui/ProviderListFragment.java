/*
 * Lets the user choose the city whose ticket provider is used for purchases. Cities load from the
 * ticket service when the view is created, with progress shown and content hidden until they
 * arrive. The adapter is then filled and filtered at once by whatever is already in the search
 * field, and each later edit filters it again. Picking a city stores its id and name as the
 * purchase provider and clears the ticket service cache when that pair differs from the stored
 * one. The keyboard is then hidden and the screen goes back.
 */
package com.melrebex.app.etickets.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.melrebex.app.etickets.ui.adapters.ProviderListAdapter;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.plugin.telenor.ticketing.model.City;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.core.content.ContextCompat;
import com.talrimex.telenormywallet.DividerItemDecoration;
import com.talrimex.telenormywallet.Formatter;
import javax.inject.Inject;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketReturnService;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.Navigator;

import java.util.List;

@AndroidEntryPoint
public class ProviderListFragment extends HiltProviderListFragment {
    @Inject
    public Navigator presenter;

    @Inject
    public TicketReturnService ticketService;

    @BindView(R.id.ticket_provider_items)
    RecyclerView tickeProviderItemsList;

    @BindView(R.id.editor_search)
    EditText searchText;

    /**
     * Created in onViewCreated, before loadProviders starts, so the callbacks below find it set.
     */
    public ProviderListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket_provider_list;
    }

    public static void showProgress(ProviderListFragment view) {
        view.showProgress();
    }

    /**
     * Hides the content while cities load.
     */
    public static void hideContent(ProviderListFragment view) {
        view.hideContent();
    }

    public static Fragment newInstance() {
        return new ProviderListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_my_city);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tickeProviderItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        tickeProviderItemsList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_0_0)));
        adapter = new ProviderListAdapter();
        tickeProviderItemsList.setAdapter(adapter);
        adapter.setListener(this::onCityPicked);

        loadProviders();
    }

    private void loadProviders() {
        // Both doOnSubscribe actions run on subscribe in order, showing progress and then hiding
        // content. Progress is hidden in doOnNext before showProviders fills the list and shows
        // the content.
        addSubscription(ticketService.getCities()
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showProgress(this))
                .doOnSubscribe(() -> hideContent(this))
                .doOnNext(this::onProvidersLoaded)
                .subscribe(this::showProviders, this::handleError));
    }

    private void showProviders(List<City> providers) {
        adapter.setCities(providers);
        // Applies the text already in the search field, so a query typed before the cities arrived
        // still narrows the new list.
        adapter.getFilter().filter(searchText.getText().toString());
        showContent();
    }

    public final void onProvidersLoaded(List list) {
        hideProgress();
    }

    @OnTextChanged(R.id.editor_search)
    public void onSearchTextChanged(CharSequence charSequence) {
        // Each text change filters the adapter's city list again with the full current text.
        adapter.getFilter().filter(charSequence.toString());
    }

    public final void onCityPicked(City city) {
        // A null city, or one without a name, changes nothing stored, but the keyboard is still
        // hidden and the screen still closes.
        if (city != null && city.cityName() != null) {

            String cityId = city.cityId();
            String cityName = city.cityName();
            Pair<String, String> newPair = new Pair(cityId, cityName);
            // Pair.equals compares both members, so the cache is cleared when either the id or the
            // name differs, and also when no provider has been stored yet.
            if (!newPair.equals(PersistentStorage.getEticketPurchaseProvider())) {
                ticketService.clearCache();
            }

            PersistentStorage.setEticketPurchaseProvider(newPair);
        }

        Formatter.hideKeyboard(getView());
        goBack();
    }
}
