/*
 * Dialog fragment that asks for an MPIN before deleting the payment instrument whose number
 * newInstance stores in the arguments. OK runs confirmMpin, which validates the entry, records a
 * metrics event, starts MpinDeleteTask and dismisses; Cancel only dismisses. The task looks up
 * PaymentModule through ServiceLocator and calls deleteMpi in the background with the plain MPIN.
 */
package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

public class MpinDeleteDialog extends DialogFragment {
    public static final String ARG_MPI_ID = MpinDeleteDialog.class.getName() + ".MPI_ID";

    public static MpinDeleteDialog newInstance(Mpi mpi) {
        Bundle args = new Bundle();
        args.putInt(ARG_MPI_ID, mpi.mpiNumber);
        MpinDeleteDialog fragment = new MpinDeleteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .customView(R.layout.mpin_entry, false)
                .typeface(FontHelper.getBoldTypeface(getContext()),
                        FontHelper.getRegularTypeface(getContext())).title(R.string.dlg_title_delete_bank_card)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        confirmMpin();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dismiss();
                    }
                })
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forces the keyboard up each time the dialog resumes, so the MPIN field is ready for
        // input.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public final void confirmMpin() {
        final EditText txtMpin = (EditText) getDialog().findViewById(R.id.editor_mpin);

        final String mpin = FormInputs
                .inputFor(txtMpin)
                .setMinLength(getResources().getInteger(R.integer.mpin_min_length))
                .validateStrict();

        // A null result is treated as invalid input; nothing is deleted and the dialog stays open.
        if (mpin != null) {
            Metrics.getInstance().trackEvent(R.string.metrics_key_card_detail_delete_approve);
            // The task is built before dismiss() because its constructor reads the fragment
            // manager and a string resource from this fragment.
            new MpinDeleteTask(getMpiId(), new MPinPlain(mpin)).execute();
            dismiss();
        }
    }

    public int getMpiId() {
        // Depends on the arguments set by newInstance.
        return getArguments().getInt(ARG_MPI_ID);
    }


    public final class MpinDeleteTask extends ProgressAsyncTask<Void, Void> {

        public final int mpiId;
        public final MPin mpin;

        public MpinDeleteTask(int mpiId, MPin mpin) {
            super(MpinDeleteDialog.this.getFragmentManager(), null,
                    MpinDeleteDialog.this.getString(R.string.msg_working));

            this.mpiId = mpiId;
            this.mpin = mpin;
        }

        @Override
        public Void runInBackground(Void... params) throws Exception {
            PaymentModule module = (PaymentModule) ServiceLocator.getModule("PaymentModule");
            module.deleteMpi(mpiId, mpin);
            return null;
        }
    }
}
