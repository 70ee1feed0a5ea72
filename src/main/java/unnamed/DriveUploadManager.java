package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomDatabase;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.backup.BackUpStoreClass;
import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse;
import com.bellezo.app.helper.googledrive.GoogleDriveHelper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Google Drive transfer of the trip backup (CallbackHolder.createBackup's BackupDB.zip of the backup
 * database), kept as one file in the account's app data folder. Each run signs the account in, then
 * on the IO pool checks the account's Drive (authorize), uploads a new backup through MediaHttpUploader
 * and removes the older ones (upload, uploadBackUp), or downloads the newest through
 * MediaHttpDownloader and restores the trip database from it (download). Progress goes to the
 * run's activity that shows it (RefreshBuddyListTask 11) and, for the backup service, to its notification; the
 * result goes to the run's callback on the main thread, with the run's BackupFrom; a backup's
 * success is also told to the user (RefreshBuddyListTask 12, manual backups only). Drive's address
 * is the setting bellezo.drive.base (Drive's own without it). Google sign-in is a plain stand-in.
 */
public final class DriveUploadManager implements GoogleDriveAccountHandler {

    private static final String BACKUP_NAME = "BackupDB.zip";
    private static final int NOTIFICATION_ID = 10000;
    private static DriveUploadManager instance;

    public boolean active;
    public FragmentActivity activity;
    public UploadProgressListener progressListener;
    public UploadDownloadProgressClass payload = new UploadDownloadProgressClass();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean notifyProgress;
    private boolean removeLocalCopy;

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

    /**
     * Signs the account in and checks that its Drive answers; moves no data, so the flags of a
     * transfer change nothing here.
     */
    public final void authorize(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                                GoogleDriveCallback callback, boolean upload, boolean deleteAfter) {
        builder.setBackUp(false);
        run(builder, account, callback, false, false);
    }

    /**
     * Backs up now; notify shows the progress on the backup service's notification, deleteAfter
     * removes the local backup files once the upload is done.
     */
    public final void upload(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                             GoogleDriveCallback callback, boolean notify, boolean deleteAfter) {
        builder.setBackUp(true);
        run(builder, account, callback, notify, deleteAfter);
    }

    public final void uploadBackUp(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                                   GoogleDriveCallback callback) {
        upload(builder, account, callback, true, true);
    }

    /**
     * Restores the newest backup; the builder's BackupFrom is RESTORE.
     */
    public final void download(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                               GoogleDriveCallback callback) {
        builder.setBackUp(false);
        run(builder, account, callback, false, false);
    }

    private void run(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                     GoogleDriveCallback callback, boolean notify, boolean deleteAfter) {
        activity = GoogleDriveHelper.Builder.getFragmentActivity(builder);
        notifyProgress = notify;
        removeLocalCopy = deleteAfter;
        active = true;
        Completable.fromAction(new GoogleDriveAccountAction(this, builder, account, callback))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    @Override
    public void handleAccount(GoogleDriveHelper.Builder builder, GoogleAccountResponse account,
                              GoogleDriveCallback callback) {
        UploadResponse response = new UploadResponse();
        response.from = GoogleDriveHelper.Builder.getBackupFrom(builder);
        try {
            signIn(account);
            Drive drive = drive(account);
            if (GoogleDriveHelper.Builder.isBackUp(builder)) {
                response.status = backUp(drive);
                if (response.status) {
                    mainHandler.post(new RefreshBuddyListTask(builder, 12));
                }
            } else if (response.from == GoogleDriveHelper.BackupFrom.RESTORE) {
                response.status = restore(drive);
            } else {
                backups(drive);
                response.status = true;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        active = false;
        mainHandler.post(() -> callback.onDriveResult(response));
    }

    /**
     * Plain stand-in for Google sign-in (Play services are absent): the named account counts as
     * signed in; its e-mail is its name, and its pin the token that Drive takes for it.
     */
    private static void signIn(GoogleAccountResponse account) {
        if (account.email == null || account.email.isEmpty()) {
            account.email = account.name;
        }
        if (account.pin == null || account.pin.isEmpty()) {
            account.pin = "signed-in:" + account.email;
        }
    }

    private static Drive drive(GoogleAccountResponse account) {
        String root = System.getProperty("bellezo.drive.base", Drive.DEFAULT_ROOT_URL);
        return new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(),
                request -> request.getHeaders().setAuthorization("Bearer " + account.pin))
                .setRootUrl(root.endsWith("/") ? root : root + "/")
                .setApplicationName("BelleZo")
                .build();
    }

    /** The account's backups, newest first. */
    private static List<File> backups(Drive drive) throws IOException {
        return drive.files().list()
                .setSpaces("appDataFolder")
                .setQ("name = '" + BACKUP_NAME + "' and trashed = false")
                .setOrderBy("createdTime desc")
                .setFields("files(id,name,createdTime)")
                .execute()
                .getFiles();
    }

    private boolean backUp(Drive drive) throws IOException {
        CallbackHolder holder = new CallbackHolder(null, 0);
        String zip = holder.createBackup();
        ((RoomDatabase) holder.target).close();
        if (zip.isEmpty()) {
            return false;
        }
        List<File> older = backups(drive);
        File metadata = new File();
        metadata.setName(BACKUP_NAME);
        metadata.setParents(Collections.singletonList("appDataFolder"));
        Drive.Files.Create create = drive.files().create(metadata, new FileContent("application/zip", new java.io.File(zip)));
        MediaHttpUploader uploader = create.getMediaHttpUploader();
        uploader.setChunkSize(MediaHttpUploader.MINIMUM_CHUNK_SIZE);
        uploader.setProgressListener(up -> progress(up.getUploadState() == MediaHttpUploader.UploadState.MEDIA_COMPLETE
                ? MediaHttpDownloader.DownloadState.MEDIA_COMPLETE : MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS, up.getProgress()));
        create.execute();
        for (File file : older) {
            drive.files().delete(file.getId()).execute();
        }
        if (removeLocalCopy) {
            CallbackHolder.backupDbDirectoryFiles();
        }
        BackUpStoreClass store = App.getBackUpStore();
        store.driveBackupTime = System.currentTimeMillis();
        App.setBackUpStore(store);
        return true;
    }

    private boolean restore(Drive drive) throws IOException {
        List<File> found = backups(drive);
        if (found.isEmpty()) {
            return false;
        }
        java.io.File databases = App.instance.getDatabasePath(BACKUP_NAME).getParentFile();
        java.io.File zip = new java.io.File(databases, BACKUP_NAME);
        Drive.Files.Get get = drive.files().get(found.get(0).getId());
        get.getMediaHttpDownloader().setProgressListener(down -> progress(down.getDownloadState(), down.getProgress()));
        try (OutputStream out = new FileOutputStream(zip)) {
            get.executeMediaAndDownloadTo(out);
        }
        unzip(zip, new java.io.File(CallbackHolder.getBackupDbDirectory()).getParentFile());
        CallbackHolder holder = new CallbackHolder(null, 0);
        boolean restored = holder.restoreFromBackupDatabase();
        if (holder.target instanceof RoomDatabase) {
            ((RoomDatabase) holder.target).close();
        }
        return restored;
    }

    private static void unzip(java.io.File zip, java.io.File folder) throws IOException {
        folder.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                java.io.File target = new java.io.File(folder, entry.getName());
                if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + java.io.File.separator)) {
                    throw new IOException("Entry outside the backup folder: " + entry.getName());
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    private void progress(MediaHttpDownloader.DownloadState state, double done) {
        payload.state = state;
        payload.progress = (int) Math.round(done * 100);
        if (activity instanceof UploadProgressListener) {
            mainHandler.post(new RefreshBuddyListTask(this, 11));
        }
        if (notifyProgress) {
            NotificationManager manager = App.instance.getSystemService(NotificationManager.class);
            manager.notify(NOTIFICATION_ID, createNotificationBuilder().setProgress(100, payload.progress, false).build());
        }
    }

    /**
     * The result of one run: whether it succeeded, and the BackupFrom it was started with.
     */
    public static final class UploadResponse {
        public boolean status;
        public GoogleDriveHelper.BackupFrom from;
    }
}
