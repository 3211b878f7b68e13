/*
 * Holds process-wide session state in static fields (language, account config, user info, balance,
 * task params) and offers setters that store a value, persist the language through AppCoreInfo and
 * post change events on EventBus. loadTaskParams scans the app's own APK for a JSON entry and
 * caches the result after the first attempt. setAccountInfo chooses the current language from the
 * config's supported languages. setBaseInfo sets TextFormatter's number formatting by country.
 * Small list and logging helpers sit beside instance methods that implement the callback
 * interfaces.
 */
package app.config;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.ads.core.ConfigSink;
import app.ads.core.ThreadPerTaskExecutor;
import app.ads.core.TextFormatter;
import app.context.AppContext;
import app.events.EventBus;
import app.info.AppCoreInfo;
import app.model3.InviteInfo;
import app.model4.AppConfig;
import app.model4.LocaleSetting;
import app.model4.UserBalance;
import app.model4.UserInfo;
import app.reflect.AppUtils;

import app.codec.LanguageCodec;

import app.resources.ResourceProvider;

import app.lifecycle.Pausable;

import app.locale.LocaleMatcher;

import app.remote.RemoteRegistry;

import app.messaging.FetchCallback;
import app.messaging.Messages;
import app.messaging.Sender;

import app.tasks.SettingsListener;
import app.tasks.TaskResult;

import app.widget.SwipeView;
import app.function.ValueSupplier;

public class SessionConfig implements ResourceProvider, ValueSupplier, FetchCallback, SettingsListener {

    public static final ThreadPerTaskExecutor executor = new ThreadPerTaskExecutor(0);

    public static final ConfigSink logger = new ConfigSink();

    public static final SessionConfig instance = new SessionConfig();

    public static final SessionConfig sharedInstance = new SessionConfig();

    public static final SessionConfig defaultInstance = new SessionConfig();

    public static UserBalance accountAssetsListener;

    public static AppConfig accountInfo;

    public static String countryCode;

    public static InviteInfo taskParams;

    /**
     * Set true after the first loadTaskParams attempt, whether it succeeded or failed, so later
     * calls return the cached taskParams without reopening the APK.
     */
    public static boolean taskParamsLoaded;

    public static String defaultValue = "10000";


    public static LocaleSetting language;

    public static Locale locale;

    /**
     * Null until the first setAccountInfo call, which stores that config's isUseThirdSdk value;
     * later calls leave it unchanged.
     */
    public static Boolean cachedFlag;

    public static UserInfo baseInfo;

    public SessionConfig() {
    }

    /**
     * Lazily loads the stored language. If none is stored, a fresh empty LocaleSetting is returned
     * but not cached, so the next call retries the lookup.
     */
    public static LocaleSetting getLanguage() {
        if (language == null) {
            language = AppCoreInfo.getCurrentLanguage();
            if (language == null) {
                return new LocaleSetting();
            }
        }
        return language;
    }

    /**
     * Reads the task parameters from a JSON entry inside the installed APK, found through the
     * application's sourceDir, and parses it with Gson into an InviteInfo.
     */
    public static InviteInfo loadTaskParams() {
        if (taskParamsLoaded) {
            return taskParams;
        } else {
            String sourceDir = AppContext.context.getApplicationContext().getApplicationInfo().sourceDir;
            InviteInfo params = null;
            BufferedReader reader = null;
            ZipFile zipFile = null;

            try {
                zipFile = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();

                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // Matching uses contains, so any entry whose name includes this path
                    // qualifies; the break below means the first match in enumeration order wins.
                    if (!entry.getName().contains("META-INF/task_params.cfg")) continue;

                    StringBuilder builder = new StringBuilder();
                    // An entry with a size of zero or unknown (-1) is not read, so Gson gets an
                    // empty string.
                    if (entry.getSize() > 0L) {
                        reader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(entry)));

                        String line;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                    }

                    // If no entry matches, params stays null and taskParams keeps its previous
                    // value.
                    params = (new Gson()).fromJson(builder.toString(), InviteInfo.class);
                    taskParams = params;
                    break;
                }
            } catch (Exception ex) {
                params = null;
                ex.printStackTrace();
            } finally {
                // Done in finally so that a failed read also counts as loaded and is not retried.
                taskParamsLoaded = true;

                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }

            return params;
        }
    }

    public static boolean getCachedFlag() {
        Boolean flag = cachedFlag;
        // A flag that was never set reads as false.
        return flag == null ? false : flag.booleanValue();
    }

    /**
     * Returns a new mutable ArrayList of the non-null arguments in their order, e.g. (a, null, b)
     * gives [a, b].
     */
    public static final List listOfNotNull(Object... elements) {
        ArrayList list = new ArrayList<>();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static void logInfo(String message) {
        // Priority 2 is Log.VERBOSE and 5 below is Log.WARN, so each message is emitted only when
        // that level is enabled for the tag.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    public static void logWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", message);
        }

    }

    /**
     * An empty list becomes the shared Collections.emptyList() and one element becomes a singleton
     * list. Larger lists are returned as-is.
     */
    public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size == 1) {
                // The singleton list cannot be changed, so callers must not modify the result.
                // Lists of two or more stay the caller's own object, and later changes to it
                // remain visible.
                list = listOf(list.get(0));
            }
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    public static void setAccountAssetsListener(UserBalance assets) {
        // The field is assigned before posting, so subscribers that read accountAssetsListener see
        // the new value.
        accountAssetsListener = assets;
        EventBus.post("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE", assets);
    }

    public static void setLanguage(LocaleSetting localeSetting) {
        // The encoded setting is persisted first and then cached in language, so getLanguage
        // returns the new value at once.
        AppCoreInfo.getInstance().putString("CURRENT_LANGUAGE", LanguageCodec.encode(localeSetting));
        language = localeSetting;
    }

    public static void setAccountInfo(AppConfig appConfig) {
        accountInfo = appConfig;
        if (cachedFlag == null) {
            cachedFlag = appConfig.isUseThirdSdk();
        }

        // With no supported languages, the language is left as it is.
        if (appConfig.getSupportLanguages() != null && appConfig.getSupportLanguages().size() != 0) {
            LocaleSetting localeSetting = new LocaleSetting();
            if (AppCoreInfo.getCurrentLanguage() != null) {
                // A stored language that the config does not support is replaced by an empty
                // LocaleSetting.
                if (!LocaleMatcher.matches(AppCoreInfo.getCurrentLanguage().getLanguage(), appConfig)) {
                    setLanguage(localeSetting);
                }
            } else {
                Locale defaultLocale = Locale.getDefault();
                // For example, a default Locale of en_US gives "en-US", which is stored as both
                // language and country when the config supports it.
                String localeTag =
                        defaultLocale.getLanguage() + "-" + defaultLocale.getCountry();
                if (LocaleMatcher.matches(localeTag, appConfig)) {
                    localeSetting.setLanguage(localeTag);
                    localeSetting.setLanguageName("");
                    localeSetting.setLanguageCountry(localeTag);
                    setLanguage(localeSetting);
                } else {
                    setLanguage(localeSetting);
                }
            }

            LocaleMatcher.reset();
        }

    }

    public static void setBaseInfo(UserInfo userInfo) {
        baseInfo = userInfo;
        // The event is posted even for null, but the formatter is changed only for a non-null
        // user.
        EventBus.post("GlobalTarget_TARGET_BASE_INFO_CHANGE", userInfo);
        if (userInfo != null) {
            String country = userInfo.getCountry();
            if (TextUtils.isEmpty(country)) {
                // An empty country clears the separator but leaves mode as it was. "ID" gives ','
                // and mode 0; any other country, e.g. "US", gives no separator and mode 2.
                TextFormatter.separator = null;
            } else if ("ID".equals(country)) {
                TextFormatter.separator = ',';
                TextFormatter.mode = 0;
            } else {
                TextFormatter.separator = null;
                TextFormatter.mode = 2;
            }
        }

    }

    @Override
    public Object get() {
        // reads Messages.instance, which loads that class
        Sender sender = Messages.instance;
        return (int) RemoteRegistry.instance.current().getValue();
    }

    @Override
    public Object onSettingsResult(TaskResult result) {
        if (!result.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", result.getException());
        }
        return null;
    }

    @Override
    public void pause(Object pausable) {
        ((Pausable) pausable).onPause();
    }

    /**
     * Alpha fading starts at 10% and ends at 60% of the swipe distance. Direction 0 is the
     * Material library's start-to-end constant.
     */
    public SessionConfig(SwipeDismissBehavior behavior) {
        Objects.requireNonNull(behavior);
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(0);
    }

    /**
     * Collections.singletonList gives an unmodifiable one-element list.
     */
    public static final List listOf(Object element) {
        List list = Collections.singletonList(element);
        AppUtils.checkNotNullWithMessage(list, "java.util.Collections.singletonList(element)");
        return list;
    }

    /**
     * Never returns normally.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public void onSwipe(SwipeView swipeView, float threshold, float velocity) {
        throw null;
    }
}
