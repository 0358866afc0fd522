/*
 * Joins the numbers of several lotto sheets into one line. The numbers within each sheet are
 * joined with ", " through Formatter.joinNonEmpty, and sheets are separated by " - ", with no
 * separator after the last one.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.lotto.data.LottoSheet;

import java.util.List;

public class LottoSheetFormatter {
    public static String formatSheets(Context context, List<LottoSheet> sheets) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < sheets.size(); i++) {
            LottoSheet sheet = sheets.get(i);
            // An empty list never enters the loop and yields an empty string.
            boolean last = i == sheets.size() - 1;
            stringBuilder.append(Formatter.joinNonEmpty(", ", sheet.getNumbers().toArray()));
            if (!last) {
                stringBuilder.append(" - ");
            }
        }
        return stringBuilder.toString();
    }
}
