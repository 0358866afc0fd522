/*
 * Connects the address editor's view fields to views in an inflated layout and clears them again.
 * The constructor looks up each id in the source view and assigns the result to the matching
 * fragment field. unbind nulls the same fields and its own target, so the fragment stops holding
 * those views once its view is destroyed.
 */
package com.melrebex.app.personaldata;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.melrebex.app.views.MaterialSpinner;
import androidx.annotation.CallSuper;
import com.talrimex.telenormywallet.ProgressIndicator;
import com.talrimex.telenormywallet.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class AddressDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind then finds null and throws.
   */
  public AddressDetailFragment target;

  @UiThread
  public AddressDetailFragment_ViewBinding(AddressDetailFragment target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, instead of failing; the
    // quoted text names the field in the error raised for a view of the wrong type.
    target.nameTypeSelector = Utils.findOptionalViewAsType(source, R.id.radio_group_name_type, "field 'nameTypeSelector'", RadioGroup.class);
    target.mCountrySpinner = Utils.findOptionalViewAsType(source, R.id.country_spinner, "field 'mCountrySpinner'", MaterialSpinner.class);
    target.phoneNumberEditor = Utils.findOptionalViewAsType(source, R.id.editor_phone_number, "field 'phoneNumberEditor'", EditText.class);
    target.emailEditor = Utils.findOptionalViewAsType(source, R.id.editor_email, "field 'emailEditor'", EditText.class);
    target.familyNameEditor = Utils.findOptionalViewAsType(source, R.id.editor_family_name, "field 'familyNameEditor'", EditText.class);
    target.givenNameEditor = Utils.findOptionalViewAsType(source, R.id.editor_given_name, "field 'givenNameEditor'", EditText.class);
    target.companyNameEditor = Utils.findOptionalViewAsType(source, R.id.editor_company_name, "field 'companyNameEditor'", EditText.class);
    target.taxNumberEditor = Utils.findOptionalViewAsType(source, R.id.editor_tax_number, "field 'taxNumberEditor'", EditText.class);
    target.cityEditor = Utils.findOptionalViewAsType(source, R.id.editor_city, "field 'cityEditor'", EditText.class);
    target.streetAddressEditor = Utils.findOptionalViewAsType(source, R.id.editor_street_address, "field 'streetAddressEditor'", EditText.class);
    target.postalCodeEditor = Utils.findOptionalViewAsType(source, R.id.editor_postal_code, "field 'postalCodeEditor'", EditText.class);
    target.displayNameEditor = Utils.findOptionalViewAsType(source, R.id.editor_display_name, "field 'displayNameEditor'", EditText.class);
    target.nameTypeCompany = Utils.findOptionalViewAsType(source, R.id.name_type_company, "field 'nameTypeCompany'", RadioButton.class);
    target.countrySubdivisionEditor = Utils.findOptionalViewAsType(source, R.id.editor_country_subdivision, "field 'countrySubdivisionEditor'", EditText.class);
    target.typePersonName = Utils.findOptionalViewAsType(source, R.id.name_type_person, "field 'typePersonName'", RadioButton.class);
    target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", ProgressIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailFragment target = this.target;
    // Clearing the target first makes unbind work only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets exactly the fields the constructor assigned, so fragment code touching them after
    // onDestroyView sees null.
    target.nameTypeSelector = null;
    target.mCountrySpinner = null;
    target.phoneNumberEditor = null;
    target.emailEditor = null;
    target.familyNameEditor = null;
    target.givenNameEditor = null;
    target.companyNameEditor = null;
    target.taxNumberEditor = null;
    target.cityEditor = null;
    target.streetAddressEditor = null;
    target.postalCodeEditor = null;
    target.displayNameEditor = null;
    target.nameTypeCompany = null;
    target.countrySubdivisionEditor = null;
    target.typePersonName = null;
    target.progress = null;
  }
}
