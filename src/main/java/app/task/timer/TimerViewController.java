/*
 * Drives a TimerView from two sources: as a Handler.Callback it pauses the view when a message
 * arrives, and as an EventBus listener it either restarts the timer or shows a tips text. Both
 * paths do nothing until timerView has been assigned. The nested CoinReward parcels a coin value
 * as a string.
 */
package app.task.timer;

import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import app.events.EventBus;

import com.google.gson.annotations.SerializedName;
import com.brirotix.offer.main.widget.TimerView;

public final class TimerViewController implements EventBus.EventListener, Handler.Callback {

    public static final class CoinReward implements Parcelable {
        public static final Creator<CoinReward> CREATOR = new Creator<CoinReward>() {
            @Override
            public CoinReward createFromParcel(Parcel in) {
                return new CoinReward(in);
            }

            @Override
            public CoinReward[] newArray(int size) {
                return new CoinReward[size];
            }
        };
        @SerializedName("coin")
        public String coin;

        public CoinReward(Parcel in) {
            coin = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(coin);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    public static boolean enabled = false;
    public static long lastTick = -1;
    public TimerView timerView;
    public Handler handler;
    public boolean messageReceived = false;
    public boolean stopped = false;

    @Override
    public boolean handleMessage(Message msg) {
        if (timerView == null) {
            return false;
        }
        messageReceived = true;
        timerView.pause();
        // Returning false lets the Handler still run its own handleMessage after the pause;
        // messageReceived stays true afterwards, since nothing here clears it.
        return false;
    }

    @Override
    public void onEvent(String action, Object... args) {
        if (timerView == null) {
            return;
        }
        // Without arguments the timer restarts; otherwise the given tips text is shown and scrolling stops.
        if (0 == args.length) {
            timerView.reset();
            timerView.start();
        } else {
            // args[0] must be a String or the cast throws ClassCastException; any further
            // arguments are ignored.
            String tips = (String) args[0];
            timerView.setTipsText(tips);
            timerView.showText = true;
            timerView.tipsDone = false;
            // Stops the scroller at once and then posts an invalidate, which can be called off the
            // UI thread, so the view redraws with the new text.
            timerView.scroller.forceFinished(true);
            timerView.postInvalidate();
        }
    }

}
