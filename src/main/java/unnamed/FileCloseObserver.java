/*
 * Watches one file for the two event codes 8 and 1024. On the first of them it logs the file's
 * name and size, tells the owning quota manager the file is released, stops watching, and removes
 * itself from the listener's observer list.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;

final class FileCloseObserver extends FileObserver {
    final DiskQuotaManager owner;
    final File watchedFile;
    final WatchedFileEntry listener;

    public FileCloseObserver(DiskQuotaManager ownerQuotaManager, File file, WatchedFileEntry listener) {
        // 1032 is 8 plus 1024, the same two codes that onEvent accepts.
        super(file.getAbsolutePath(), 1032);
        this.owner = ownerQuotaManager;
        this.watchedFile = file;
        this.listener = listener;
    }

    @Override
    public final void onEvent(int event, String str) {
        int eventType = event & FileObserver.ALL_EVENTS;
        if (eventType != 8 && eventType != 1024) {
            return;
        }

        TaggedFileLogger logger = DiskQuotaManager.getLogger(this.owner);
        Object[] args = new Object[2];
        args[0] = this.watchedFile.getName();
        args[1] = this.watchedFile.length();

        logger.d("File %s closed/deleted. Final size is %,d bytes", args);

        WatchedFileEntry listener = this.listener;
        DiskQuotaManager.onFileReleased(listener.owner, listener.target);
        stopWatching();
        listener.observers.remove(this);
    }
}
