/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is handed to a UiRunnable that
 * runs on the main thread half a second later. Each new registration token is saved under the
 * TOKEN preference and passed to SdkHub.
 */
package com.bellezo.app.helper.pushnotification;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.PrefsHelper;
import unnamed.UiRunnable;
import unnamed.SdkHub;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int NOTIFICATION_ID = 0;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getFrom();
        new Handler(Looper.getMainLooper()).postDelayed(new UiRunnable(17, this, remoteMessage), 500L);
    }

    @Override
    public final void onNewToken(String str) {
        super.onNewToken(str);
        PrefsHelper.putString("TOKEN", str);
        SdkHub.registerPushToken(str);
    }
}
