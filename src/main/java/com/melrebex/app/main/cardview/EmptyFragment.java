/*
 * Supplies a fragment whose whole content is a new, empty RelativeLayout built from the inflater's
 * context. The container is not used and nothing is attached to it.
 */
package com.melrebex.app.main.cardview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class EmptyFragment extends Fragment {
    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return new RelativeLayout(inflater.getContext());
    }
}
