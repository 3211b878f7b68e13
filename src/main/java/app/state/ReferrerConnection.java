package app.state;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.config.SessionConfig;
import app.referrer.InstallReferrerService;
import app.referrer2.InstallReferrerClient;
import app.referrer2.RetryConnectTask;

/**
 * One binding to the app store's install-referrer service. clientState: 0 not connected, 1
 * connecting, 2 connected, 3 closed.
 */
public final class ReferrerConnection {

    public final Context context;
    public int clientState = 0;
    public InstallReferrerService service;
    public ReferrerServiceConnection serviceConnection;

    public ReferrerConnection(Context context) {
        this.context = context;
    }

    /**
     * Asks the bound service for this package's referrer details.
     */
    public final BundleHolder fetchBundle() throws RemoteException {
        Bundle params = new Bundle();
        params.putString("package_name", context.getPackageName());
        return new BundleHolder(service.getInstallReferrer(params));
    }

    /**
     * Reports the bind to the client: status 0 once connected; when the service goes away while
     * bound, the client connects again on its worker thread.
     */
    public final class ReferrerServiceConnection implements ServiceConnection {
        public final InstallReferrerClient client;

        public ReferrerServiceConnection(InstallReferrerClient client) {
            this.client = client;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            SessionConfig.logInfo("Install Referrer service connected.");
            service = new InstallReferrerService.Stub.Proxy(binder);
            clientState = 2;
            client.handleStatus(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A closed connection was unbound on purpose (InstallReferrerClient.disconnect).
            if (clientState == 3) {
                return;
            }
            SessionConfig.logWarning("Install Referrer service disconnected.");
            service = null;
            clientState = 0;
            client.attempts++;
            client.workerHandler.post(new RetryConnectTask(client));
        }
    }
}
