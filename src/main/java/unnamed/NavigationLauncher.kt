/*
 * Holds a kind-switched adapter plus helpers that start turn-by-turn navigation. Each
 * NavigationLauncher instance acts according to its kind. As a ThriftProtocol codec it reads and
 * writes one of five small record shapes, and as a result or location listener it logs or hands
 * work to background schedulers. The companion object resolves coordinates into a
 * LocationClassResponse for a LocationSelectListener, and launches Google Maps or Waze after
 * sending an event through the shared CleverTapTracker. showMapChooser picks between those
 * launchers by which map apps are installed, and asks the user only when both are.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationDrawableClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.reportedspeedlimitdata.ReportedSpeedLimitResponse
import com.bellezo.app.helper.Constant.SavePlaceEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import com.dortelor.core.model.datasync.HarshDrivingEventType
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.NoSuchElementException

/**
 * Behaviour is fixed by kind at construction, so one object can serve as codec, enum lookup,
 * location listener and result callback; each override either dispatches on kind or ignores it.
 */
class NavigationLauncher : SingleCallback,
    Codec,
    androidx.datastore.preferences.protobuf.Internal.EnumLiteMap<com.dortelor.core.model.datasync.HarshDrivingEventType>,
    RedirectListener,
    ValueSink {
    /**
     * Selects the branch taken in deserialize, serialize, onError and onSuccess; values not
     * matched there fall into each else branch, so kind 2 from getInstance reads and writes the
     * ssid record.
     */
    @JvmField
    val kind: Int

    constructor(value: Int) {
        this.kind = value
    }

    /**
     * Ignores kind: every update is wrapped in a DialogCallback with code 19 and run through
     * ActionCompletable on the background scheduler, so the work runs off the calling thread.
     */
    override fun onLocationChanged(lo: Location) {
        ActionCompletable(DialogCallback(lo, 19), 0).subscribeOn(BackgroundSchedulers.background).subscribe()
    }

    /**
     * Left empty, so completion signals, received disposables and sunk values are all dropped.
     */
    fun onComplete() {
    }

    /**
     * The disposable is not stored, so this object never cancels the subscription it is given.
     */
    override fun onResult(handle: io.reactivex.disposables.Disposable) {
    }

    override fun accept(value: Any?) {
    }

    /**
     * Reads fields until a field of type 0 ends the struct, building one of five record shapes
     * chosen by kind. A field with an unknown id, or a known id carrying an unexpected type, is
     * skipped through ProtocolUtil.skip rather than rejected, and a repeated id overwrites the
     * earlier value. Required fields are checked only at the end marker, which throws
     * IllegalStateException if one never arrived.
     */
    @Throws(IOException::class)
    override fun deserialize(lu: ThriftProtocol): Any {
        when (kind) {
            11 -> {
                val builder = DualValueBuilder(16, false)
                while (true) {
                    val field = lu.readFieldBegin()
                    val type = field.type
                    // Only at the end marker can both required fields be checked; for example, a
                    // stream with field 1 but no field 2 throws the 'person' message.
                    if (type.toInt() == 0) {
                        if (builder.first == null) {
                            throw IllegalStateException("Required field 'location' is missing")
                        }
                        if (builder.second == null) {
                            throw IllegalStateException("Required field 'person' is missing")
                        }
                        return LocationPersonEvent(builder)
                    }
                    val id = field.id.toInt()
                    if (id == 1) {
                        // Field 1 must arrive as type 12, read as a nested struct through
                        // LocationInfo.ADAPTER; any other type is skipped, leaving first null and
                        // causing the missing-location error at the end.
                        if (type.toInt() == 12) {
                            builder.first = LocationInfo.ADAPTER.deserialize(lu) as LocationInfo
                            continue
                        }
                        ProtocolUtil.skip(lu, type)
                    } else if (id == 2) {
                        if (type.toInt() == 12) {
                            // The person struct is read inline
                            val personBuilder = PersonInfoBuilder()
                            // Mirrors the outer loop for the person struct: it stops at its own
                            // type-0 marker, accepts only field 1 as a string, and skips
                            // everything else, so a person with no identifier still builds.
                            while (true) {
                                val personField = lu.readFieldBegin()
                                val personType = personField.type
                                if (personType.toInt() == 0) {
                                    builder.second = personBuilder.build()
                                    break
                                }
                                if (personField.id.toInt() != 1) {
                                    ProtocolUtil.skip(lu, personType)
                                    continue
                                }
                                if (personType.toInt() == 11) {
                                    personBuilder.identifier = lu.readString()
                                    continue
                                }
                                ProtocolUtil.skip(lu, personType)
                            }
                            // Resumes the outer loop once the nested end marker has been consumed,
                            // so the skip below is not reached for a struct-typed field 2.
                            continue
                        }
                        ProtocolUtil.skip(lu, type)
                    } else {
                        ProtocolUtil.skip(lu, type)
                    }
                }
            }
            18 -> {
                val holder = PairHolder(2, false)
                while (true) {
                    val js = lu.readFieldBegin()
                    val type = js.type
                    // Token (field 1) and configuration (field 2) are both required nested structs
                    // read by their own adapters; a stream holding only field 2 fails with the
                    // 'token' message, because primary is checked first.
                    if (type.toInt() == 0) {
                        if (holder.primary == null) {
                            throw IllegalStateException("Required field 'token' is missing")
                        }
                        if (holder.secondary == null) {
                            throw IllegalStateException("Required field 'configuration' is missing")
                        }
                        return TokenConfiguration(holder)
                    }
                    val id = js.id.toInt()
                    if (id == 1) {
                        if (type.toInt() == 12) {
                            holder.primary = TokenInfo.ADAPTER.deserialize(lu) as TokenInfo
                            continue
                        }
                        ProtocolUtil.skip(lu, type)
                    } else if (id == 2) {
                        if (type.toInt() == 12) {
                            holder.secondary = ConfigurationInfo.ADAPTER.deserialize(lu) as ConfigurationInfo
                            continue
                        }
                        ProtocolUtil.skip(lu, type)
                    } else {
                        ProtocolUtil.skip(lu, type)
                    }
                }
            }
            21 -> {
                val conf = ValueBuilder(13)
                while (true) {
                    val js = lu.readFieldBegin()
                    val type = js.type
                    // The single double field is optional, so reaching the end with no field 1
                    // still returns a NumericValue carrying whatever ValueBuilder holds by
                    // default.
                    if (type.toInt() == 0) {
                        return NumericValue(conf)
                    }
                    if (js.id.toInt() != 1) {
                        ProtocolUtil.skip(lu, type)
                        continue
                    }
                    // Type 4 is read with readDouble; a field 1 of any other type is skipped and
                    // the value stays unset.
                    if (type.toInt() == 4) {
                        conf.value = lu.readDouble()
                        continue
                    }
                    ProtocolUtil.skip(lu, type)
                }
            }
            26 -> {
                val cn = LocationHolderBuilder()
                while (true) {
                    val js = lu.readFieldBegin()
                    val type = js.type
                    if (type.toInt() == 0) {
                        // location is the only field and it is required, so an empty struct throws
                        // here.
                        if (cn.location == null) {
                            throw IllegalStateException("Required field 'location' is missing")
                        }
                        return LocationHolder(cn)
                    }
                    if (js.id.toInt() != 1) {
                        ProtocolUtil.skip(lu, type)
                        continue
                    }
                    if (type.toInt() == 12) {
                        cn.location = GeoPoint.ADAPTER.deserialize(lu) as GeoPoint
                        continue
                    }
                    ProtocolUtil.skip(lu, type)
                }
            }
            else -> {
                // Fallback for every unmatched kind, including 2 from getInstance and the
                // preallocated 1, 3 and 4: a single required string field named ssid.
                val js32 = SsidBuilder()
                while (true) {
                    val js31 = lu.readFieldBegin()
                    val type = js31.type
                    if (type.toInt() == 0) {
                        if (js32.ssid == null) {
                            throw IllegalStateException("Required field 'ssid' is missing")
                        }
                        return Ssid(js32)
                    }
                    if (js31.id.toInt() != 1) {
                        ProtocolUtil.skip(lu, type)
                        continue
                    }
                    // Only a string-typed field 1 fills ssid; a field 1 sent as type 12 is
                    // skipped, and the record then fails with the missing 'ssid' error.
                    if (type.toInt() == 11) {
                        js32.ssid = lu.readString()
                        continue
                    }
                    ProtocolUtil.skip(lu, type)
                }
            }
        }
    }

    /**
     * Writes the record selected by kind, using the same field ids and type codes that deserialize
     * expects, and closes each struct with writeStop. The value is cast according to kind, so
     * passing a record of another shape throws ClassCastException.
     */
    @Throws(IOException::class)
    override fun serialize(ic: ThriftProtocol, ap: Any?) {
        when (kind) {
            11 -> {
                val event = ap as LocationPersonEvent
                // The location is written inline here, with only its optional name as field 1,
                // while deserialize reads field 1 through LocationInfo.ADAPTER.
                ic.writeFieldBegin(1, 12)
                val location = event.location
                if (location.name != null) {
                    ic.writeFieldBegin(1, 11)
                    ic.writeString(location.name)
                }
                // This stop closes the location struct, the one after person closes person, and
                // the last one closes the outer record; dropping any of them would leave the
                // reader misaligned.
                ic.writeStop(0)
                ic.writeFieldBegin(2, 12)
                val person = event.person
                if (person.identifier != null) {
                    ic.writeFieldBegin(1, 11)
                    ic.writeString(person.identifier)
                }
                ic.writeStop(0)
                ic.writeStop(0)
            }
            18 -> {
                val config = ap as TokenConfiguration
                // Token and configuration are written with no null checks, matching deserialize
                // treating both as required.
                ic.writeFieldBegin(1, 12)
                TokenInfo.ADAPTER.serialize(ic, config.token)
                ic.writeFieldBegin(2, 12)
                ConfigurationInfo.ADAPTER.serialize(ic, config.configuration)
                ic.writeStop(0)
            }
            21 -> {
                val numeric = ap as NumericValue
                // A null value writes only the end marker, which deserialize turns back into a
                // NumericValue with the value unset.
                if (numeric.value != null) {
                    ic.writeFieldBegin(1, 4)
                    ic.writeDouble(numeric.value)
                }
                ic.writeStop(0)
            }
            26 -> {
                val holder = ap as LocationHolder
                ic.writeFieldBegin(1, 12)
                GeoPoint.ADAPTER.serialize(ic, holder.location)
                ic.writeStop(0)
            }
            else -> {
                val network = ap as Ssid
                // ssid is always written as field 1 with type 11, the code deserialize reads with
                // readString.
                ic.writeFieldBegin(1, 11)
                ic.writeString(network.ssid)
                ic.writeStop(0)
            }
        }
    }

    /**
     * Enum lookup used by the protobuf runtime: maps a wire number to HarshDrivingEventType
     * through forNumber regardless of kind, with null for a number it does not recognise.
     */
    override fun findValueByNumber(number: Int): com.dortelor.core.model.datasync.HarshDrivingEventType? {
        return HarshDrivingEventType.forNumber(number)
    }

    /**
     * Only kind 7 logs the speed-limit API failure; every other kind drops the throwable, and
     * neither path rethrows.
     */
    override fun onError(throwable: Throwable) {
        when (kind) {
            7 -> AppLogger.log(
                "getReportedSpeedLimit",
                "getReportedSpeedLimit API Failure "
            )
            else -> {
            }
        }
    }

    /**
     * For kind 7 the ReportedSpeedLimitResponse is wrapped in a DialogCallback with code 22 and
     * run on the io scheduler; other kinds only cast the result to CommonClass, so a non-null
     * value of another type throws ClassCastException.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            7 -> {
                ActionCompletable(
                    DialogCallback(o as ReportedSpeedLimitResponse, 22),
                    0
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
            }
            else -> {
                o as CommonClass
            }
        }
    }

    fun onFinished() {
    }

    fun onDestroy() {
    }

    companion object {
        /**
         * Lazily filled by getInstance and written only while holding lock.
         */
        @JvmField
        var cachedInstance: NavigationLauncher? = null

        /**
         * Shared instances for kinds 1, 3 and 4, which match no codec branch and so use the ssid
         * record and the CommonClass path.
         */
        @JvmField
        val kindOne = NavigationLauncher(1)

        @JvmField
        val lock = Any()

        @JvmField
        val kindThree = NavigationLauncher(3)

        @JvmField
        val kindFour = NavigationLauncher(4)

        /**
         * Builds three event properties and sends MAP_NAVIGATION_ICON_TAPPED under the TRIPS
         * module; the flag picks the source label, so true gives the DIRECTION message and false
         * the EXPLORE_NEAR_BY message.
         */
        @JvmStatic
        fun trackMapChoice(mapSource: String, mapObject: String, directionOrExploreNearBy: Boolean) {
            val map = HashMap<String, String>()
            map.put(
                "source",
                (if (directionOrExploreNearBy) CleverTapConstant.TripModule.DirectionOrExploreNearBy.DIRECTION
                else CleverTapConstant.TripModule.DirectionOrExploreNearBy.EXPLORE_NEAR_BY).message
            )
            map.put("map_source", mapSource)
            map.put("screen_type", mapObject)
            val tracker: CleverTapTracker
            // Locking on the CleverTapTracker class keeps two callers of this method from both
            // creating a tracker, and the instance is read inside the lock before use.
            synchronized(CleverTapTracker::class.java) {
                if (CleverTapTracker.instance == null) {
                    CleverTapTracker.instance = CleverTapTracker()
                }
                tracker = CleverTapTracker.instance
            }
            tracker.trackEvent(
                CleverTapConstant.CleverTapModule.TRIPS,
                map,
                CleverTapConstant.TripModule.TripEvents.MAP_NAVIGATION_ICON_TAPPED
            )
        }

        @JvmStatic
        fun getInstance(): NavigationLauncher? {
            // Creates the kind 2 instance on the first call; later calls return the same object.
            synchronized(lock) {
                if (cachedInstance == null) {
                    cachedInstance = NavigationLauncher(2)
                }
            }
            return cachedInstance
        }

        /**
         * Turns coordinates into a LocationClassResponse and delivers it through selectListener.
         * With a fixed location from App, the point is matched against saved places, and the trip
         * start's locationType decides the caption; without one, the point is turned into an
         * address. If matching yields no tripStartResponse, the listener is never called.
         */
        @JvmStatic
        fun resolveStartLocation(
            z: Boolean,
            latitude: Double,
            longitud: Double,
            selectListener: LocationSelectListener
        ) {
            val destinationLocationClass: DestinationLocationClass? = App.getFixedLocation()
            val locationClassResponse = LocationClassResponse()
            locationClassResponse.isCheckForTheETACommuteAlreadyHasLocation = true
            // Coordinates are stored as their default Double text, so 12.5 becomes "12.5".
            locationClassResponse.latitude = "" + latitude
            locationClassResponse.longitude = "" + longitud
            if (destinationLocationClass != null) {
                val myTripOtozenResponse = MyTripOtozenResponse()
                Action2.getInstance()
                val savePlaceEnum = SavePlaceEnum.COMMUTE
                // Results come back through myTripOtozenResponse, whose tripStartResponse is read
                // on the next line.
                Action2.resolveSavedPlace(
                    "" + latitude,
                    "" + longitud,
                    myTripOtozenResponse,
                    destinationLocationClass,
                    savePlaceEnum
                )
                val `val`: TripResponse? = myTripOtozenResponse.tripStartResponse
                if (`val` != null) {
                    // Type "6" is rewritten to "7" on the response itself before branching, so it
                    // takes the address-lookup branch; a start typed "6" ends up with
                    // location_type "7" and an address title.
                    if (`val`.locationType.equals("6", ignoreCase = true)) {
                        `val`.locationType = "7"
                    }
                    val locationDrawableClass = LocationDrawableClass()
                    val locationType = `val`.locationType
                    locationDrawableClass.locationType = locationType
                    locationDrawableClass.isUnknownLocation = z
                    // Types "1" to "4" keep their type and buddy id, and the caption is the type
                    // string passed through AppUtils.withFallback with an empty default.
                    if (locationType.equals("1", ignoreCase = true) || `val`.locationType.equals(
                            "2",
                            ignoreCase = true
                        ) || `val`.locationType.equals("3", ignoreCase = true) || `val`.locationType.equals("4", ignoreCase = true)
                    ) {
                        val L0: String = `val`.locationType
                        locationClassResponse.location_type = L0
                        locationClassResponse.user_buddy_id = `val`.userBuddyId
                        val l02: String = AppUtils.withFallback(L0, "")
                        selectListener.onLocationSelected(locationClassResponse, l02)
                        return
                    } else if (`val`.locationType.equals("5", ignoreCase = true)) {
                        locationClassResponse.location_type = "5"
                        locationClassResponse.title = `val`.savedLocationName
                        selectListener.onLocationSelected(
                            locationClassResponse,
                            locationClassResponse.title
                        )
                        return
                    } else {
                        // Any other type, including the rewritten "6", is labelled "7" and
                        // captioned with the address from AddressFormatter.
                        locationClassResponse.location_type = "7"
                        val location = Location("start")
                        location.latitude = latitude
                        location.longitude = longitud
                        AddressFormatter.getInstance()
                        val G0: String? = AddressFormatter.getAddress(location, true)
                        // A null or empty address is reported as a null response with an empty
                        // caption, rather than as a location with no title.
                        if (G0 == null || G0.length <= 0) {
                            selectListener.onLocationSelected(null, "")
                            return
                        } else {
                            locationClassResponse.title = G0
                            selectListener.onLocationSelected(locationClassResponse, G0)
                            return
                        }
                    }
                }
                // Reached only when tripStartResponse is null; no callback fires, so callers must
                // not rely on the listener being invoked in that case.
                return
            }
            // Without a fixed location, this runs the same address lookup as the fallback branch,
            // with the same null-and-empty result on failure.
            locationClassResponse.location_type = "7"
            val locationDrawableClass2 = LocationDrawableClass()
            locationDrawableClass2.locationType = locationClassResponse.location_type
            locationDrawableClass2.isUnknownLocation = z
            val location2 = Location("start")
            location2.latitude = latitude
            location2.longitude = longitud
            AddressFormatter.getInstance()
            val locationStr: String? = AddressFormatter.getAddress(location2, true)
            if (locationStr == null || locationStr.length <= 0) {
                selectListener.onLocationSelected(null, "")
            } else {
                locationClassResponse.title = locationStr
                selectListener.onLocationSelected(locationClassResponse, locationStr)
            }
        }

        /**
         * Delivers a placeholder for a free-text place: coordinates are the text "0.0", the type
         * is "7", and str serves as both title and caption, so a null str gives a null title.
         */
        @JvmStatic
        fun callbackWithUnknownLocation(
            str: String?,
            locationSelectListener: LocationSelectListener
        ) {
            val locationClassResponse = LocationClassResponse()
            locationClassResponse.isCheckForTheETACommuteAlreadyHasLocation = true
            locationClassResponse.latitude = "0.0"
            locationClassResponse.longitude = "0.0"
            locationClassResponse.location_type = "7"
            locationClassResponse.title = str
            val locationDrawableClass = LocationDrawableClass()
            locationDrawableClass.locationType = locationClassResponse.location_type
            locationDrawableClass.isUnknownLocation = true
            locationSelectListener.onLocationSelected(locationClassResponse, str)
        }

        /**
         * Sends the event first, so it is recorded even if the launch fails. In directions mode,
         * captionResource becomes daddr and, when waze is non-null, waze becomes saddr as the
         * start point; otherwise a plain location query is built. A missing Maps app raises
         * ActivityNotFoundException, which shows the alert; other exceptions are only printed.
         */
        @JvmStatic
        fun openGoogleMaps(
            activity: Activity,
            waze: Location?,
            captionResource: Location,
            directionOrExploreNearBy: Boolean,
            mapNavigationEnum: CleverTapConstant.TripModule.MapNavigationEnum
        ) {
            trackMapChoice(
                CleverTapConstant.TripModule.MapSource.GOOGLE_MAP.message,
                mapNavigationEnum.message,
                directionOrExploreNearBy
            )
            try {
                var intent: Intent

                intent = if (directionOrExploreNearBy) {
                    if (waze == null) {
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                "http://maps.google.com/maps?daddr="
                                        + captionResource.latitude + "," + captionResource.longitude + "&dirflg=d"
                            )
                        )
                    } else {
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                "http://maps.google.com/maps?daddr="
                                        + captionResource.latitude + "," + captionResource.longitude + "&saddr="
                                        + waze.latitude + "," + waze.longitude + "&dirflg=d"
                            )
                        )
                    }
                } else {
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "http://maps.google.com/maps?q=loc:" + captionResource.latitude + "," + captionResource.longitude
                        )
                    )
                }
                // Naming the target activity keeps the system chooser from offering other apps,
                // which is why a missing Maps app surfaces as ActivityNotFoundException.
                intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)

                // CHOOSE_MAP is written only after startActivity returns without throwing.
                PrefsHelper.putString(
                    "CHOOSE_MAP",
                    "Google"
                )
            } catch (e2: Exception) {
                e2.printStackTrace()
                if (e2 is ActivityNotFoundException) {
                    val alert = AlertDialogBuilder(
                        activity
                    )
                    alert.setTitle(R.string.can_not_open_google_map_title)
                    alert.setMessage(R.string.can_not_open_google_map_desc)
                    alert.positiveBtnTxt = activity.getString(R.string.ok)
                    alert.show()
                }
            }
        }

        /**
         * Tracks the choice before checking installation, so an event is sent even when Waze is
         * absent and the method then returns silently with no alert. The preference is saved
         * before launching, so it stays set to Waze even if startActivity throws; navigate=yes is
         * added only in directions mode.
         */
        @JvmStatic
        fun openWaze(
            activity: Activity,
            waze: Location,
            directionsOrExploreNearbyEnum: Boolean,
            mapNavigationEnum: CleverTapConstant.TripModule.MapNavigationEnum
        ) {
            trackMapChoice(
                CleverTapConstant.TripModule.MapSource.WAZE.message,
                mapNavigationEnum.message,
                directionsOrExploreNearbyEnum
            )
            if (!AppUtils.isPackageInstalled(App.instance, "com.waze")) {
                return
            }
            try {
                PrefsHelper.putString(
                    "CHOOSE_MAP",
                    "Waze"
                )
                var intent2: Intent
                intent2 = if (directionsOrExploreNearbyEnum) {
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "waze://?ll=" + waze.latitude + "," + waze.longitude + "&navigate=yes"
                        )
                    )
                } else {
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "waze://?ll=" + waze.latitude + "," + waze.longitude
                        )
                    )
                }
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent2)
                return
            } catch (st4: Exception) {
                st4.printStackTrace()
                return
            }
        }

    }

    /**
     * Passes a null start point, so Google Maps directions carry only the destination, and uses
     * the nearby-places caption.
     */
    fun chooseNavigationApp(
        activity: Activity,
        location: Location,
        z: Boolean,
        mapNavigationLaunchedEnum: CleverTapConstant.TripModule.MapNavigationEnum
    ) {
        showMapChooser(
            App.instance.getString(R.string.select_the_app_for_nearby_places_directions),
            activity,
            null,
            location,
            z,
            mapNavigationLaunchedEnum
        )
    }

    /**
     * Routes to a launcher according to the installed apps. The choice list is loaded only when
     * both packages are present, and the dialog appears only if that string array has exactly two
     * entries; otherwise the direct paths below are tried in order: Google Maps, then Waze, then
     * the alert.
     */
    fun showMapChooser(
        caption: String,
        activity: Activity,
        waze: Location?,
        destinationLatLng: Location,
        behavior: Boolean,
        mapNavigationEnum: CleverTapConstant.TripModule.MapNavigationEnum
    ) {
        var choices: Array<String> = arrayOf()
        if (AppUtils.isPackageInstalled(
                activity,
                "com.google.android.apps.maps"
            ) && AppUtils.isPackageInstalled(activity, "com.waze")
        ) {
            choices = activity.resources.getStringArray(R.array.choose_map)
        }

        // User has both Waze and Google: show map chooser dialog.
        if (choices.size == 2) {
            val builder = AlertDialogBuilder(activity)
            builder.titleText = caption

            // Both fonts are loaded from assets on every call, and a missing asset file makes
            // createFromAsset throw.
            val manropeBold = Typeface.createFromAsset(
                App.instance.assets,
                "fonts/Manrope-Bold.ttf"
            )
            val manropeSemiBold = Typeface.createFromAsset(
                App.instance.assets,
                "fonts/Manrope-SemiBold.ttf"
            )

            builder.boldTypeface = manropeBold
            builder.semiBoldTypeface = manropeSemiBold
            builder.setChoices(choices)
            // Nothing is tracked on this path before the user picks; trackMapChoice runs inside
            // openGoogleMaps and openWaze.
            builder.setChoiceListener(
                MapNavigationChoiceListener(
                    this, activity,
                    waze, destinationLatLng, behavior, mapNavigationEnum
                )
            )

            builder.show()
            return
        }

        // User has only Google: launch it directly
        if (AppUtils.isPackageInstalled(activity, "com.google.android.apps.maps")) {
            openGoogleMaps(
                activity,
                waze,
                destinationLatLng,
                behavior,
                mapNavigationEnum
            )
            return
        }

        // User has only Waze: launch it directly
        if (AppUtils.isPackageInstalled(activity, "com.waze")) {
            // waze is not forwarded; Waze receives destinationLatLng as its target.
            openWaze(
                activity, destinationLatLng,
                behavior, mapNavigationEnum
            )
            return
        }

        // User has no suitable map app: alert
        val builderAlert = AlertDialogBuilder(activity)
        builderAlert.setTitle(R.string.can_not_open_google_map_title)
        builderAlert.setMessage(R.string.can_not_open_google_map_desc)
        builderAlert.positiveBtnTxt = activity.getString(R.string.ok)
        builderAlert.show()

        // Let tracking handle the "no map" case
        trackMapChoice(
            CleverTapConstant.TripModule.MapSource.NO_MAP.message,
            mapNavigationEnum.message,
            behavior
        )
    }
}
