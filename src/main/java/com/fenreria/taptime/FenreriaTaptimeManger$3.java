package com.fenreria.taptime;

import android.text.TextUtils;
import android.util.Log;

import com.fenreria.taptime.bean.ResultBean;
import com.google.gson.Gson;

import app.offerwall.ResultCallback;
import app.offerwall.WebViewPool;

/**
 * Handles the link response. A non-empty link stores link and fenreria_wids, preloads the page and
 * reports success with code 0. Anything else fails init with code -1.
 */
public final class FenreriaTaptimeManger$3 implements ResultCallback<String> {
    public final FenreriaTaptimeManger manager;

    public FenreriaTaptimeManger$3(FenreriaTaptimeManger fenreriaTaptimeManger) {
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
        } catch (Exception e2) {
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
