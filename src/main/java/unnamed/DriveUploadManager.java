package unnamed;

import android.app.Notification;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse;
import com.bellezo.app.helper.googledrive.GoogleDriveHelper;

/**
 * Plain stand-in for the Google Drive transfer of trip backups: Drive itself cannot be reached, so
 * every run answers on the main thread that the transfer did not happen (status false), with the
 * run's BackupFrom, and progress listeners hear NOT_STARTED.
 */
public final class DriveUploadManager {

    private static DriveUploadManager instance;

    public boolean active;
    public FragmentActivity activity;
    public UploadProgressListener progressListener;
    public UploadDownloadProgressClass payload = new UploadDownloadProgressClass();

    public static synchronized DriveUploadManager getInstance() {
        if (instance == null) {
            instance = new DriveUploadManager();
        }
        return instance;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Sends the current progress to the listener set on this manager.
     */
    public final void start() {
        if (progressListener != null) {
            progressListener.onDownloadProgress(payload);
        }
    }

    public final Notification.Builder createNotificationBuilder() {
        Notification.Builder builder = new Notification.Builder(App.instance, "com.velretor.bellezo");
        builder.setContentTitle("Backing up drive data");
        builder.setSmallIcon(2131231307);
        builder.setOngoing(true);
        return builder;
    }

    public final void authorize(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                                GoogleDriveCallback callback, boolean upload, boolean deleteAfter) {
        finish(builder, callback);
    }

    public final void upload(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                             GoogleDriveCallback callback, boolean notify, boolean deleteAfter) {
        finish(builder, callback);
    }

    public final void uploadBackUp(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                                   GoogleDriveCallback callback) {
        finish(builder, callback);
    }

    public final void download(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                               GoogleDriveCallback callback) {
        finish(builder, callback);
    }

    private void finish(GoogleDriveHelper.Builder builder, GoogleDriveCallback callback) {
        activity = GoogleDriveHelper.Builder.getFragmentActivity(builder);
        payload.state = MediaHttpDownloader.DownloadState.NOT_STARTED;
        payload.progress = 0;
        active = false;
        UploadResponse response = new UploadResponse();
        response.status = false;
        response.from = GoogleDriveHelper.Builder.getBackupFrom(builder);
        new Handler(Looper.getMainLooper()).post(() -> callback.onDriveResult(response));
    }

    /**
     * The result of one run: whether it succeeded, and the BackupFrom it was started with.
     */
    public static final class UploadResponse {
        public boolean status;
        public GoogleDriveHelper.BackupFrom from;
    }
}
