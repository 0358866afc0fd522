/*
 * Fragment that shows the outcome of a lotto purchase passed in through its arguments. Its view
 * shows the purchase details, then a warning if the purchase succeeded or the purchase's message
 * if it failed. It also offers buttons to clear the purchase or to open the messaging app.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrebex.app.lotto.data.CurrentPurchase;
import com.melrebex.app.widget.CaptionIconText;

public class LottoResultFragment extends BaseFragment2 {

    public static final String ARG_CURRENT_PURCHASE = "CURRENT_PURCHASE";

    /**
     * Reads the purchase from the arguments on each call, which requires the fragment to have been
     * built by newInstance, since that stores it under ARG_CURRENT_PURCHASE.
     */
    private CurrentPurchase getPurchase() {
        return (CurrentPurchase) getArguments().getSerializable(ARG_CURRENT_PURCHASE);
    }

    public static LottoResultFragment newInstance(CurrentPurchase currentPurchase) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CURRENT_PURCHASE, currentPurchase);

        LottoResultFragment fragment = new LottoResultFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.lotto_activity_title_lotto);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lotto_purchase_result, container, false);
        PurchaseViewBinder.bind(view, getPurchase());

        CaptionIconText errorText = (CaptionIconText) view.findViewById(R.id.error_detail);
        CaptionIconText warningText = (CaptionIconText) view.findViewById(R.id.warning_text);
        // The warning text is set on both paths but made visible only when the purchase succeeded.
        warningText.setText(getString(R.string.lotto_need_to_confirm_outside_app));

        if (getPurchase().mIsSuccessful) {
            warningText.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } else {
            warningText.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            // The failure message goes through Formatter.orNotAvailable, with the activity as
            // context.
            errorText.setText(Formatter.orNotAvailable(getActivity(), getPurchase().mMessage));
        }

        view.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ClearPurchaseTask is created for each tap.
                ClearPurchaseTask clearTask = new ClearPurchaseTask();
                clearTask.execute();
            }
        });

        view.findViewById(R.id.button_open_sms_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OpenSmsAppTask().execute();
                // Starts the SMS task, then opens the messaging app.
                LottoResultFragment.openMessagingApp(LottoResultFragment.this);
            }
        });
        return view;
    }

    /**
     * Static bridge that lets the anonymous listener call the fragment's openMessagingApp.
     */
    public static void openMessagingApp(LottoResultFragment fragment) {
        fragment.openMessagingApp();
    }

}
