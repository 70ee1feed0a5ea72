package com.bellezo.app.helper.googledrive;

/**
 * Each constant carries a display label in message, which is set once per constant and held as a
 * public mutable field.
 */
public enum GoogleDriveHelper$BackupFrom {
    AUTO_BACKUP("Auto Backup"),
    MANUAL_BACKUP("Manual Backup"),
    SKIP_RESTORE("Skip Restore"),
    RESTORE("Restore");

    public String message;

   GoogleDriveHelper$BackupFrom(String str) {
        this.message = str;
    }
}
