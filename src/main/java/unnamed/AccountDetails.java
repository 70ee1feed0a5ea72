package unnamed;

/**
 * The account data backup: scheduleBackup asks for one to run, and onBackupFinished is told when
 * it is done (CallbackHolder on BackUpService).
 */
public interface AccountDetails {
    void scheduleBackup();

    void onBackupFinished();
}
