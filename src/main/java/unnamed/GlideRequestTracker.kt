/*
 * Tracks requests in two sets, one holding them weakly and one strongly, and clears a request when
 * it is removed from either. Only the kind 10 constructor creates the sets, so removeRequest and
 * the kind 10 text of toString need a tracker built with that kind. toString reports flag as the
 * paused state.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.content.Context
import android.content.IntentFilter
import android.graphics.Point
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.ReflectionAccessFilter.FilterResult
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetSingleBuddyResponse
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.Constant.OnBoardingProgress
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.CommonModule.BuddyAddFromUI
import velretor.com.blellibrary.clever.CleverTapConstant.CommonModule.BuddyAddSource
import velretor.com.blellibrary.clever.CleverTapConstant.OnBoardingModule.OnBoardingEvents

/**
 * Glide's request tracker (weak and strong request sets), moved verbatim out of
 * BuddyUpdateCallback (its kind 10); Glide's own copy runs inside its jar.
 */
class GlideRequestTracker {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var flag = false

    constructor(kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            10 -> {
                // Backed by a WeakHashMap, so a request held only here drops out of the set once
                // nothing else references it and it is collected.
                this.primary = Collections.newSetFromMap(
                    WeakHashMap<Any, Boolean>()
                )
                // Strong set: a request here stays until removeRequest takes it out.
                this.secondary = HashSet<Any>()

            }
        }
    }

    fun removeRequest(request: PlayableAction?): Boolean {
        // A null request counts as removed, so the caller gets true and neither set is touched.
        if (request == null) {
            return true
        }
        // Both removals run before the test, so a request found in both sets leaves both. For
        // example, a request held only in the strong set gives false and true, is cleared, and the
        // method returns true.
        val remove: Boolean = (primary as MutableSet<Any?>).remove(request)
        val remove2: Boolean = (secondary as HashSet<Any?>).remove(request)
        if (remove || remove2) {
            request.clear()
            return true
        }
        // The request was in neither set, so it is not cleared.
        return false
    }

    override fun toString(): String {
        when(kind){
            // numRequests counts only the weak set. With three weak entries and flag false, the
            // text ends in {numRequests=3, isPaused=false}.
            10-> return (super.toString() + "{numRequests=" + (primary as Set<*>).size + ", isPaused=" + flag + "}")
        }
return super.toString()    }
}
