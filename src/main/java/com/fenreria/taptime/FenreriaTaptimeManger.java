package com.fenreria.taptime;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fenreria.taptime.bean.ResultBean;
import com.fenreria.taptime.bean.ResultConfigBean;
import com.fenreria.taptime.callback.InitCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.offerwall.RequestCall;
import app.offerwall.ResultCallback;
import app.offerwall.WebViewPool;
import app.offerwall.WebViewPrewarmer;
import app.reflect.AppUtils;

import offerwall.AdIdUtil;

/**
 * The offer-wall SDK's entry point. init reads the advertising id (AdIdReader, which hands it to
 * collectData on the main looper through AdIdHandoff), sends the config request (answered by
 * ConfigCallback), then the link request (answered by LinkCallback), which preloads the wall and
 * reports success.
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
        new Thread(new AdIdReader(this, this.context), "XB_OFFWALL").start();
    }

    public void collectData(Context context, String adId) {
        this.adId = adId;
        JsonObject body = getConfigString();
        body.addProperty("app_secret", appSecret);
        try {
            configCall = AppUtils.signedPost(serverUrl + "/config", body.toString(), new ConfigCallback(this));
        } catch (Exception e) {
            resultCode = -9;
            notifyInitializationFailure(resultCode, "request error");
        }
    }

    public void requestLink() {
        try {
            linkCall = AppUtils.signedPost(domain + "/link", getConfigString().toString(), new LinkCallback(this));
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

    public static final class AdIdReader implements Runnable {
        public final FenreriaTaptimeManger manager;
        public final Context context;

        public AdIdReader(FenreriaTaptimeManger fenreriaTaptimeManger, Context context) {
            this.manager = fenreriaTaptimeManger;
            this.context = context;
        }

        @Override
        public final void run() {
            try {
                String stringBuilder = AdIdUtil.getAdId(this.context.getApplicationContext());
                Log.d("XB_OFFWALL", "adid:  " + stringBuilder);
                // The ad ID is read on whatever thread runs this; only collectData is moved onto the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new AdIdHandoff(this, stringBuilder));
            } catch (Exception exception) {
                // Any exception while reading the ad ID ends init with code -3. The listener, if set,
                // is told on this thread, not the main one.
                Log.e("XB_OFFWALL", "get ad id exception, init failed");
                this.manager.resultCode = -3;
                if (this.manager.listener != null) {
                    this.manager.listener.initFailure(this.manager.resultCode, "get ad id exception, init failed");
                }
                exception.printStackTrace();
            }
        }

        /**
         * Runs on the main looper and passes the ad ID that AdIdReader fetched into collectData.
         */
        public static final class AdIdHandoff implements Runnable {
            public final AdIdReader outer;
            public final String adId;

            public AdIdHandoff(AdIdReader outer, String s) {
                this.outer = outer;
                this.adId = s;
            }

            @Override
            public final void run() {
                AdIdReader fenreriaTaptimeManger = this.outer;
                fenreriaTaptimeManger.manager.collectData(fenreriaTaptimeManger.context, this.adId);
            }
        }
    }

    /**
     * Handles the config response. A non-empty domain moves init on to requestLink. Every other
     * outcome fails init with code -9 and "server error".
     */
    public static final class ConfigCallback implements ResultCallback<String> {
        public final FenreriaTaptimeManger manager;

        public ConfigCallback(FenreriaTaptimeManger fenreriaTaptimeManger) {
            this.manager = fenreriaTaptimeManger;
        }

        @Override
        public final void onSuccess(String result) {
            try {
                if (!TextUtils.isEmpty(result)) {
                    ResultConfigBean configBean = new Gson().fromJson(result, ResultConfigBean.class);
                    // A null bean throws here and lands in the generic catch, giving the same -9
                    // failure.
                    if (!TextUtils.isEmpty(configBean.getDomain())) {
                        this.manager.domain = configBean.getDomain();
                        this.manager.requestLink();
                    } else {
                        this.manager.resultCode = -9;
                        Log.e("XB_OFFWALL", "server error z: host error, please try again");
                        this.manager.notifyInitializationFailure(this.manager.resultCode, "server error");
                    }
                } else {
                    this.manager.resultCode = -9;
                    Log.e("XB_OFFWALL", "server error: host response error, please try again");
                    this.manager.notifyInitializationFailure(this.manager.resultCode, "server error");
                }
            } catch (IllegalStateException e) {
                this.manager.resultCode = -9;
                Log.e("XB_OFFWALL", "server error: host data format error, please try again");
                this.manager.notifyInitializationFailure(this.manager.resultCode, "server error");
            } catch (Exception e) {
                this.manager.resultCode = -9;
                Log.e("XB_OFFWALL", "server error: host data error, please try again");
                this.manager.notifyInitializationFailure(this.manager.resultCode, "server error");
            }
            // Cleared after every outcome, and only after requestLink or the failure notice has
            // already run.
            this.manager.configCall = null;
        }

        @Override
        public final void onFailure() {
            this.manager.resultCode = -9;
            Log.e("XB_OFFWALL", "host request error\uff0cplease check the network");
            this.manager.notifyInitializationFailure(this.manager.resultCode, "request error");
            this.manager.configCall = null;
        }
    }

    /**
     * Handles the link response. A non-empty link stores link and fenreria_wids, preloads the page and
     * reports success with code 0. Anything else fails init with code -1.
     */
    public static final class LinkCallback implements ResultCallback<String> {
        public final FenreriaTaptimeManger manager;

        public LinkCallback(FenreriaTaptimeManger fenreriaTaptimeManger) {
            this.manager = fenreriaTaptimeManger;
        }

        @Override
        public final void onSuccess(String result) {
            try {
                if (!TextUtils.isEmpty(result)) {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (!TextUtils.isEmpty(resultBean.getLink())) {
                        this.manager.link = resultBean.getLink();
                        this.manager.fenreriaWids = resultBean.getFenreria_wids();
                        // The preload URL is the link with ?isPreload=1 appended, e.g. "/w" becomes
                        // "/w?isPreload=1".
                        WebViewPool.INSTANCE.preloadUrl(this.manager.link + "?isPreload=1");
                        // Set before notifying so anything reading resultCode during the success
                        // callback sees 0.
                        this.manager.resultCode = 0;
                        this.manager.notifyInitializationSuccess();
                    } else {
                        this.manager.resultCode = -1;
                        Log.e("XB_OFFWALL", "server error z: link error, please try again");
                        this.manager.notifyInitializationFailure(this.manager.resultCode, "server error");
                    }
                } else {
                    this.manager.resultCode = -1;
                    Log.e("XB_OFFWALL", "server error: response error, please try again");
                    this.manager.notifyInitializationFailure(this.manager.resultCode, "server error");
                }
            } catch (IllegalStateException e) {
                this.manager.resultCode = -1;
                Log.e("XB_OFFWALL", "server error: data format error, please try again");
                this.manager.notifyInitializationFailure(this.manager.resultCode, "server error");
            } catch (Exception e) {
                this.manager.resultCode = -1;
                Log.e("XB_OFFWALL", "server error: data error, please try again");
                this.manager.notifyInitializationFailure(this.manager.resultCode, "server error");
            }
            // Cleared after every outcome, once success or failure has been reported.
            this.manager.linkCall = null;
        }

        @Override
        public final void onFailure() {
            this.manager.resultCode = -1;
            Log.e("XB_OFFWALL", "request error\uff0cplease check the network");
            this.manager.notifyInitializationFailure(this.manager.resultCode, "request error");
            this.manager.linkCall = null;
        }
    }
}
