/*
 * Runs a Google Drive backup as a foreground service. onCreate posts the DriveUploadManager
 * notification under id 10000 before any work starts. onStartCommand then reads App's backup
 * store. It either drops the foreground state or builds a GoogleDriveHelper for an auto or manual
 * backup. That helper, the account and a BackUpResultCallback holding this service go to
 * DriveUploadManager.uploadBackUp.
 */
package com.bellezo.app.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder

import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.googledrive.GoogleDriveHelper

import unnamed.BackUpResultCallback
import unnamed.DriveUploadManager
import androidx.core.app.ServiceCompat
import unnamed.TripState2

class BackUpService : Service() {
    override fun onCreate() {
        super.onCreate()
        // On Android 10 and later the service is started with the data-sync foreground type.
        if (TripState2.isAndroid10OrLater()) {
            ServiceCompat.startForeground(
                this, 10000,
                DriveUploadManager.getInstance().createNotificationBuilder().build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(10000, DriveUploadManager.getInstance().createNotificationBuilder().build())
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The default is true, so an intent without this extra counts as an auto backup.
        val isAutoBackUp = intent.getBooleanExtra("isAutoBackUp", true)
        val backUpStoreClazz = App.getBackUpStore()
        // && binds tighter than ||, so a null account always skips the backup. The NEVER option
        // skips only auto backups: a manual request with an account still uploads.
        if (backUpStoreClazz.backUpAccount == null || backUpStoreClazz.backUpOption.equals(
                Constant.BackUpOptionEnum.NEVER.backUpOptionValue,
                ignoreCase = true
            ) && isAutoBackUp
        ) {
            // This removes the notification and foreground state, but the service itself is not
            // stopped here.
            stopForeground(true)
        } else {
            val googleDriveHelper = GoogleDriveHelper.Builder()
            googleDriveHelper.setFragmentActivity(null)
            googleDriveHelper.setAutoBackup(isAutoBackUp)
            googleDriveHelper.setBackUp(true)
            googleDriveHelper.setBackupFrom(
                if (isAutoBackUp) GoogleDriveHelper.BackupFrom.AUTO_BACKUP else GoogleDriveHelper.BackupFrom.MANUAL_BACKUP
            )
            DriveUploadManager.getInstance().uploadBackUp(
                googleDriveHelper,
                backUpStoreClazz.backUpAccount,
                BackUpResultCallback(
                    this,
                    isAutoBackUp,
                    3
                )
            )
        }
        // The system will not recreate the service with a null intent after killing it, which
        // keeps the non-null intent parameter valid.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

}
