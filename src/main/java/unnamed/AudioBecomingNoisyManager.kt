/*
 * Registers and unregisters a broadcast receiver for AudioManager.ACTION_AUDIO_BECOMING_NOISY, the
 * system intent sent when audio output is about to move back to the device speaker, for example
 * when headphones are unplugged. The constructor stores the application context in primary and
 * builds a NetworkChangeReceiver in secondary from this manager, the handler and the surface
 * callback. setReceiverRegistered casts both fields back on every call and uses flag to decide
 * whether a register or unregister call is due.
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
 * ExoPlayer's audio-becoming-noisy receiver registration, moved verbatim out of BuddyUpdateCallback
 * (its kind 5); ExoPlayer's own copy runs inside its jar.
 */
class AudioBecomingNoisyManager {
    /**
     * Set to 5 by the only constructor.
     */
    @JvmField
    val kind: Int
    /**
     * Holds a Context once constructed; it is typed Any, so setReceiverRegistered casts it back
     * and would throw ClassCastException if anything else were stored here.
     */
    @JvmField
    var primary: Any? = null
    /**
     * The same object goes to both registerReceiver and unregisterReceiver; replacing it while
     * registered would leave the old receiver registered and send the next unregister to one that
     * never was.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Starts false, so the first call with true registers and a first call with false does
     * nothing.
     */
    @JvmField
    var flag = false

    constructor(context: Context, handler: Handler, surfaceCallback: SurfaceCallbackAdapter) {
        kind = 5
        // The application context is kept, not the caller's, so this object doesn't hold on to an
        // Activity.
        this.primary = context.applicationContext
        // Built once here and reused, so every register and unregister call acts on this one
        // receiver object.
        secondary = NetworkChangeReceiver(this, handler, surfaceCallback)
    }

    /**
     * flag tracks whether the receiver is registered, so repeated calls with the same value do
     * nothing. Android throws IllegalArgumentException when unregistering a receiver that isn't
     * registered.
     */
    fun setReceiverRegistered(register: Boolean) {
        val receiver: NetworkChangeReceiver = secondary as NetworkChangeReceiver
        val context: Context = primary as Context
        // Example: calls with true, true, false register on the first call, skip the second, and
        // unregister on the third; a further false then does nothing.
        if (register && !flag) {
            context.registerReceiver(
                receiver,
                IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            )
            // flag is set only after registerReceiver returns, so if registration throws, the
            // state still reads as unregistered and a later true call tries again.
            flag = true
        } else if (!register && flag) {
            context.unregisterReceiver(receiver)
            flag = false
        }
    }
}
