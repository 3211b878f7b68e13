package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's token calls (com.google.firebase.messaging.FirebaseMessaging).
 * The real one registers with Google's servers through Google Play services, which can't be reached here.
 * This one keeps one registration token per install in its own preferences: made on the first getToken(),
 * replaced only when the push transport hands the service a new one (FirebaseMessagingService, NEW_TOKEN).
 */
public class FirebaseMessaging {

    static final String PREFS = "firebase_messaging";
    static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private boolean autoInitEnabled;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }

    public Task<String> getToken() {
        String token;
        synchronized (FirebaseMessaging.class) {
            Context context = ActivityThread.currentApplication();
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).commit();
            }
        }
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(token);
        return source.getTask();
    }
}
