/*
 * Shows the stations of one metro line in two lists: all stations at once from the argument, and
 * the nearest stations once a location lookup succeeds. The line and the purchased product arrive
 * serialized in the arguments set by newInstance. A location permission request runs on every
 * start, and its result is passed on to MetroLocationPermissions. Choosing a station in either
 * list loads the product's secrets for that station's verification code, pairs them with the
 * owner's logo bitmap, closes this screen and opens the ticket pass.
 */
package com.melrebex.app.etickets.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrebex.app.etickets.model.MetroLine;
import com.melrebex.app.etickets.model.MetroStation;
import com.melrebex.app.etickets.ui.adapters.MetroStationsListAdapter;
import com.melrebex.app.etickets.utils.MetroStationUtils;
import com.melrebex.sdk.plugin.telenor.ticketing.model.ProductSecrets;
import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.core.content.ContextCompat;
import android.util.Pair;
import com.talrimex.telenormywallet.DividerItemDecoration;
import javax.inject.Inject;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.MetroLocationPermissions;
import com.talrimex.telenormywallet.Navigator;
import com.talrimex.telenormywallet.NeedsLocationPermission;
import com.talrimex.telenormywallet.PermissionRequired;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ScreenScoped;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.TicketUtils;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;

@AndroidEntryPoint
@ScreenScoped
public class MetroLineStationListFragment extends HiltMetroLineStationListFragment {

    /**
     * Argument keys. getLine and getProduct cast the lookups without checks, so the fragment must
     * be created through newInstance.
     */
    public static final String PRODUCT_ARG = "PRODUCT";
    public static final String LINE_ARG = "LINE";
    public static final Logger logger = Logger.forClass(MetroLineStationListFragment.class);

    @BindView(R.id.nearest_metro_stations_list) RecyclerView nearestMetroStations;
    @BindView(R.id.nearest_metro_content) View nearestMetroContent;
    @BindView(R.id.enable_location_view) TextView enableLocationView;
    @BindView(R.id.all_metro_stations_list) RecyclerView allMetroStations;
    @BindView(R.id.nearby_progress) ProgressIndicator nearbyProgress;

    @Inject public Navigator navigator;
    @Inject public TicketReturnService ticketService;

    public MetroStationsListAdapter nearestStationsAdapter;
    public MetroStationsListAdapter allStationsAdapter;

    public static MetroLineStationListFragment newInstance(MetroLine line,
                                                           PurchasedProduct product) {
        Bundle args = new Bundle();
        args.putSerializable(PRODUCT_ARG, product);
        args.putSerializable(LINE_ARG, line);
        MetroLineStationListFragment fragment = new MetroLineStationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MetroLineStationListFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments to be present as early as onCreate; the title is the enum name of
        // the line followed by the localized metro label.
        setTitle(String.format("%s %s", getLine().line.name(),
                getString(R.string.tickets_metro)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets_metro_line_stations;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the system location settings asks again.
        MetroLocationPermissions.requestLocationPermission(this);
    }

    public final MetroLine getLine() {
        return (MetroLine) getArguments().getSerializable(LINE_ARG);
    }

    private PurchasedProduct getProduct() {
        return (PurchasedProduct) getArguments().getSerializable(PRODUCT_ARG);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both lists are set up the same way and send a tap to onStationSelected, so a nearby
        // station and one from the full list lead to the same pass flow.
        nearestMetroStations.setLayoutManager(new LinearLayoutManager(getContext()));
        nearestMetroStations.addItemDecoration(
                new DividerItemDecoration(
                        ContextCompat.getDrawable(getContext(), R.drawable.list_divider_0_0)
                )
        );
        nearestStationsAdapter = new MetroStationsListAdapter();
        nearestMetroStations.setAdapter(nearestStationsAdapter);
        nearestStationsAdapter.setListener(MetroLineStationListFragment.this::onStationSelected);

        allMetroStations.setLayoutManager(new LinearLayoutManager(getContext()));
        allMetroStations.addItemDecoration(
                new DividerItemDecoration(
                        ContextCompat.getDrawable(getContext(), R.drawable.list_divider_0_0)
                )
        );
        allStationsAdapter = new MetroStationsListAdapter();
        allMetroStations.setAdapter(allStationsAdapter);
        allStationsAdapter.setListener(MetroLineStationListFragment.this::onStationSelected);

        // The full station list comes straight from the argument, so it shows right away; the
        // nearby list waits for the permission flow.
        hideProgress();
        hideNearbyProgress();
        showAllStations(getLine());
    }

    @PermissionRequired({
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    })
    public void loadNearbyStations() {
        // Progress shows on subscribe and hides on a result or an error. Results go to
        // showNearestStations, while errors switch to the location prompt and then go through the
        // base error handling.
        addSubscription(ticketService.getNearestStations(getContext(), getLine().line)
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showNearbyProgress())
                .doOnNext(list -> onNearbyLoaded(list))
                .doOnError(error -> onNearbyLoadError(error))
                .subscribe(this::showNearestStations, this::onStationLoadError));
    }

    public final void onNearbyLoaded(ArrayList<MetroStation> list) {
        hideNearbyProgress();
    }

    public final void onNearbyLoadError(Throwable error) {
        hideNearbyProgress();
    }

    public final void showNearbyProgress() {
        if (nearbyProgress != null) {
            nearbyProgress.setVisible(true);
        }
    }

    public final void hideNearbyProgress() {
        if (nearbyProgress != null) {
            nearbyProgress.setVisible(false);
        }
    }

    public void onStationLoadError(@Nullable Throwable err) {
        showLocationPermissionPrompt();
        super.handleError(err);
    }

    public final void onEnableLocationClicked(View v) {
        clearLocationPermission();
    }

    public final void onOpenSettingsClicked(View v) {
        openLocationSettings();
    }

    @NeedsLocationPermission({
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    })
    public void showLocationPermissionPrompt() {
        hideNearbyProgress();
        nearestMetroContent.setVisibility(View.GONE);
        enableLocationView.setVisibility(View.VISIBLE);
        
        // When device location is on, the missing piece is the permission, so a tap asks again;
        // when it is off, a tap opens the system location settings.
        if (MetroStationUtils.isLocationEnabled(getContext())) {
            enableLocationView.setText(R.string.tickets_enable_location_permission);
            enableLocationView.setOnClickListener(this::onEnableLocationClicked);
        } else {
            enableLocationView.setText(R.string.tickets_turn_on_location);
            enableLocationView.setOnClickListener(this::onOpenSettingsClicked);
        }
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    public final void showNearestStations(ArrayList<MetroStation> list) {
        // An empty or null nearby result is treated like missing location access, so the prompt is
        // shown in place of an empty list.
        if (list == null || list.isEmpty()) {
            showLocationPermissionPrompt();
        } else {
            nearestStationsAdapter.setStations(list);
            showNearestContent();
        }
    }

    public final void showAllStations(MetroLine line) {
        // A null line, null station list or empty list leaves the adapter untouched.
        if (line != null && line.stations != null && !line.stations.isEmpty()) {
            allStationsAdapter.setStations(line.stations);
        }
    }

    public void showNearestContent() {
        nearestMetroContent.setVisibility(View.VISIBLE);
        enableLocationView.setVisibility(View.GONE);
    }

    public final void onStationSelected(MetroStation station) {
        // Progress shows on subscribe and hides when the pair arrives; the pair then goes to
        // showTicketPass, and an error goes to handleError.
        addSubscription(ticketService.loadProductSecrets(getProduct(), station.verificationCode)
                .map(secrets -> buildSecretsBitmapPair(secrets))
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showProgress(this))
                .doOnNext(result -> onTicketPassLoaded(result))
        .subscribe(result -> showTicketPass(result), this::handleError));
    }

    public static void showProgress(MetroLineStationListFragment f) {
        f.showProgress();
    }

    /**
     * A failed logo load is only logged, and the pair carries a null bitmap instead of failing the
     * stream. The cast requires the host activity to implement Navigator.
     */
    public final Pair<ProductSecrets, Bitmap> buildSecretsBitmapPair(ProductSecrets secrets) {
        Bitmap logo = null;
        try {
            logo = TicketUtils.loadLogoBitmap((Navigator)getActivity(),
                    secrets.product().baseProduct().ownerId());
        } catch (IOException e) {
            logger.error(e);
        }
        return new Pair<>(secrets, logo);
    }

    public final void onTicketPassLoaded(Pair<ProductSecrets, Bitmap> result) {
        hideProgress();
    }

    public final void showTicketPass(Pair<ProductSecrets, Bitmap> result) {
        // This screen closes first; the pass opens only when the secrets and their timestamp are
        // both present.
        navigator.closeCurrent();
        if (result.first != null && result.first.timestamp() != null) {
            boolean validNow = ticketService.isTicketValid(result.first);
            long timestamp = result.first.timestamp().getTime();
            // A null stateAid counts as false; requiredIdentifiers is true only for a non-null,
            // non-empty collection.
            boolean stateAid = result.first.product().baseProduct().stateAid() != null
                    ? result.first.product().baseProduct().stateAid() : false;
            boolean requiredIdentifiers = result.first.product().baseProduct().requiredIdentifiers() != null &&
                    !result.first.product().baseProduct().requiredIdentifiers().isEmpty();
            navigator.openTicketPass(result.first.current().getImage(), validNow, timestamp,
                    stateAid, requiredIdentifiers, result.second,
                    result.first.product().baseProduct().productName());
        }
    }

    public final void clearLocationPermission() {
        // Runs the same permission request as onStart, so a tap on the prompt can grant access and
        // start the nearby lookup again.
        MetroLocationPermissions.requestLocationPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                          int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called after super so the helper gets the result from the normal fragment permission
        // flow.
        MetroLocationPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }
}
