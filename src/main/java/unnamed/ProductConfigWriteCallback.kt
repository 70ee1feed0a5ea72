/*
 * Handles the Boolean result of writing the product config settings. The target must be an
 * ItemHeaderMyTripBinding whose config holds a CleverTapInstanceConfig and whose settings hold a
 * Map. Both outcomes call c() and then describeConfig on that same config before logging. A
 * successful write logs the settings map, and a failed write logs a fixed text.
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
 * CleverTap product config write result (library internal), moved out of ByteValueBuilderA kind 18.
 */
class ProductConfigWriteCallback(@JvmField var target: Any?) {

    /**
     * The response must be a non-null Boolean; null or any other type throws at the cast before
     * anything is logged.
     */
    fun onSuccess(response: Any?) {
        val writeSuccess = response as Boolean
        // target is read on each call, so whatever object it holds at that moment is used.
        val configurationSettingsActivity = target as ItemHeaderMyTripBinding
        if (writeSuccess) {
            (configurationSettingsActivity.config as CleverTapInstanceConfig).c()
            // describeConfig gets the config only after c() has run on it, in both branches.
            AppSupportUtils.describeConfig(configurationSettingsActivity.config as CleverTapInstanceConfig)
            // The map is shown through its toString, so settings {a=1} give the message "Product
            // Config settings: writing Success {a=1}".
            val messageThreeCount = configurationSettingsActivity.settings as Map<*, *>
            val messageThree = "Product Config settings: writing Success $messageThreeCount"
            // This is the only place the settings appear; the failure branch leaves them out.
            SdkLogger.logDebugChunked(messageThree)
        } else {
            (configurationSettingsActivity.config as CleverTapInstanceConfig).c()
            // The same two calls as on success, in the same order, so the config is handled the
            // same way whatever the result.
            AppSupportUtils.describeConfig(configurationSettingsActivity.config as CleverTapInstanceConfig)
            SdkLogger.logDebugChunked("Product Config settings: writing Failed")
        }
    }
}
