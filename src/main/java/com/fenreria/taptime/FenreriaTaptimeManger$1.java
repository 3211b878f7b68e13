package com.fenreria.taptime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import offerwall.AdIdUtil;

public final class FenreriaTaptimeManger$1 implements Runnable {
    public final FenreriaTaptimeManger manager;
    public final Context context;

    public FenreriaTaptimeManger$1(FenreriaTaptimeManger fenreriaTaptimeManger, Context context) {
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
            new Handler(Looper.getMainLooper()).post(new FenreriaTaptimeManger$1$1(this, stringBuilder));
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
}
