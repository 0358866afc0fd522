/*
 * Inflates the lotto intro layout, binds its click handlers once the view exists and sets the host
 * activity's title. Each handler either opens a game's details with a fixed GameType or shows the
 * rules through the parent, and the fragment holds no state of its own.
 */
package com.melrebex.app.lotto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.main.MainActivity;
import com.talrimex.telenormywallet.BaseFragment;
import com.talrimex.telenormywallet.LottoActions;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.R;

/**
 * Start screen listing the lotto games; every button forwards to the parent fragment, so it must
 * be nested in a LottoActions.
 */
public class LottoIntroFragment extends BaseFragment {

    public static final String TAG = "LottoIntroFragment";

    /**
     * Takes no arguments, so there is nothing to restore when the fragment is recreated.
     */
    public static LottoIntroFragment newInstance() {

        return new LottoIntroFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lotto_intro_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here wires the five click handlers below; the title update that follows requires
        // the host activity to be MainActivity, because any other activity fails the cast.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).setTitle(getString(R.string.lotto_activity_title_lotto));
    }


    @OnClick(R.id.otoslotto)
    public void openOtoslotto() {
        // Outside a LottoActions parent the click is ignored silently.
        if (getParentFragment() instanceof LottoActions) {
            ((LottoActions) getParentFragment()).openDetails(GameType.OTOS);
        }
    }

    /**
     * Same forwarding as openOtoslotto, with the HATOS game type.
     */
    @OnClick(R.id.hatoslotto)
    public void openHatoslotto() {
        if (getParentFragment() instanceof LottoActions) {
            ((LottoActions) getParentFragment()).openDetails(GameType.HATOS);
        }
    }

    /**
     * Same forwarding, with the SKANDINAV game type.
     */
    @OnClick(R.id.skandinavlotto)
    public void openSkandinavlotto() {
        if (getParentFragment() instanceof LottoActions) {
            ((LottoActions) getParentFragment()).openDetails(GameType.SKANDINAV);
        }
    }

    /**
     * Same forwarding, with the EUROJACKPOT game type.
     */
    @OnClick(R.id.eurojackpotlotto)
    public void openEurojackpotlotto() {
        if (getParentFragment() instanceof LottoActions) {
            ((LottoActions) getParentFragment()).openDetails(GameType.EUROJACKPOT);
        }
    }

    /**
     * Unlike the game buttons, this one asks the parent to show the rules rather than open a game.
     */
    @OnClick(R.id.action_game_rules)
    public void openLottoGameRules() {
        if (getParentFragment() instanceof LottoActions) {
            ((LottoActions) getParentFragment()).showRules();
        }
    }
}
