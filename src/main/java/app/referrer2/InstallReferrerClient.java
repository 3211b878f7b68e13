/*
 * Obtains the Play Store install referrer, stores it in preferences and reports it upstream.
 * connect first reuses stored data when a flag says it exists; otherwise it binds to the Play
 * Store referrer service through a ReferrerConnection and turns each outcome into a status code
 * for handleStatus. Status 0 posts a ProcessReferrerTask to a private worker thread, which fetches
 * the bundle, runs parseAndStore and then uploadReferrer; any other status unbinds and marks the
 * client failed. The singleton shares state, connection and the stored preference flags between
 * these steps.
 */
package app.referrer2;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brirotix.offer.base.NorsaRenApplication;

import java.net.URLDecoder;
import java.util.List;

import app.account.OfferEventTracker;
import app.ads.core.UploadListener;
import app.callback.ReferrerCallback;
import app.codec.LanguageCodec;
import app.config.SessionConfig;
import app.context.AppContext;
import app.dialog.style.SharedPrefs;
import app.referrer3.InstallReferrer;
import app.service.ReferrerService;
import app.state.BundleHolder;
import app.state.ReferrerConnection;
import app.state.Registry;
import app.task2.EarnTask;

public final class InstallReferrerClient implements Registry {

    @SuppressLint("StaticFieldLeak")
    public static volatile InstallReferrerClient instance;
    /**
     * Reset to zero on each handleStatus call.
     */
    public int attempts = 0;
    public UploadListener listener;
    public ReferrerCallback callback;
    public ReferrerService service;
    public ReferrerConnection connection;
    /**
     * Values set here: 1 while connecting, 2 after status 0, 3 after any error status, and 6 when
     * ProcessReferrerTask throws; connect starts a new attempt only from 0, 3, 4 or 5.
     */
    public int state = 0; // 连接状态
    public final Context context;
    /**
     * Looper thread started in the constructor so referrer processing, including the fetch in
     * ProcessReferrerTask, runs off the caller's thread.
     */
    public HandlerThread workerThread;
    public Handler workerHandler;

    public InstallReferrerClient(Context context) {
        this.context = context;

        workerThread = new HandlerThread("ג");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    /**
     * Double-checked lazy singleton bound to AppContext.context; the volatile field makes the
     * fully built instance visible to other threads.
     */
    public static InstallReferrerClient getInstance() {
        if (instance == null) {
            synchronized (InstallReferrerClient.class) {
                if (instance == null) {
                    instance = new InstallReferrerClient(AppContext.context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the referrer parsed from stored JSON, but only while the service field is set;
     * otherwise, or when reading throws, it returns null.
     */
    public final InstallReferrer readStoredDetails() {
        InstallReferrer details = null;
        ReferrerService s = this.service;
        if (null != s) {
            try {
                details = ReferrerPreferences.getInstance().readReferrerData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return details;
    }

    /**
     * Code 0 marks the client connected and processes the referrer on the worker thread; every
     * other code, including unknown ones, unbinds and sets state 3 through reportError.
     */
    public final void handleStatus(int code) {
        attempts = 0;
        switch (code) {
            case 0: {
                state = 2;
                workerHandler.post(new ProcessReferrerTask(this));
                break;
            }
            case 1: {
                disconnect();
                reportError(code);
                break;
            }
            case 2: {
                disconnect();
                reportError(code);
                break;
            }
            case 3: {
                disconnect();
                reportError(code);
                break;
            }
            case 4: {
                disconnect();
                reportError(code);
                break;
            }
            default: {
                disconnect();
                reportError(code);
                break;
            }
        }
    }

    /**
     * Two independent steps: first refresh the channel source, then upload the raw referrer if it
     * has not yet been sent successfully.
     */
    public final void uploadReferrer(InstallReferrer referrer) {
        // 设置渠道
        if (callback != null) {
            // callback must be an EarnTask here, otherwise the cast throws ClassCastException; the
            // URL-decoded source is saved as the session default before the application reloads
            // its invite info.
            EarnTask task = (EarnTask) callback;
            SessionConfig.defaultValue = URLDecoder.decode(ReferrerSource.getInstance().getSource());
            NorsaRenApplication application = task.application;
            application.loadInviteInfo(0);
        }

        if (service != null) {
            // 设置一个标识位,如果没有上报成功则下次进来再次尝试
            if (!ReferrerPreferences.getInstance().getBoolean("SP_IS_UPLOAD_REFERRER") && !TextUtils.isEmpty(referrer.getInstallReferrer())) {
                if (listener != null) {
                    String data = LanguageCodec.encode(referrer);
                    OfferEventTracker.execute(new UploadTask(new int[0], data, listener));
                }
            }
        }
    }

    /**
     * Copies the bundle fields into an InstallReferrer, persists it as JSON under SP_DATA and sets
     * SP_HAS_DATA, which connect later uses to skip binding. The flag is still set when the JSON
     * write throws. The connection is released afterwards because the service is needed only for
     * this one fetch.
     */
    public final InstallReferrer parseAndStore(BundleHolder holder) {
        InstallReferrer referrer = new InstallReferrer(holder.bundle.getString("install_referrer"),
                holder.bundle.getLong("referrer_click_timestamp_seconds"),
                holder.bundle.getLong("install_begin_timestamp_seconds"),
                holder.bundle.getBoolean("google_play_instant"),
                holder.bundle.getLong("referrer_click_timestamp_server_seconds"),
                holder.bundle.getLong("install_begin_timestamp_server_seconds"),
                holder.bundle.getString("install_version"));
        try {
            SharedPrefs prefs = ReferrerPreferences.getInstance();
            prefs.putString("SP_DATA", new Gson().toJson(referrer));
            ReferrerPreferences.getInstance().putTrue("SP_HAS_DATA");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ReferrerPreferences.getInstance().putTrue("SP_HAS_DATA");
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }

        disconnect();
        return referrer;
    }

    /**
     * Sets state 3, which lets a later connect call start over.
     */
    public final void reportError(int code) {
        state = 3;
        if (callback != null) {
            new Exception("code = " + code);
        }
    }

    /**
     * Returns true only when stored referrer data was reused and handed to uploadReferrer; every
     * other path returns false, including a successful bind, whose outcome arrives later. Throws
     * IllegalArgumentException if the client has no Context.
     */
    public final boolean connect() {
        boolean hasData;
        try {
            if (service != null) {
                InstallReferrer stored;
                try {
                    stored = ReferrerPreferences.getInstance().readReferrerData();
                } catch (Exception e) {
                    e.printStackTrace();
                    stored = null;
                }
                // Stored data whose utm source is "google-play" counts as missing, so the service
                // is queried again: for example, a stored utm source of "google-play" gives
                // hasData false even with SP_HAS_DATA true.
                if (stored != null && (stored.getReferrerCustomInfo() == null
                        || !"google-play".equals(stored.getReferrerCustomInfo().getUtmSource()))) {
                    hasData = ReferrerPreferences.getInstance().getBoolean("SP_HAS_DATA");
                } else {
                    hasData = false;
                }
            } else {
                hasData = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            hasData = false;
        }

        // data was already received: reuse it instead of binding to the service again
        if (hasData) {
            InstallReferrer referrer = readStoredDetails();
            if (null != referrer) {
                uploadReferrer(referrer);
                return true;
            }
        }

        // States 1 and 2 skip this block and return false without a new attempt.
        int current = state;
        if (current == 0 || current == 3 || current == 4 || current == 5) {
            state = 1;
            Context context = this.context;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            ReferrerConnection referrerConnection = new ReferrerConnection(context);
            connection = referrerConnection;
            int connectionState = referrerConnection.clientState;
            // A valid existing binding goes straight to processing, while a client still
            // connecting and a closed one are both reported as status 3.
            if (connectionState == 2 && referrerConnection.service != null && referrerConnection.serviceConnection != null) {
                SessionConfig.logInfo("Service connection is valid. No need to re-initialize.");
                handleStatus(0);
            } else if (connectionState == 1) {
                SessionConfig.logWarning("Client is already in the process of connecting to the service.");
                handleStatus(3);
            } else if (connectionState == 3) {
                SessionConfig.logWarning("Client was already closed and can't be reused. Please create another instance.");
                handleStatus(3);
            } else {
                SessionConfig.logInfo("Starting install referrer service setup.");
                // The intent names the Play Store's referrer service component explicitly, and
                // queryIntentServices confirms it resolves before any bind is tried.
                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                intent.setComponent(new ComponentName("com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                List<ResolveInfo> list = referrerConnection.context.getPackageManager().queryIntentServices(intent, 0);
                if (list != null && !list.isEmpty()) {
                    ServiceInfo serviceInfo = list.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            PackageManager packageManager = referrerConnection.context.getPackageManager();
                            boolean compatible;
                            try {
                                // A Play Store below this version code, or one that is not
                                // installed, counts as incompatible and ends with status 2.
                                compatible = packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
                            } catch (PackageManager.NameNotFoundException e) {
                                compatible = false;
                            }
                            if (compatible) {
                                Intent bindIntent = new Intent(intent);
                                ReferrerConnection.ReferrerServiceConnection serviceConnection =
                                        referrerConnection.serviceConnection = referrerConnection.new ReferrerServiceConnection(this);
                                boolean bound;
                                try {
                                    // A successful bind returns false now and the service arrives
                                    // through the ReferrerServiceConnection created above; a
                                    // SecurityException maps to status 4 and a refused bind to
                                    // status 1, each resetting clientState to 0.
                                    bound = referrerConnection.context.bindService(bindIntent, serviceConnection, 1);
                                } catch (SecurityException e) {
                                    SessionConfig.logWarning("No permission to connect to service.");
                                    referrerConnection.clientState = 0;
                                    handleStatus(4);
                                    return false;
                                }
                                if (bound) {
                                    SessionConfig.logInfo("Service was bonded successfully.");
                                    return false;
                                }
                                SessionConfig.logWarning("Connection to service is blocked.");
                                referrerConnection.clientState = 0;
                                handleStatus(1);
                                return false;
                            }
                        }
                        SessionConfig.logWarning("Play Store missing or incompatible. Version 8.3.73 or later required.");
                        referrerConnection.clientState = 0;
                        handleStatus(2);
                        return false;
                    }
                }
                // No resolvable service on the device ends with status 2, the same code used for
                // an incompatible Play Store.
                referrerConnection.clientState = 0;
                SessionConfig.logInfo("Install Referrer service unavailable on device.");
                handleStatus(2);
            }
        }
        return false;
    }

    /**
     * Marks the connection closed with clientState 3, unbinds only when a service connection is
     * present, and drops both references; with no connection it does nothing.
     */
    public final void disconnect() {
        ReferrerConnection referrerConnection = connection;
        if (null != referrerConnection) {
            referrerConnection.clientState = 3;
            if (referrerConnection.serviceConnection != null) {
                SessionConfig.logInfo("Unbinding from service.");
                referrerConnection.context.unbindService(referrerConnection.serviceConnection);
                referrerConnection.serviceConnection = null;
            }
            referrerConnection.service = null;
            connection = null;
        }
    }
}
