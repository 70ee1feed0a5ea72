/*
 * Appends error entries to a JSON array kept under the "error_logs" key of the SharedPreferences
 * held in target. Each storeError call reads the saved array, adds one entry with the current
 * time, the message and the error details, then writes the whole array back.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.InsightsDetailFragment
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.gallerycamera.GalleryCameraPhotoHandler
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import retrofit2.HttpException
import java.util.LinkedHashSet

// a library error log kept as JSON in shared preferences: moved verbatim from CompositeCallback (a library kind; the library's own copy does this work at run time).
class ErrorLogStore {

    /**
     * storeError casts this to SharedPreferences, so it must be one before the first call.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    fun storeError(message: String?, error: Exception?) {
        val prefs = target as SharedPreferences
        try {
            // With no error the details are empty; otherwise they are the exception message, a
            // spaced line break and the full stack trace, so a null message shows as the text
            // null.
            val details = if (error == null) {
                ""
            } else {
                val stackTraceString = Log.getStackTraceString(error)
                error.message + " \n " + stackTraceString
            }
            val saved = prefs.getString("error_logs", "")
            // TextUtils.isEmpty covers both a missing key and an empty string; saved text that is
            // not valid JSON throws here and the catch drops the entry.
            val logs = if (android.text.TextUtils.isEmpty(saved)) org.json.JSONArray() else org.json.JSONArray(saved)
            val entry = JsonMap()
            // JsonMap puts take the value first and the key second.
            entry.putLong(System.currentTimeMillis(), "timestamp")
            entry.putString(message, "message")
            entry.putString(details, "error")
            logs.put(entry)
            // Old entries are rewritten on every call; commit writes at once and its result is
            // ignored.
            prefs.edit().putString("error_logs", logs.toString()).commit()
        } catch (e: Exception) {
        }
    }

}
