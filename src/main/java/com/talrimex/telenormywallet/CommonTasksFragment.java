package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.melrebex.app.startup.StartupActivity;

import java.io.File;

/**
 * Headless fragment running the tasks the registration and main screens share: resetting the
 * registration and sending the logs.
 */
public class CommonTasksFragment extends Fragment {

    /**
     * Takes no arguments, so nothing has to be restored when the system recreates it.
     */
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

    /** Sends the app's log files (RotatingFileLogger's archive of them) to an app the user picks. */
    public void sendLogs() {
        new LogsTask(true).execute();
    }

    /**
     * Asks the user to confirm the message, then runs the action: 3 deletes the registration, 2
     * resets it keeping the app id.
     */
    public void startAction(String message, final int id) {
        // A null title shows the message alone.
        AlertDialogFragment dialog = AlertDialogFragment.newConfirmInstance(null, message);
        // id 2 keeps the app id. Any other id, 3 included, logs out.
        dialog.setPositiveListener(() -> new ResetRegistrationTask(id == 2) {
            @Override
            public void onSuccess(Void result) {
                // No registration is left for this screen: the app starts again, at the registration.
                startActivity(new Intent(getActivity(), StartupActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                requireActivity().finish();
            }
        }.execute());
        showDialog(dialog);
    }

    public void showDialog(AlertDialogFragment dialog) {
        dialog.show(getParentFragmentManager(), null);
    }

    /**
     * At most one progress dialog is open at a time.
     */
    public android.app.Dialog loadingDialog;

    public void setLoading(boolean loading) {
        // A second true while it shows, or a false while none shows, does nothing. The dialog
        // cannot be cancelled by the user.
        if (loading && loadingDialog == null) {
            loadingDialog = android.app.ProgressDialog.show(getActivity(), null, getString(R.string.msg_working), true, false);
        } else if (!loading && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** Deletes the app's log files. */
    public void clearLogs() {
        new LogsTask(false).execute();
    }

    /** Archives (send) or deletes the log files of the logger CorePackage registers. */
    public final class LogsTask extends ProgressAsyncTask<Void, File> {
        public final boolean send;
        /**
         * Taken when the task is built, so the fragment must be attached then, or requireContext
         * throws. The application context outlives the fragment.
         */
        public final Context context = requireContext().getApplicationContext();

        public LogsTask(boolean send) {
            super(getParentFragmentManager(), null, getString(R.string.msg_working));
            this.send = send;
        }

        @Override
        public File runInBackground(Void... params) throws Exception {
            // Must match the name the logger is registered under.
            LogSink logs = ServiceLocator.get("FileRotatorOutputDevice");
            if (!send) {
                logs.deleteAll();
                // A null result tells onSuccess that nothing is to be sent.
                return null;
            }
            // Every send writes to the same file in the cache directory.
            File archive = new File(context.getCacheDir(), "logs.zip");
            logs.archiveTo(archive.getAbsolutePath());
            return archive;
        }

        @Override
        public void onSuccess(File archive) {
            if (archive != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/zip");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context, context.getPackageName() + ".logs", archive));
                // Lets the chosen app read the content URI without storage permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.action_send_logs)));
            }
        }
    }

    public class ResetRegistrationTask extends ProgressAsyncTask<Void, Void> {
        public final boolean keepAppId;

        public ResetRegistrationTask(boolean keepAppId) {
            super(getParentFragmentManager(), null, getString(R.string.msg_working));
            this.keepAppId = keepAppId;
        }

        @Override
        public Void runInBackground(Void... params) throws Exception {
            LoginService loginService = ServiceLocator.get(LoginService.moduleName);
            // keepAppId starts a new login. Otherwise the user is logged out.
            if (keepAppId) {
                loginService.startLogin();
            } else {
                loginService.logout();
            }
            return null;
        }
    }
}
