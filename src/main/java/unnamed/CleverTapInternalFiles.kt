/*
 * Reads, writes and deletes files under the app's filesDir. The Context comes from second, and
 * logging goes through the CleverTapInstanceConfig held in first. The only constructor sets first
 * to null, so a config must be assigned to first before any logging path or read, or the cast
 * throws. Delete and write both lock on the class object, so they never overlap with each other in
 * this process; reads take no lock. Failures are logged and swallowed rather than rethrown, and a
 * failed read yields an empty string.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import org.json.JSONObject
import com.clevertap.android.sdk.CleverTapInstanceConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader

/**
 * Internal-file helpers of the CleverTap SDK (kind 21 of CallbackHandler, moved out): reads, writes
 * and deletes files under the app's filesDir.
 */
class CleverTapInternalFiles {
    /**
     * The CleverTapInstanceConfig used for logging. It is cast at the start of every read and on
     * every log path.
     */
    @JvmField
    var first: Any? = null
    /**
     * The Context whose filesDir roots every path built here.
     */
    @JvmField
    var second: Any? = null
    constructor(context: Context) {
        second = context
        first = null
    }

    /**
     * A null or empty name returns at once. A file that does not exist is neither deleted nor
     * logged.
     */
    fun deleteInternalFile(s: String?) {
        if (TextUtils.isEmpty(s)) {
            return
        }
        try {
            // This lock is the same one writeJsonToInternalFile takes, so a delete cannot run in
            // the middle of a write.
            synchronized(CleverTapInternalFiles::class.java) {
                val dir = (second as Context).filesDir
                val file = File(dir, s)
                if (file.exists()) {
                    if (file.delete()) {
                        (first as CleverTapInstanceConfig).getLogger()
                        com.clevertap.android.sdk.Logger.v("File Deleted:$s")
                    } else {
                        (first as CleverTapInstanceConfig).getLogger()
                        com.clevertap.android.sdk.Logger.v("Failed to delete file$s")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (first as CleverTapInstanceConfig).getLogger()
            com.clevertap.android.sdk.Logger.v("writeFileOnInternalStorage: failed" + s + " Error:" + e.localizedMessage)
        }
    }

    /**
     * s names a directory under filesDir and s2 a file inside it. For example, s "inbox" and s2
     * "a.json" write filesDir/inbox/a.json. Either name being empty skips the write. If the
     * directory is missing and mkdir fails, the method returns silently; mkdir creates only one
     * level, so a missing parent also ends the write.
     */
    @Throws(IOException::class)
    fun writeJsonToInternalFile(zp: JSONObject, s: String?, s2: String?) {
        var fileWriter: FileWriter? = null
        try {
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2)) {
                synchronized(CleverTapInternalFiles::class.java) {
                    val file = File((second as Context).filesDir, s)
                    if (!file.exists() && !file.mkdir()) {
                        return
                    }
                    val file2 =
                        File(file, s2)
                    // Passing false opens the file in overwrite mode, so the JSON replaces any
                    // earlier content.
                    fileWriter = FileWriter(file2, false)
                    fileWriter!!.append(zp.toString())
                    fileWriter!!.flush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (first as CleverTapInstanceConfig).getLogger()
            com.clevertap.android.sdk.Logger.v("writeFileOnInternalStorage: failed" + e.localizedMessage)
        } finally {
            // The finally block runs even after the early return inside the lock, when fileWriter
            // is still null.
            fileWriter?.close()
        }
    }

    /**
     * Lines are joined with no separator, so line breaks are lost: a file holding "a", a newline
     * and "b" reads back as "ab".
     */
    @Throws(IOException::class)
    fun readInternalFile(str: String?): String {
        val config = first as CleverTapInstanceConfig
        var fileInputStream: FileInputStream? = null
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            // str is appended to filesDir after a slash. It may include a subdirectory, which
            // matches the directory/file layout the writer creates.
            val path = (second as Context).filesDir.toString() + "/" + str
            fileInputStream = FileInputStream(File(path))
            val stringBuilder = StringBuilder()
            inputStreamReader = InputStreamReader(fileInputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            while (true) {
                val readLine = bufferedReader.readLine() ?: break
                stringBuilder.append(readLine)
            }
            fileInputStream.close()
            return stringBuilder.toString()
        } catch (e: Exception) {
            config.getLogger()
            com.clevertap.android.sdk.Logger.v("[Exception While Reading: " + e.localizedMessage)
            // A missing file or any read error returns the empty string, so a caller cannot tell
            // an empty file from a failed read.
            return ""
        } finally {
            fileInputStream?.close()
            inputStreamReader?.close()
            bufferedReader?.close()
        }
    }
}
