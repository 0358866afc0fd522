package com.talrimex.telenormywallet;

/**
 * A screen part that may handle the back press itself before its activity does.
 */
public interface BackPressHandler {
    /**
     * @return true when the back press was consumed
     */
    boolean onBackPressed();
}
