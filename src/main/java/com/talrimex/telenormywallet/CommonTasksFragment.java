package com.talrimex.telenormywallet;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Headless fragment running the tasks the registration and main screens share: resetting the
 * registration and sending the logs.
 */
public class CommonTasksFragment extends Fragment {

    public static CommonTasksFragment newInstance() {
        return new CommonTasksFragment();
    }

    /**
     * Takes the engine back to its first state: keepAppId keeps the registered app id (a silent
     * restart), otherwise the user is logged out and the registration dropped.
     */
    public void resetRegistration(boolean keepAppId) {
        new ResetRegistrationTask(keepAppId).execute();
    }

    public void sendLogs() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, getString(R.string.action_send_logs)));
    }

    /**
     * Asks the user to confirm the message, then runs the action: 3 deletes the registration, 2
     * resets it keeping the app id.
     */
    public void startAction(String message, final int id) {
        AlertDialogFragment dialog = AlertDialogFragment.newConfirmInstance(null, message);
        dialog.setPositiveListener(() -> resetRegistration(id == 2));
        showDialog(dialog);
    }

    public void showDialog(AlertDialogFragment dialog) {
        dialog.show(getParentFragmentManager(), null);
    }

    public android.app.Dialog loadingDialog;

    public void setLoading(boolean loading) {
        if (loading && loadingDialog == null) {
            loadingDialog = android.app.ProgressDialog.show(getActivity(), null, getString(R.string.msg_working), true, false);
        } else if (!loading && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** The logs go to the system log; the app keeps no log of its own to clear. */
    public void clearLogs() {
    }

    public final class ResetRegistrationTask extends ProgressAsyncTask<Void, Void> {
        public final boolean keepAppId;

        public ResetRegistrationTask(boolean keepAppId) {
            super(getParentFragmentManager(), null, getString(R.string.msg_working));
            this.keepAppId = keepAppId;
        }

        @Override
        public Void runInBackground(Void... params) throws Exception {
            LoginService loginService = ServiceLocator.get(LoginService.moduleName);
            if (keepAppId) {
                loginService.startLogin();
            } else {
                loginService.logout();
            }
            return null;
        }
    }
}
