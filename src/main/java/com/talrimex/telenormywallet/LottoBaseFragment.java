/*
 * Base fragment for lotto sheet screens. Sheet work such as completeness checks, filling from
 * history, resets and clearing is handed to LottoSheetHelper, and the listener list is exposed
 * through LottoSheetHost. The game type travels in the fragment arguments and is read back to
 * build the GameFilter presenter lazily. A stored action runs in onActivityCreated, and
 * onViewReady is posted to the view's queue on each onStart.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.LottoHistoryItem;
import com.melrebex.app.lotto.data.LottoSheet;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.Nullable;

public class LottoBaseFragment extends Fragment implements LottoSheetHost {

    /**
     * The key is built from the class name so it stays distinct from other argument keys.
     */
    public static final String GAME_TYPE_ARG = LottoBaseFragment.class.getName() + ".GAME_TYPE";
    public final List<LottoSheetListener> listeners = new ArrayList<>();
    /**
     * Created on the first getPresenter() call and cached afterwards.
     */
    public GameFilter mPresenter;
    public Runnable pendingAction;

    public boolean isReady() {
        return LottoSheetHelper.allSheetsComplete(this);
    }

    public void selectHistoryItem(LottoHistoryItem item) {
        LottoSheetHelper.fillSheetNumbers(this, item);
    }

    public void reload() {
        LottoSheetHelper.resetSheets(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The action is not cleared after it runs, so it runs again whenever this instance gets
        // onActivityCreated again.
        runPendingAction();
    }

    public final void runPendingAction() {
        if (this.pendingAction != null) {
            this.pendingAction.run();
        }
    }

    public final void setGameType(GameType gameType) {
        // Replaces any existing arguments with a new Bundle. setArguments throws once the
        // fragment's state is saved, so this belongs before the fragment is added.
        Bundle args = new Bundle();
        args.putSerializable(GAME_TYPE_ARG, gameType);
        setArguments(args);
    }

    public void setPendingAction(Runnable runnable) {
        this.pendingAction = runnable;
    }

    public void addListener(LottoSheetView.Listener l) {
        LottoSheetHelper.applyPlayMode(this, l);
    }

    @Override
    public final List<LottoSheetListener> getListeners() {
        return this.listeners;
    }

    @Override
    public void onStart() {
        super.onStart();

        final View view = getView();
        // With no view, onCreateView produced nothing, so there is nothing to post to.
        if (view == null) {
            return;
        }

        // Posting defers onViewReady until the view's message queue runs it, after the current
        // start callback returns.
        view.post(new Runnable() {
            @Override
            public void run() {
                onViewReady();
            }
        });
    }

    public void onViewReady() {
    }

    public void load() {
        LottoSheetHelper.clearNumbers(this);
    }

    public final GameFilter getPresenter() {
        if (mPresenter == null) {
            mPresenter = GameFilterFactory.create(getActivity(), getGameType());
        }
        return mPresenter;
    }

    public final GameType getGameType() {
        // Throws NullPointerException if no arguments were ever set, because getArguments() then
        // returns null.
        return (GameType) getArguments().getSerializable(GAME_TYPE_ARG);
    }

    public List<LottoSheet> getSheets() {
        return LottoSheetHelper.toLottoSheets(this);
    }
}
