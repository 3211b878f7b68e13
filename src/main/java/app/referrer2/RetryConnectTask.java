/*
 * Resets the client's state to 0 so connect passes its state check, then starts a fresh connection
 * attempt.
 */
package app.referrer2;

public final class RetryConnectTask implements Runnable {
    public final InstallReferrerClient context;

    public RetryConnectTask(InstallReferrerClient context) {
        this.context = context;
    }

    @Override
    public final void run() {
        InstallReferrerClient client = context;
        client.state = 0;
        client.connect();
    }
}
