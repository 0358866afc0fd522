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
