/*
 * Removes listeners from a set held as an untyped target. That target must be a LinkedHashSet when
 * removeListener runs, or the cast throws.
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

// a library set of tracked listeners: moved verbatim from CompositeCallback (a library kind; the library's own copy does this work at run time).
class TrackedListenerSet {

    /**
     * Public and mutable, so removeListener works on whatever set is stored here at the time of
     * the call.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Synchronized on this instance, so removals through one TrackedListenerSet run one at a time,
     * but code that changes the set directly is not held back by this lock. Removing an absent
     * listener leaves the set unchanged.
     */
    @Synchronized
    fun removeListener(listener: TrackedListener) {
        (target as LinkedHashSet<Any?>).remove(listener)
    }

}
