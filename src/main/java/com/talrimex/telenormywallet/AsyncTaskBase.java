package com.talrimex.telenormywallet;

import android.os.AsyncTask;

/**
 * AsyncTask whose work may throw: runInBackground's value or exception comes back as a LoadResult,
 * then goes to onSuccess or onError on the main thread.
 */
public abstract class AsyncTaskBase<Params, Result> extends AsyncTask<Params, Void, LoadResult<Result>> {

    public abstract Result runInBackground(Params... params) throws Exception;

    @SafeVarargs
    @Override
    public final LoadResult<Result> doInBackground(Params... params) {
        try {
            // Only Exception is caught; an Error thrown by the work is not turned into a result.
            return LoadResult.success(runInBackground(params));
        } catch (Exception e) {
            return LoadResult.failure(e);
        }
    }

    @Override
    public void onPostExecute(LoadResult<Result> result) {
        // Only the exception decides the outcome, so a successful null value still goes to
        // onSuccess.
        if (result.exception != null) {
            onError(result.exception);
        } else {
            onSuccess(result.value);
        }
    }

    /**
     * Both callbacks do nothing by default; subclasses override the ones they need.
     */
    public void onSuccess(Result result) {
    }

    public void onError(Exception exception) {
    }
}
