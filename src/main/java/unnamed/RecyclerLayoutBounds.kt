/*
 * Adapts the layout manager held in target to ChildBoundsCallback and LayoutHelper. Every method
 * casts target to androidx.recyclerview.widget.f and returns one of its values, adjusted by the
 * child's margin where a view is given. target is a var that each call reads again, so a
 * reassignment takes effect on the next call. A target of any other type makes every call throw
 * ClassCastException.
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
 * RecyclerView layout manager bounds helpers (library internals), moved out of ByteValueBuilderA.
 */
class RecyclerLayoutBounds(@JvmField var target: Any?) : ChildBoundsCallback, LayoutHelper {

    /**
     * Adds the child's bottom margin to what A returns for the view. For example, A giving 300 and
     * a bottomMargin of 8 returns 308.
     */
    override fun getChildEnd(view: View): Int {
        // The view must carry ChildLayoutParams, or the cast throws.
        val params = view.layoutParams as ChildLayoutParams
        val layoutManager = target as androidx.recyclerview.widget.f
        return layoutManager.A(view) + params.bottomMargin
    }

    override fun getChildAt(i: Int): View? {
        val layoutManager = target as androidx.recyclerview.widget.f
        return layoutManager.w(i)
    }

    /**
     * Subtracts the child's top margin from what G returns. For example, G giving 120 and a
     * topMargin of 8 returns 112.
     */
    override fun getDecoratedEnd(view: View): Int {
        val params = view.layoutParams as ChildLayoutParams
        val layoutManager = target as androidx.recyclerview.widget.f
        return layoutManager.G(view) - params.topMargin
    }

    /**
     * Passes M's value through unchanged, with no margin involved.
     */
    override fun getStartAfterPadding(): Int {
        var layoutManager = target as androidx.recyclerview.widget.f
        return layoutManager.M()
    }

    /**
     * Field o minus J(). For example, o of 1080 and J() of 24 give 1056.
     */
    override fun getEndAfterPadding(): Int {
        var layoutManager = target as androidx.recyclerview.widget.f
        return layoutManager.o - layoutManager.J()
    }
}
