/*
 * Forwards a click on an indicator item to the indicator's item click listener, if one is set.
 */
package app.ui;

import android.view.View;

import com.brirotix.offer.common.widget.banner.SimplePagerIndicatorView;

public final class IndicatorClickListener implements View.OnClickListener {

    public final SimplePagerIndicatorView indicator;

    public IndicatorClickListener(final SimplePagerIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onClick(final View v) {
        final SimplePagerIndicatorView.OnIndicatorItemClickListener listener = indicator.onItemClickListener;
        // Without a listener the click is ignored.
        if (listener != null) {
            final int index = (int) v.getTag();
            listener.onItemClick();
        }
    }
}
