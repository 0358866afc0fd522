package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.LottoHistoryItem;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The played lotto games of one game type, from the LottoHistoryStore (part 70 has no screen for
 * it in the first commit: the purchase times are listed).
 */
public class LottoHistoryFragment extends BaseFragment2 {
    public static final String KEY_GAME_TYPE = LottoHistoryFragment.class.getName() + ".GAME_TYPE";

    public static LottoHistoryFragment newInstance(GameType gameType) {
        LottoHistoryFragment fragment = new LottoHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_GAME_TYPE, gameType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.activity_title_lotto_history);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        List<String> rows = new ArrayList<>();
        GameType gameType = (GameType) requireArguments().getSerializable(KEY_GAME_TYPE);
        try {
            LottoHistoryStore store = ServiceLocator.get(LottoHistoryStore.storeName);
            for (LottoHistoryItem item : store.getAll()) {
                if (item.mGameType == gameType) {
                    rows.add(DateFormat.getDateTimeInstance().format(item.mPurchaseTime));
                }
            }
        } catch (Exception e) {
            Logger.getLogger(LottoHistoryFragment.class).error("lotto history", e);
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        return list;
    }
}
