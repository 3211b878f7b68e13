package com.brirotix.offer.base.base;

import android.text.TextUtils;

import com.brirotix.offer.framework.base.BaseActivity;

import java.util.Locale;

import app.info.AppCoreInfo;
import app.model4.LocaleSetting;

/**
 * Screen base that shows the app in the language the user picked, or in the device language.
 */
public abstract class BaseAppActivity extends BaseActivity {

    @Override
    public Locale getLocale() {
        return sessionLocale();
    }

    /**
     * The picked language's tag (such as "en-US"); the device locale while none is picked.
     */
    public static Locale sessionLocale() {
        LocaleSetting language = AppCoreInfo.getCurrentLanguage();
        String tag = language == null ? null : language.getLanguageCountry();
        return TextUtils.isEmpty(tag) ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }
}
