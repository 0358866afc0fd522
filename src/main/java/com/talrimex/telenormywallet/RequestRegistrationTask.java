package com.talrimex.telenormywallet;

import androidx.fragment.app.FragmentActivity;

import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.sdk.core.engine.login.model.TelenorRegResp;

/**
 * Registers the phone number the user gave (PersistentStorage's user phone number) with the
 * server; on success the response is kept, the number counts as sent and the activation SMS is
 * listened for. A registration from the number page is a new one, not a re-registration (which
 * keeps an id and app key the device already has).
 */
public class RequestRegistrationTask extends ProgressAsyncTask<Void, TelenorRegResp> {
    public final RegistrationHost host;
    public final SettingsStore settings;
    public final SmsGateway smsGateway;

    public RequestRegistrationTask(FragmentActivity activity, SettingsStore settings, SmsGateway smsGateway) {
        super(activity.getSupportFragmentManager(), null, activity.getString(R.string.msg_working));
        // The activity must implement RegistrationHost, or this constructor throws
        // ClassCastException.
        this.host = (RegistrationHost) activity;
        this.settings = settings;
        this.smsGateway = smsGateway;
    }

    @Override
    public TelenorRegResp runInBackground(Void... params) throws Exception {
        LoginService loginService = ServiceLocator.get(LoginService.moduleName);
        // The ticketing client id goes with the registration (kept by ActivationCodeFragment after the
        // operator's sign-in): the one this device has, else a new one.
        String clientId = PersistentStorage.getTelenorClientId();
        // An empty stored id means there is none; the id generated then is sent but not saved
        // here.
        return loginService.registerDevice(PersistentStorage.getUserPhoneNumber(), false,
                clientId.isEmpty() ? MelrebexUtils.generateId(false) : clientId);
    }

    @Override
    public void onSuccess(TelenorRegResp response) {
        // Stored first, so the host has the response before SMS listening starts.
        host.setRegistrationResponse(response);
        host.startSmsListening();
        host.setMsisdnSent(true);
    }
}
