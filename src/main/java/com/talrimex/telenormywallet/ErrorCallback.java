package com.talrimex.telenormywallet;

import androidx.fragment.app.Fragment;

/**
 * Receives errors of the host activity and of its fragments.
 */
public interface ErrorCallback {
    void onError(Exception e);

    /**
     * Also names the fragment where the error arose.
     */
    void onFragmentError(Fragment fragment, Exception e);
}
