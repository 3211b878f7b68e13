package com.brirotix.offer.base.base;

import android.os.Bundle;

import com.brirotix.offer.framework.base.mvi.BaseMVIActivity;

import java.util.Locale;

import app.image.TitleBar;
import app.presenter.Presenter;

/**
 * Screen with the standard title bar (back icon and title) of its layout; layouts without one
 * leave the title bar's views null.
 */
public abstract class BaseTitleActivity extends BaseMVIActivity<Presenter> {

    public TitleBar titleBar;

    @Override
    public Locale getLocale() {
        return BaseAppActivity.sessionLocale();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = new TitleBar(this);
    }

    public void setTitleText(String text) {
        if (titleBar != null && titleBar.titleView != null) {
            titleBar.titleView.setText(text);
        }
    }

    /** Only a title the screen sets goes into the title bar; the activity's label never overwrites it. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        setTitleText(title == null ? null : title.toString());
    }
}
