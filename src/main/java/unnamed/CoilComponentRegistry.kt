/*
 * Builds editable lists of image-loading components from a ComponentSet and lets callers append to
 * two of them. The constructor copies the interceptor, mapper and keyer collections as they are.
 * It wraps each fetcher pair in a FetcherEntry and each decoder factory in a DecoderEntry, both
 * with the int 1. The add methods append after these copies, so added items follow every copied
 * item, in call order.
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

// coil ComponentRegistry.Builder: moved verbatim from ActCheckInBinding (a library kind; the library's own copy does this work at run time).
class CoilComponentRegistry {

    /**
     * The constructor sets this to 8.
     */
    @JvmField
    var variant: Int = 0

    /**
     * Holds a copy of the keyers collection. It is typed Any?, so readers must cast it back.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the fetcher entries wrapped from components, then any FetcherRegistration that
     * addRegistration appended.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds a copy of the interceptors collection.
     */
    @JvmField
    var items: Any? = null

    /**
     * Holds a copy of the mappers, then the pairs that addClassReference appended.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the decoder factories, each wrapped in a DecoderEntry.
     */
    @JvmField
    var extra: Any? = null

    constructor(components: ComponentSet) {
        this.variant = 8
        // Each list is copied, so addClassReference and addRegistration never change the
        // collections held by components.
        this.items = (components.interceptors as Collection<*>).toMutableList()
        this.primary = (components.mappers as Collection<*>).toMutableList()
        this.secondary = (components.keyers as Collection<*>).toMutableList()
        // Every element must be a Pair. An element of any other type makes the cast in the loop
        // throw ClassCastException.
        val fetchers = components.fetcherEntries.value as List<*>
        val fetcherList = ArrayList<Any>()
        for (pair in fetchers) {
            fetcherList.add(FetcherEntry(pair as Pair<*, *>, 1))
        }
        this.tertiary = fetcherList
        // Every element must be an ImageDecoderFactory, or the cast in the loop throws.
        val decoders = components.decoderEntries.value as List<*>
        val decoderList = ArrayList<Any>()
        for (factory in decoders) {
            decoderList.add(DecoderEntry(factory as ImageDecoderFactory, 1))
        }
        this.extra = decoderList
    }

    /**
     * Appends after the copied mappers. For example, with two mappers copied, the new pair lands
     * at index 2. The ArrayList cast holds because toMutableList returns an ArrayList.
     */
    fun addClassReference(yk: UriResolver, clazz: ClassReference) {
        (primary as ArrayList<Any>).add(Pair(yk, clazz))
    }

    /**
     * Appends after all wrapped fetchers. The cast holds for the list the constructor built, but
     * throws if a caller has assigned another type to the public field.
     */
    fun addRegistration(dq: ImageFetcherFactory, clazz: ClassReference) {
        (tertiary as ArrayList<Any>).add(FetcherRegistration(1, dq, clazz))
    }

}
