package unnamed;

/**
 * Screens that show the progress of a Drive transfer.
 */
public interface UploadProgressListener {
    void onDownloadProgress(UploadDownloadProgressClass uploadDownloadProgressClass);
}
