/*
 * Ties a non-cancellable, indeterminate progress dialog to the lifetime of an ErrorReportingTask.
 * onPreExecute creates the dialog and shows it under PROGRESS_TAG. onPostExecute and onCancelled
 * both dismiss it, and onPostExecute does so before handing the result to the superclass.
 */
package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Task that shows a modal progress dialog (title, message) in the given fragment manager while it
 * runs; failures go to the shared error handler.
 */
public abstract class ProgressAsyncTask<Params, Result> extends ErrorReportingTask<Params, Result> {
    public static final String PROGRESS_TAG = ProgressAsyncTask.class.getName() + ".PROGRESS";

    public final FragmentManager fragmentManager;
    public final String title;
    public final String message;
    /**
     * Set in onPreExecute and cleared by dismissProgress, so it is null whenever no dialog is
     * showing.
     */
    public ProgressFragment progress;

    public ProgressAsyncTask(FragmentManager fragmentManager, String title, String message) {
        this.fragmentManager = fragmentManager;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onPreExecute() {
        progress = ProgressFragment.newInstance(title, message);
        progress.show(fragmentManager, PROGRESS_TAG);
    }

    @Override
    public void onPostExecute(LoadResult<Result> result) {
        // The dialog is closed before the superclass handles the result or error, so any error UI
        // it shows is not stacked under the progress dialog.
        dismissProgress();
        super.onPostExecute(result);
    }

    @Override
    public void onCancelled() {
        dismissProgress();
    }

    public final void dismissProgress() {
        if (progress != null) {
            // dismissAllowingStateLoss still works after the host has saved its state, a case in
            // which plain dismiss would throw.
            progress.dismissAllowingStateLoss();
            // Clearing the field makes a second dismissProgress call do nothing.
            progress = null;
        }
    }

    public static class ProgressFragment extends DialogFragment {
        public static ProgressFragment newInstance(String title, String message) {
            ProgressFragment f = new ProgressFragment();
            // The title and message go in the fragment arguments, which survive fragment
            // recreation, so onCreateDialog can always read them back.
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            f.setArguments(args);
            // The user cannot close the dialog with back or an outside touch. Only the task's end
            // or cancellation removes it.
            f.setCancelable(false);
            return f;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(getArguments().getString("title"));
            dialog.setMessage(getArguments().getString("message"));
            dialog.setIndeterminate(true);
            return dialog;
        }
    }
}
