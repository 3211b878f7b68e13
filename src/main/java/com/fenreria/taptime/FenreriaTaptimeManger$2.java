package com.fenreria.taptime;

import android.text.TextUtils;
import android.util.Log;

import com.fenreria.taptime.bean.ResultConfigBean;
import com.google.gson.Gson;

import app.offerwall.ResultCallback;

/**
 * Handles the config response. A non-empty domain moves init on to requestLink. Every other
 * outcome fails init with code -9 and "server error".
 */
public final class FenreriaTaptimeManger$2 implements ResultCallback<String> {
    public final FenreriaTaptimeManger manager;

    public FenreriaTaptimeManger$2(FenreriaTaptimeManger fenreriaTaptimeManger) {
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
        } catch (Exception e2) {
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
