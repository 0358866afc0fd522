/*
 * Displays a code for a token string passed in the arguments, at full screen brightness for
 * scanning. When the view is created, it asks ticketService to render the token as a bitmap and
 * shows progress until the image arrives. It also raises window brightness, which is restored when
 * the fragment is destroyed. Any rendering failure navigates back before the error is reported.
 */
package com.melrebex.app.etickets.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;
import com.talrimex.telenormywallet.Logger;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TicketReturnService;

/**
 * Fragment for showing the aztec code and screen brightness to 100%
 */
@AndroidEntryPoint
public class TicketAztecCodeFragment extends HiltTicketAztecCodeFragment {

    public static final Logger LOG = Logger.getLogger(TicketAztecCodeFragment.class);

    public static final String AZTEC_CODE_KEY = "AZTEC_CODE";
    /**
     * Window brightness override values: 1.0 is maximum, and a negative value hands control back
     * to the user's preferred brightness.
     */
    public static final float BRIGHTNESS_FULL = 1.0f;
    public static final float BRIGHTNESS_RESTORE = -1.0f;

    @Inject
    public TicketReturnService ticketService;

    @BindView(com.google.android.material.R.id.content)
    View content;

    @BindView(R.id.aztec_code)
    ImageView aztecCode;

    /**
     * The token is stored as a plain string argument and read back by readCodeArgument.
     */
    public static Fragment newInstance(String aztecCodeToken) {
        Bundle args = new Bundle();
        args.putString(AZTEC_CODE_KEY, aztecCodeToken);

        Fragment fragment = new TicketAztecCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String readCodeArgument() {
        if (getArguments() != null) {
            return getArguments().getString(AZTEC_CODE_KEY);
        }

        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_code_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket_aztec_code;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCode();
        setScreenBrightness(BRIGHTNESS_FULL);
    }

    private void loadCode() {
        // Progress shows and content hides on subscribe. On success, progress hides and the bitmap
        // is shown. On failure, progress hides through doOnError before handleError runs.
        addSubscription(this.ticketService.generateAztecCode(readCodeArgument())
                .compose(observableSchedulers())
                .doOnSubscribe(() -> showLoadingForCode(this))
                .doOnSubscribe(() -> hideContentForCode(this))
                .doOnNext(this::onAztecCodeLoaded)
                .doOnError(this::onCodeError)
                .subscribe(this::showAztecCode, this::handleError));
    }

    public static void showLoadingForCode(TicketAztecCodeFragment fragment) {
        fragment.showProgress();
    }

    public static void hideContentForCode(TicketAztecCodeFragment fragment) {
        fragment.hideContent();
    }

    /**
     * Closes this screen first, since without a code it has nothing to show, then reports the
     * error through the base handler.
     */
    @Override
    public void handleError(@Nullable Throwable err) {
        goBack();
        super.handleError(err);
    }

    public final void onAztecCodeLoaded(Bitmap qrc) {
        hideProgress();
    }

    public final void onCodeError(Throwable err) {
        hideProgress();
    }

    public final void showAztecCode(Bitmap qrc) {
        this.aztecCode.setImageBitmap(qrc);
        showContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restored in onDestroy, so the override stays active for the fragment's whole life, not
        // only while its view exists.
        setScreenBrightness(BRIGHTNESS_RESTORE);
    }

    private void setScreenBrightness(float value) {
        // Skipped when the fragment is detached. The attributes are modified and passed back
        // through setAttributes so the window applies the new brightness.
        if (getActivity() != null) {
            final WindowManager.LayoutParams winParams = getActivity().getWindow().getAttributes();
            winParams.screenBrightness = value;
            getActivity().getWindow().setAttributes(winParams);
        }
    }
}
