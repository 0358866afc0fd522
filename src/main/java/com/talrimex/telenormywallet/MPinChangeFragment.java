/*
 * Screen for changing the MPIN. On OK it reads the current PIN and the new PIN twice, then checks
 * them in order: the new PIN must differ from the old one, both new entries must match, and the
 * validator must pass. On success it wipes the fields, hands both PINs to the activity's callback
 * and finishes the activity. Cancel wipes the fields and asks the activity to set up its
 * placeholders. The host must be an MpinChangeActivity, because onCreateView casts getActivity()
 * to it.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.melrebex.sdk.core.common.mpin.MPinPlain;
import com.melrebex.sdk.core.impl.MpinChangeActivity;
import androidx.annotation.Nullable;

public class MPinChangeFragment extends Fragment {
	public EditText currentMPin;
	public EditText newMPin;
	public EditText newMPinAgain;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_mpin_change, null);
		final MpinChangeActivity activity = (MpinChangeActivity) getActivity();
		currentMPin = (EditText) rootView.findViewById(R.id.editorCurrentMPin);
		newMPin = (EditText) rootView.findViewById(R.id.editorNewMPin);
		newMPinAgain = (EditText) rootView.findViewById(R.id.editorNewMPinAgain);

		// The validator is built around the first new-PIN field only, and the repeat field is
		// covered by the match check instead.
		final MPinValidator validator = MPinValidator.create(getActivity(), newMPin);

		rootView.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String oldMPin = currentMPin.getText().toString();
				String mPin1 = newMPin.getText().toString();
				String mPin2 = newMPinAgain.getText().toString();

				// First, check that the new MPIN is not the same as the old
				if (mPin1.equals(oldMPin)) {
					newMPin.setError(getString(R.string.app_sdk_error_mpin_no_change));
					// The error on the other field is cleared so only the failing field stays
					// flagged.
					newMPinAgain.setError(null);
					return;
				}
				// Next, check that the pins match
				if (!mPin2.equals(mPin1)) {
					newMPinAgain.setError(getString(R.string.app_sdk_error_mpin_no_match));
					newMPin.setError(null);
					return;
				}
				// Lastly, run the validator on the new MPIN
				if (!validator.isValid()) {
					return;
				}

				// The views are wiped before the result is sent, while the local strings still
				// hold the PINs for the result.
				clearFields();

				// With no callback registered, the PINs are dropped and the activity still
				// finishes.
				if (activity.getCallback() != null) {
					Bundle result = new Bundle();
					result.putSerializable(MPinCallback.MPIN_HASH, new MPinPlain(oldMPin));
					result.putSerializable(MPinCallback.NEW_MPIN_HASH, new MPinPlain(mPin1));
					activity.getCallback().onMPinResult(result);
				}

				activity.finish();
			}
		});
		rootView.findViewById(R.id.buttonCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clearFields();
				activity.setupPlaceholders();
			}
		});

		return rootView;
	}

	private void clearFields() {
		currentMPin.setText("");
		newMPin.setText("");
		newMPinAgain.setText("");
	}

	/**
	 * Runs the base fragment's onStop and then empties all three PIN fields.
	 */
	public void stopAndClear() {
		super.onStop();

		clearFields();
	}
}
