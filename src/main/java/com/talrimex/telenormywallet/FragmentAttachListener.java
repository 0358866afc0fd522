/*
 * Callback that runs on the main thread with the FragmentManager and the Fragment attached to it.
 */
package com.talrimex.telenormywallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface FragmentAttachListener {
    @MainThread
    void onAttached(@NonNull FragmentManager fm, @NonNull Fragment f);
}
