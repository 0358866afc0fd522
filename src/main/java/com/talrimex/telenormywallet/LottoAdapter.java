package com.talrimex.telenormywallet;

import com.melrebex.app.views.LottoGridView;

/**
 * An adapter of lotto numbers that knows its grid: the grid hands itself over and takes its
 * column count from the adapter.
 */
public interface LottoAdapter {

    /**
     * The grid passes itself here and reads its column count from getGridSettings.
     */
    void setGridView(LottoGridView gridView);

    GridSettings getGridSettings();

    interface GridSettings {
        int getColumnCount();
    }
}
