/*
 * Robolectric tests that drive the personal-data pages of MainActivity for a user registered
 * against a stub wallet server before each test. Each test opens a page through MainActivity and
 * fills or taps the widgets of AddressDetailFragment. It then polls the LocalPersonalDataStore
 * from ServiceLocator with waitFor until the expected addresses appear. The helpers detail,
 * addresses and address read the fragment in the single pane and the store, and turn store
 * exceptions into assertion failures so they can be used inside polling lambdas.
 */
package com.melrebex.app.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.melrebex.app.RegisteredUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.fragment.app.Fragment;

import com.linearlistview.LinearListView;
import com.melrebex.app.RegisteredUser;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.personaldata.data.CompanyName;
import com.melrebex.app.personaldata.data.Contact;
import com.melrebex.app.personaldata.data.PostalAddress;
import com.talrimex.telenormywallet.AddressDeleteDialog;
import com.talrimex.telenormywallet.LocalPersonalDataStore;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.melrebex.stubs.WalletStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

/**
 * Personal data from the main screen of a registered user: adding, editing and deleting an address
 * through the real pages, and the form's required-field check.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    WalletStubServer server;
    LocalPersonalDataStore store;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started first because registration is run against it; the same instance is
        // stopped after each test.
        server = RegisteredUser.startServer();
        activity = RegisteredUser.registerAndOpenMain(server);
        // The store is fetched after registration and is read directly by the assertions.
        store = ServiceLocator.get("PersonalDataStore");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newAddressIsStoredAndListed() throws Exception {
        activity.showPersonalData();
        activity.showNewAddressDetail();
        // The detail page arrives through a fragment transaction, so it is polled for instead of
        // read at once.
        waitFor(() -> detail() != null);
        AddressDetailFragment detail = detail();
        // The person-name type is chosen so that the family and given name editors are the ones
        // that get filled.
        detail.typePersonName.setChecked(true);
        detail.displayNameEditor.setText("Home");
        detail.familyNameEditor.setText("Kovacs");
        detail.givenNameEditor.setText("Anna");
        detail.cityEditor.setText("Budapest");
        detail.streetAddressEditor.setText("Fo utca 1");
        detail.postalCodeEditor.setText("1011");
        detail.emailEditor.setText("anna@example.com");
        detail.phoneNumberEditor.setText("+36301234567");

        detail.getView().findViewById(R.id.save_personaldata).performClick();
        // Polls the store rather than the UI: exactly one address shows that the save reached the
        // store.
        waitFor(() -> addresses().size() == 1);

        Address stored = addresses().get(0);
        assertEquals("Home", stored.mDisplayName);
        assertEquals("Budapest", stored.mPostalAddress.mCity);
        assertEquals("anna@example.com", stored.mContact.mEmail);
        // The page now edits the stored address, so saving again does not add another.
        waitFor(() -> detail.getAddress().mId == stored.mId);

        activity.goBack();
        // Executing pending transactions right after goBack lets the PersonalData fragment be
        // found by its tag in the same step.
        activity.getSupportFragmentManager().executePendingTransactions();
        PersonalDataFragment list = (PersonalDataFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PersonalData");
        // The list adapter is filled later, so its count is polled before the child views are
        // counted.
        waitFor(() -> list.adapter.getCount() == 1);
        LinearListView listView = list.getView().findViewById(R.id.contact_list);
        // One child view matches the one adapter item, so the stored address is actually drawn in
        // the list.
        assertEquals(1, listView.getChildCount());
    }

    @Test
    public void editedAddressReplacesTheStoredOne() throws Exception {
        // companyAddress carries id -1; the id returned here is the one the store gave it, and
        // every later lookup uses it.
        int id = store.addAddress(companyAddress());
        activity.showAddressDetail(store.getAddress(id));
        waitFor(() -> detail() != null);
        AddressDetailFragment detail = detail();
        // The company name in the editor shows that the page was filled from the stored address.
        assertEquals("Acme", detail.companyNameEditor.getText().toString());

        detail.cityEditor.setText("Debrecen");
        detail.getView().findViewById(R.id.save_personaldata).performClick();
        // Polls by id until the new city is stored. The following count of 1 shows the save
        // replaced the row rather than adding one. The CompanyName check shows the name type
        // survived the edit.
        waitFor(() -> "Debrecen".equals(address(id).mPostalAddress.mCity));

        assertEquals(1, addresses().size());
        assertTrue(address(id).mName instanceof CompanyName);
    }

    @Test
    public void deleteAskedFromTheDetailRemovesTheAddress() throws Exception {
        int id = store.addAddress(companyAddress());
        activity.showAddressDetail(store.getAddress(id));
        waitFor(() -> detail() != null);

        // The menu handler is called directly with a fake menu item, as a toolbar tap would call
        // it.
        detail().onOptionsItemSelected(new RoboMenuItem(R.id.delete_address));
        // Running the pending transaction puts the delete dialog fragment into the manager before
        // the fragments are searched.
        activity.getSupportFragmentManager().executePendingTransactions();
        AddressDeleteDialog dialog = (AddressDeleteDialog) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof AddressDeleteDialog).findFirst().get();
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // Confirming with the positive button removes the address later, so the store is polled
        // until it is empty.
        waitFor(() -> addresses().isEmpty());
    }

    @Test
    public void emptyRequiredFieldIsNotSaved() throws Exception {
        activity.showNewAddressDetail();
        waitFor(() -> detail() != null);
        AddressDetailFragment detail = detail();
        detail.typePersonName.setChecked(true);
        detail.familyNameEditor.setText("Kovacs");
        detail.givenNameEditor.setText("Anna");
        detail.cityEditor.setText("Budapest");
        detail.streetAddressEditor.setText("Fo utca 1");
        detail.postalCodeEditor.setText("1011");
        detail.emailEditor.setText("anna@example.com");
        detail.phoneNumberEditor.setText("+36301234567");
        // No display name.

        assertEquals(false, detail.isFormValid());
        // The click is made even though the form is invalid, to show that the save button itself
        // refuses it.
        detail.getView().findViewById(R.id.save_personaldata).performClick();
        // There is no condition to wait for here. The main loop is run, a short pause is given and
        // the loop is run again, so a save that did start would have reached the store before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(addresses().isEmpty());
        // The id stays -1, the id an address not yet stored carries in these tests, so the page
        // did not switch to a stored address.
        assertEquals(-1, detail.getAddress().mId);
    }

    /**
     * Returns null until the detail page is the fragment in the single pane, so it can serve as a
     * waitFor condition.
     */
    AddressDetailFragment detail() {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.singlePane);
        return top instanceof AddressDetailFragment ? (AddressDetailFragment) top : null;
    }

    /**
     * Wraps store exceptions in AssertionError, so polling lambdas can call this without handling
     * checked exceptions.
     */
    List<Address> addresses() {
        try {
            return store.getAddresses();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Same wrapping as addresses, for a single address looked up by its id.
     */
    Address address(int id) {
        try {
            return store.getAddress(id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A company address with id -1, as an address not yet stored. The edit and delete tests store
     * it with addAddress and work with the id that call returns.
     */
    static Address companyAddress() {
        return new Address.Builder().setId(-1).setDisplayName("Office")
                .setName(new CompanyName.Builder().setName("Acme").setTaxNumber("12345678").build())
                .setPostalAddress(new PostalAddress.Builder().setCountry("HU").setCity("Szeged")
                        .setStreetAddress("Kossuth ter 2").setPostalCode("6720").build())
                .setContact(new Contact.Builder().setEmail("office@example.com")
                        .setPhoneNumber("+36301234567").build())
                .build();
    }
}
