/*
 * Decides what a back press does for one fragment, based on a BackMethod value kept in that
 * fragment's arguments bundle under BACK_METHOD_KEY. setBackMethod writes the value and
 * getBackMethod reads it. Both first create and attach an empty bundle if the fragment has none.
 * onBackPressed consumes the press only for SHOW_MAIN, by calling onSuccess on the hosting
 * activity.
 */
package com.talrimex.telenormywallet;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melrebex.app.utils.BackMethod;

public class BackMethodHandler implements BackPressHandler
{
    public static final String BACK_METHOD_KEY      = "BACK_METHOD";
    public final        Fragment fragment;

    public BackMethodHandler(Fragment fragment)
    {
        this.fragment = fragment;
    }

    private Activity getActivity()
    {
        return fragment.getActivity();
    }

    private Bundle getOrCreateArguments()
    {
        Bundle arguments = fragment.getArguments();
        if (arguments == null)
        {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        return arguments;
    }

    @Override
    public boolean onBackPressed()
    {
        switch (getBackMethod())
        {
            case SHOW_MAIN:
                // The hosting activity must implement ThreeDSecureCallback, or this cast throws
                // ClassCastException.
                final ThreeDSecureCallback mainActivity = (ThreeDSecureCallback) getActivity();
                mainActivity.onSuccess();
                return true;
            default:
                return false;
        }
    }

    public BackMethod getBackMethod()
    {
        BackMethod backMethod = (BackMethod) getOrCreateArguments().getSerializable(BACK_METHOD_KEY);
        // A missing value falls back to DEFAULT, so a handler that was never set gets a non-null
        // result.
        return backMethod == null ? BackMethod.DEFAULT : backMethod;
    }

    public void setBackMethod(BackMethod backMethod)
    {
        getOrCreateArguments().putSerializable(BACK_METHOD_KEY, backMethod);
    }
}
