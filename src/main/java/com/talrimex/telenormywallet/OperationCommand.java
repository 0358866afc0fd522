package com.talrimex.telenormywallet;

/**
 * A command the app runs for an operator service.
 */
public interface OperationCommand {
    /**
     * Any exception may be thrown, so callers must handle a failed service call.
     */
    void execute() throws Exception;
}
