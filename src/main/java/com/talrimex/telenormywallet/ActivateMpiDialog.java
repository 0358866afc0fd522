/*
 * Asks for a card's activation code and MPIN, then sends both through the payment module.
 * newInstance keeps only the MPI number in the fragment arguments, and onCreateDialog reads it
 * back to build the form. Pressing the positive button starts ActivateTask, which runs
 * PaymentModule.updateMpi off the main thread while showing progress.
 */
package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * The card activation dialog MainScreenRouter shows for a card that is not 3-D Secure: the
 * activation code the bank sent and the MPIN; Activate hands both to the payment module, whose
 * gateway answer then updates the card.
 */
public class ActivateMpiDialog extends DialogFragment {
    public static final String KEY_MPI_NUMBER = ActivateMpiDialog.class.getName() + ".MPI_NUMBER";

    public static ActivateMpiDialog newInstance(Mpi mpi) {
        ActivateMpiDialog fragment = new ActivateMpiDialog();
        Bundle args = new Bundle();
        // Only the int number is stored, so the Mpi object itself never has to go into the Bundle;
        // arguments survive fragment re-creation.
        args.putInt(KEY_MPI_NUMBER, mpi.mpiNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The null root is fine because the dialog, through customView, becomes the form's parent.
        View form = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_activate_mpi, null);
        final EditText code = form.findViewById(R.id.activation_code);
        final EditText mpin = form.findViewById(R.id.editor_mpin);
        // Read once and captured by the button handler, so the task always targets the card the
        // dialog was opened for.
        final int mpiNumber = getArguments().getInt(KEY_MPI_NUMBER);
        // Both fields are read when the button is clicked, not when the dialog is built, so the
        // task gets what the user typed; empty fields are sent as empty strings.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.activity_title_activate_mpi)
                .customView(form, false)
                .positiveText(R.string.activate_mpi)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> new ActivateTask(mpiNumber, code.getText().toString(),
                        mpin.getText().toString()).execute())
                .build();
    }

    /** Sends the code, confirmed by the MPIN (PaymentModule.updateMpi = MpiHandler.activateMpi). */
    public final class ActivateTask extends ProgressAsyncTask<Void, Void> {
        public final int mpiNumber;
        public final String code;
        public final String mpin;

        public ActivateTask(int mpiNumber, String code, String mpin) {
            // Calls getParentFragmentManager and getString, both of which throw if the fragment is
            // not attached, so the task must be created while the dialog is showing.
            super(getParentFragmentManager(), null, getString(R.string.msg_working));
            this.mpiNumber = mpiNumber;
            this.code = code;
            this.mpin = mpin;
        }

        @Override
        public Void runInBackground(Void... nothing) throws Exception {
            ((PaymentModule) ServiceLocator.get("PaymentModule")).updateMpi(mpiNumber, code, new MPinPlain(mpin));
            // Returns nothing, since the work is only the update call; an exception thrown by
            // updateMpi leaves runInBackground before this line.
            return null;
        }
    }
}
