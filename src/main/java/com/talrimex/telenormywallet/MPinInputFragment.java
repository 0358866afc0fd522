package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.impl.MpinInputActivity;
import androidx.annotation.Nullable;

/**
 * Asks for the MPIN to confirm what the activity's message says; a valid MPIN goes to the
 * activity's callback and the screen closes, Cancel hands control back to the activity.
 */
public class MPinInputFragment extends Fragment {

    public EditText pinEditor;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mpin_input, container, false);

        // The host must be an MpinInputActivity, or this cast throws.
        final MpinInputActivity activity = (MpinInputActivity) getActivity();
        ((TextView) root.findViewById(R.id.textMessage)).setText(activity.getMessage());
        pinEditor = (EditText) root.findViewById(R.id.editorMPin);
        // OK does nothing while the validator rejects the entered MPIN.
        final MPinValidator validator = MPinValidator.create(getActivity(), pinEditor);

        root.findViewById(R.id.buttonOk).setOnClickListener(view -> {
            if (!validator.isValid()) {
                return;
            }
            String pin = pinEditor.getText().toString();
            // The PIN is read first, then cleared from the field before it is handed on.
            pinEditor.setText("");
            // With no callback the PIN is dropped, yet the screen still closes.
            if (activity.getCallback() != null) {
                Bundle result = new Bundle();
                result.putSerializable(MPinCallback.MPIN_HASH, new MPinPlain(pin));
                activity.getCallback().onMPinResult(result);
            }
            activity.finish();
        });
        root.findViewById(R.id.buttonCancel).setOnClickListener(view -> {
            pinEditor.setText("");
            // Cancel does not finish the activity; what is shown next is up to the activity.
            activity.setupPlaceholders();
        });
        return root;
    }
}
