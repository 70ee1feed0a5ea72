package unnamed

import android.content.Context
import android.os.StatFs

class StorageStats(context: Context) {
    private val noBackupPath = context.noBackupFilesDir.absolutePath

    /**
     * Returns the total size of the no_backup filesystem
     * in bytes.
     */
    fun getTotalBytes(): Long {
        val stats = StatFs(noBackupPath)
        // Bytes are block size times block count, both read from fresh StatFs snapshots of the
        // no_backup directory.
        return stats.blockSizeLong * StatFs(noBackupPath).blockCountLong
    }

    /**
     * Returns the available size of the no_backup filesystem
     * in bytes.
     */
    fun getAvailableBytes(): Long {
        val stats = StatFs(noBackupPath)
        // Counts only blocks available to the app, not all free blocks.
        return stats.availableBlocksLong * stats.blockSizeLong
    }
}
