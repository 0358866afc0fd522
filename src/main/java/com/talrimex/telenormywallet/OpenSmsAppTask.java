package com.talrimex.telenormywallet;

/**
 * Run as the user leaves the lotto result page for the SMS app (LottoResultFragment opens the
 * app): like the OK button, it clears the finished purchase's dirty mark in the background.
 */
public class OpenSmsAppTask extends ClearPurchaseTask {
}
