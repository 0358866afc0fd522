package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.LottoHistoryItem;
import com.melrebex.app.lotto.data.LottoSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies one operation to every sheet item of a panel, in panel order.
 */
public final class LottoSheetHelper {
	public static void clearNumbers(LottoSheetPanel panel) {
		for (LottoSheetItem field : panel.getSheets()) {
			field.sheetView.clearNumbers();
		}
	}

	/**
	 * Builds one LottoSheet per panel item, in order, copying each selection into a fresh list.
	 */
	public static List<LottoSheet> toLottoSheets(LottoSheetPanel panel) {
		List<LottoSheetItem> fields = panel.getSheets();
		List<LottoSheet> sheets = new ArrayList<>(fields.size());

		for (LottoSheetItem field : fields) {
			List<Integer> numbers = new ArrayList<>();
			numbers.addAll(field.sheetView.getSelectedNumbers());

			sheets.add(LottoSheet.create(numbers));
		}

		return sheets;
	}

	/**
	 * Uses non-short-circuit &= so every sheet's isComplete runs; an empty panel reports complete.
	 */
	public static boolean allSheetsComplete(LottoSheetPanel panel) {
		boolean complete = true;
		for (LottoSheetItem field : panel.getSheets()) {
			complete &= field.sheetView.isComplete();
		}

		return complete;
	}

	/**
	 * Copies history sheets onto panel sheets by index; history sheets beyond the panel's count
	 * are skipped.
	 */
	public static void fillSheetNumbers(LottoSheetPanel panel, LottoHistoryItem history) {
		for (int i = 0; i < history.mSheets.size(); i++) {
			LottoSheet sheet = history.mSheets.get(i);
			// Equivalent to i < size, guarding against a panel with fewer sheets than the history.
			if (panel.getSheets().size() >= i + 1) {
				panel.getSheets().get(i).sheetView.setNumbers(sheet.getNumbers());
			}
		}
	}

	public static void resetSheets(LottoSheetPanel panel) {
		for (LottoSheetItem field : panel.getSheets()) {
			field.sheetView.reset();
		}
	}

	public static void applyPlayMode(LottoSheetPanel panel, LottoSheetView.Mode playMode) {
		for (LottoSheetItem field : panel.getSheets()) {
			field.sheetView.setPlayMode(playMode);
		}
	}
}
