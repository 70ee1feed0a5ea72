/*
 * Carries the settings of one Google Drive backup or restore run. A Builder is filled through its
 * instance setters and read back through static getters that take the builder as their argument.
 * BackupFrom names where the run started, and each constant carries a readable label.
 */
package com.bellezo.app.helper.googledrive;

import androidx.fragment.app.FragmentActivity;
import java.io.Serializable;

/**
 * The settings of one Google Drive backup or restore run, and where it was started from.
 */
public final class GoogleDriveHelper {

    public enum BackupFrom {
        AUTO_BACKUP("Auto Backup"),
        MANUAL_BACKUP("Manual Backup"),
        SKIP_RESTORE("Skip Restore"),
        RESTORE("Restore");

        /**
         * Readable label set from the constructor argument, so AUTO_BACKUP gives "Auto Backup"; it
         * is public and not final.
         */
        public String message;

       BackupFrom(String str) {
            this.message = str;
        }
    }

    public static class Builder implements Serializable {
        private BackupFrom backupFrom;
        private FragmentActivity fragmentActivity;
        private boolean isAutoBackup;
        private boolean isBackUp;

        /**
         * Returns whatever setBackupFrom stored, or null if it was never called.
         */
        public static BackupFrom getBackupFrom(Builder builder) {
            return builder.backupFrom;
        }

        public static FragmentActivity getFragmentActivity(Builder builder) {
            return builder.fragmentActivity;
        }

        public static boolean isAutoBackup(Builder builder) {
            return builder.isAutoBackup;
        }

        /**
         * Reads the same field as the static isAutoBackup(Builder); both give false until
         * setAutoBackup is called.
         */
        public final boolean isAutoBackup() {
            return isAutoBackup;
        }

        public static boolean isBackUp(Builder builder) {
            return builder.isBackUp;
        }

        public final void setAutoBackup(boolean z) {
            this.isAutoBackup = z;
        }

        public final void setBackUp(boolean z) {
            this.isBackUp = z;
        }

        public final void setBackupFrom(BackupFrom googleDriveHelper$BackupFrom) {
            this.backupFrom = googleDriveHelper$BackupFrom;
        }

        public final void setFragmentActivity(FragmentActivity fragmentActivity) {
            this.fragmentActivity = fragmentActivity;
        }
    }
}
