/*
 * Converts a list of sheets to and from one text column: numbers are separated by commas and
 * sheets by semicolons, each kept in list order.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.LottoSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * The lotto sheets as one database column: numbers joined by "," and sheets by ";"
 * (LottoHistoryRepository matches history rows on this text).
 */
public final class LottoSheetConverter {

    /**
     * For example, sheets [1,2,3] and [4,5] give "1,2,3;4,5", and an empty list gives "".
     */
    public static String toNumbers(List<LottoSheet> sheets) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < sheets.size(); i++) {
            if (i > 0) {
                text.append(';');
            }
            List<Integer> numbers = sheets.get(i).getNumbers();
            for (int j = 0; j < numbers.size(); j++) {
                if (j > 0) {
                    text.append(',');
                }
                text.append(numbers.get(j));
            }
        }
        return text.toString();
    }

    public static List<LottoSheet> fromNumbers(String text) {
        List<LottoSheet> sheets = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return sheets;
        }
        // Limit -1 keeps trailing empty parts, so "1,2;" reads back as two sheets, the second
        // empty, matching what toNumbers writes for a sheet without numbers; an empty text,
        // however, yields no sheets at all.
        for (String sheet : text.split(";", -1)) {
            List<Integer> numbers = new ArrayList<>();
            if (!sheet.isEmpty()) {
                for (String number : sheet.split(",")) {
                    // A part that is not an integer throws NumberFormatException.
                    numbers.add(Integer.valueOf(number));
                }
            }
            sheets.add(LottoSheet.create(numbers));
        }
        return sheets;
    }
}
