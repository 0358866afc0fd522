package com.melrebex.app.biometric.ui;

import com.talrimex.telenormywallet.AndroidEntryPoint;
import com.talrimex.telenormywallet.BaseFragment4;
import com.talrimex.telenormywallet.BiometricHelper;
import com.talrimex.telenormywallet.Inject;
import com.talrimex.telenormywallet.LoginService;
import com.talrimex.telenormywallet.R;

/**
 * The biometrics setup dialog the graph injects and MainScreenRouter shows. Only what those two use
 * is here: the dialog's content is not in the first commit.
 */
@AndroidEntryPoint
public class BiometricSetupFragment extends BaseFragment4 {

    @Inject
    public BiometricHelper biometricManager;

    @Inject
    public LoginService mPinStore;

    public static BiometricSetupFragment newInstance() {
        return new BiometricSetupFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_placeholder;
    }
}
