/*
 * Builds a GradientTextView from hand-made attributes under the app theme. It checks that the view
 * resolves a literal color, a color resource reference and its own black default, all through the
 * project's attribute ids.
 */
package com.brirotix.offer.main.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;

import com.norsaren.promote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GradientTextViewTest {

    @Test
    public void readsItsColorsFromTheProjectsStyleable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is applied before the view is built, because the view has already read its
        // colors when its constructor returns.
        activity.setTheme(R.style.earn_daily_AppTheme);
        // One value is a literal hex string and the other a resource reference, so both ways of
        // giving a color are covered.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.earn_daily_gradient_start_color, "#ff0000")
                .addAttribute(R.attr.earn_daily_gradient_end_color, "@color/earn_daily_base_view_white")
                .build();
        GradientTextView view = new GradientTextView(activity, attrs);
        assertEquals(Color.RED, view.startColor);
        assertEquals(activity.getColor(R.color.earn_daily_base_view_white), view.endColor);
        // No attribute is supplied for defaultColor, so black here is the view's own fallback.
        assertEquals(Color.BLACK, view.defaultColor);
        // Pins the generated id of an appcompat string to a fixed value, so a change in how
        // library resource ids are numbered fails here.
        assertEquals(0x7f110000, androidx.appcompat.R.string.abc_action_bar_home_description);
    }
}
