package com.talrimex.telenormywallet;

import java.util.List;

/**
 * A page holding lotto sheets, in order (LottoBaseFragment; LottoSheetHelper works on it).
 */
public interface LottoSheetHost {
    /**
     * The sheets in page order. LottoSheetHelper reads their views from this list.
     */
    List<LottoSheetListener> getListeners();
}
