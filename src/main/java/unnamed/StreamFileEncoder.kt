/*
 * Copies an input stream into a file through a pooled byte buffer borrowed from the target holder,
 * and reports whether the copy finished. handleFile treats the model as the InputStream and the
 * target as a MemoryCacheHolder. It reads chunks until read returns -1 and writes each one to the
 * file. The buffer is handed back in the finally block, so it returns to the holder whether the
 * copy succeeds or throws.
 */
package unnamed

import org.json.JSONObject
import android.content.Context
import android.content.DialogInterface
import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.prefs.MaterialDialogPreference
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.fragments.insights.ReportTripListBottomSheet
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.getbuddy.GetSingleBuddyResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.formatMinutesDuration
import com.bellezo.app.helper.getDistanceUnitForFloat
import com.bellezo.app.helper.logMessage
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.executeAsyncTaskHelper.ExecuteAsyncTask
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse
import io.fenteno.models.PLYProduct
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException

/**
 * Glide stream encoder (library internal), moved out of ByteValueBuilderA.
 */
class StreamFileEncoder(@JvmField var target: Any?) : FileHandler {

    override fun handleFile(model: Any?, file: File, en: EncodeOptions): Boolean {
        val stream = model as InputStream
        val clazz = ByteArray::class.java
        val data = target as MemoryCacheHolder
        // The buffer is requested from the holder with size 65536 and must go back through release
        // once the copy ends.
        val buf = data.acquire(clazz, 65536) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            while (true) {
                val len = stream.read(buf)
                if (len == -1) {
                    break
                }
                // Only len bytes are written because a read can fill just part of buf; a
                // 100,000-byte stream, for example, gives a 65,536-byte chunk and then a
                // 34,464-byte one.
                os.write(buf, 0, len)
            }
            os.close()
            // success turns true only after the loop and the close both finish, so an IOException
            // from open, read, write or close leaves the result false.
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            // os is still null when the FileOutputStream could not be opened, so there is nothing
            // to close; an IOException from this second close is swallowed.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) { /* Do nothing. */
                }
            }
            // The buffer is released on every path, so it must not be touched after this line.
            data.release(buf)
        }
        return success
    }
}
