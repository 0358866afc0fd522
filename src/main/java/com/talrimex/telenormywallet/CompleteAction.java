package com.talrimex.telenormywallet;

public interface CompleteAction extends BaseAction {
    /**
     * Callback with no arguments and no result.
     */
    void call();
}
