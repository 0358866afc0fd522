/*
 * Shows an editable form for one address, taken from the fragment arguments, and writes it back to
 * the personal data store. When the view is created, the form is filled from the argument address.
 * The save button validates the form, then runs a task that adds the address when its id is -1 and
 * updates it otherwise. The task then replaces the argument with a copy carrying the stored id, so
 * later comparisons and the delete menu see the new id. Address-changed events rebuild the menu,
 * or leave the screen when the address is gone. A back press compares the argument with a fresh
 * reading of the form and asks before discarding edits.
 */
package com.melrebex.app.personaldata;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.personaldata.data.AddressNotFoundException;
import com.melrebex.app.personaldata.data.CompanyName;
import com.melrebex.app.personaldata.data.Contact;
import com.melrebex.app.personaldata.data.Name;
import com.melrebex.app.personaldata.data.PersonName;
import com.melrebex.app.personaldata.data.PostalAddress;
import com.melrebex.app.views.MaterialSpinner;
import com.google.i18n.phonenumbers.Phonenumber;
import com.talrimex.telenormywallet.AddressChangedEvent;
import com.talrimex.telenormywallet.BackPressHandler;
import com.talrimex.telenormywallet.BaseFragment2;
import com.talrimex.telenormywallet.CountryAdapter;
import com.talrimex.telenormywallet.CountryCatalog;
import com.talrimex.telenormywallet.ErrorReportingTask;
import com.talrimex.telenormywallet.EventDispatcher;
import com.talrimex.telenormywallet.EventListener;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.FormInputs;
import com.talrimex.telenormywallet.LoaderEvent;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.Metrics;
import com.talrimex.telenormywallet.PersonalDataNavigator;
import com.talrimex.telenormywallet.PersonalDataStore;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ScreenNavigator;
import com.talrimex.telenormywallet.ServiceLocator;

/**
 * GUI and logic required to edit {@link Address} information.
 */
public class AddressDetailFragment extends BaseFragment2 implements
    EventListener, BackPressHandler {

  public static final Logger LOG = Logger.getLogger(AddressDetailFragment.class);

  /**
   * String key used to read address argument stored in the fragment argument bundle.
   */
  public static final String ADDRESS_KEY = "ADDRESS";

  /** View binding instance for cleanup. */
  public Unbinder unbinder;

  /**
   * Country list given to the spinner adapter in onCreateView; spinner positions index into this
   * same list both when the form is read and when it is filled.
   */
  public CountryCatalog.CountryList countries;

  /**
   * These view fields are filled by the binding class when onCreateView binds the layout and are
   * set back to null on unbind, so they are usable only between onCreateView and onDestroyView.
   */
  @BindView(R.id.progress) ProgressIndicator progress;

  @BindView(R.id.name_type_company) RadioButton nameTypeCompany;

  @BindView(R.id.radio_group_name_type) RadioGroup nameTypeSelector;

  @BindView(R.id.country_spinner) MaterialSpinner mCountrySpinner;

  @BindView(R.id.name_type_person) RadioButton typePersonName;

  @BindView(R.id.editor_phone_number) EditText phoneNumberEditor;

  @BindView(R.id.editor_email) EditText emailEditor;

  @BindView(R.id.editor_family_name) EditText familyNameEditor;

  @BindView(R.id.editor_given_name) EditText givenNameEditor;

  @BindView(R.id.editor_company_name) EditText companyNameEditor;

  @BindView(R.id.editor_tax_number) EditText taxNumberEditor;

  @BindView(R.id.editor_city) EditText cityEditor;

  @BindView(R.id.editor_country_subdivision) EditText countrySubdivisionEditor;

  @BindView(R.id.editor_street_address) EditText streetAddressEditor;

  @BindView(R.id.editor_postal_code) EditText postalCodeEditor;

  @BindView(R.id.editor_display_name) EditText displayNameEditor;

  /**
   * The address goes into the argument bundle, where getAddress reads it back; an id of -1 marks
   * an address that has not been stored yet, which the menu and save code check.
   */
  public static AddressDetailFragment newInstance(Address address) {
    Bundle args = new Bundle();
    args.putSerializable(ADDRESS_KEY, address);
    AddressDetailFragment detailFragment = new AddressDetailFragment();
    detailFragment.setArguments(args);
    return detailFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitleResource(R.string.personaldata_activity_title_personaldata);

    // A retained instance survives activity recreation, so onCreate and onDestroy run once per
    // fragment and the dispatcher registration made here stays paired with its removal in
    // onDestroy.
    setRetainInstance(true);
    setHasOptionsMenu(true);

    ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher")).addListener(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, final ViewGroup container,
      Bundle savedInstanceState) {
    final View root = inflater.inflate(R.layout.personaldata_address_detail, container, false);
    // Binding must come before any bound field is touched below; the returned unbinder is released
    // in onDestroyView.
    unbinder = ButterKnife.bind(this, root);

    FontHelper.applyFontRecursively(root, getContext());

    countries = CountryCatalog.getCountries();
    mCountrySpinner.setAdapter(
        new CountryAdapter(getActivity(), countries, CountryAdapter.ITEM_LAYOUT,
            CountryAdapter.DROPDOWN_LAYOUT));

    // Only one name group is shown at a time; INVISIBLE rather than GONE keeps the hidden group's
    // space in the layout. Checking a radio button in populateFields also fires this listener.
    nameTypeSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
          case R.id.name_type_person:
            root.findViewById(R.id.person_name).setVisibility(View.VISIBLE);
            root.findViewById(R.id.company_name).setVisibility(View.INVISIBLE);
            break;
          case R.id.name_type_company:
            root.findViewById(R.id.person_name).setVisibility(View.INVISIBLE);
            root.findViewById(R.id.company_name).setVisibility(View.VISIBLE);
            break;
        }
      }
    });

    // Formats the number as the user types; isContactValid later reduces it to digits for the
    // length check.
    phoneNumberEditor.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

    View save = root.findViewById(R.id.save_personaldata);
    save.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        triggerSave(AddressDetailFragment.this);
      }
    });
    // Filling runs after the listeners are attached, so checking the name type below also switches
    // the visible name group.
    populateFields(root);

    return root;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    // The inflated menu holds the delete item whose visibility onPrepareOptionsMenu sets.
    inflater.inflate(R.menu.personaldata_address_detail, menu);
  }

  /** Save address information contained in the form. */
  public static void triggerSave(AddressDetailFragment fragment) {
    fragment.saveIfValid();
  }

  @Override public void onDestroy() {
    super.onDestroy();

    ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher")).removeListener(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // Nulls every bound view field, so nothing below may touch them until the next onCreateView.
    unbinder.unbind();
  }

  /**
   * Deleting an address with id -1, which was never stored, only leaves the screen; otherwise the
   * hosting activity, which must implement PersonalDataNavigator, performs the delete.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    Address address = getAddress();

    if (address != null && item.getItemId() == R.id.delete_address) {
      if (-1 == address.mId) {
        ((ScreenNavigator) getActivity()).goBack();
      } else {
        ((PersonalDataNavigator) getActivity()).deleteAddress(address);
      }

      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    Address address = getAddress();
    // Delete is shown only for stored addresses; after a save the argument carries the new id, and
    // the menu invalidation in the save task reruns this.
    menu.findItem(R.id.delete_address).setVisible(-1 != address.mId);
  }

  /**
   * Reacts only to changes of the address shown here. If the store still returns it, the menu is
   * rebuilt; a null result is turned into an exception so that it, like any failure of getAddress,
   * sends the user back.
   */
  @Override public void onEvent(LoaderEvent event) {
    if (event instanceof AddressChangedEvent) {
      AddressChangedEvent addressEvent = (AddressChangedEvent) event;
      Address address = getAddress();

      if (address == null || address.mId != addressEvent.addressId) {
        return;
      }

      Activity activity = getActivity();
      if (activity == null) {
        return;
      }

      PersonalDataStore dataStore =
          ((PersonalDataStore) ServiceLocator.get("PersonalDataStore"));
      try {
        if (null == dataStore.getAddress(addressEvent.addressId)) {
          throw new NullPointerException();
        }

        activity.invalidateOptionsMenu();
      } catch (Exception e) {
        ((ScreenNavigator) activity).goBack();
      }
    }
  }

  /**
   * Builds an Address from the current form without running the minimum-length checks. If neither
   * name type is checked, the name stays null. The id is copied from the argument, so
   * hasUnsavedChanges compares addresses with the same id.
   */
  public final Address readAddressFromForm() {
    PersonName namePerson = null;
    CompanyName nameCompany = null;
    Name name = null;

    switch (nameTypeSelector.getCheckedRadioButtonId()) {
      case R.id.name_type_person:
        namePerson = new PersonName.Builder()
            .setFamilyName(getFieldText(R.id.editor_family_name))
            .setGivenName(getFieldText(R.id.editor_given_name)).build();
        name = namePerson;
        break;
      case R.id.name_type_company:
        nameCompany = new CompanyName.Builder()
            .setName(getFieldText(R.id.editor_company_name))
            .setTaxNumber(getFieldText(R.id.editor_tax_number))
            .build();
        name = nameCompany;
        break;
    }

    // The selected spinner position indexes the same countries list that backs the adapter.
    String countryCode = countries.get(mCountrySpinner.getSelectedItemPosition()).code;
    String msisdn = FormInputs.inputFor(phoneNumberEditor)
        .setTransform(FormInputs.TRIMMED)
        .validateStrict();

    String email = FormInputs.inputFor(emailEditor)
        .setTransform(FormInputs.TRIMMED)
        .validateStrict();
    Contact contact = new Contact.Builder()
        .setEmail(email).setPhoneNumber(msisdn)
        .build();

    return new Address.Builder().setId(getAddress().mId)
        .setContact(contact).setDisplayName(getFieldText(R.id.editor_display_name))
        .setName(name)
        .setPostalAddress(
            new PostalAddress.Builder()
                .setCity(getFieldText(R.id.editor_city)).setCountry(countryCode)
                .setCountrySubdivision(getFieldText(R.id.editor_country_subdivision))
                .setStreetAddress(getFieldText(R.id.editor_street_address))
                .setPostalCode(getFieldText(R.id.editor_postal_code))
                .build())
        .build();
  }

  /**
   * Finds the editor in the current fragment view, so this works only while the view exists; the
   * text is trimmed before validateStrict.
   */
  public final String getFieldText(int viewId) {
    EditText editText = (EditText) getView().findViewById(viewId);
    return FormInputs.inputFor(editText).setTransform(FormInputs.TRIMMED).validateStrict();
  }

  /** Returns the address that this fragment makes changes to. */
  public Address getAddress() {
    // Returns the address passed to newInstance, or the last one stored through putAddressArgument
    // after a save.
    return (Address) getArguments().getSerializable(ADDRESS_KEY);
  }

  /** Returns <code>true</code> if showing form content that is unsaved. */
  public final boolean hasUnsavedChanges() {
    // Relies on Address.equals; a form that was filled and not edited should read back equal to
    // the argument.
    return !getAddress().equals(readAddressFromForm());
  }

  /** @return <code>true</code> if form data is considered valid. */
  public final boolean isFormValid() {
    // The non-short-circuit & evaluates all three checks even when an earlier one returns false.
    return isDisplayNameValid() & isAddressValid() & isContactValid();
  }

  /**
   * Each field gets a minimum length from integer resources, and a null from validateStrict counts
   * as a failure. The country subdivision is not checked. With no name type checked, both name
   * values are null and the address is invalid.
   */
  public final boolean isAddressValid() {
    String name;
    String nameInfo;

    switch (nameTypeSelector.getCheckedRadioButtonId()) {
      case R.id.name_type_person:
        name = FormInputs.inputFor(familyNameEditor)
            .setMinLength(getResources().getInteger(R.integer.personal_data_family_name_min_length))
            .validateStrict();
        nameInfo = FormInputs.inputFor(givenNameEditor)
            .setMinLength(getResources().getInteger(R.integer.personal_data_given_name_min_length))
            .validateStrict();
        break;
      case R.id.name_type_company:
        name = FormInputs.inputFor(companyNameEditor)
            .setMinLength(getResources().getInteger(R.integer.personal_data_company_name_min_length))
            .validateStrict();
        nameInfo = FormInputs.inputFor(taxNumberEditor)
            .setMinLength(getResources().getInteger(R.integer.personal_data_tax_number_min_length))
            .validateStrict();
        break;
      default:
        name = null;
        nameInfo = null;
    }

    String city = FormInputs.inputFor(cityEditor)
        .setMinLength(getResources().getInteger(R.integer.personal_data_city_min_length))
        .validateStrict();
    String countryCode = countries.get(mCountrySpinner.getSelectedItemPosition()).code;
    String streetAddress = FormInputs.inputFor(streetAddressEditor)
        .setMinLength(getResources().getInteger(R.integer.personal_data_street_min_length))
        .validateStrict();
    String postalCode = FormInputs.inputFor(postalCodeEditor)
        .setMinLength(getResources().getInteger(R.integer.personal_data_postal_code_min_length))
        .validateStrict();

    return (city != null && countryCode != null) &&
        (streetAddress != null && postalCode != null) &&
        (name != null && nameInfo != null);
  }

  /**
   * The phone number must pass both a digits-only length check and phone parsing, and the email
   * both a length check and email validation; all four results must be non-null.
   */
  public final boolean isContactValid() {
    String phoneNumber = FormInputs.inputFor(phoneNumberEditor)
        .setMinLength(getResources().getInteger(R.integer.personal_data_msisdn_min_length))
        .setTransform(FormInputs.DIGITS_ONLY)
        .validateStrict();
    Phonenumber.PhoneNumber phone = FormInputs.phoneInput(phoneNumberEditor).validatePhone();

    String eMail = FormInputs.inputFor(emailEditor)
        .setMinLength(getResources().getInteger(R.integer.personal_data_email_min_length))
        .validateStrict();
    String email = FormInputs.emailInput(emailEditor).validateEmail();

    return (phoneNumber != null && phone != null) && (eMail != null && email != null);
  }

  public final boolean isDisplayNameValid() {
    String displayName = FormInputs.inputFor(displayNameEditor)
        .setMinLength(getResources().getInteger(R.integer.personal_data_display_name_min_length))
        .validateStrict();

    return (displayName != null);
  }

  /** Saves the address currently entered in the form in the background. */
  public final void startSave() {
    // The form is read again here, so the task saves what is on screen at the moment of saving.
    Address address = readAddressFromForm();
    new SaveAddressTask(address).execute();
  }

  /** Update whatever is shown on screen using address value. */
  public final void populateFields(View root) {
    Address address = getAddress();
    // Without an argument address, the form and the content stay as they are.
    if (address == null) {
      return;
    }

    // Shows the content and hides the progress indicator before the fields are filled.
    setViewVisibilityById(com.google.android.material.R.id.content, true);
    progress.setVisible(false);

    getActivity().supportInvalidateOptionsMenu();

    displayNameEditor.setText(address.mDisplayName);

    Name name = address.mName;
    // Any name that is not a PersonName is cast to CompanyName.
    if (name instanceof PersonName) {
      PersonName personName = (PersonName)name;

      familyNameEditor.setText(personName.mFamilyName);
      givenNameEditor.setText(personName.mGivenName);
      typePersonName.setChecked(true);
    } else {
      CompanyName companyName = (CompanyName)name;

      companyNameEditor.setText(companyName.mName);
      taxNumberEditor.setText(companyName.mTaxNumber);
      nameTypeCompany.setChecked(true);
    }

    // The stored country code is mapped back to a spinner position through the same list that
    // readAddressFromForm indexes.
    mCountrySpinner.setSelection(countries.indexOfCode(address.mPostalAddress.mCountry));
    cityEditor.setText(address.mPostalAddress.mCity);
    countrySubdivisionEditor.setText(address.mPostalAddress.mCountrySubdivision);
    streetAddressEditor.setText(address.mPostalAddress.mStreetAddress);
    postalCodeEditor.setText(address.mPostalAddress.mPostalCode);

    emailEditor.setText(address.mContact.mEmail);
    phoneNumberEditor.setText(address.mContact.mPhoneNumber);
  }

  /** Saves the form if it is valid and records the save in metrics. */
  public final void saveIfValid() {
    // Metrics are recorded only when a save actually starts; an invalid form does nothing here.
    if (isFormValid()) {
      startSave();
      Metrics.getInstance().trackEvent(R.string.metrics_key_personaldata_editor_save);
    }
  }

  public final void putAddressArgument(Address address) {
    // Writes into the Bundle returned by getArguments, so later calls to getAddress see this
    // address.
    getArguments().putSerializable(ADDRESS_KEY, address);
  }

  /**
   * Returns false when the form equals the argument, leaving the back press to the caller.
   * Otherwise it shows a dialog and consumes the press. Only OK navigates back; Cancel keeps the
   * form.
   */
  @Override public boolean onBackPressed() {
    boolean showPrompt = hasUnsavedChanges();
    if (!showPrompt) {
      return false;
    }

    new MaterialDialog.Builder(this.getActivity())
        .content(R.string.personaldata_goback)
        .positiveText(android.R.string.ok)
        .negativeText(android.R.string.cancel)
        .callback(new MaterialDialog.ButtonCallback() {
          @Override public void onPositive(MaterialDialog dialog) {
            ((ScreenNavigator) AddressDetailFragment.this.getActivity()).goBack();
          }
        })
        .build()
        .show();

    return true;
  }

  /**
   * Stores the address in the background and keeps the stored version as the fragment argument.
   */
  public final class SaveAddressTask extends ErrorReportingTask<Void, Boolean> {
    /**
     * Snapshot of the form taken when the save started.
     */
    public final Address address;

    public SaveAddressTask(Address address) {
      this.address = address;
    }

    /**
     * A new address (id -1) gets its id from addAddress, and an existing one is updated. The
     * argument is then replaced by a copy with the final id, so a second save updates instead of
     * adding again. An AddressNotFoundException yields FALSE, and no toast is shown.
     */
    @Override public Boolean runInBackground(Void... ignore) throws Exception {
      try {
        PersonalDataStore dataStore =
            (PersonalDataStore) ServiceLocator.get("PersonalDataStore");

        int addressId = address.mId;
        if (-1 == addressId) {
          addressId = dataStore.addAddress(address);
        } else {
          dataStore.updateAddress(address);
        }

        final Address updated = new Address.Builder(address).setId(addressId).build();
        updateAddress(AddressDetailFragment.this, updated);

        return Boolean.TRUE;
      } catch (AddressNotFoundException ex) {
        return Boolean.FALSE;
      }
    }

    /**
     * The menu is rebuilt whether or not the save succeeded, and the toast appears only for TRUE.
     * Nothing happens when the fragment is no longer attached.
     */
    @Override public void onSuccess(Boolean success) {
      super.onSuccess(success);

      Activity activity = AddressDetailFragment.this.getActivity();
      if (activity != null) {
        activity.invalidateOptionsMenu();

        if (success) {
          Toast.makeText(activity, R.string.personaldata_msg_save_done, Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  public static void updateAddress(AddressDetailFragment fragment, Address address) {
    fragment.putAddressArgument(address);
  }
}
