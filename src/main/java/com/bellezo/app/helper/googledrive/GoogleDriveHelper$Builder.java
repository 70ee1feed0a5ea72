package com.bellezo.app.helper.googledrive;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

/**
 * Holds the options for one Drive backup or restore run; values are read back only through the
 * static getters, which take the builder as an argument.
 */
public class GoogleDriveHelper$Builder implements Serializable {
    private GoogleDriveHelper$BackupFrom backupFrom;
    private FragmentActivity fragmentActivity;
    private boolean isAutoBackup;
    private boolean isBackUp;

    /**
     * Returns null until setBackupFrom has been called.
     */
    public static GoogleDriveHelper$BackupFrom getBackupFrom(GoogleDriveHelper$Builder builder) {
        return builder.backupFrom;
    }

    public static FragmentActivity getFragmentActivity(GoogleDriveHelper$Builder builder) {
        return builder.fragmentActivity;
    }

    public static boolean isAutoBackup(GoogleDriveHelper$Builder builder) {
        return builder.isAutoBackup;
    }

    public static boolean isBackUp(GoogleDriveHelper$Builder builder) {
        return builder.isBackUp;
    }

    public final void setAutoBackup(boolean z) {
        this.isAutoBackup = z;
    }

    public final void setBackUp(boolean z) {
        this.isBackUp = z;
    }

    public final void setBackupFrom(GoogleDriveHelper$BackupFrom googleDriveHelper$BackupFrom) {
        this.backupFrom = googleDriveHelper$BackupFrom;
    }

    public final void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }
}
