/*
 * Asks the user to confirm deleting a saved address and, once confirmed, deletes it through a
 * task. newInstance stores the address id and display name in the fragment arguments so they
 * survive fragment recreation. onCreateDialog builds the confirmation dialog, and its positive
 * button starts a DeleteAddressTask with the stored id and records a metrics event.
 */
package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.personaldata.data.Address;

public class AddressDeleteDialog extends DialogFragment {
    public static final String ARG_ADDRESS_ID = "KEY_ADDRESS_ID";
    public static final String ARG_DISPLAY_NAME = "KEY_DISPLAY_NAME";

    /**
     * Only the id and display name are copied from the model, and getAddressId and getDisplayName
     * read them back, so both need the arguments set here.
     */
    public static AddressDeleteDialog newInstance(Address model) {
        Bundle args = new Bundle();
        args.putInt(ARG_ADDRESS_ID, model.mId);
        args.putString(ARG_DISPLAY_NAME, model.mDisplayName);
        AddressDeleteDialog dialog = new AddressDeleteDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override  public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .typeface(FontHelper.getBoldTypeface(getContext()), FontHelper.getRegularTypeface(getContext()))
                .content(R.string.personaldata_query_delete_address)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
            @Override public void onPositive(MaterialDialog materialDialog) {
                // The task keeps only the id, so it does not depend on the dialog once started.
                new DeleteAddressTask(getAddressId()).execute();
                Metrics.getInstance().trackEvent(R.string.metrics_key_personaldata_editor_delete);
            }
        }).build();
    }

    public String getDisplayName() {
        return getArguments().getString(ARG_DISPLAY_NAME);
    }

    public int getAddressId() {
        return getArguments().getInt(ARG_ADDRESS_ID);
    }

    public static final class DeleteAddressTask extends ErrorReportingTask<Void, Void> {
        public final int addressId;

        public DeleteAddressTask(int id) {
            this.addressId = id;
        }

        /**
         * The store is looked up by service name on each run, and any exception is thrown out of
         * this method rather than handled here.
         */
        @Override public Void runInBackground(Void... params) throws Exception {
            ((PersonalDataStore)ServiceLocator.getService("PersonalDataStore")).deleteAddress(addressId);
            return null;
        }
    }
}
