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
 * One object serves several unrelated roles, chosen by kind. primary, secondary and flag mean
 * different things per kind, and each constructor fixes the layout: 0 network monitor, 1 mute
 * request, 4 buddy add, 5 noisy-audio receiver, 6 constructor picker, 9 registry init, 10 request
 * sets. Casts elsewhere assume that layout, so a mismatched kind fails with ClassCastException.
 */
class BuddyUpdateCallback : AsyncCallback, SpotlightCallback, ValueSupplier2 {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var flag = false

    constructor(secondaryValue: Any?, primaryValue: Any?, flagValue: Boolean, kindValue: Int) {
        kind = kindValue
        this.secondary = secondaryValue
        this.primary = primaryValue
        this.flag = flagValue
    }

    constructor(context: Context, handler: Handler, surfaceCallback: SurfaceCallbackAdapter) {
        kind = 5
        // The application context is kept, not the caller's, so this object doesn't hold on to an
        // Activity.
        this.primary = context.applicationContext
        secondary = NetworkChangeReceiver(this, handler, surfaceCallback)
    }

    constructor(kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            10 -> {
                // Requests in the weak-keyed set can be dropped once nothing else refers to them,
                // while secondary holds its entries strongly. toString reports only the weak set's
                // size.
                this.primary = Collections.newSetFromMap(
                    WeakHashMap<Any, Boolean>()
                )
                this.secondary = HashSet<Any>()

            }
        }
    }

    private fun showHighlight(model: SpotlightModel) {
    }

    private fun hideHighlight(model: SpotlightModel) {
    }

    private fun dismissHighlight(model: SpotlightModel) {
    }

    private fun onStart() {

    }

    private fun onStop() {

    }

    private fun onResume() {

    }

    private fun onPause(disposable: Disposable) {

    }

    private fun onDestroy(disposable: Disposable) {

    }


    /**
     * mute is stored in flag and later saved as MUTE_MY_TRIP_NOTIFICATION on success.
     */
    constructor(activity: ActBase, mute: Boolean, listener: BuddyTripListener) {
        kind = 1
        secondary = activity
        flag = mute
        primary = listener
    }

    override fun onSpotlightShown(model: SpotlightModel) {
        when(kind){
            2 -> {



            }
            3 -> {
                Objects.toString(model.view)
                val activity: ActMyDriveScore = secondary as ActMyDriveScore
                var spotlights: ArrayList<SpotlightModel> = primary as ArrayList<SpotlightModel>
                activity.shownSpotlights.add(model)
                // With an empty list nothing happens here, and infoImage is not re-enabled.
                if (!spotlights.isEmpty()) {
                    var current: SpotlightModel =
                        StringUtils2.fromEnd(1, spotlights) as SpotlightModel
                    val tripResponse = activity.tripResponse
                    val distanceFormat: DecimalFormat = AppUtils.distanceFormat
                    val equals: Boolean = tripResponse.userType.equals("2")
                    val equalsIgnoreCase: Boolean = activity.tripResponse.userType.equals("3", true)
                    val lastView = current.view

                    // && binds tighter than ||. This reads as (userType "2" and the last view is
                    // not speedingLayout) or (userType "3", in any case, and the last view is not
                    // nightTimeLayout).
                    if (lastView !== activity.speedingLayout && equals || equalsIgnoreCase && lastView !== activity.nightTimeLayout) {
                        // Only the final spotlight in the list gets touches blocked and the scroll
                        // into view. Every other spotlight clears the flag, so touches can't stay
                        // blocked after an earlier step.
                        if (model.view === lastView) {
                            // Block touches while scrolling to the last spotlight
                            activity.window.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                            val bottomSheetScroll: NestedScrollView
                            bottomSheetScroll = activity.bottomSheetScroll
                            val target = model.view
                            val point = Point()
                            AppUtils.computeOffsetInScroll(
                                bottomSheetScroll,
                                target!!.getParent(),
                                target,
                                point
                            )
                            // Offsets are relative to the current scroll. For example, a target at
                            // y=900 with scrollY=300 moves by 600, and X goes back to 0.
                            val y: Int = point.y
                            val offsetX: Int = 0 - bottomSheetScroll.getScrollX()
                            val offsetY: Int = y - bottomSheetScroll.getScrollY()
                            bottomSheetScroll.u(offsetX, offsetY, false)
                            // The delayed task runs 500 ms after the scroll starts, giving the
                            // scroll time to settle while touches are still blocked.
                            Handler(Looper.getMainLooper()).postDelayed(
                                DelayedScrollTask(
                                    this,
                                    flag,
                                    0
                                ), 500
                            )
                        } else {
                            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }
                    } else {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                    activity.infoImage.setEnabled(true)
                }
            }
            else -> {
                var spotlights: ArrayList<SpotlightModel> = primary as ArrayList<SpotlightModel>
                if (!spotlights.isEmpty()) {

                    var current: SpotlightModel =
                        StringUtils2.fromEnd(1, spotlights) as SpotlightModel
                    if (model.view === current.view) {
                        val fragment: BuddiesMapFragment = secondary as BuddiesMapFragment
                        // The camera centres on the buddy only when both live coordinates are
                        // non-empty; otherwise it falls back to resetCamera.
                        if (fragment.myBuddyData!=null&&!fragment.myBuddyData.liveLatitude.isEmpty()&&!fragment.myBuddyData.liveLongitude.isEmpty()){
                            val latLng: LatLng = LatLng(
                                fragment.myBuddyData.liveLatitude.toDouble(),
                                fragment.myBuddyData.liveLongitude.toDouble()

                            )

                               val target: LatLng = latLng
                               val zoom: Float = fragment.googleMap!!.getCameraPosition().zoom
                               // The camera keeps its current zoom but resets tilt and bearing to
                               // 0.
                               val build: CameraPosition = CameraPosition(target, zoom, 0.0f,0.0f)
                               fragment.googleMap!!.animateCamera(
                                   CameraUpdates.newCameraPosition(build),
                                   MultiTargetHandler(this,29)
                               )


                        }else{
                            fragment.resetCamera()

                        }

                    }

                }
            }
        }
    }

    override fun onResult(disposable: Disposable) {
        when(kind){
            1->{
                val activity: ActBase = secondary as ActBase
                // This ties the request's disposable to the activity's disposables.
                activity.disposables.add(disposable)

            }
            4->{


            }

        }
    }

    /**
     * A null request counts as removed. Both removes run before the || is evaluated, so the
     * request leaves both sets even when it is in only one. clear() runs only if it was found in
     * at least one.
     */
    fun removeRequest(request: PlayableAction?): Boolean {
        if (request == null) {
            return true
        }
        val remove: Boolean = (primary as MutableSet<Any?>).remove(request)
        val remove2: Boolean = (secondary as HashSet<Any?>).remove(request)
        if (remove || remove2) {
            request.clear()
            return true
        }
        return false
    }

    /** Picks the object constructor used to create instances of the given type. */
    fun createConstructor(typeToken: TypeToken2<*>): TypeAware? {
        val type: Type = typeToken.type
        val map: Map<Any?, Any?> = primary as Map<Any?, Any?>
        // The full generic type is looked up before the raw type. An entry under either one ends
        // here with a ClassCastException.
        if (map[type] != null) {
            throw ClassCastException()
        }
        val rawType: Class<*> = typeToken.rawType
        if (map[rawType] != null) {
            throw ClassCastException()
        }
        var created: TypeAware? = null
        // EnumSet is abstract and EnumMap has no no-args constructor, so both are handled before
        // the reflective lookup.
        if (EnumSet::class.java.isAssignableFrom(rawType)) {
            created = CallbackAdapter(type, 24)
        } else if (rawType == EnumMap::class.java) {
            created = EnumMapConstructor(type)
        }
        if (created != null) {
            return created
        }
        val list: List<*> = secondary as List<*>
        val filterResult: FilterResult = MarkerIconFactory.o(list)
        var viaNoArgs: TypeAware? = null
        viaNoArgs = run {
            if (Modifier.isAbstract(rawType.modifiers)) {
                return@run null
            }
            var constructor: Constructor<*>
            try {
                constructor = rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                // Fall back to other methods
                return@run null
            }
            // Unless the filter is ALLOW, setAccessible is never tried. The constructor must
            // already be accessible, and under BLOCK_ALL it must also be public; otherwise an
            // object carrying the message is returned instead of a constructor.
            if (filterResult !== FilterResult.ALLOW) {
                val canAccess: Boolean
                canAccess = AccessibleChecker.INSTANCE.canAccess(null, constructor)
                if (!canAccess || filterResult === FilterResult.BLOCK_ALL && !Modifier.isPublic(
                        constructor.modifiers
                    )
                ) {
                    return@run SsidBuilder(
                        "Unable to invoke no-args constructor of " + rawType + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.",
                        false
                    )
                }
            }
            // Only under ALLOW is the constructor made accessible. A failure is turned into a
            // FailingConstructor holding the message, so the exception never leaves this method.
            if (filterResult === FilterResult.ALLOW) {
                val error: String? = try {
                    constructor.setAccessible(true)
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.constructorToString(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.message + ReflectionHelper.getInaccessibleTroubleshootingSuffix(e)
                }
                if (error != null) {
                    return@run FailingConstructor(error, 0)
                }
            }
            return@run ReflectiveInstanceFactory(constructor, 24)
        }
        // Any non-null result ends the search, including the error-carrying ones from the
        // accessibility checks. So a type whose no-args constructor exists but can't be used never
        // falls through to the collection defaults or to Unsafe.
        if (viaNoArgs != null) {
            return viaNoArgs
        }

        // Check for a need to create a collection
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                created = IntLimiter(10)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                created = ErrorLogConsumer(10)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                created = NavigationLauncher(10)
            } else {
                created = MediaHelper(10)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                created = SwitchableHandler(10)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                created = BuddyRepository(10)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                created = Action2(10)
            } else if (type is ParameterizedType
                && !String::class.java.isAssignableFrom(
                    TypeToken2<Any>(
                        type.actualTypeArguments[0]
                    ).rawType
                )
            ) {
                created = AppSupportUtils(10)
            } else {
                created = ParserFactory(11)
            }
        }
        if (created != null) {
            return created
        }

        // finally try unsafe
        val initstring = getInstantiationError(rawType)
        if (initstring != null) {
            return StringUnionBuilder(initstring, false)
        }
        // A non-ALLOW filter forbids Unsafe as well as reflection, so nothing past this point runs
        // for it.
        if (filterResult !== FilterResult.ALLOW) {
            val errorMessage: String =
                "Unable to create instance of " + rawType + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection."
            return DeniedConstructor(errorMessage)
        }
        val fallback: TypeAware
        // flag is the useUnsafe value given to the kind-6 constructor. When it is false, the
        // returned constructor carries the error text instead.
        if (flag) {
            fallback = ReflectiveInstanceFactory(rawType, 23)
        } else {
            var errorMessage = ("Unable to create instance of " + rawType
                    + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.")
            // Hint at the R8 configuration when the class has no declared constructors
            if (rawType.declaredConstructors.size == 0) {
                errorMessage += " Or adjust your R8 configuration to keep the no-args constructor of the class."
            }
            fallback = ThrowingConstructor(
                errorMessage
            )
        }
        return fallback
    }

    override fun onRetry() {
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
        val activeNetwork: Network? = (provider.get() as ConnectivityManager).activeNetwork
        // closed records whether a network was active at registration time, before any callback
        // arrives.
        holder.closed = activeNetwork != null
        var newAddition = false
        try {
            (provider.get() as ConnectivityManager).registerDefaultNetworkCallback(holder.holder as NetworkStateCallback)
            newAddition = true
        } catch (e: RuntimeException) {
            Log.isLoggable("ConnectivityMonitor", Log.WARN)
        }
        // If registration threw, flag stays false and the next call tries again.
        flag = newAddition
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
        flag = true
        try {
            return CoroutineBuilders.initializeRegistry(
                primary as com.bumptech.glide.Glide,
                secondary as ArrayList<*>
            )
        } finally {
            flag = false
            Trace.endSection()
        }

    }

    override fun showTripSpotlights(model: SpotlightModel) {
        when(kind){
            2->{
                val activity: ActBuddyDriveScore = secondary as ActBuddyDriveScore
                val drivingModeType: String = primary as String
                val showClose: Boolean = flag

                synchronized(activity) {

                    // The tour is marked as shown before the list is built, so it counts as shown
                    // even if no step ends up visible.
                    PrefsHelper.saveString("IS_SHOWN_PAST_TRIP_SPOTLIGHT", SpotLightTypes.SHOWN.id)
                    App.instance.saveSpotlightPreferences()
                    val list: ArrayList<SpotlightModel> = ArrayList<SpotlightModel>()
                    // first of the pair is the unit text inserted into the step descriptions.
                    val distanceUnit: Pair<*, *> = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)

                    //Step 1

                    val bsSpotlightDriverScore = SpotlightModel()
                    bsSpotlightDriverScore.view = activity.driverLayout
                    if (App.isDriverMode(drivingModeType)) {
                        bsSpotlightDriverScore.title =
                            "Safe Driving Score"
                        bsSpotlightDriverScore.description =
                            "Score 100 and your drive is perfect. Points are reduced for speeding, phone usage and their severity."
                        bsSpotlightDriverScore.buttonTitle = "Ok, continue"
                    } else {
                        bsSpotlightDriverScore.title =
                            "Drive Scores Not Applicable"
                        bsSpotlightDriverScore.description =
                            "Drive Scores are excluded for Rider trips."
                        bsSpotlightDriverScore.buttonTitle = "Next"
                    }

                    bsSpotlightDriverScore.isTop = true
                    bsSpotlightDriverScore.isShowCloseButton = showClose


                    //Step 2

                    val bsSpotlightSpeedCount = SpotlightModel()
                    bsSpotlightSpeedCount.view = activity.speedingLayout
                    if (App.isDriverMode(drivingModeType)) {
                        bsSpotlightSpeedCount.title =
                            "Number of Speeding Events"
                        bsSpotlightSpeedCount.description = "A speeding event is when driving  more than 10 " + (distanceUnit.first as String) + " above the road's speed limit for all roads with speed limits of 25 " + (distanceUnit.first as String) + " and above."
                    } else {
                        bsSpotlightSpeedCount.title =
                            "Number of Speeding Events"
                        bsSpotlightSpeedCount.description = "A speeding event is when driving more than 10 " + (distanceUnit.first as String) + " above the road's speed limit for all roads with speed limits of 25 " + (distanceUnit.first as String) + " and above. These events are recorded for the driver and shown for your reference."
                    }
                    bsSpotlightSpeedCount.buttonTitle = "Next"
                    bsSpotlightSpeedCount.isTop = true
                    bsSpotlightSpeedCount.isShowCloseButton = showClose

                    //Step 3
                    val bsSpotlightPhoneUsageCount = SpotlightModel()
                    bsSpotlightPhoneUsageCount.view = activity.phoneUsageLayout
                    if (App.isDriverMode(drivingModeType)) {
                        bsSpotlightPhoneUsageCount.title =
                            "Distracted Driving"
                        bsSpotlightPhoneUsageCount.description =
                            "A distracted driving phone usage event is when you handle the phone to view or text while driving more than 10 " + (distanceUnit.first as String) + "."
                    } else {
                        bsSpotlightPhoneUsageCount.title =
                            "Distracted Driving"
                        bsSpotlightPhoneUsageCount.description =
                            "Phone usage isn't tracked for Rider trips."
                    }
                    bsSpotlightPhoneUsageCount.buttonTitle = "Next"
                    bsSpotlightPhoneUsageCount.isTop = true
                    bsSpotlightPhoneUsageCount.isShowCloseButton = showClose

                    //Step 4
                    val spotlightTopSpeed = SpotlightModel()
                    spotlightTopSpeed.view = activity.topSpeedLayout
                    if (App.isDriverMode(drivingModeType)) {
                        spotlightTopSpeed.title = "Top Speed"
                        spotlightTopSpeed.description = "Know " + activity.buddyName + "'s top speed for each trip."
                    } else {
                        spotlightTopSpeed.title = "Top Speed"
                        spotlightTopSpeed.description = "Know " + activity.buddyName + "\u2019s top speed for each trip.This is the driver's top speed given to you for reference"
                    }
                    spotlightTopSpeed.buttonTitle = "Next"
                    spotlightTopSpeed.isTop = true
                    spotlightTopSpeed.isShowCloseButton = showClose

                     //Step 5

                    val bsSpotlightScreenOnTime = SpotlightModel()
                    bsSpotlightScreenOnTime.view = activity.screenOnTimeLayout
                    bsSpotlightScreenOnTime.title = "Phone Screen Time"
                    bsSpotlightScreenOnTime.description =
                        "The total time " + activity.buddyName + "'s phone screen was on during a drive. This doesn't affect the overall drive score."
                    bsSpotlightScreenOnTime.buttonTitle = "Next"
                    bsSpotlightScreenOnTime.isTop = true
                    bsSpotlightScreenOnTime.isShowCloseButton = showClose

                    // The highlight uses the layout's current size plus padding. For example, at
                    // density 2 a 120 px tall view gives 120 + 40 = 160 px. A view not yet laid
                    // out has size 0 and gets only the padding.
                    bsSpotlightScreenOnTime.roundedRectangle=
                        RoundedRectangle(
                            activity.screenOnTimeLayout!!.height+AppUtils.dpToPx(20f,activity),
                            activity.screenOnTimeLayout!!.width+AppUtils.dpToPx(35f,activity),
                            AppUtils.dpToPx(8f,activity),
                            0
                        )

                    //Step 6

                    val bsSpotlightCallsDuration = SpotlightModel()
                    bsSpotlightCallsDuration.view = activity.callsLayout
                    bsSpotlightCallsDuration.title = "Phone Call Summary"
                    bsSpotlightCallsDuration.description =
                        "The total time " + activity.buddyName + " was on the phone while driving. This doesn't affect the Drive Score."
                    bsSpotlightCallsDuration.buttonTitle = "Next"
                    bsSpotlightCallsDuration.isTop = true
                    bsSpotlightCallsDuration.isShowCloseButton = showClose
                    bsSpotlightCallsDuration.roundedRectangle= RoundedRectangle(
                        activity.callsLayout!!.height+AppUtils.dpToPx(20f,activity),
                        activity.callsLayout!!.width+AppUtils.dpToPx(35f,activity),
                        AppUtils.dpToPx(8f,activity),
                        0
                    )

                    //Step 7

                    val bsSpotLightNightTimeDuration = SpotlightModel()
                    bsSpotLightNightTimeDuration.view = activity.nightTimeLayout
                    bsSpotLightNightTimeDuration.title = "Late Night Driving"
                    bsSpotLightNightTimeDuration.description =
                        "The total time " + activity.buddyName + " was on the road between 11:00pm and 4:00am. This doesn't affect the Drive Score."
                    bsSpotLightNightTimeDuration.buttonTitle = "Next"
                    bsSpotLightNightTimeDuration.isTop = true
                    bsSpotLightNightTimeDuration.isShowCloseButton = showClose

                    bsSpotLightNightTimeDuration.roundedRectangle= RoundedRectangle(
                        activity.nightTimeLayout!!.height+AppUtils.dpToPx(20f,activity),
                        activity.nightTimeLayout!!.width+AppUtils.dpToPx(35f,activity),
                        AppUtils.dpToPx(8f,activity),
                        0
                    )

                    //Step 8
                    val bsSpotLightRoadTrajectory = SpotlightModel()
                    bsSpotLightRoadTrajectory.view = activity.replayLayout
                    bsSpotLightRoadTrajectory.title =
                        "Recap " + activity.buddyName + "'s Drive "
                    bsSpotLightRoadTrajectory.description =
                        "See details like speeds, speed limits, road names, and total drive time."
                    bsSpotLightRoadTrajectory.buttonTitle = "Done"
                    // The replay step is shown at the top only when the drive score section is
                    // hidden.
                    bsSpotLightRoadTrajectory.isTop = !(activity.driveScoreLayout!!.visibility==View.VISIBLE)

                    // List order is display order. Steps are included only for visible sections:
                    // driver score; speed, phone and top speed with driveScoreLayout; screen,
                    // calls and night time in driver mode with noDriveScoreLayout; replay only
                    // when markers exist and replayLayout is visible.
                    if(activity.driverLayout!!.visibility==View.VISIBLE){
                        list.add(bsSpotlightDriverScore)
                    }
                    if(activity.driveScoreLayout!!.visibility==View.VISIBLE){
                        list.add(bsSpotlightSpeedCount)
                        list.add(bsSpotlightPhoneUsageCount)
                        list.add(spotlightTopSpeed)

                    }
                    if(App.isDriverMode(drivingModeType)) {
                        if (activity.noDriveScoreLayout!!.visibility == View.VISIBLE) {
                            list.add(bsSpotlightScreenOnTime)
                            list.add(bsSpotlightCallsDuration)
                            list.add(bsSpotLightNightTimeDuration)

                        }
                    }
                    if(!activity.allMarkers.isEmpty()&&activity.replayLayout!!.visibility == View.VISIBLE){
                        list.add(bsSpotLightRoadTrajectory)
                    }

                    MultiTargetHandler.obtain().showSpotlights(activity, list
                        , Callback2(4, activity, list))
                }

            }
        }

    }
    override fun onError(e: Throwable) {
        when(kind){
            1->{
                val activity: ActBase = secondary as ActBase
                activity.hideLoading()
            }

            4->{
                val activity: ActShareBuddyFlow = primary as ActShareBuddyFlow
                activity.hideLoading()
            }
            // A failed report is always reported to the listener as false. Only when flag is set
            // is the error also posted to the main thread.
            11-> {
                val reporter: TripLogReporter = secondary as TripLogReporter
                if (reporter.logsDialog != null && reporter.logsDialog.isShowing) {
                    reporter.logsDialog.dismiss()
                }

                (primary as ReportListener).onReportResult(false)
                if (flag) {
                    run {
                        val mainHandler = Handler(Looper.getMainLooper())
                        val myRunnable =
                            MultiTaskRunnable(e, 3)
                        mainHandler.post(myRunnable)
                    }
                }
            }
            else->{
                // On failure for this kind, the trip's sync is still finished using its uuId.
                val uuId: String = (primary as MyTripOtozenResponse).uuId
                (secondary as TripDriveScoreManager).finishSyncTrip(uuId)

            }

        }
    }


    override fun onSuccess(o: Any?) {
        when(kind){
            1->{
                val result: BaseModelClass = o as CommonClass
                val activity: ActBase = secondary as ActBase
                val buddyTripListener: BuddyTripListener = primary as BuddyTripListener
                activity.hideLoading()

                // The mute preference is saved only when the server reports success; a failure
                // shows the server's message instead. Loading is hidden in both cases.
                if (result.success) {
                    PrefsHelper.saveBoolean("MUTE_MY_TRIP_NOTIFICATION", flag)
                    val helper = synchronized(AppEventHelper::class.java) {
                        if (AppEventHelper.instance == null) {
                            AppEventHelper.instance = AppEventHelper(0)
                        }
                        AppEventHelper.instance
                    }
                    Objects.requireNonNull(helper)
                    StreakTripViewHolder.getInstance().postToWorker(
                        AnalyticsDispatchTask(15)
                    )
                    buddyTripListener.onSuccess()
                } else {
                    AppUtils.showToastOnMain(App.instance, result.msg)
                }
            }
            4->{
                var getBuddyResponse = o as GetSingleBuddyResponse
                val activity: ActShareBuddyFlow = primary as ActShareBuddyFlow
                activity.hideLoading()
                if (getBuddyResponse.success) {
                    if (getBuddyResponse.data!=null){
                        App.saveDrivingMode(getBuddyResponse.data?.drivingModeType)

                    }

                    activity.buddies.add(getBuddyResponse.data)
                    // The confirmation dialog is skipped when isNonOtozenUser is "1".
                    if (!getBuddyResponse.data.isNonOtozenUser.equals("1")) {
                        var getBuddyData=secondary as GetBuddyData
                        val alertDialog = AlertDialogBuilder(primary as ActShareBuddyFlow)
                        alertDialog.title = "Success!"
                        alertDialog.setMessage(AppUtils.getFirstWord(getBuddyData.name) + " has been added")
                        alertDialog.positiveText = "OK"
                        alertDialog.cancelable = false
                        alertDialog.cancelableOnTouchOutside = false
                        alertDialog.show()
                    }
                    var hashMap = HashMap<String, String>()
                    hashMap.put("buddy_identity", getBuddyResponse.data.userBuddyId)

                    // Relationship, persona and driving-mode fields that are null are sent as "0".
                    hashMap.put("user_to_buddy_relationship", (primary as ActShareBuddyFlow).request.userToBuddyRelation ?: "0")
                    hashMap.put("buddy_to_user_relationship", (primary as ActShareBuddyFlow).request.buddyToUserRelation ?: "0")
                    hashMap.put("buddy_persona", (primary as ActShareBuddyFlow).request.buddyPersonaId ?: "0")

                    hashMap.put("user_to_buddy_driving_mode_type", (primary as ActShareBuddyFlow).request.userToBuddyDrivingModeType ?: "0")
                    hashMap.put("buddy_to_user_driving_mode_type", (primary as ActShareBuddyFlow).request.buddyToUserDrivingModeType ?: "0")
                    hashMap.put("source", BuddyAddSource.ONBOARDING.getValue())
                    hashMap.put("buddy_name", (primary as ActShareBuddyFlow).request.name)
                    hashMap.put("buddy_number", (primary as ActShareBuddyFlow).request.contact)

                    hashMap.put("buddy_type", getBuddyResponse.data.isNonOtozenUser)
                    // flag is the addedManually value from the kind-4 constructor.
                    hashMap.put("buddy_added_from", (if (flag) BuddyAddFromUI.MANUALLY else BuddyAddFromUI.CONTACTS).getMessage())
                    var tracker =
                        synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                    tracker?.trackEvent(CleverTapModule.ONBOARDING, hashMap, OnBoardingEvents.BUDDY_ADDED)
                    val saveTask = DispatchRunnable4(24,
                        primary as ActShareBuddyFlow,getBuddyResponse)
                    // Saving runs on its own thread, off the callback thread.
                    Thread(saveTask).start()


                    App.saveOnBoardingProgress(OnBoardingProgress.PERMISSION)
                }
                (primary as ActShareBuddyFlow).updateViews()

            }
            11-> {
                val result: BaseModelClass = o as CommonClass

                // The logs dialog is dismissed before the listener hears the result.
                val reporter: TripLogReporter = secondary as TripLogReporter
                if (reporter.logsDialog != null && reporter.logsDialog.isShowing) {
                    reporter.logsDialog.dismiss()
                }
                ((primary as ReportListener)).onReportResult(result.success)
                if (result.success && flag) {
                    run {
                        val mainHandler = Handler(Looper.getMainLooper())
                        val myRunnable =
                            AnalyticsDispatchTask(24)
                        mainHandler.post(myRunnable)
                    }
                }
                // The logger is reset whenever flag is false, whether or not the report succeeded.
                if (!flag) {
                    AppLogger.reset()

                }
            }
            else->{
                var result = o as CommonClass

                val trip:MyTripOtozenResponse=primary as MyTripOtozenResponse
                val markSynced=flag

                // flag is passed on as the sync marker for the trip, and the lookup runs on the
                // background pool.
                var lookupTask=AddressLookupTask(this,trip,markSynced)

                AsyncTask2(lookupTask,0).runOn(WorkerPools.background).start()
            }

        }
    }

    /**
     * flag tracks whether the receiver is registered, so repeated calls with the same value do
     * nothing. Android throws IllegalArgumentException when unregistering a receiver that isn't
     * registered.
     */
    fun setReceiverRegistered(register: Boolean) {
        val receiver: NetworkChangeReceiver = secondary as NetworkChangeReceiver
        val context: Context = primary as Context
        if (register && !flag) {
            context.registerReceiver(
                receiver,
                IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            )
            flag = true
        } else if (!register && flag) {
            context.unregisterReceiver(receiver)
            flag = false
        }
    }

    override fun toString(): String {
        when(kind){
            6-> return (primary as Map<*, *> ).toString()
            10-> return (super.toString() + "{numRequests=" + (primary as Set<*>).size + ", isPaused=" + flag + "}")

        }
return super.toString()    }


    constructor(glide: com.bumptech.glide.Glide, modules: ArrayList<*>, appModule: DBUtil){
        kind=9
        primary = glide
        secondary = modules
    }
    constructor(activity: ActShareBuddyFlow, buddyData: GetBuddyData, addedManually: Boolean){
        kind=4
        primary = activity
        secondary = buddyData
        flag = addedManually
    }
    /**
     * The listener set starts empty, so registerNetworkCallback does nothing until a listener is
     * added.
     */
    constructor(context: Context){
        kind=0
        secondary = HashSet<Any>()
        val contextHolder = ContextHolder()
        contextHolder.context=context
        val provider=ConnectivityProvider(contextHolder)
        val dispatcher= BooleanListenerDispatcher(this)
        primary=DrmSessionHolder(provider,dispatcher)

        }
    /**
     * flag holds useUnsafe and secondary holds the access filters read by createConstructor.
     */
    constructor(map: Map<*, *>, useUnsafe: Boolean, filters: List<*>){
        kind=6
        primary = map
        flag = useUnsafe
        secondary = filters
    }

    companion object {
        @Volatile
        @JvmField
        var instance: BuddyUpdateCallback? = null

        @JvmStatic
        fun getInstantiationError(c: Class<*>): String? {
            // Interfaces also carry the ABSTRACT modifier, so the interface check must come first
            // to get its own message.
            val modifiers = c.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + c.name + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }

        @JvmStatic
        fun getInstance(context: Context): BuddyUpdateCallback {
            if (instance == null) {
                synchronized(BuddyUpdateCallback::class.java) {
                    if (instance == null) {
                        instance = BuddyUpdateCallback(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }

}
