/*
 * Drives the vignette purchase form: country, licence plate, vehicle type, vignette type and, for
 * county vignettes, a county, plus a list of earlier purchases filled by a loader. onCreateView
 * builds every option list and adapter. refreshVignetteTypes then picks the vignette type list
 * that fits the chosen vehicle type and shows or hides the county spinner. The form is saved in
 * onPause and restored in onResume, where a stored licence plate is filled in only if the plate
 * field is still empty. Tapping a history entry copies it into the form, and the buy button
 * validates the plate, builds a Vignette and passes it to the parent fragment.
 */
package com.melrebex.app.vignette;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.vehicle.LicensePlate;
import com.melrebex.app.views.MaterialSpinner;
import com.melrebex.app.vignette.data.VehicleType;
import com.melrebex.app.vignette.data.Vignette;
import com.melrebex.app.vignette.data.VignetteHistoryItem;
import com.melrebex.app.vignette.data.VignetteType;
import com.melrebex.app.widget.FullScreenProgress;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.talrimex.telenormywallet.BaseFragment2;
import com.talrimex.telenormywallet.CountryCatalog;
import com.talrimex.telenormywallet.CountryAdapter;
import com.talrimex.telenormywallet.ErrorHandler;
import com.talrimex.telenormywallet.SpannableFactory;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.FormInputs;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.HistoryItemFilter;
import com.talrimex.telenormywallet.IdGenerator;
import com.talrimex.telenormywallet.LabeledOptions;
import com.talrimex.telenormywallet.LicensePlateValidator;
import com.talrimex.telenormywallet.LoadResult;
import com.talrimex.telenormywallet.LoaderHelper;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.OnHistoryItemSelectedListener;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.VignetteFormState;
import com.talrimex.telenormywallet.VignetteHistoryAdapter;
import com.talrimex.telenormywallet.VignetteHistoryListLoader;
import com.talrimex.telenormywallet.VignettePurchaseHost;
import com.talrimex.telenormywallet.VignetteTypeFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * LOADER_ID is taken from IdGenerator once, when the class loads, so every instance of this
 * fragment uses the same loader id.
 */
public class VignetteStartFragment extends BaseFragment2 implements OnHistoryItemSelectedListener, LoaderManager.LoaderCallbacks<LoadResult<List<VignetteHistoryItem>>> { public static final int LOADER_ID = IdGenerator.nextId();
    /**
     * historyAdapter is given this same list, so showHistory refills it in place and then
     * refreshes the adapter instead of swapping in a new list.
     */
    public final List<VignetteHistoryItem> historyItems = new ArrayList<>();

    @BindView(R.id.country_spinner) MaterialSpinner countrySpinner;
    @BindView(R.id.vehicle_type_spinner) MaterialSpinner vehicleTypeSpinner;
    @BindView(R.id.vignette_type_spinner) MaterialSpinner vignetteTypeSpinner;
    @BindView(R.id.vignette_county_spinner) MaterialSpinner countySpinner;

    @BindView(R.id.history_list) ListView vignetteHistoryList;
    @BindView(R.id.progress) FullScreenProgress fullScreenProgress;
    @BindView(R.id.license_plate) EditText registrationNumberEditor;
    @BindView(R.id.empty) TextView emptyText;
    @BindView(R.id.vignette_history_label) TextView historyLabel;

    /**
     * Option lists built in onCreateView. vignetteTypes is null until the first
     * refreshVignetteTypes call; after that it points at either defaultVignetteTypes or
     * shortTermVignetteTypes.
     */
    public CountryCatalog.CountryList countries;
    public LabeledOptions<VehicleType> vehicleTypes;
    public LabeledOptions<VignetteType> vignetteTypes;
    public LabeledOptions<VignetteType> defaultVignetteTypes;
    public LabeledOptions<VignetteType> shortTermVignetteTypes;
    public LabeledOptions<VignetteType> countyVignetteTypes;

    public VignetteHistoryAdapter historyAdapter;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    public Unbinder unbinder;

    public static VignetteStartFragment newInstance() {
        return new VignetteStartFragment();
    }

    /**
     * Called by the vehicle spinner listener when a vehicle type is selected or the selection
     * clears; it rebuilds the vignette type list for that vehicle.
     */
    public static void onVehicleTypeChanged(final VignetteStartFragment fragment) {
        fragment.refreshVignetteTypes();
    }

    /**
     * Called by the vignette spinner listener on any selection change, so the county spinner
     * follows the chosen type.
     */
    public static void onVignetteTypeChanged(final VignetteStartFragment fragment) {
        fragment.updateCountyVisibility();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the history load once the activity exists; onResume starts it again to refresh
        // the list.
        LoaderHelper.startLoader(getLoaderManager(), LOADER_ID, null, this);
    }

    @OnClick(R.id.button_vignette_send) public void onBuyClicked(final View v) {
        Formatter.hideKeyboard(v);
        submitVignette();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleResource(R.string.vignette_activity_title_vignette);
    }

    @Override
    public Loader<LoadResult<List<VignetteHistoryItem>>> onCreateLoader(final int i, final Bundle bundle) {
        // The loader gets the application context, not the activity.
        return new VignetteHistoryListLoader(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.vignette_detail, container, false);

        unbinder = ButterKnife.bind(this, contentView);
        FontHelper.applyFontRecursively(contentView, getContext());
        // The adapter is created once per fragment instance and kept when the view is destroyed,
        // so a recreated view reuses it together with the same historyItems list.
        if (historyAdapter == null) {
            historyAdapter = new VignetteHistoryAdapter(getActivity(), historyItems);
        }

        vignetteHistoryList.setAdapter(historyAdapter);

        historyLabel.setTypeface(FontHelper.getRegularTypeface(getContext()));

        // countries must be set before saveState, restoreState or submitVignette run, since each
        // of them indexes into it by the country spinner's position.
        countries = CountryCatalog.getVehicleCountries();

        countrySpinner.setAdapter(new CountryAdapter(getActivity(), countries, CountryAdapter.ITEM_LAYOUT,
                CountryAdapter.DROPDOWN_LAYOUT));

        // Letters are upper-cased as they are typed; submitVignette still upper-cases the number
        // again before it validates it.
        registrationNumberEditor.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // Values and labels pair up by position, because the selected spinner index goes to
        // valueAt and labelAt, so both arrays must keep the same order and length; D2 appears
        // three times, each with its own label.
        vehicleTypes = new LabeledOptions<>(getActivity(),
                new VehicleType[]{VehicleType.D1, VehicleType.D2, VehicleType.D2, VehicleType.D2, VehicleType.D1M, VehicleType.U},
                new int[]{R.string.vignette_vehicle_type_d1, R.string.vignette_vehicle_type_d2_1,
                        R.string.vignette_vehicle_type_d2_2, R.string.vignette_vehicle_type_d2_3,
                        R.string.vignette_vehicle_type_d1m, R.string.vignette_vehicle_type_u });

        final ArrayAdapter vehicleTypeAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item_dark, vehicleTypes.getLabels());

        vehicleTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        vehicleTypeSpinner.setAdapter(vehicleTypeAdapter);

        vehicleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                onVehicleTypeChanged(VignetteStartFragment.this);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
                onVehicleTypeChanged(VignetteStartFragment.this);
            }
        });

        // Values for the default vignette list; the next-year county type is added only while
        // next-year sale is active, which gives three or four entries.
        final List<VignetteType> vehicleTypeList = new ArrayList<>(4); // capacity is set to 4 since every type may be there

        vehicleTypeList.add(VignetteType.COUNTRY_10_DAYS);
        vehicleTypeList.add(VignetteType.COUNTRY_30_DAYS);
        vehicleTypeList.add(VignetteType.COUNTY_YEARLY);

        if (VignetteTypeFormatter.isNextYearSaleActive()) {
            vehicleTypeList.add(VignetteType.COUNTY_NEXT_YEAR);
        }

        // Labels are filled by index to match vehicleTypeList position for position; the fourth
        // label carries the year number of the current year plus one.
        final String[] vignetteDescriptions = new String[vehicleTypeList.size()];

        vignetteDescriptions[0] = getString(R.string.vignette_vignette_type_country_10_days);
        vignetteDescriptions[1] = getString(R.string.vignette_vignette_type_country_30_days);
        vignetteDescriptions[2] = getString(R.string.vignette_vignette_type_county_yearly);

        if (VignetteTypeFormatter.isNextYearSaleActive()) {
            vignetteDescriptions[3] = getString(R.string.vignette_vignette_type_county_yearly_next, String.valueOf(new DateTime().plusYears(1).getYear()));
        }

        defaultVignetteTypes = new LabeledOptions<>(vehicleTypeList
                .toArray(new VignetteType[vehicleTypeList.size()]), vignetteDescriptions);

        // Short-term list offered for D1M vehicles, holding only the 10-day and 30-day country
        // vignettes.
        shortTermVignetteTypes = new LabeledOptions<>(getActivity(),
                new VignetteType[]{VignetteType.COUNTRY_10_DAYS, VignetteType.COUNTRY_30_DAYS},
                new int[]{R.string.vignette_vignette_type_country_10_days,
                        R.string.vignette_vignette_type_country_30_days});

        vignetteTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                onVignetteTypeChanged(VignetteStartFragment.this);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
                onVignetteTypeChanged(VignetteStartFragment.this);
            }
        });

        // Values for the county spinner, paired with their labels by position; submitVignette uses
        // the selected entry in place of the vignette type whenever that type is a county type.
        countyVignetteTypes = new LabeledOptions<>(getActivity(),
                new VignetteType[]{VignetteType.COUNTY_BACS_YEARLY, VignetteType.COUNTY_BARANYA_YEARLY,
                        VignetteType.COUNTY_BEKES_YEARLY, VignetteType.COUNTY_BORSOD_YEARLY,
                        VignetteType.COUNTY_CSONGRAD_YEARLY, VignetteType.COUNTY_FEJER_YEARLY,
                        VignetteType.COUNTY_GYOR_YEARLY, VignetteType.COUNTY_HAJDU_YEARLY,
                        VignetteType.COUNTY_HEVES_YEARLY, VignetteType.COUNTY_JASZ_YEARLY,
                        VignetteType.COUNTY_KOMAROM_YEARLY, VignetteType.COUNTY_PEST_YEARLY,
                        VignetteType.COUNTY_SOMOGY_YEARLY, VignetteType.COUNTY_SZABOLCS_YEARLY,
                        VignetteType.COUNTY_TOLNA_YEARLY, VignetteType.COUNTY_VAS_YEARLY,
                        VignetteType.COUNTY_VESZPREM_YEARLY, VignetteType.COUNTY_ZALA_YEARLY},
                new int[]{R.string.vignette_vignette_type_county_bacs,
                        R.string.vignette_vignette_type_county_baranya,
                        R.string.vignette_vignette_type_county_bekes,
                        R.string.vignette_vignette_type_county_borsod,
                        R.string.vignette_vignette_type_county_csongrad,
                        R.string.vignette_vignette_type_county_fejer,
                        R.string.vignette_vignette_type_county_gyor,
                        R.string.vignette_vignette_type_county_hajdu,
                        R.string.vignette_vignette_type_county_heves,
                        R.string.vignette_vignette_type_county_jasz,
                        R.string.vignette_vignette_type_county_komarom,
                        R.string.vignette_vignette_type_county_pest,
                        R.string.vignette_vignette_type_county_somogy,
                        R.string.vignette_vignette_type_county_szabolcs,
                        R.string.vignette_vignette_type_county_tolna,
                        R.string.vignette_vignette_type_county_vas,
                        R.string.vignette_vignette_type_county_veszprem,
                        R.string.vignette_vignette_type_county_zala});

        final ArrayAdapter countyTypeAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item_dark, countyVignetteTypes.getLabels());

        countyTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countySpinner.setAdapter(countyTypeAdapter);

        // Must run last. It reads vehicleTypes and the vehicle spinner selection, and it needs
        // both the default and short-term lists and the county spinner adapter in place. On this
        // first call vignetteTypes is still null, so there is no earlier selection to keep.
        refreshVignetteTypes();

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The loader lives with the fragment, not with its view, so a load can finish while the
        // view is gone; showHistory checks getView() for that case.
        getLoaderManager().destroyLoader(LOADER_ID);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why callbacks that touch them check
        // getView() first.
        unbinder.unbind();
    }

    @OnItemClick(R.id.history_list) public void onHistoryItemClicked(final AdapterView<?> adapterView, final View view, final int pos, final long l) {
        // pos indexes the adapter's items, which are the filtered historyItems.
        fillFromHistoryItem((VignetteHistoryItem) historyAdapter.getItem(pos));
    }

    @Override
    public void onLoaderReset(final Loader<LoadResult<List<VignetteHistoryItem>>> loader) {
        // Passing null leaves the shown list exactly as it is.
        showHistory(null);
    }

    @Override
    public void onLoadFinished(final Loader<LoadResult<List<VignetteHistoryItem>>> loader, final LoadResult<List<VignetteHistoryItem>> result) {
        // Errors go to the shared handler and leave the current history untouched; the progress is
        // hidden so the form stays usable.
        if (result.getException() != null) {
            ((ErrorHandler) ServiceLocator.get("ErrorHandlerInstance")).get().handleError(result.getException());
            if (getView() != null) {
                setViewVisibilityById(com.google.android.material.R.id.content, true);
                fullScreenProgress.setVisible(false);
            }
        } else {
            showHistory(result.getValue());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // save stored values
        saveState();
    }

    @Override
    public void onResume() {
        super.onResume();

        // force refresh history on resume
        LoaderHelper.startLoader(getLoaderManager(), LOADER_ID, null, this);
        // restoreState runs before prefillFromStorage so the saved form wins: the stored plate is
        // used only if the plate field is still empty after restoring.
        restoreState();
        prefillFromStorage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The progress stays until showHistory receives data or a load fails; a reset result never
        // hides it.
        fullScreenProgress.setVisible(true);
    }

    public final void refreshVignetteTypes() {

        // The current vignette choice is read before the list is swapped, so it can be selected
        // again in the new list.
        final VignetteType selectedVignetteType = vignetteTypes == null ? null : vignetteTypes.valueAt(vignetteTypeSpinner.getSelectedItemPosition());
        final VehicleType vehicleType = vehicleTypes.valueAt(vehicleTypeSpinner.getSelectedItemPosition());

        // Only D1M gets the short-term list; any other vehicle type, or no selection at all, gets
        // the default list.
        if (vehicleType == null) {
            vignetteTypes = defaultVignetteTypes;
        } else  if  (vehicleType.equals(VehicleType.D1M)) {
            vignetteTypes = shortTermVignetteTypes;
        } else {
            vignetteTypes = defaultVignetteTypes;
        }

        final ArrayAdapter vignetteTypeAdapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item_dark, vignetteTypes.getLabels());

        vignetteTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        vignetteTypeSpinner.setAdapter(vignetteTypeAdapter);
        // selectIndex ignores any position outside the new adapter, so if the previous type is not
        // found in the new list, the spinner keeps the selection it got from setAdapter.
        selectIndex(vignetteTypeSpinner, vignetteTypes.indexOf(selectedVignetteType));

        // Called directly because swapping the list can change the selected vignette type.
        updateCountyVisibility();
    }

    /**
     * Copies country, plate, vehicle type and vignette type from a history item; the vignette type
     * is looked up in vignetteTypes as it stands when this runs.
     */
    public final void fillFromHistoryItem(final VignetteHistoryItem item) {
        selectIndex(countrySpinner, countries.indexOfCode(item.mLicensePlate.mCountry));

        registrationNumberEditor.setText(item.mLicensePlate.mRegNumber);

        selectIndex(vehicleTypeSpinner, vehicleTypes.indexOf(item.mVehicleType));
        selectIndex(vignetteTypeSpinner, vignetteTypes.indexOf(item.mVignetteType));
    }

    public final void prefillFromStorage() {
        // only restore when the view hasn't been destroyed and the user hasn't entered anything
        if (getView() != null && registrationNumberEditor.getText().length() == 0) {
            final LicensePlate licensePlate = PersistentStorage.getLicensePlate();

            if (licensePlate != null) {
                selectIndex(countrySpinner, countries.indexOfCode(licensePlate.mCountry));

                registrationNumberEditor.setText(licensePlate.mRegNumber);
            }
        }
    }

    public final void restoreState() {
        if (getView() != null) {
            // The loaded country code, vehicle type and vignette type are turned back into spinner
            // positions; any position selectIndex finds out of range leaves that spinner
            // unchanged.
            VignetteFormState state = new VignetteFormState();

            state.load(getActivity());
            selectIndex(countrySpinner, countries.indexOfCode(state.countryCode));
            registrationNumberEditor.setText(state.registrationNumber);
            selectIndex(vehicleTypeSpinner, vehicleTypes.indexOf(state.vehicleType));
            selectIndex(vignetteTypeSpinner, vignetteTypes.indexOf(state.vignetteType));
        }
    }

    public final void saveState() {
        VignetteFormState state = new VignetteFormState();

        // Stores the country code and enum values rather than spinner positions, and restoreState
        // maps them back by lookup; this needs a country at the selected position.
        state.countryCode = countries.get(countrySpinner.getSelectedItemPosition()).code;
        state.registrationNumber = registrationNumberEditor.getText().toString();
        state.vehicleType = vehicleTypes.valueAt(vehicleTypeSpinner.getSelectedItemPosition());
        state.vignetteType = vignetteTypes.valueAt(vignetteTypeSpinner.getSelectedItemPosition());

        state.save(getActivity());
    }

    /**
     * Selects pos only when it lies between 0 and the adapter count minus one; for example, -1, or
     * 4 on a three-item adapter, does nothing.
     */
    public final void selectIndex(final MaterialSpinner spinner, final int pos) {
        if (pos >= 0 && pos < spinner.getAdapter().getCount()) {
            spinner.setSelection(pos);
        }
    }

    /**
     * Applies a load result: null is ignored. Otherwise the content is shown, the progress is
     * hidden, the filtered items are copied into historyItems, and either the list or the empty
     * text is shown.
     */
    private void showHistory(final List<VignetteHistoryItem> result) {
        if (result == null) {
            return;
        }

        if (getView() == null) {
            // The view has been destroyed before the results arrived, so there's nothing to update.
            return;
        }

        setViewVisibilityById(com.google.android.material.R.id.content, true);

        fullScreenProgress.setVisible(false);

        // Only items that pass HistoryItemFilter are kept, and the empty check below counts these,
        // so a non-empty result can still show the empty text.
        final List<VignetteHistoryItem> items = Formatter.filter(result, HistoryItemFilter.INSTANCE);

        historyItems.clear();
        historyItems.addAll(items);

        historyAdapter.refresh();

        final boolean empty = items.size() == 0;

        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        vignetteHistoryList.setVisibility(empty ? View.GONE : View.VISIBLE);

        // The options menu is rebuilt after each history update.
        getActivity().supportInvalidateOptionsMenu();
    }

    public final void submitVignette() {
        // Requires a country at the selected spinner position.
        final String countryCode = countries.get(countrySpinner.getSelectedItemPosition()).code;
        final String registrationNumber = FormInputs.readEditText(registrationNumberEditor, FormInputs.NORMALIZED);

        // An empty normalized plate and a plate the validator rejects get the same error text, and
        // in both cases no vignette is built.
        if (TextUtils.isEmpty(registrationNumber)) {
            final Spannable error = SpannableFactory.createWhiteSpannableFromResource(getContext(), R.string.error_invalid_license_number);
            registrationNumberEditor.setError(error);
        } else if (!new LicensePlateValidator().isValid(new LicensePlate(countryCode, registrationNumber.toUpperCase()))) {
            final Spannable error = SpannableFactory.createWhiteSpannableFromResource(getContext(), R.string.error_invalid_license_number);
            registrationNumberEditor.setError(error);
        } else {
            final VehicleType vehicleType = vehicleTypes.valueAt(vehicleTypeSpinner.getSelectedItemPosition());
            final VignetteType vignetteType = vignetteTypes.valueAt(vignetteTypeSpinner.getSelectedItemPosition());
            final String vehicleTypeName = vehicleTypes.labelAt(vehicleTypeSpinner.getSelectedItemPosition());
            // The county is read even for other vignette types, but it is used only when
            // isCountyType is true for the chosen type.
            final VignetteType countyVignetteType = countyVignetteTypes.valueAt(countySpinner.getSelectedItemPosition());
            // startTime is taken once, so the validity start and the recorded start time come from
            // the same instant unless the vignette is a pre-order.
            final Date startTime = new Date();

            // If any of these is null the click does nothing and shows no error.
            if (countryCode != null && vehicleType != null && vignetteType != null) {
                final boolean isNextYearValidity = VignetteTypeFormatter.isNextYearSaleActive() && VignetteTypeFormatter.isNextYearType(vignetteType);

                DateTime startTimeDate = new DateTime(startTime);

                if (isNextYearValidity) {
                    // Pre-orders start on January 1 of the next year and keep the current time of
                    // day; an order placed in any month of year Y gets a validity start on January
                    // 1 of Y + 1.
                    startTimeDate = startTimeDate.plusYears(1).withMonthOfYear(1).withDayOfMonth(1);
                }

                // The plate is upper-cased here as it was for validation. The parent fragment must
                // implement VignettePurchaseHost, which receives the vignette and the vehicle type
                // label.
                final Vignette vignette = new Vignette.VignetteBuilder()
                        .setLicensePlate(new LicensePlate(countryCode, registrationNumber.toUpperCase()))
                        .setVehicleType(vehicleType)
                        .setVignetteType(VignetteTypeFormatter.isCountyType(vignetteType) ? countyVignetteType : vignetteType)
                        .setValidityStart(startTimeDate.toDate())
                        .setPreOrder(isNextYearValidity)
                        .setStartTime(startTime)
                        .build();

                ((VignettePurchaseHost) getParentFragment()).confirmVignette(vignette, vehicleTypeName);
            }
        }
    }

    @Override
    public void onHistoryItemSelected(final VignetteHistoryItem item) {
        // only restore when the view hasn't been destroyed
        if (getView() != null) {
            fillFromHistoryItem(item);
        }
    }

    public final void updateCountyVisibility() {
        // Before the first refreshVignetteTypes call vignetteTypes is null, and null is then
        // passed to isCountyType.
        final VignetteType selectedVignetteType = vignetteTypes == null ? null : vignetteTypes.valueAt(vignetteTypeSpinner.getSelectedItemPosition());

        if (VignetteTypeFormatter.isCountyType(selectedVignetteType)) {
            countySpinner.setVisibility(View.VISIBLE);
        } else {
            countySpinner.setVisibility(View.GONE);
        }
    }
}
