package com.melrebex.app.personaldata;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.personaldata.data.Contact;
import com.melrebex.app.personaldata.data.PersonName;
import com.melrebex.app.personaldata.data.PostalAddress;
import com.talrimex.telenormywallet.AddressDeleteDialog;
import com.talrimex.telenormywallet.CountryCatalog;
import com.talrimex.telenormywallet.PersonalDataNavigator;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ScreenNavigator;

/**
 * Test host for the personal data pages while MainActivity is out of the build: opens them as
 * MainActivity / MainScreenRouter do (list, address detail, new address, delete dialog).
 */
public class PersonalDataHostActivity extends AppCompatActivity
        implements PersonalDataNavigator, ScreenNavigator {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(new android.widget.FrameLayout(this) {{ setId(android.R.id.custom); }});
    }

    @Override
    public void showPersonalData() {
        show(PersonalDataFragment.newInstance(), "PersonalData");
    }

    @Override
    public void showAddressDetail(Address address) {
        show(AddressDetailFragment.newInstance(address), "PersonalDataAdddressDetail-" + address.mId);
    }

    @Override
    public void showNewAddressDetail() {
        // MainActivity.PersonalDataLoadTask's new address.
        showAddressDetail(new Address.Builder().setId(-1)
                .setName(new PersonName.Builder().build())
                .setPostalAddress(new PostalAddress.Builder()
                        .setCountry(CountryCatalog.getCountries().get(0).code).build())
                .setContact(new Contact.Builder().build())
                .build());
    }

    @Override
    public void deleteAddress(Address address) {
        AddressDeleteDialog.newInstance(address).show(getSupportFragmentManager(), null);
    }

    @Override
    public void goBack() {
        getSupportFragmentManager().popBackStack();
    }

    void show(androidx.fragment.app.Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.custom, fragment, tag)
                .addToBackStack(tag)
                .commit();
        getSupportFragmentManager().executePendingTransactions();
    }
}
