/*
 * Static helpers that walk a LottoSheetHost's listener list in order and act on each listener's
 * sheet view. Some push state into the views, such as clearing, resetting, setting a listener or
 * loading saved numbers. Others read the views' selections or completeness. A listener's position
 * in the list pairs its view with the LottoSheet at the same index.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.LottoHistoryItem;
import com.melrebex.app.lotto.data.LottoSheet;

import java.util.ArrayList;
import java.util.List;

public final class LottoSheetHelper {
	public static void clearNumbers(LottoSheetHost panel) {
		for (LottoSheetListener field : panel.getListeners()) {
			field.sheetView.clearNumbers();
		}
	}

	public static List<LottoSheet> toLottoSheets(LottoSheetHost panel) {
		List<LottoSheetListener> fields = panel.getListeners();
		List<LottoSheet> sheets = new ArrayList<>(fields.size());

		for (LottoSheetListener field : fields) {
			// The selection is copied into a fresh list, so the LottoSheet is not handed the
			// view's own list.
			List<Integer> numbers = new ArrayList<>();
			numbers.addAll(field.sheetView.getSelectedNumbers());

			sheets.add(LottoSheet.create(numbers));
		}

		return sheets;
	}

	public static boolean allSheetsComplete(LottoSheetHost panel) {
		// Starts true, so a host with no listeners counts as complete, and &= still calls
		// isComplete on every view instead of stopping at the first incomplete one.
		boolean complete = true;
		for (LottoSheetListener field : panel.getListeners()) {
			complete &= field.sheetView.isComplete();
		}

		return complete;
	}

	public static void fillSheetNumbers(LottoSheetHost panel, LottoHistoryItem history) {
		for (int i = 0; i < history.mSheets.size(); i++) {
			LottoSheet sheet = history.mSheets.get(i);
			// History sheets beyond the listener count are skipped. For example, three saved
			// sheets and two listeners fill views 0 and 1 only, and any extra listeners keep their
			// current numbers.
			if (panel.getListeners().size() >= i + 1) {
				panel.getListeners().get(i).sheetView.setNumbers(sheet.getNumbers());
			}
		}
	}

	public static void resetSheets(LottoSheetHost panel) {
		for (LottoSheetListener field : panel.getListeners()) {
			field.sheetView.reset();
		}
	}

	public static void applyPlayMode(LottoSheetHost panel, LottoSheetView.Listener playMode) {
		for (LottoSheetListener field : panel.getListeners()) {
			field.sheetView.setListener(playMode);
		}
	}
}
