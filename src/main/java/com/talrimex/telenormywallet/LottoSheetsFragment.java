package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The number grid page of a game: one LottoSheetView per sheet of the game's rules
 * (GameFilterFactory), stacked; LottoFragmentFactory / EurojackpotFragmentFactory make it.
 */
public class LottoSheetsFragment extends LottoBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Drops the entries of an earlier view, so a recreated view does not list its sheets
        // twice.
        listeners.clear();
        for (IntTriple entry : getPresenter().getEntries()) {
            // Each entry is (numbers to mark, highest number, columns).
            LottoSheetView sheet = new LottoSheetView(getContext(), entry.getX(), entry.getY(), entry.getZ());
            // Height 0 with weight max: sheets share the height by how many numbers they have.
            // Example: sheets of 45 and 10 split it 45:10.
            layout.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, entry.getY()));
            listeners.add(new LottoSheetListener(sheet));
        }
        return layout;
    }
}
