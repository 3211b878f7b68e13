package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging.FirebaseMessagingService).
 * The push transport starts the app's subclass (declared for "com.google.firebase.MESSAGING_EVENT") with an
 * intent: a message (action "com.google.android.c2dm.intent.RECEIVE" or MESSAGING_EVENT, the message in the
 * extras) goes to onMessageReceived; a new token (action "com.google.firebase.messaging.NEW_TOKEN", extra
 * "token") is kept as this install's token and goes to onNewToken.
 */
public class FirebaseMessagingService extends Service {

    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                String token = intent.getStringExtra("token");
                synchronized (FirebaseMessaging.class) {
                    getSharedPreferences(FirebaseMessaging.PREFS, Context.MODE_PRIVATE).edit()
                            .putString(FirebaseMessaging.KEY_TOKEN, token).commit();
                }
                onNewToken(token);
            } else {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
