/*
 * Reads the notification fields of a push message from a Bundle held in target, which the
 * secondary constructor sets to a copy of the caller's Bundle. Every lookup goes through
 * getString, which tries the key as given and otherwise its long "gcm.notification." form.
 * getBoolean, getInteger, getJson and getLocalizedString then parse that text. filterDataKeys
 * builds a separate Bundle holding only the "google.c.a." keys and "from". Every instance method
 * casts target to Bundle, so target must hold one.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import io.reactivex.disposables.Disposable
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.text.TextUtils
import android.util.SparseArray
import android.widget.ImageView
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.UpdateBuddyDriveView
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.insights.StreakTripListBottomSheet
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.notificationhistory.PerBuddyNotificationHistoryData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import io.socket.client.SocketIOException
import java.io.FileInputStream
import java.io.InputStream
import java.util.Arrays
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros.MEETING_GROUP_TYPE
import velretor.com.blellibrary.ble.calendar.constant.CalendarMacros.TIME_DIFFERENCE
import velretor.com.blellibrary.ble.model.BleGroupMeetingModel
import velretor.com.blellibrary.ble.model.BleMeetingModel
import velretor.com.blellibrary.ble.model.TTSModel
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.DefaultModeEnum
import velretor.com.blellibrary.common.constant.Protocol.TTS_ENUM

// Firebase Messaging NotificationParams (reads gcm.n. keys of a push bundle): moved verbatim from CallbackHolder3 (a library kind; the library's own copy does this work at run time).
class FcmNotificationParams(@JvmField var target: Any?, @JvmField val type: Int) {

    /**
     * The copy means that keys added to or removed from the caller's Bundle afterward do not
     * change what this instance reads; type is fixed at 18.
     */
    constructor(bundle: Bundle) : this(Bundle(bundle), 18)

    companion object {
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // A message counts as a notification only when its "e" flag is the exact string "1"
            // under either prefix, so "gcm.notification.e" = "1" qualifies but "true" or a missing
            // key does not.
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripGcmPrefix(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            }
        }
    }

    fun getBoolean(name: String): Boolean {
        val value = getString(name)
        // Accepts "1" or "true" in any letter case; null, "0" and "yes" all give false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Returns null for a missing, empty or non-numeric value, so "12" gives 12 while "12.5" or
     * "abc" gives null.
     */
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                stripGcmPrefix(key)
            }
        }
        return null
    }

    fun getString(key: String): String? {
        return (target as Bundle).run {
            // A key that is present as given, or that lacks the "gcm.n." prefix, is read directly.
            // For example, "gcm.n.title" falls back to "gcm.notification.title". When neither form
            // is present the final getString returns null.
            if (containsKey(key) || !key.startsWith("gcm.n.")) {
                getString(key)
            } else {
                val gcmKey = key.replace("gcm.n.", "gcm.notification.")
                if (containsKey(gcmKey)) {
                    getString(gcmKey)
                } else getString(key)
            }
        }
    }

    fun filterDataKeys(): Bundle {
        val receiveIntentBundle = target as Bundle
        val recordingIntentBundle = Bundle(receiveIntentBundle)
        for (key in receiveIntentBundle.keySet())
            // Starts from a full copy and removes every other key from it, leaving target
            // untouched. Iterating the original's key set while removing from the copy avoids
            // changing the set being walked.
            if (!key.startsWith("google.c.a.") && key != "from") {
                recordingIntentBundle.remove(key)
            }
        return recordingIntentBundle
    }

    /**
     * Gives null when the value is absent, empty or fails to parse with a JSONException.
     */
    fun getJson(key: String): FailureLogBatch? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return FailureLogBatch(value!!)
            } catch (e: JSONException) {
                stripGcmPrefix(key)
                return null
            }
        }
        return null
    }

    /**
     * A literal value under key wins. Otherwise key+"_loc_key" names a string resource in package
     * locKey, formatted with key+"_loc_args". Returns null when there is no loc key, when the
     * resource id is 0 (not found), or when the arguments are too few for the placeholders.
     */
    fun getLocalizedString(res: Resources, locKey: String, key: String): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val localizationKey: String? = getString(key + "_loc_key")
        if (TextUtils.isEmpty(localizationKey)) {
            return null
        }
        val id = res.getIdentifier(localizationKey!!, "string", locKey)
        if (id == 0) {
            stripGcmPrefix(key + "_loc_key")
            return null
        }
        val localizationArgsJson = getJson(key + "_loc_args")
        var localizationArgs: Array<String?>? = null
        if (localizationArgsJson != null) {
            // Copies each JSON entry, in order, as one string format argument.
            localizationArgs = arrayOfNulls(localizationArgsJson.values.size)
            for (i in localizationArgs.indices) {
                localizationArgs[i] = localizationArgsJson.optString(i)
            }
        }
        if (localizationArgs == null) {
            // With no argument array the resource text comes back unformatted, so any placeholders
            // stay as literal text.
            return res.getString(id)
        }
        try {
            // A resource with more placeholders than arguments throws
            // MissingFormatArgumentException, which turns into null.
            return res.getString(id, *localizationArgs)
        } catch (e: MissingFormatArgumentException) {
            stripGcmPrefix(key)
            Arrays.toString(localizationArgs)
            return null
        }
    }

}
