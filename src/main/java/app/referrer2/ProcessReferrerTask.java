/*
 * Runs on the client's worker thread after status 0: fetches the referrer bundle, stores it,
 * uploads it, and sets the client's state to 6 if any step throws.
 */
package app.referrer2;

public final class ProcessReferrerTask implements Runnable {
    public final InstallReferrerClient context;

    public ProcessReferrerTask(InstallReferrerClient context) {
        this.context = context;
    }

    @Override
    public final void run() {
        InstallReferrerClient client = context;
        try {
            client.uploadReferrer(client.parseAndStore(client.connection.fetchBundle()));
        } catch (Exception e) {
            e.printStackTrace();
            client.state = 6;
        }
    }
}
