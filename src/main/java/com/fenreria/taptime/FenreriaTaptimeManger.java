package com.fenreria.taptime;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fenreria.taptime.callback.InitCallback;
import com.google.gson.JsonObject;

import app.offerwall.RequestCall;
import app.offerwall.WebViewPool;
import app.offerwall.WebViewPrewarmer;
import app.reflect.AppUtils;

/**
 * The offer-wall SDK's entry point. init reads the advertising id (FenreriaTaptimeManger$1), sends
 * the config request (answered by $2), then the link request (answered by $3), which preloads the
 * wall and reports success. Its inner classes stand as the top-level classes FenreriaTaptimeManger$1,
 * $1$1, $2 and $3, so this class declares no anonymous or inner class of its own: javac would give
 * those the same names.
 */
public final class FenreriaTaptimeManger {

    /** Base URL of the offer wall's server, which answers the config request. */
    public static String serverUrl = "https://offerwall.service.example";

    public static volatile FenreriaTaptimeManger instance;

    /** 0 once init succeeded; the failure code of the last init otherwise, -100 before any. */
    public int resultCode = -100;
    public InitCallback listener;
    public String domain;
    public String link;
    public String fenreriaWids;
    public RequestCall configCall;
    public RequestCall linkCall;
    public Context context;
    public String appKey;
    public String appSecret;
    public String userId;
    public String customCountry;
    public String adId;

    public static FenreriaTaptimeManger getInstance() {
        if (instance == null) {
            synchronized (FenreriaTaptimeManger.class) {
                if (instance == null) {
                    instance = new FenreriaTaptimeManger();
                }
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return resultCode == 0 && !TextUtils.isEmpty(link);
    }

    public void setCustomCountry(String country) {
        this.customCountry = country;
    }

    /** Call on the main thread: the advertising id is read on a worker thread, the rest runs here. */
    public void init(Context context, String appKey, String appSecret, String userId, InitCallback callback) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.userId = userId;
        this.listener = callback;
        if (WebViewPool.INSTANCE.application != this.context) {
            WebViewPool.INSTANCE.application = (Application) this.context;
            Looper.myQueue().addIdleHandler(new WebViewPrewarmer(WebViewPool.INSTANCE));
        }
        new Thread(new FenreriaTaptimeManger$1(this, this.context), "XB_OFFWALL").start();
    }

    public void collectData(Context context, String adId) {
        this.adId = adId;
        JsonObject body = getConfigString();
        body.addProperty("app_secret", appSecret);
        try {
            configCall = AppUtils.signedPost(serverUrl + "/config", body.toString(), new FenreriaTaptimeManger$2(this));
        } catch (Exception e) {
            resultCode = -9;
            notifyInitializationFailure(resultCode, "request error");
        }
    }

    public void requestLink() {
        try {
            linkCall = AppUtils.signedPost(domain + "/link", getConfigString().toString(), new FenreriaTaptimeManger$3(this));
        } catch (Exception e) {
            resultCode = -1;
            notifyInitializationFailure(resultCode, "request error");
        }
    }

    /** What the wall's page is told by the bridge's reportConfig, and what the requests send. */
    public JsonObject getConfigString() {
        JsonObject config = new JsonObject();
        config.addProperty("app_key", appKey);
        config.addProperty("user_id", userId);
        config.addProperty("adid", adId);
        config.addProperty("country", customCountry);
        config.addProperty("package_name", context == null ? null : context.getPackageName());
        config.addProperty("fenreria_wids", fenreriaWids);
        return config;
    }

    /** Opens the wall at the given placement; returns 0, or the init's failure code if it is not ready. */
    public int showTaptime(Context context, int location) {
        if (!isInitialized()) {
            return resultCode;
        }
        Intent intent = TaptimeWebActivity.createIntent(context, link + "?location=" + location);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return 0;
    }

    public void notifyInitializationSuccess() {
        Log.d("XB_OFFWALL", "init success");
        if (listener != null) {
            listener.initSuccess();
        }
    }

    public void notifyInitializationFailure(int code, String message) {
        Log.e("XB_OFFWALL", "init failed: " + code + " " + message);
        if (listener != null) {
            listener.initFailure(code, message);
        }
    }
}
