/*
 * Declares the navigation and service actions that screens ask of the main activity without
 * holding it. Each method takes only what its target needs, such as a GameType for lotto history
 * or a Vehicle for parking.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.sdk.plugin.nmfr.Vehicle;

/**
 * The main activity's general screens and services: About, FAQ, news pages, lotto, vignettes,
 * parking, logs, dialogs and any fragment.
 */
public interface AppNavigator {
    void showAbout();

    void showFaq();

    void showNewnessTelenorSafePage();

    void showNewnessPhoneInsurancePage();

    void showNewnessDeezerPage();

    void showNewMenu();

    void showNewnessPrivacy();

    void showNewnessHboPage();

    void showNewnessMyTvPage();

    void showLotto();

    void showLottoHistory(GameType gameType);

    void clearLottoHistory();

    void showMobileVignette();

    void showActiveVignettesDialog();

    void showParking(Vehicle vehicle);

    void sendLogs();

    void clearLogs();

    void showLoading();

    void showDialog(AlertDialogFragment f);

    /**
     * Unlike showDialog, this takes a Context and a listener instead of a built
     * AlertDialogFragment.
     */
    void showAlert(Context context, AlertDialogFragment.Listener callback);

    void loadFacadeElementsNow();
}
