/*
 * Screen where the user types a new PIN twice. On OK, both entries must match and pass their
 * validators; the PIN then goes to the hosting MpinCreateActivity's callback and the activity
 * finishes. Cancel clears the fields and calls the activity's setupPlaceholders.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.impl.MpinCreateActivity;
import androidx.annotation.Nullable;

public class MPinCreateFragment extends Fragment {

    public EditText newPinEditor;

    public EditText confirmPinEditor;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mpin_create, null);

        // The host must be an MpinCreateActivity, or this cast throws.
        MpinCreateActivity activity = (MpinCreateActivity) getActivity();
        newPinEditor = (EditText) root.findViewById(R.id.editorNewMPin);
        confirmPinEditor = (EditText) root.findViewById(R.id.editorNewMPinAgain);
        final MPinValidator newPinValidator = MPinValidator.create(getActivity(), newPinEditor);
        final MPinValidator confirmPinValidator = MPinValidator.create(getActivity(), confirmPinEditor);
        root.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String currentPin = newPinEditor.getText().toString();
                String confirmPin = confirmPinEditor.getText().toString();
                // On a mismatch, only the confirm field shows an error, and any earlier error on
                // the first field is cleared.
                if (!confirmPin.equals(currentPin)) {
                    confirmPinEditor.setError(getString(R.string.app_sdk_error_mpin_no_match));
                    newPinEditor.setError(null);
                    return;
                }
                // both validators run so each field shows its own error
                if (newPinValidator.isValid() & confirmPinValidator.isValid()) {
                    // The fields are cleared before the result is sent. currentPin was read
                    // earlier, so the value passed on is unaffected.
                    clearFields();
                    // With no callback, the activity still finishes, and the PIN is dropped.
                    if (activity.getCallback() != null) {
                        Bundle result = new Bundle();
                        // The PIN is stored as an MPinPlain under the MPIN_HASH key.
                        result.putSerializable(
                                MPinCallback.MPIN_HASH,
                                new MPinPlain(currentPin)
                        );
                        activity.getCallback().onMPinResult(result);
                    }
                    activity.finish();
                }
            }
        });
        root.findViewById(R.id.buttonCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFields();
                // The activity is not finished here.
                activity.setupPlaceholders();
            }
        });
        return root;
    }

    private void clearFields() {
        newPinEditor.setText("");
        confirmPinEditor.setText("");
    }

    public void stopAndClearFields() {
        // Runs the Fragment onStop logic and then empties both PIN fields.
        super.onStop();
        clearFields();
    }
}
