/*
 * Holds the ResultCallback that NetCheckTask hands to EnvironmentChecker, which there is a
 * LoginResultHandler.
 */
package app.task2;

import app.envcheck.EnvironmentChecker;

public final class ResultCallbackWrapper implements EnvironmentChecker.EnvironmentCallback {
    public final NetCallbacks.ResultCallback callback;
    public ResultCallbackWrapper(NetCallbacks.ResultCallback callback){
        this.callback = callback;
    }
}
