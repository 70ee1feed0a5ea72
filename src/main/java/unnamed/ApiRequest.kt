package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.work.impl.WorkDatabase_Impl
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.cryption.CryptHandler.EncryptionAlgorithm
import com.clevertap.android.sdk.db.DatabaseHelper
import com.clevertap.android.sdk.db.Table
import com.google.android.datatransport.Priority
import androidx.viewbinding.ViewBinding as ef5
import unnamed.TransportContext as e00
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog as AlertSettingDialog
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.AlertClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.io.use
import kotlin.text.toIntOrNull
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Each instance serves one role, picked by kind; primary, secondary and tertiary hold that role's
 * collaborators, and their types depend entirely on which constructor built it.
 */
class ApiRequest(@JvmField val kind: Int) : f02, gl4, ik, hk, ef5, v74, kk2, pe4, xo1 {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    /**
     * Arguments arrive as tertiary, primary, secondary, which is a different order from the
     * four-argument constructor below.
     */
    constructor(kind: Int, tertiary: Any?, primary: Any?, secondary: Any?, flag: Boolean) : this(kind) {
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) : this(kind) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(uri: Uri, headers: Map<*, *>, extra: String?) : this(20) {
        primary = uri
        secondary = headers
        tertiary = extra
    }

    constructor() : this(18) {
        // The handler is tied to the main looper whichever thread builds this instance.
        primary = Handler(Looper.getMainLooper())
        tertiary = z7(this, 29)
    }

    constructor(eventLogger: aq4) : this(6) {
        // A fresh private object serves as the lock that x synchronizes on.
        secondary = Any()
        primary = eventLogger
    }

    constructor(key: String) : this(19) {
        val builder = uv1()
        builder.k = key
        primary = vv1(builder)
    }

    constructor(
        firebaseApp: ps1,
        installations: zs1,
        fetchHandler: wq0,
        cacheClient: pq0,
        context: Context,
        metadataClient: zq0,
        executor: ScheduledExecutorService,
    ) : this(8) {
        // The same set instance is handed to br0, so listeners added through primary are seen by
        // br0; LinkedHashSet keeps insertion order and drops duplicates.
        val listeners = LinkedHashSet<Any>()
        primary = listeners
        secondary = br0(firebaseApp, installations, fetchHandler, cacheClient, context, listeners, metadataClient, executor)
        tertiary = executor
    }

    constructor(tertiary: t41) : this(10) {
        this.tertiary = tertiary
        // This must be built on a thread with a prepared looper; otherwise myLooper() is null and
        // the !! throws.
        primary = Handler(Looper.myLooper()!!)
        secondary = s41(this)
    }

    companion object {
        @JvmField var sharedInstance: ApiRequest? = null
        @JvmField var fallbackInstance: ApiRequest? = null
        @JvmField val emptyMarker: ne2 = ne2(9)
    }

    fun setBackendName(str: String?) {
        if (str == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = str
    }

    fun buildEventRecord(): e00 {
        var missing = ""
        // Every missing property is listed at once, e.g. "Missing required properties: backendName
        // priority"; extras may stay null.
        if ((this.primary as String?) == null) missing += " backendName"
        if ((this.tertiary as Priority?) == null) missing += " priority"

        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }

        val backendName = this.primary as String
        val extras = this.secondary as ByteArray?
        val priority = this.tertiary as Priority
        return e00(backendName, extras, priority)
    }

    @Throws(IOException::class)
    fun checkResponse(vg: vg2) {
        // The parent chain is checked first, so an error raised there propagates before this
        // level's check.
        val parent = primary as ApiRequest?
        if (parent != null) {
            parent.checkResponse(vg)
        }

        if (!p82.n(vg.f) && (secondary as sg2).t) {
            throw (tertiary as r1).newExceptionOnError(vg)
        }
    }

    override fun b(bc: bc1) {
        // Kind 4 reaches ActShareETA through tertiary; every other kind assumes primary holds an
        // AlertSettingDialog.
        if (this.kind != 4) {
            (this.primary as AlertSettingDialog).dismissGuard.add(bc)
            return
        }

        ((this.tertiary as m4).target as ActShareETA).target.a(bc)
    }

    override fun a(data: zq3) {
        xe2.l(this.secondary as l15)
        val adjuster = this.secondary as l15
        // -9223372036854775807L marks an unset time
        val sampleTimeUs = synchronized(adjuster) {
            val lastTime = adjuster.c
            if (lastTime != -9223372036854775807L) lastTime + adjuster.b else adjuster.c()
        }
        val offsetUs = synchronized(adjuster) { adjuster.b }
        // A sample is dropped entirely while either the sample time or the offset is still unset.
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = this.primary as vv1
            // When the offset changes, the rebuilt format is stored and passed to e before the
            // sample data, so later calls compare against the new offset.
            if (offsetUs != format.I) {
                val builder = format.a()
                builder.o = offsetUs
                val updated = vv1(builder)
                this.primary = updated
                (this.tertiary as g35).e(updated)
            }
            val size = data.a()
            (this.tertiary as g35).c(size, data)
            (this.tertiary as g35).a(sampleTimeUs, 1, size, 0, null)
        }
    }

    override fun d(adjuster: l15, output: ko1, idGenerator: kb0) {
        this.secondary = adjuster
        idGenerator.b()
        idGenerator.d()
        val g = output.A(idGenerator.d, 5)
        this.tertiary = g

        // primary must already hold a vv1, as set by the String constructor.
        g.e(this.primary as vv1)
    }

    fun buildUnion(): ij6 {
        var count = 0
        if ((this.primary as ik6?) != null) count++
        if ((this.secondary as hg6?) != null) count++
        if ((this.tertiary as qt2?) != null) count++

        if (count != 1) {
            throw IllegalStateException("Invalid union; $count field(s) were set")
        }
        return this.let {
            ij6(it)
        }
    }

    fun acquire(): Any? {
        val pool = tertiary as iv3
        var t: Any? = pool.a()

        if (t == null) {
            // When the pool is empty, a new instance comes from o().
            t = (primary as yo1).o()
            if (Log.isLoggable("FactoryPools", 2)) {
                t.javaClass.toString()
            }
        }
        // The flag is set false here and true in releaseToPool, so each acquire is paired with a
        // release.
        if (t is zo1) {
            val verifier = t.d()
            verifier.a = false
        }

        return t
    }

    fun releaseToPool(t: Any): Boolean {
        if (t is zo1) {
            val verifier = t.d()
            verifier.a = true
        }
        val resetter = this.secondary as ap1
        // l runs before the object goes back to the pool; the result reports whether c accepted
        // it.
        resetter.l(t)
        val pool = this.tertiary as iv3
        return pool.c(t)
    }

    override fun get(): Any {
        // New gb5 and jk3 instances are made on each call, and all three providers are queried
        // again every time.
        val gb = gb5(29)
        val jk = jk3(27)

        val first = (this.primary as kz2).get() as dd4
        val second = (this.secondary as tr1).get() as kb5
        val third = (this.tertiary as z55).get() as km5
        return e55(gb, jk, first, second, third)
    }

    override fun x(bundle: Bundle?) {
        // Holding the lock lets only one call own the latch at a time.
        synchronized(secondary!!) {
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            // The latch exists before the event is forwarded, so an "_ae" arriving during that
            // call can already count it down.
            this.tertiary = CountDownLatch(1)
            (this.primary as aq4).x(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)

            // Waits up to 500 ms for the "_ae" event to arrive
            try {
                val countDownLatch = this.tertiary as CountDownLatch
                if (countDownLatch.await(500, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                }
            } catch (e: InterruptedException) {
                // Ignore
            }
            // Clearing the latch makes n ignore an "_ae" that arrives after the wait.
            this.tertiary = null
        }
    }

    override fun n(bundle: Bundle?, eventName: String?) {
        // n takes no lock, so it sees whatever latch x has set or cleared.
        val latch = this.tertiary as CountDownLatch?
        if (latch != null && "_ae" == eventName) {
            latch.countDown()
        }
    }

    override fun getRoot(): View {
        val linearLayout = this.primary as LinearLayout
        return linearLayout
    }

    @Throws(IOException::class)
    override fun c(): Int {
        val buffer = ja0.c(this.primary as ByteBuffer)
        val arrayPool = this.tertiary as k13
        if (buffer != null) {
            @Suppress("UNCHECKED_CAST")
            val parsers = this.secondary as ArrayList<ek2>
            for (i in 0 until parsers.size) {
                val parser = parsers[i]
                val orientation = try {
                    parser.b(buffer, arrayPool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                // The first result other than -1 wins; -1 means the buffer was null or no parser
                // recognised it.
                if (orientation != -1) {
                    return orientation
                }
            }
        }
        return -1
    }

    override fun m(options: BitmapFactory.Options): Bitmap? {
        val resource = ja0.c(this.primary as ByteBuffer)
        return BitmapFactory.decodeStream(ia0(resource), null, options)
    }

    // Nothing to stop for a byte buffer source
    override fun o() {}

    @Throws(IOException::class)
    override fun t(): ImageType {
        val resource = ja0.c(this.primary as ByteBuffer)
        @Suppress("UNCHECKED_CAST")
        val parsers = this.secondary as ArrayList<ek2>
        return a24.o(parsers, resource)
    }

    override fun G() {
        (tertiary as ActDashboard).showNotification(primary as NotificationHistoryResponse, secondary as String)
    }

    override fun s() {
        val activity = tertiary as ActDashboard
        activity.s()
    }

    override fun j(resource: j74, options: en3): j74? {
        val drawable = (resource.get() as Drawable)
        // A bitmap is rewrapped through y60 before x9 handles it, an x72 goes to q72, and anything
        // else yields null.
        return if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val newDrawable = y60.d(this.primary as x60, bitmap)
            (this.secondary as x9).j(newDrawable, options)
        } else if (drawable is x72) {
            (this.tertiary as q72).j(resource, options)
        } else {
            null
        }
    }

    override fun onError(th: Throwable) {
        if (this.kind != 4) {
            (this.primary as AlertSettingDialog).postDismiss()
            return
        }

        ((this.tertiary as m4).target as ActShareETA).s()
    }

    override fun onSuccess(o: Any) {
        when (this.kind) {

            4 -> {
                val commonClass = o as CommonClass
                val activity = ((this.tertiary as m4).target as ActShareETA)
                // primary and secondary must be non-null here, or the !! throws.
                val logMap = hashMapOf<String, Any>(
                    "isOtoZenUser" to ((this.primary as GetBuddyData?)!!.isUserRegister.equals("1")),
                    "buddy_name" to ((this.primary as GetBuddyData?)!!.contact),
                    "buddy_number" to ((this.primary as GetBuddyData?)!!.name),
                    "duration" to String.format(
                        Locale.US,
                        "%.0f",
                        activity.durationSlider.value
                    ).toInt(),
                    "isStopSharingWhenArrive" to ((this.secondary as CommonRequest?)!!.isExpireOnArrival.equals("1"))
                )
                // CleverTapTracker.instance is created lazily under the class lock, so concurrent callers share one
                // instance.
                val eventLogger = synchronized(CleverTapTracker::class.java) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = CleverTapTracker()
                    }
                    CleverTapTracker.instance
                }
                eventLogger!!.trackEvent(
                    CleverTapConstant.CleverTapModule.CHECK_IN,
                    logMap,
                    CleverTapConstant.CheckInModule.CheckInEvents.MY_ETA_AND_LOCATION_SENT
                )
                activity.s()
                if (commonClass.success) {
                    iq.W2(App.appContext, activity.getString(R.string.sms_link_will_Sent))
                }
                // The screen finishes whether or not the request succeeded.
                activity.finish()
                return
            }
            else -> {
                val commonClass = o as CommonClass

                val actAlertSettingDialog = primary as AlertSettingDialog
                // D runs before the success check, so it also runs on failure.
                actAlertSettingDialog.postDismiss()
                if (commonClass.success) {
                    val currentPlace = actAlertSettingDialog.placeData
                    if (currentPlace != null) {
                        val alertClass = secondary as AlertClass
                        val request = tertiary as CommonRequest

                        currentPlace.isArrived = alertClass.isArrived
                        currentPlace.isDeparture = alertClass.isDeparture
                        currentPlace.isNearBy = alertClass.isNearBy
                        currentPlace.nearByType = alertClass.nearByType
                        currentPlace.distance = alertClass.distance
                        currentPlace.time = alertClass.time
                        currentPlace.isAlreadyAdded = true

                        // A null sound in the request keeps the place's existing sound.
                        currentPlace.departureSound = request.alertClass.departureSound
                            ?: currentPlace.departureSound
                        currentPlace.nearbySound = request.alertClass.nearbySound
                            ?: currentPlace.nearbySound
                    }

                    if (actAlertSettingDialog.placeData?.locationType.equals(
                            "5",
                            ignoreCase = true
                        )
                    ) {

                        val uniqueID =
                            actAlertSettingDialog.placeData?.uniqueID

                        val myPlacesList = iq.M0()
                        val locationAddressList =
                            SaveMyLocationListResponse()

                        for (i in myPlacesList.indices) {
                            val location = myPlacesList.get(i) as LocationClassResponse
                            if (location.locationId.equals(uniqueID)) {
                                location.isShareLocationOnCloud = true
                            }
                        }
                        // The whole list, with matching entries marked, is written back under
                        // "MY_LOCATION_ADDRESS".
                        locationAddressList.locationAddressClasses.addAll(myPlacesList)

                        a31.S(
                            "MY_LOCATION_ADDRESS",
                            App.gson!!.h(locationAddressList)
                        )

                        iq.z2()

                        val alreadySaved = actAlertSettingDialog.buddyData?.tripAlertByMe?.myLocalSavedPlacesList?.contains(
                            actAlertSettingDialog.placeData
                        )
                        // buddyData and its saved-place list must be non-null here, or the !!
                        // throws.
                        if (!alreadySaved!!) {
                            val place = actAlertSettingDialog.placeData
                            place?.isShared = "1"

                            actAlertSettingDialog.buddyData.tripAlertByMe.myLocalSavedPlacesList.add(
                                place
                            )
                        }

                    }

                    actAlertSettingDialog.onAlertSaved?.invoke()

                    val isArivalOn =
                        "is_leaving_on" to (actAlertSettingDialog.placeData?.isDeparture == "1")
                    val arivalSound =
                        "leaving_sound" to (actAlertSettingDialog.placeData?.departureSound?.takeIf { it.isNotEmpty() }
                            ?: "Default")
                    val isDepartureOn =
                        "is_nearby_on" to (actAlertSettingDialog.placeData?.isNearBy == "1")
                    val departureSound =
                        "nearby_sound" to (actAlertSettingDialog.placeData?.nearbySound?.takeIf { it.isNotEmpty() }
                            ?: "Default")
                    val buddyId =
                        "buddy_identity" to actAlertSettingDialog.buddyData?.userBuddyId.toString()

                    val logMap = hashMapOf<String, Any>(
                        isArivalOn, arivalSound, isDepartureOn, departureSound,
                        buddyId
                    )

                    val nearByType = actAlertSettingDialog.placeData?.nearByType
                    // A nearByType of "1" logs a time and "0" logs a distance, with unparseable
                    // values as 0; any other type adds neither key.
                    if (nearByType == "1") {
                        val time = actAlertSettingDialog.placeData!!.time.toIntOrNull() ?: 0
                        logMap["nearby_time"] = time
                    } else if (nearByType == "0") {
                        val distance = actAlertSettingDialog.placeData!!.distance.toFloatOrNull() ?: 0f
                        logMap["nearby_distance"] = distance
                    }

                    val event = if (actAlertSettingDialog.isMyPlace)
                        CleverTapConstant.BuddyModule.BuddyEvents.NOTIFY_MY_PLACES_NOTIFICATION_SETTINGS_COMPLETED
                    else
                        CleverTapConstant.BuddyModule.BuddyEvents.BUDDY_PLACE_NOTIFICATION_SETTINGS_COMPLETED

                    val eventLogger = synchronized(CleverTapTracker::class.java) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = CleverTapTracker()
                        }
                        CleverTapTracker.instance
                    }
                    eventLogger?.trackEvent(
                        CleverTapConstant.CleverTapModule.BUDDIES,
                        logMap,
                        event
                    )

                    // A runs last, after the event has been logged.
                    actAlertSettingDialog.A()
                }
                return
            }
        }
    }
}
