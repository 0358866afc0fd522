/*
 * Shows a MaterialDialog whose title, message, icon and button labels come from the arguments
 * bundle that the static factories fill. onCreateDialog reads these values back and adds each part
 * only when it is present, meaning non-null text or a non-zero resource id, and applies bold and
 * regular typefaces from FontHelper. A button click first calls the listener set on the fragment,
 * if there is one. It then reports to the target fragment through onActivityResult with the target
 * request code: RESULT_OK for positive and RESULT_CANCELED for negative. The listeners are plain
 * fields and are not written to the arguments.
 */
package com.talrimex.telenormywallet;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

public class AlertDialogFragment extends DialogFragment {

	/**
	 * Each key is prefixed with the class name, and the same keys are used for writing in
	 * newInstanceWithOptions and for reading in onCreateDialog.
	 */
	public static final String KEY_TITLE = AlertDialogFragment.class.getName() + ".TITLE";
	public static final String KEY_MESSAGE = AlertDialogFragment.class.getName() + ".MSG";
	public static final String KEY_ICON = AlertDialogFragment.class.getName() + ".ICON";
	public static final String KEY_POSITIVE_BUTTON = AlertDialogFragment.class.getName() + ".POSITIVE_BUTTON";
	public static final String KEY_NEGATIVE_BUTTON = AlertDialogFragment.class.getName() + ".NEGATIVE_BUTTON";

	public interface Listener {
		void onClick();
	}

	public Listener mPositiveListener;
	public Listener mNegativeListener;

	/**
	 * Gives the same dialog as newMessageInstance: no icon, an OK button and no negative button.
	 */
	public static AlertDialogFragment newInstance(String title, String message) {
		return newInstanceWithOptions(title, message, 0, android.R.string.ok, 0);
	}

    public static AlertDialogFragment newMessageInstance(String title, String message) {
        return newInstanceWithOptions(title, message, 0, android.R.string.ok, 0);
    }

    /**
     * icon, positiveButton and negativeButton are resource ids, and 0 means the part is left out,
     * which onCreateDialog checks.
     */
    public static AlertDialogFragment newInstanceWithOptions(String title, String message, int icon, int positiveButton, int negativeButton) {
		Bundle args = new Bundle();
		args.putString(KEY_TITLE, title);
		args.putString(KEY_MESSAGE, message);
		args.putInt(KEY_ICON, icon);
		args.putInt(KEY_POSITIVE_BUTTON, positiveButton);
		args.putInt(KEY_NEGATIVE_BUTTON, negativeButton);
		AlertDialogFragment f = new AlertDialogFragment();
		f.setArguments(args);
		return f;
	}
	
	/**
	 * Adds a Cancel button, so the target fragment can receive RESULT_CANCELED as well as
	 * RESULT_OK.
	 */
	public static AlertDialogFragment newConfirmInstance(String title, String message) {
		return newInstanceWithOptions(title, message, 0, android.R.string.ok, android.R.string.cancel);
	}

	public void setPositiveListener(Listener positiveListener) {
		mPositiveListener = positiveListener;
	}

	public void setNegativeListener(Listener negativeListener) {
		mNegativeListener = negativeListener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String title = getArguments().getString(KEY_TITLE);
		String msg = getArguments().getString(KEY_MESSAGE);
		// A missing int reads as 0, the same value the factories use for "none".
		int icon = getArguments().getInt(KEY_ICON, 0);
		int btn1 = getArguments().getInt(KEY_POSITIVE_BUTTON, 0);
		int btn2 = getArguments().getInt(KEY_NEGATIVE_BUTTON, 0);

		MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
		builder.typeface(FontHelper.getBoldTypeface(getContext()), FontHelper.getRegularTypeface(getContext()));
		if (title != null) {
			builder.title(title);
		}
		if (msg != null) {
			builder.content(msg);
		}
		if (icon != 0) {
			builder.iconRes(icon);
		}
		if (btn1 != 0) {
			builder.positiveText(btn1);
		}
		if (btn2 != 0) {
			builder.negativeText(btn2);
		}

		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onNegative(MaterialDialog dialog) {
				if (mNegativeListener != null) {
					mNegativeListener.onClick();
				}
				// With no target fragment set, the click reaches only the listener.
				Fragment targetFragment = getTargetFragment();
				if (targetFragment != null) {
					targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
				}
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				if (mPositiveListener != null) {
					mPositiveListener.onClick();
				}
				Fragment targetFragment = getTargetFragment();
				if (targetFragment != null) {
					targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
				}
			}
		});
		return builder.build();
	}
}
