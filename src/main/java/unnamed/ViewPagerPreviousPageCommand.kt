/*
 * Handles a previous-page request for a ViewPager2. It reads the current page from the view it is
 * given and asks for the page one below it. The move is applied to the pager held by the target's
 * LoaderRegistry, and only when that pager's K flag is set.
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
 * ViewPager2 accessibility previous-page action (library internal; the library's own copy runs inside its jar). Moved out of ByteValueBuilderA.
 */
class ViewPagerPreviousPageCommand(@JvmField var target: Any?) : ViewCommand {
    /**
     * The view argument must be a ViewPager2 and the target must be a LoaderRegistry; otherwise
     * one of the casts throws before any page changes.
     */
    override fun movePrevious(view: View): Boolean {
        val viewPager = view as ViewPager2
        // Subtracts one with no lower bound. From page 3 the request is for page 2, while from
        // page 0 the value -1 is passed on unchanged.
        val currentItem = viewPager.currentItem - 1
        val registrar = target as LoaderRegistry
        // The index comes from the view argument, but the check and the move below act on this
        // second pager. The two are the same only when the registry holds the very view that was
        // passed in.
        val viewPager2 = registrar.viewPager as ViewPager2
        // The page before the current one is set only when K is true. The move is reported as
        // handled either way.
        if (viewPager2.K) {
            viewPager2.b(currentItem)
        }
        return true
    }
}
