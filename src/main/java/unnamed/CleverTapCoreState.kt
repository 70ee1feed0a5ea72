/*
 * Bundles a context, an instance config and three SDK managers into one object whose public fields
 * are typed Any?, so every reader must cast them back. The single constructor fixes variant at 15
 * and spreads its arguments over fields whose names do not follow their roles, so a maintainer
 * must use the mapping set there, not the field names, to pick the right field.
 */
package unnamed

import com.google.android.exoplayer2.util.Util
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.afollestad.materialdialogs.GravityEnum
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.material.slider.Slider
import com.google.android.datatransport.runtime.EncodedPayload
import com.bellezo.app.R
import com.bellezo.app.proxy.TripSosEventManager
import com.dortelor.core.model.thrift.TimeSeriesType
import kotlin.jvm.internal.ClassReference
import org.json.JSONException
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCancelType
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

// CleverTap SDK core state (context, config, channel, analytics and ARP managers): moved verbatim from ActCheckInBinding (a library kind; the library's own copy does this work at run time).
class CleverTapCoreState {

    /**
     * Set to 15 by the constructor; it is still a public var, so callers may overwrite it.
     */
    @JvmField
    var variant: Int = 0

    /**
     * Holds the ChannelManager argument.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the CleverTapInstanceConfig argument.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds the EventAnalytics argument despite its name; it is not a collection.
     */
    @JvmField
    var items: Any? = null

    /**
     * Holds the Context argument.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the ArpHandler argument.
     */
    @JvmField
    var extra: Any? = null

    /**
     * All five arguments are stored as given, with no null check, so the object shares them with
     * the caller.
     */
    constructor(context: Context, instanceConfig: CleverTapInstanceConfig, channelManager: ChannelManager, analyticsManager: EventAnalytics, arpManager: ArpHandler) {
        this.variant = 15
        this.primary = context
        this.tertiary = instanceConfig
        this.items = analyticsManager
        this.extra = arpManager
        this.secondary = channelManager
    }

}
