package unnamed;

/**
 * Told when syncing the user's data has finished, so the flow can go on (CallbackHolder on the
 * screen shown after the sync).
 */
public interface PermissionFlowCallback {
    void onSyncFinished();
}
