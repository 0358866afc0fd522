/*
 * Shows the registration step where the user types an activation code, and submits it in a
 * background task. The activate button is enabled only while the field holds a code of exactly the
 * configured length, and the field starts with the host activity's saved code. The task reads the
 * registration response from the host activity, which is cast to RegistrationHost. If the
 * registration type is "Telenor" it signs in and stores the returned client id; otherwise it
 * verifies the code as a PIN. Back and resend both lead to the host's navigation.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melrebex.app.registration.MsisdnSendMode;
import com.melrebex.app.utils.PersistentStorage;
import com.melrebex.app.widget.TextField;
import com.melrebex.sdk.core.engine.login.model.TelenorRegResp;

/**
 * The registration screen where the user enters the activation code; it assumes the hosting
 * activity is a RegistrationHost.
 */
public class ActivationCodeFragment extends BaseFragment implements BackPressHandler{

    /**
     * Both views are assigned in onCreateView and are null before it runs, so updateActivateButton
     * and submitCode need the view to exist first.
     */
    public Button activateButton;
    public TextField codeEditor;

    public static ActivationCodeFragment newInstance() {
        final ActivationCodeFragment fragment = new ActivationCodeFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.registration_step_activate, container, false);
        codeEditor = (TextField) view.findViewById(R.id.editor_activation_code);
        // Re-checks the enabled state on every edit, so the button tracks the code's length as the
        // user types.
        codeEditor.setTextChangedListener(()-> updateActivateButton());
        activateButton = (Button) view.findViewById(R.id.button_activate);
        activateButton.setOnClickListener(view1 -> onActivateClicked(view1));
        ((TextField) view.findViewById(R.id.editor_activation_code)).setActionListener(new EditorActionListener(activateButton));
        final Button resend = (Button) view.findViewById(R.id.button_resend);
        resend.setOnClickListener( view1 -> onResendClicked(view1));
        fillSavedCode();
        // The button state is computed here, after the saved code is filled in and the button is
        // looked up, so a prefilled valid code starts with the button enabled.
        updateActivateButton();
        KeyboardUtils.showKeyboard(getContext());
        FontHelper.applyFontRecursively(view, inflater.getContext());
        return view;
    }

    private void onActivateClicked(final View button) {
        submitCode();
    }

    private void onResendClicked(final View button) {
        // Resend sends a back press to the activity instead of doing anything here.
        this.getActivity().onBackPressed();
    }

    public final void clearCode() {
        if (getView() != null) {
           ((TextField) getView().findViewById(R.id.editor_activation_code)).performAction();
        }
    }

    public final TelenorRegResp requireRegistrationResponse() {
        // Throws ClassCastException if the host activity is not a RegistrationHost; a null
        // response is allowed and handled by the task.
        return ((RegistrationHost) getActivity()).getRegistrationResponse();
    }

    public final class SubmitActivationCodeTask extends ProgressAsyncTask<Void, String> {

        public final String code;

        public SubmitActivationCodeTask(String code) {
            super(getFragmentManager(), null, getString(R.string.msg_working));
            this.code = code;
        }

        @Override
        public void onPostExecute(LoadResult<String> res) {
            super.onPostExecute(res);
            // Runs after every completed task, whether it succeeded or failed.
            clearCode();
        }

        @Override
        public String runInBackground(Void... params) throws Exception {
            final LoginService service = (LoginService) ServiceLocator.lookup("LoginModule");
            final TelenorRegResp response = requireRegistrationResponse();
            String telenorClientId = null;
            // The type is compared ignoring case, so "TELENOR" also signs in; a null response
            // takes the PIN path, and the task then returns null.
            if (response != null && response.registrationType.equalsIgnoreCase("Telenor")) {
                telenorClientId = service.signIn(this.code, response.registrationSessionId, response.telenorClientId);
            } else {
                service.verifyPin(code);
            }
            return telenorClientId;
        }

        @Override
        public void onSuccess(String telenorClientId) {
            // A null or empty id, which is what the PIN path gives, leaves the stored client id
            // unchanged.
            if (!TextUtils.isEmpty(telenorClientId)) {
                PersistentStorage.setTelenorClientId(telenorClientId);
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            clearCode();
        }
    }

    public final boolean isValidCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // The length must match exactly: if the resource is 6, both "12345" and "1234567" are
        // rejected.
        return code.length() == getResources().getInteger(R.integer.activation_code_min_length);
    }



    public void fillSavedCode() {
        final String code = ((RegistrationHost) getActivity()).getActivationCode();
        codeEditor.setText(code);
    }

    public final void updateActivateButton() {
        activateButton.setEnabled(isValidCode(codeEditor.getText()));
    }

    public final void submitCode() {
        // The keyboard is hidden even when the code is invalid and nothing is submitted.
        KeyboardUtils.hideKeyboardFromActivity(getActivity());
        final String code = codeEditor.getText();
        if (isValidCode(code)) {
            final SubmitActivationCodeTask task = new SubmitActivationCodeTask(code);
            task.execute();
        }
    }

    @Override
    public boolean onBackPressed() {
        KeyboardUtils.hideKeyboardFromActivity(getActivity());
        // MANUAL_ENTRY goes back one step; any other mode restarts registration with false.
        if(((RegistrationHost) getActivity()).getMsisdnSendMode().equals(MsisdnSendMode.MANUAL_ENTRY)){
            ((RegistrationHost) getActivity()).goBack();
        }else {
            ((RegistrationHost) getActivity()).restart(false);
        }
        // The back press is always consumed, so the activity's default back handling never runs.
        return true;
    }
}
