package app.offerwall;

import androidx.activity.result.u5d3_2;

public final class SuccessRunnable implements Runnable {

    public final u5d3_2 callback;
    public final Object result;
    public final int code;

    public SuccessRunnable(u5d3_2 callback, Object result, int code) {
        this.callback = callback;
        this.result = result;
        this.code = code;
    }

    @Override
    public void run() {
        callback.ד(result);
        callback.ב();
    }
}
