/*
 * Checks how TimerView2 behaves when its time runs out. Drawing an expired timer twice fires
 * onTimingFinish only once, and a finish text set after the view was laid out is what gets drawn
 * at the end. Both tests expire the timer by moving startTime 2000 ms back against a 1000 ms
 * total.
 */
package com.brirotix.offer.main.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerView2Test {

    /**
     * One off-screen 200x200 canvas is shared by the draws; the pixels drawn on it are never
     * checked.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));

    @Test
    public void aTimerThatRanOutWithoutFinishTextNotifiesItsListenerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimerView2 view = new TimerView2(activity, null);
        // An array lets the anonymous listener increment a count that the test reads afterwards.
        final int[] finished = {0};
        view.setOnTimingListener(new TimerView2.OnTimingListener() {
            @Override
            public void onTimingFinish() {
                finished[0]++;
            }
        });
        view.setAllTime(1000);
        // Written after setAllTime, this puts the start 2000 ms in the past against a 1000 ms
        // total, so the first draw already sees the time run out.
        view.startTime = System.currentTimeMillis() - 2000;

        view.draw(canvas);
        // The second draw is what tests the once-only rule: a listener fired on every expired draw
        // would leave the count at 2.
        view.draw(canvas);
        assertEquals(1, finished[0]);
    }

    @Test
    public void aFinishTextSetAfterMeasuringIsDrawnWhenTheTimeRunsOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimerView2 view = new TimerView2(activity, null);
        activity.setContentView(view);
        // Idling first lets the view be measured and laid out before the finish text is set, which
        // is the order this test is about.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        view.setFinishText("Done");
        view.setAllTime(1000);
        view.startTime = System.currentTimeMillis() - 2000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.draw(canvas);
        assertEquals("Done", view.textLayout.getText().toString());
    }
}
