/*
 * Holds a foreground notification saying a drive score sync is in progress for as long as the
 * service lives; the service itself does no sync work. onCreate builds the notice on channel
 * "com.velretor.bellezo" and starts foreground with id 10001. onStartCommand ignores its intent,
 * and onDestroy removes the notice.
 */
package com.bellezo.app.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.IBinder

import java.util.Calendar

import androidx.core.app.ServiceCompat
import android.content.pm.ServiceInfo
import unnamed.ServiceNotificationHelper
import unnamed.TripState2

class DSOrTripEndSyncUpService : Service() {

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val context = ServiceNotificationHelper.getContext(this)
        // The constructor that takes a channel id needs Android 8 or later.
        val builder = Notification.Builder(context.applicationContext, "com.velretor.bellezo")
        builder.setContentTitle(null)
        builder.setTicker(null)
        builder.setContentIntent(null)
        builder.setContentText("Drive score sync in progress...")
        // Low priority, so the notice sits quietly while the sync runs.
        builder.setPriority(Notification.PRIORITY_LOW)
        builder.setSound(null)
        // The current time is stamped on the notice, and setShowWhen makes it visible.
        builder.setWhen(Calendar.getInstance().timeInMillis)
        builder.setShowWhen(true)
        builder.setSmallIcon(2131231307)
        // An ongoing notice cannot be swiped away while the service runs.
        builder.setOngoing(true)
        builder.setCategory("service")
        builder.setColor(Color.parseColor("#5F74FF"))
        if (TripState2.isAndroid12OrLater()) {
            // On Android 12 and later this shows the notice at once rather than letting the
            // platform defer it.
            builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
        }
        builder.setAutoCancel(false)
        val notificationCompat = builder.build()
        if (TripState2.isAndroid10OrLater()) {
            // On Android 10 and later the foreground start declares the data-sync type.
            ServiceCompat.startForeground(this, 10001, notificationCompat, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(
                10001,
                notificationCompat
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }
}
