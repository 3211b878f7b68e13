/*
 * Lays out an InvitationRankTopView at the width of its card and checks the podium geometry. The
 * height follows a fixed ratio, the side columns are equal, second place sits left of first, first
 * place is highest, and the title color contrasts with the background.
 */
package com.brirotix.offer.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.events.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class InvitationRankTopViewTest {

    @Test
    public void topThreeColumnsShareTheWidthAndFirstPlaceIsRaised() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InvitationRankTopView view = new InvitationRankTopView(activity, null);
        // In earn_daily_fragment_invitation it fills a card whose width is the screen's less 48dp.
        int width = view.screenWidth - DensityUtils.dpToPx(activity, 48);
        // The explicit params fix the width, while WRAP_CONTENT leaves the height to the view.
        activity.setContentView(view, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Idling the main looper runs the layout pass; without it every size below would still be
        // 0.
        shadowOf(Looper.getMainLooper()).idle();

        // The height keeps a 624:304 width-to-height ratio in integer math. For example, a width
        // of 624 gives 304, and a width of 1000 gives 304000/624 = 487.
        assertEquals(width * 304 / 624, view.getHeight());
        // Each column takes more than a quarter of the width, so the three columns fill most of
        // the card.
        assertTrue(view.column1.getWidth() > width / 4);
        // A delta of 1 allows a pixel of rounding when the width does not split evenly.
        assertEquals(view.column1.getWidth(), view.column3.getWidth(), 1);
        // column2 is on the left, column1 (first place) in the middle and raised above both.
        assertTrue(view.column2.getRight() <= view.column1.getLeft());
        // A smaller bottom means higher on screen, so first place ends above second, and second
        // ends above third.
        assertTrue(view.column1.getBottom() < view.column2.getBottom());
        assertTrue(view.column2.getBottom() < view.column3.getBottom());
        // The codes read on the background.
        assertTrue(ColorUtils.calculateContrast(view.title1.getCurrentTextColor(),
                ((GradientDrawable) view.getBackground()).getColor().getDefaultColor()) > 3);
    }
}
