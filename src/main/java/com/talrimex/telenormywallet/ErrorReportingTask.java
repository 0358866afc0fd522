/*
 * Base for async tasks whose onError looks up the ErrorHandlerInstance entry in ServiceLocator on
 * each call and passes it the exception.
 */
package com.talrimex.telenormywallet;

public abstract class ErrorReportingTask<Params, Result> extends AsyncTaskBase<Params, Result> {

    @Override
    public void onError(Exception exception) {
        ((ErrorHandlerProvider) ServiceLocator.lookup("ErrorHandlerInstance")).get().handleError(exception);
    }
}
