/*
 * Shows a dialog summarizing a lotto order, with the game name, the play period and the formatted
 * sheets, and on OK hands the order back to a listener fragment. The Lotto travels in the fragment
 * arguments and the listener is the target fragment, not a field, so both are kept by the fragment
 * manager when the dialog is recreated.
 */
package com.melrebex.app.lotto;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.app.lotto.data.Lotto;
import com.melrebex.app.lotto.game.LotteryPeriodType;
import androidx.fragment.app.DialogFragment;
import com.talrimex.telenormywallet.FontHelper;
import com.talrimex.telenormywallet.LottoConfiguration;
import com.talrimex.telenormywallet.LottoConfigurationProvider;
import com.talrimex.telenormywallet.LottoConfirmationListener;
import com.talrimex.telenormywallet.LottoSheetFormatter;
import com.talrimex.telenormywallet.R;

public class ConfirmLottoSmsFragment extends DialogFragment {

    public static final String ARG_LOTTO = "LOTTO";

    @BindView(R.id.lotto_type)
    TextView lottoType;

    @BindView(R.id.lotto_weeks)
    TextView lottoWeeks;

    @BindView(R.id.lotto_numbers)
    TextView lottoNumbers;

    /**
     * A listener that is not a Fragment is not stored, so confirming such a dialog notifies
     * nobody.
     */
    public static ConfirmLottoSmsFragment newInstance(Lotto lotto, LottoConfirmationListener confirmationResponseInterface) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_LOTTO, lotto);

        ConfirmLottoSmsFragment fragment = new ConfirmLottoSmsFragment();
        fragment.setArguments(args);

        if (confirmationResponseInterface instanceof Fragment) {
            fragment.setTargetFragment((Fragment) confirmationResponseInterface, 0);
        }

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        // ButterKnife.bind fills the three TextViews and must run before the setText calls below;
        // the view is inflated without a parent because the dialog attaches it later.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lotto_confirm_sms, null);
        ButterKnife.bind(this, view);

        FontHelper.applyFontRecursively(view, getContext());

        Lotto lotto = getLotto();
        // The game type selects both the configuration that supplies the display name and the
        // period lookup on the next lines.
        LottoConfiguration lottoConfiguration = LottoConfigurationProvider.getConfiguration(getActivity(), lotto.mGameType);

        lottoType.setText(lottoConfiguration.getName());
        // The period label is derived from the stored week count together with the game type.
        lottoWeeks.setText(LotteryPeriodType.fromWeeks(lotto.mWeeks, lotto.mGameType).getDisplayName());
        lottoNumbers.setText(LottoSheetFormatter.formatSheets(getActivity(), lotto.mSheets));

        builder.typeface(FontHelper.getBoldTypeface(getContext()), FontHelper.getRegularTypeface(getContext()));
        builder.customView(view, false);
        builder.title(R.string.lotto_dlg_title_confirm_sms);
        builder.positiveText(android.R.string.ok);
        builder.negativeText(android.R.string.cancel);

        // Only the positive button has a handler, so Cancel just dismisses; onPositive re-reads
        // the Lotto from the arguments and delivers it only if the target implements the listener.
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                Fragment targetFragment = getTargetFragment();
                if (targetFragment instanceof LottoConfirmationListener) {
                    ((LottoConfirmationListener) targetFragment).onLottoConfirmed(getLotto());
                }
            }
        });


        return builder.build();
    }

    /**
     * Reads the order from the arguments and therefore needs the fragment to have been created
     * through newInstance.
     */
    public Lotto getLotto() {
        return (Lotto) getArguments().getSerializable(ARG_LOTTO);
    }
}
