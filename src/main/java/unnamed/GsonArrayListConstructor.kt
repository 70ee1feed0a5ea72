/*
 * Supplies empty ArrayList instances to Gson for Collection types that are not SortedSet, Set or
 * Queue. This is the last collection default GsonConstructorLookup tries. A field typed
 * List<String> reaches it because List is an interface and has no usable no-args constructor.
 */
package unnamed

import com.google.android.material.animation.AnimationUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.geofenceclassresponse.ReminderGeofenceLocalResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.lang.reflect.Field
import java.util.Calendar
import java.util.concurrent.TimeUnit
import velretor.com.blellibrary.ble.model.TripModel

/**
 * Gson's ArrayList object constructor, moved out of MediaHelper (kind 10): only the Gson copy
 * GsonConstructorLookup builds it.
 */
class GsonArrayListConstructor(@JvmField val type: Int) : TypeAware {
    /**
     * Returns a new list on every call, so deserialized values never share storage. Unlike
     * ArrayDeque, it accepts null elements.
     */
    override fun get2(): Any {
        return ArrayList<Any>()
    }
}
