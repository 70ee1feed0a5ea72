/*
 * Builds the image loader's registry on request and guards against re-entry. The constructor
 * stores the Glide instance in primary and the module list in secondary. get passes both to
 * CoroutineBuilders.initializeRegistry inside a trace section named "Glide registry". flag stays
 * true for the whole call, so a nested get made during initialization throws rather than
 * recursing.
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
 * Glide's lazy registry initialization (guards against a recursive call), moved verbatim out of
 * BuddyUpdateCallback (its kind 9); Glide's own copy runs inside its jar.
 */
class GlideRegistryInitializer : GlideSupplier {
    /**
     * Always 9 for objects made by the only constructor shown here.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the Glide instance. get casts it back to Glide, so it must keep that type.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Holds the module list, which get casts back to ArrayList before handing it on.
     */
    @JvmField
    var secondary: Any? = null
    @JvmField
    var flag = false

    constructor(glide: com.bumptech.glide.Glide, modules: ArrayList<*>, appModule: DBUtil){
        kind=9
        primary = glide
        secondary = modules
    }

    /**
     * flag marks an initialization in progress. A nested call made during it throws instead of
     * recursing.
     */
    override fun get(): Any? {
        if (flag) {
            throw IllegalStateException(
                "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, "
                        + "Make sure you're using the provided Registry rather calling glide.getRegistry()!"
            )
        }
        Trace.beginSection("Glide registry")
        // Set after the trace section opens and before initialization starts, so any get reached
        // from inside initializeRegistry finds it true and throws.
        flag = true
        try {
            // The registry is returned straight to the caller. This class keeps no copy of it, so
            // each get call runs initializeRegistry again.
            return CoroutineBuilders.initializeRegistry(
                primary as com.bumptech.glide.Glide,
                secondary as ArrayList<*>
            )
        } finally {
            // Resetting flag in finally means a failed initialization does not leave every later
            // get throwing the recursion error.
            flag = false
            // Ending the section in finally keeps each beginSection matched by one endSection,
            // whether initialization returns or throws.
            Trace.endSection()
        }

    }
}
