package app.callback;

import app.error.ApiError;

/**
 * Receives the outcome of a load: the result, or the error when it failed.
 */
public interface ResultCallback<T> {

    void onResult(T result);

    void onError(ApiError error);
}
