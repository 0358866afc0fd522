/*
 * Shows metro stations near the user and a list of all metro lines for a purchased product, and
 * turns a tapped station into a ticket pass. When the view is created, both lists get adapters and
 * the lines load at once. findNearestStations fills the station list, or shows a prompt leading to
 * the permission request or the system location settings when the result is empty or fails.
 * Tapping a station loads the product secrets with that station's verification code, pairs them
 * with the owner's logo and opens the ticket pass through the injected navigator. Tapping a line
 * opens that line's stations.
 */
package com.melrebex.app.etickets.ui;

import android.Manifest;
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
import com.melrebex.app.etickets.ui.adapters.MetroLinesListAdapter;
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
import com.talrimex.telenormywallet.Navigator;
import com.talrimex.telenormywallet.NeedsPermission;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.PermissionHelper;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.RuntimePermissions;
import com.talrimex.telenormywallet.TicketReturnService;
import com.talrimex.telenormywallet.TicketUtils;
import com.talrimex.telenormywallet.WithPermission;

import java.io.IOException;
import java.util.ArrayList;

@RuntimePermissions
@AndroidEntryPoint
public class NearestMetroStationListFragment extends HiltNearestMetroStationListFragment {
    /**
     * Within this class it only records logo read failures in buildTicketData.
     */
    public static final Logger LOG = Logger.getLogger(NearestMetroStationListFragment.class);

    /**
     * Argument key under which newInstance stores the product that getProduct reads back.
     */
    public static final String EXTRA_PRODUCT = "PRODUCT";

    @BindView(R.id.nearest_metro_stations_list)
    RecyclerView nearestMetroStations;

    @BindView(R.id.nearest_metro_content)
    View nearestMetroContent;

    @BindView(R.id.enable_location_view)
    TextView enableLocationView;

    @BindView(R.id.metro_lines_list)
    RecyclerView metroLines;

    @BindView(R.id.nearby_progress)
    ProgressIndicator nearbyProgress;

    @Inject
    public Navigator presenter;

    @Inject
    public TicketReturnService ticketService;

    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    public MetroStationsListAdapter stationsAdapter;

    public MetroLinesListAdapter linesAdapter;

    /**
     * The fragment should be built here rather than with the plain constructor, since getProduct
     * reads the product from these arguments.
     */
    public static NearestMetroStationListFragment newInstance(PurchasedProduct product) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_PRODUCT, product);

        NearestMetroStationListFragment fragment = new NearestMetroStationListFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets_nearest_metro_stations;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_metro_stations);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just once, so coming back from the settings screen opened by
        // openLocationSettings goes through the request again.
        PermissionHelper.requestPermissions(this);
    }

    private void askForLocationPermission() {
        PermissionHelper.requestPermissions(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Station taps go to loadTicket with the tapped station.
        nearestMetroStations.setLayoutManager(new LinearLayoutManager(getContext()));
        nearestMetroStations.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_0_0)));
        stationsAdapter = new MetroStationsListAdapter();
        nearestMetroStations.setAdapter(stationsAdapter);
        stationsAdapter.setListener(this::loadTicket);

        // Line taps go to onLineSelected with the tapped line.
        metroLines.setLayoutManager(new LinearLayoutManager(getContext()));
        metroLines.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_0_0)));
        linesAdapter = new MetroLinesListAdapter();
        metroLines.setAdapter(linesAdapter);
        linesAdapter.setListener(this::onLineSelected);

        // Both indicators start hidden, and only the line list is loaded here; nearby stations
        // arrive separately through findNearestStations.
        hideProgress();
        hideNearbyProgress();
        loadLines();
    }

    private void onEnableLocationClick(View view) {
        askForLocationPermission();
    }

    public final void onOpenSettingsClick(View view) {
        openLocationSettings();
    }

    private void openLocationSettings() {
        // Opens the system location settings screen, the path offered by showEnableLocation when
        // location services are off.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    private void loadTicket(MetroStation verif) {
        // The secrets are mapped into a pair of secrets and logo before the results reach the UI.
        // Progress is shown on subscribe and hidden by onTicketLoaded just before showTicket gets
        // the same pair. On error only handleError runs.
        addSubscription(ticketService.loadProductSecrets(getProduct(), verif.verificationCode)
                .map(this::buildTicketData)
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showProgress(this))
                .doOnNext(this::onTicketLoaded)
                .subscribe(this::showTicket, this::handleError));
    }

    private PurchasedProduct getProduct() {
        // Reads back the product put there by newInstance; the cast expects that key to hold a
        // PurchasedProduct.
        return (PurchasedProduct) getArguments().getSerializable(EXTRA_PRODUCT);
    }

    /**
     * Runs on subscribe, before the ticket request starts.
     */
    public static void showProgress(NearestMetroStationListFragment view) {
        view.showProgress();
    }

    /**
     * An IOException while reading the logo is logged and the pair carries a null logo instead of
     * ending the chain, so a failed logo read still lets the ticket open.
     */
    public final Pair<ProductSecrets, Bitmap> buildTicketData(ProductSecrets ticket) {
        Bitmap logo = null;
        try {
            logo = TicketUtils.loadLogoBitmap((Navigator) getActivity(), ticket.product().baseProduct().ownerId());
        } catch (IOException e) {
            LOG.error(e);
        }
        return new Pair<>(ticket, logo);
    }

    public final void onTicketLoaded(Pair data) {
        // Only hides the progress; the pair itself is used by showTicket.
        hideProgress();
    }

    private void showTicket(Pair<ProductSecrets, Bitmap> detailRow) {
        // The current screen closes before the check, so when the secrets or their timestamp are
        // null this screen still closes but no pass opens.
        presenter.closeCurrent();
        if (detailRow.first != null && detailRow.first.timestamp() != null) {
            boolean valid = ticketService.isTicketValid(detailRow.first);
            long timesTamp = detailRow.first.timestamp().getTime();
            // stateAid is read as a nullable Boolean and null counts as false: null gives false,
            // TRUE gives true.
            boolean stateAid = detailRow.first.product().baseProduct().stateAid() != null ? detailRow.first.product().baseProduct().stateAid() : false;
            // Identifiers count as required only when the list exists and has at least one entry;
            // both null and an empty list give false.
            boolean areIdentifiersRequired = detailRow.first.product().baseProduct().requiredIdentifiers() != null && !detailRow.first.product().baseProduct().requiredIdentifiers().isEmpty();
            Bitmap logo = detailRow.second;
            String productName = detailRow.first.product().baseProduct().productName();
            presenter.openTicketPass(detailRow.first.current().getImage(), valid, timesTamp, stateAid, areIdentifiersRequired, logo, productName);
        }
    }

    @WithPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void findNearestStations() {
        // Both doOnNext and doOnError hide the nearby progress before the result reaches
        // showStations or onLoadError.
        addSubscription(ticketService.getNearestStations(getContext(), null)
                .compose(observableSchedulers())
                .doOnSubscribe(this::showNearbyProgress)
                .doOnNext(this::onNearbyStationsLoaded)
                .doOnError(this::onNearbyStationsError)
                .subscribe(this::showStations, this::onLoadError));
    }

    public final void loadLines() {
        // Line loading shows no progress indicator, and its errors go to the shared handleError.
        addSubscription(ticketService.getMetroLines(getContext())
                .compose(observableSchedulers())
                .subscribe(this::showLines, this::handleError));
    }

    private final void showStations(ArrayList<MetroStation> stations) {
        // A null or empty result is treated like missing location access, so the prompt appears
        // instead of an empty list.
        if (stations == null || stations.isEmpty()) {
            showEnableLocation();
        } else {
            stationsAdapter.setStations(stations);
            showNearestContent();
        }
    }

    public final void showLines(ArrayList<MetroLine> lines) {
        // A null or empty result leaves the adapter's current lines as they are.
        if (lines != null && !lines.isEmpty()) {
            linesAdapter.setLines(lines);
        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showEnableLocation() {
        hideNearbyProgress();
        nearestMetroContent.setVisibility(View.GONE);
        enableLocationView.setVisibility(View.VISIBLE);
        // With location services on, the missing permission is assumed to be the cause and a tap
        // asks for it again. With them off, a tap opens the system location settings.
        if (MetroStationUtils.isLocationEnabled(getContext())) {
            enableLocationView.setText(R.string.tickets_enable_location_permission);
            enableLocationView.setOnClickListener(this::onEnableLocationClick);
        } else {
            enableLocationView.setText(R.string.tickets_turn_on_location);
            enableLocationView.setOnClickListener(this::onOpenSettingsClick);
        }
    }

    /**
     * The counterpart of showEnableLocation: it swaps the prompt out and the station content in.
     */
    public void showNearestContent() {
        nearestMetroContent.setVisibility(View.VISIBLE);
        enableLocationView.setVisibility(View.GONE);
    }

    private void showNearbyProgress() {
        // The null check covers the time after the view binding's unbind has cleared this field.
        if (nearbyProgress != null) {
            nearbyProgress.setVisible(true);
        }
    }

    private void hideNearbyProgress() {
        if (nearbyProgress != null) {
            nearbyProgress.setVisible(false);
        }
    }

    public final void onNearbyStationsError(Throwable throwable) {
        hideNearbyProgress();
    }

    public final void onNearbyStationsLoaded(ArrayList metroStations) {
        hideNearbyProgress();
    }

    public void onLoadError(@Nullable Throwable error) {
        // Shows the prompt before passing the error on, so a failed lookup still leaves the user a
        // way to grant the permission or turn location on.
        showEnableLocation();
        super.handleError(error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to PermissionHelper, which pairs with its
        // requestPermissions calls in onStart and askForLocationPermission.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public final void onLineSelected(MetroLine line) {
        // Passes on the same product this fragment was created with.
        presenter.showMetroLineStations(line, getProduct());
    }
}
