package com.talrimex.telenormywallet;

/**
 * One sheet of a lotto grid page (LottoBaseFragment's list): LottoSheetHelper works on its view.
 */
public class LottoSheetListener {
    public final LottoSheetView sheetView;

    /**
     * Only wraps the view. The view's own change listener is set separately.
     */
    public LottoSheetListener(LottoSheetView sheetView) {
        this.sheetView = sheetView;
    }
}
