package unnamed;

import com.google.api.client.googleapis.media.MediaHttpDownloader;

/**
 * State and percentage of a Drive transfer.
 */
public final class UploadDownloadProgressClass {
    public MediaHttpDownloader.DownloadState state = MediaHttpDownloader.DownloadState.NOT_STARTED;
    public int progress;
}
