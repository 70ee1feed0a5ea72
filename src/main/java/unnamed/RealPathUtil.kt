package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Turns a picked image's Uri into a file path: a file Uri gives its path; a content Uri gives the
 * media store's file path when it has one, else a copy in the cache directory.
 */
object RealPathUtil {

    @JvmStatic
    fun getRealPath(context: Context?, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (context == null) return null
        val resolver = context.contentResolver
        try {
            resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    if (!path.isNullOrEmpty() && File(path).exists()) return path
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return try {
            val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
            resolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
