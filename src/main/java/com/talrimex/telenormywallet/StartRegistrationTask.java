package com.talrimex.telenormywallet;

import androidx.fragment.app.FragmentActivity;

/**
 * Run once the terms are accepted: clears any session and resets the engine silently, then marks
 * the registration as started.
 */
public class StartRegistrationTask extends ProgressAsyncTask<Void, Void> {
    public final RegistrationHost host;

    public StartRegistrationTask(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), null, activity.getString(R.string.msg_working));
        // The activity must implement RegistrationHost, or construction throws ClassCastException.
        this.host = (RegistrationHost) activity;
    }

    @Override
    public Void runInBackground(Void... params) throws Exception {
        ((LoginService) ServiceLocator.get(LoginService.moduleName)).startLogin();
        return null;
    }

    @Override
    public void onSuccess(Void result) {
        // Marked started only when startLogin returned without throwing.
        host.setStarted(true);
    }
}
