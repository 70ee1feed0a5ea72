/*
 * Writes the entries an iterator yields into a StringBuilder as key=value pairs. The EntryJoiner
 * held in target does two jobs: it turns each key and value into text, and it supplies the
 * separator placed between pairs. target must be an EntryJoiner by the time appendEntries runs, or
 * the cast fails.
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
 * Guava map joiner appendTo (library internal), moved out of ByteValueBuilderA.
 */
class MapEntryAppender(@JvmField var target: Any?) {

    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
        // An empty iterator leaves the builder untouched. The first pair is written before the
        // loop so the separator goes only between pairs, never before the first or after the last.
        // For entries a to 1 and b to 2 with a separator of ", ", the builder gains "a=1, b=2".
        if (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val key = entry.key
            // The cast runs only once an entry exists, so an empty iterator never reads target. If
            // any next() returns something other than a Map.Entry, a ClassCastException stops the
            // loop, and the pairs already appended stay in the builder.
            val joiner = target as EntryJoiner
            builder.append(joiner.toText(key))
            builder.append("=")
            builder.append(joiner.toText(entry.value))
            while (iterator.hasNext()) {
                builder.append(joiner.separator)
                val nextEntry = iterator.next() as Map.Entry<*, *>
                builder.append(joiner.toText(nextEntry.key))
                builder.append("=")
                builder.append(joiner.toText(nextEntry.value))
            }
        }
    }
}
