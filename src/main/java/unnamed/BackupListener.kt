package unnamed

/**
 * Answers of the backup screen's confirm dialog: back up, restore, or dismiss.
 */
interface BackupListener {
    fun onBackupConfirmed()

    fun onRestoreConfirmed()

    fun onBackupDismissed()
}
