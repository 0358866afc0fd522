/*
 * Base for registration progress views, each a Fragment that must show whatever registration step
 * it is handed.
 */
package com.melrebex.app.registration.fragments;

import androidx.fragment.app.Fragment;

import com.melrebex.app.registration.RegistrationProgressStep;

public abstract class RegistrationProgressFragment extends Fragment {
    public abstract void setStep(RegistrationProgressStep step);
}
