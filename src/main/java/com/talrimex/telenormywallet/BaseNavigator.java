package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows a hosting activity's screens as fragments in its single pane (R.id.singlePane), each on
 * the back stack under its tag, and does what the host hands on: progress, messages, title.
 */
public abstract class BaseNavigator implements HostDelegate {

    public final AppCompatActivity activity;
    public final ErrorDescriber errorDescriber;
    public final FragmentCallbackHolder callbackHolder;
    public Dialog progressDialog;

    public BaseNavigator(AppCompatActivity activity, ErrorDescriber errorDescriber,
            FragmentCallbackHolder callbackHolder) {
        this.activity = activity;
        this.errorDescriber = errorDescriber;
        this.callbackHolder = callbackHolder;
    }

    public Fragment findFragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public void showFragment(Fragment fragment, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // replace drops the screen in the pane; adding to the back stack under the same tag lets
        // Back restore the previous screen and lets findFragment find this one.
        FragmentTransaction transaction = fm.beginTransaction()
                .replace(R.id.singlePane, fragment, tag)
                .addToBackStack(tag);
        configureTransaction(transaction, tag);
        // Goes through commitTransaction so a subclass can commit another way, for example
        // allowing state loss.
        commitTransaction(fm, transaction);
    }

    /** Lets a subclass set up a screen's transaction (animations...) before it is committed. */
    public void configureTransaction(FragmentTransaction transaction, String tag) {
    }

    public void commitTransaction(FragmentManager fm, FragmentTransaction transaction) {
        transaction.commit();
    }

    @Override
    public void showProgress() {
        // Only one progress dialog at a time; a second showProgress while one is shown does
        // nothing, and one hideProgress is enough.
        if (progressDialog == null) {
            // Indeterminate and not cancelable, so the user cannot dismiss it and hideProgress
            // must be called.
            progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.msg_working), true, false);
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showMessage(String message) {
        AlertDialogFragment.newInstance(null, message).show(activity.getSupportFragmentManager(), null);
    }

    /**
     * The fragment is ready: its back-stack callbacks (if any) now hear the fragment manager, and
     * its title is shown.
     */
    @Override
    public void registerFragmentCallbacks(Fragment fragment, FragmentManager.OnBackStackChangedListener callbacks) {
        if (callbacks != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // Removing first keeps the same callbacks from being added twice when a fragment
            // registers again.
            fm.removeOnBackStackChangedListener(callbacks);
            fm.addOnBackStackChangedListener(callbacks);
        }
        updateNavigation();
    }

    /**
     * Shows the title of the screen in the single pane.
     */
    @Override
    public void updateNavigation() {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.singlePane);
        // A null title leaves the previous title on screen.
        if (top instanceof TitleProvider && ((TitleProvider) top).getTitle() != null) {
            activity.setTitle(((TitleProvider) top).getTitle());
        }
    }
}
