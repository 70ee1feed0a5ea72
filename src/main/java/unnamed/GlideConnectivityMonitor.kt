/*
 * Keeps one process-wide monitor that registers a default-network callback with
 * ConnectivityManager once it has listeners. getInstance creates it lazily from the application
 * context. The constructor bundles a ConnectivityProvider and a BooleanListenerDispatcher into a
 * DrmSessionHolder kept in primary. registerNetworkCallback reads that holder back, records
 * whether a network is active, registers the holder's callback and sets flag so later calls return
 * at once.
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
 * Glide's connectivity monitor (registers a default-network callback while listeners wait),
 * moved verbatim out of BuddyUpdateCallback (its kind 0, used by NetworkStateListener); Glide's own
 * copy runs inside its jar.
 */
class GlideConnectivityMonitor {
    @JvmField
    val kind: Int
    /**
     * Holds the DrmSessionHolder built in the constructor; registerNetworkCallback casts it back,
     * and casts its value to ConnectivityProvider.
     */
    @JvmField
    var primary: Any? = null
    /**
     * A HashSet whose emptiness alone is read here, as the gate for registration.
     */
    @JvmField
    var secondary: Any? = null
    @JvmField
    var flag = false

    /**
     * The listener set starts empty, so registerNetworkCallback does nothing until a listener is
     * added.
     */
    constructor(context: Context){
        kind=0
        secondary = HashSet<Any>()
        // The context given here becomes the provider's source; getInstance passes the application
        // context, so the shared monitor does not hold on to an activity.
        val contextHolder = ContextHolder()
        contextHolder.context=context
        val provider=ConnectivityProvider(contextHolder)
        // Passing this before primary is assigned hands the dispatcher a monitor whose primary is
        // still null.
        val dispatcher= BooleanListenerDispatcher(this)
        primary=DrmSessionHolder(provider,dispatcher)

        }

    /**
     * flag means the callback is already registered. With no listeners in secondary there is
     * nothing to notify, so registration is skipped.
     */
    fun registerNetworkCallback() {
        if (flag || (secondary as HashSet<*>).isEmpty()) {
            return
        }
        val holder: DrmSessionHolder = primary as DrmSessionHolder
        val provider: ConnectivityProvider = holder.value as ConnectivityProvider
        // provider.get() is cast to ConnectivityManager here and again for registration;
        // activeNetwork is null when no default network is up.
        val activeNetwork: Network? = (provider.get() as ConnectivityManager).activeNetwork
        // closed records whether a network was active at registration time, before any callback
        // arrives.
        holder.closed = activeNetwork != null
        var newAddition = false
        // A RuntimeException from registerDefaultNetworkCallback, such as a SecurityException, is
        // caught here rather than passed to the caller, and newAddition becomes true only after
        // the call returns.
        try {
            (provider.get() as ConnectivityManager).registerDefaultNetworkCallback(holder.holder as NetworkStateCallback)
            newAddition = true
        } catch (e: RuntimeException) {
            Log.isLoggable("ConnectivityMonitor", Log.WARN)
        }
        // If registration threw, flag stays false and the next call tries again.
        flag = newAddition
    }

    companion object {
        @Volatile
        @JvmField
        var instance: GlideConnectivityMonitor? = null

        @JvmStatic
        fun getInstance(context: Context): GlideConnectivityMonitor {
            // Double-checked locking: the unlocked read skips the lock once the monitor exists,
            // and the second check inside the lock stops two threads that both passed the first
            // check from creating two monitors. @Volatile makes the finished instance visible
            // across threads.
            if (instance == null) {
                synchronized(GlideConnectivityMonitor::class.java) {
                    if (instance == null) {
                        instance = GlideConnectivityMonitor(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }
}
