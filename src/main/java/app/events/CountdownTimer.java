package app.events;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler-driven countdown. It must be constructed on a thread with a Looper, since ticks run on
 * that thread.
 */
public final class CountdownTimer extends Handler {

    /**
     * Weak so the timer does not keep its listener alive.
     */
    public final WeakReference<TickListener> listenerRef;

    public interface TickListener {

        void onTick(long millisUntilFinished);
    }

    public CountdownTimer(TickListener tickListener) {
        listenerRef = new WeakReference<>(tickListener);
    }

    public static final int MSG = 0;
    // millis left on the countdown
    public long mMillisInFuture = 0L;
    // time the current run started, 0 while stopped
    public long mStopTimeInFuture;

    public final void stop() {
        // Example: 60000 ms left, run started at T, stop at T+15000 leaves 45000. If called while
        // stopped (start time 0), nothing is deducted.
        if (mStopTimeInFuture <= 0) {
            removeMessages(MSG);
            return;
        }
        long allTimeOut = System.currentTimeMillis() - mStopTimeInFuture;
        mMillisInFuture -= allTimeOut;
        if (mMillisInFuture < 0) {
            mMillisInFuture = 0;
        }
        mStopTimeInFuture = 0;
        removeMessages(MSG);
    }

    public final void setSeconds(int seconds) {
        // Long arithmetic avoids int overflow. Negative input clamps to 0.
        mMillisInFuture = seconds * 1000L;
        if (mMillisInFuture < 0) {
            mMillisInFuture = 0;
        }
    }

    /**
     * Start the countdown.
     */
    public final void start() {
        if (mMillisInFuture <= 0) {
            return;
        }

        // Keeps the existing run start when already running, so calling start again does not reset
        // elapsed time.
        if (mStopTimeInFuture <= 0) {
            mStopTimeInFuture = System.currentTimeMillis();
        }

        removeMessages(MSG);
        sendEmptyMessage(MSG);
    }

    @Override
    public final void handleMessage(Message msg) {
        // mMillisInFuture is only cleared here once the countdown finishes; otherwise only stop()
        // deducts elapsed time.
        long millisLeft = mMillisInFuture - (System.currentTimeMillis() - mStopTimeInFuture);
        if (millisLeft < 0) {
            millisLeft = 0;
        }

        TickListener listener = listenerRef.get();

        if (listener != null) {
            listener.onTick(millisLeft);
        }

        if (millisLeft > 0) {
            // Ticks every 200 ms until the remaining time reaches 0.
            sendEmptyMessageDelayed(MSG, 200L);
        } else {
            mMillisInFuture = 0;
            mStopTimeInFuture = 0;
            removeMessages(MSG);
        }
    }

    /**
     * Pads to at least two digits: 5 with "m" gives "05m", 123 gives "123m".
     */
    public static void appendPadded(int value, StringBuilder builder, String unit) {
        if (value == 0) {
            builder.append("00");
        } else if (value < 10) {
            builder.append("0").append(value);
        } else {
            builder.append(value);
        }
        builder.append(unit);
    }
}
