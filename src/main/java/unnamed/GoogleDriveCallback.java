package unnamed;

/**
 * Receives the result of one DriveUploadManager run.
 */
public interface GoogleDriveCallback {
    void onDriveResult(DriveUploadManager.UploadResponse response);
}
