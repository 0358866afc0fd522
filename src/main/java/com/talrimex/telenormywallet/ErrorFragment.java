/*
 * Fragment that shows an error message and supplies a title, both carried in its arguments Bundle.
 * newInstance stores them under class-qualified keys, and getTitle and onCreateView read them
 * back. getArguments returns null when none were set, so the fragment must be created through
 * newInstance or given these arguments before either method runs.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ErrorFragment extends Fragment implements TitleProvider {
    /**
     * Keys carry the class name as a prefix, keeping them distinct from other entries in the same
     * Bundle.
     */
    public static final String KEY_TITLE = ErrorFragment.class.getName() + ".KEY_TITLE";
    public static final String KEY_MESSAGE = ErrorFragment.class.getName() + ".KEY_MESSAGE";

    public static ErrorFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        ErrorFragment fragment = new ErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getArguments().getString(KEY_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // attachToRoot is false, leaving the container to attach the returned view.
        View view = inflater.inflate(R.layout.error, container, false);
        TextView errorMessage = view.findViewById(R.id.msg_error);
        errorMessage.setText(getArguments().getString(KEY_MESSAGE));
        return view;
    }
}
