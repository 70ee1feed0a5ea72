/*
 * Records where and when a trip starts or ends, matches the current position against saved places,
 * and also serves as a Thrift-style codec plus a set of listener callbacks. When busy mode
 * changes, handleTripUpdate reads the saved destination JSON and calls resolveSavedPlace to tag
 * the position. It then writes the tag, address, distance, timing and drive-score changes into the
 * first matching trip row, and may start a weather request. readFrom and writeTo branch on the
 * immutable type field, so each Action2 instance reads and writes exactly one message shape. The
 * companion holds a lazily created singleton and three preset instances.
 */
package unnamed

import com.google.zxing.common.BitMatrix
import okio.ByteString.Companion.toByteString
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.location.Location
import android.util.Base64
import com.android.volley.AuthFailureError
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.android.gms.maps.model.LatLng
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshMyTripAfterTripStartStop
import com.bellezo.app.framework.changebusymode.BusyModeClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.Constant.SavePlaceEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import com.dortelor.core.model.datasync.TransportMode
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.io.ByteArrayInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.text.Charsets
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okio.ByteString
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements several callback interfaces and the Codec interface in one class; the only
 * per-instance state is type, which picks the wire shape that readFrom and writeTo use.
 */
class Action2 :
    AudioFocusCallbacks, TtsCallback,
    ResultListener2, Codec {

    /**
     * Selects the message shape: 4, 16, 18 and 28 each have a branch in readFrom and writeTo, and
     * every other value falls to the shared else branch.
     */
    @JvmField
    val type: Int

    /**
     * Any integer is accepted; values without a dedicated branch use the else shape in both codec
     * methods.
     */
    constructor(input: Int) {
        this.type = input
    }

    /**
     * Fixes type at 9, which has no dedicated codec branch, so such instances use the else shape;
     * an empty packageName throws IllegalArgumentException, and signingInfo is not stored.
     */
    constructor(packageName: String, signingInfo: SigningInfo) {
        this.type = 9
        if (packageName.length <= 0) {
            throw IllegalArgumentException("packageName must not be empty")
        }
    }

    companion object {

        /**
         * Backing field for getInstance; getInstance creates it with type 0 on first use.
         */
        @JvmField
        var instance: Action2? = null

        /**
         * The three presets (types 1, 2 and 3) all fall to the else branch of readFrom and
         * writeTo.
         */
        @JvmField
        val typeOne = Action2(input = 1)

        @JvmField
        val typeTwo = Action2(input = 2)

        @JvmField
        val typeThree = Action2(input = 3)

        /**
         * Runs after a busy-mode change: busyMode "0" is handled as a trip start and any other
         * value as a trip end. Only the first row returned by queryTripsByStatus for bmc.UUID is
         * changed; if that list is empty, the place lookup still runs but nothing is persisted.
         */
        @JvmStatic
        fun handleTripUpdate(
            bmc: BusyModeClass,
            location: Location
        ) {
            val distanceTo: Float
            // An empty stored string falls back to a default DestinationLocationClass, so the
            // place search below runs against its default lists instead of failing to parse.
            val json =
                PrefsHelper.getString("SAVED_DESTINATION_LOCATION", "")
            val destinationLocationClass =
                if (json.isEmpty()) DestinationLocationClass() else (App.gson.fromJson(
                    DestinationLocationClass::class.java,
                    json
                ) as DestinationLocationClass)
            // Scratch record that only receives the place tag from resolveSavedPlace; its fields
            // are copied onto the stored trip further down.
            val myTripResponse = MyTripOtozenResponse()
            myTripResponse.carName = ""
            // resolveSavedPlace fills tripStartResponse only for TRIP_START (or COMMUTE) but fills
            // tripEndResponse in every case, so the end branch below reads a value set here.
            if (bmc.busyMode.equals("0", ignoreCase = true)) {
                resolveSavedPlace(
                    "" + location.latitude,
                    "" + location.longitude,
                    myTripResponse,
                    destinationLocationClass,
                    SavePlaceEnum.TRIP_START
                )
            } else {
                resolveSavedPlace(
                    "" + location.latitude,
                    "" + location.longitude,
                    myTripResponse,
                    destinationLocationClass,
                    SavePlaceEnum.TRIP_END
                )
            }
            // The DAO is queried again below for each write; all[0] is the row that gets changed.
            val all = App.instance.tripDatabase.getMyTripOtoZenDao()
                .queryTripsByStatus(bmc.UUID)
            if (!all.isEmpty()) {
                val myTripResponse2 = all[0] as MyTripOtozenResponse
                if (bmc.busyMode == "0") {
                    // A fresh Location carries only the coordinates to the address lookup; the
                    // provider name is just a label.
                    val location2 = Location("startLocation")
                    location2.latitude = location.latitude
                    location2.longitude = location.longitude
                    AddressFormatter.getInstance()
                    myTripResponse2.startLocationAddress =
                        AddressFormatter.getAddress(location2, false)
                    // The scratch record's carName is always "", so a stored trip with an empty
                    // name stays empty.
                    if (myTripResponse2.carName.isEmpty()) {
                        myTripResponse2.carName = myTripResponse.carName
                    }
                    myTripResponse2.tripStartResponse = myTripResponse.tripStartResponse
                    // The row is saved before the weather request, so the place tag and start
                    // address stay stored even if the network call fails.
                    App.instance.tripDatabase.getMyTripOtoZenDao()
                        .updateTrip(myTripResponse2)
                    // Weather is requested only for starts that did not come from a location
                    // update, and only while driving mode is active.
                    if (!bmc.isFromLocationUpdate) {
                        if (App.isDrivingModeActive()) {
                            val app = App.instance
                            val weatherUrl =
                                ApiClient.baseUrl("https://weatherkit.apple.com/api/v1/weather/en_US/") + myTripResponse2.startlatitude + "/" + myTripResponse2.startlongitude + "?dataSets=currentWeather"
                            // A dedicated client is built for each call, with 60-second read,
                            // connect, write and whole-call timeouts, a logging interceptor and
                            // the shared SSL setup.
                            val builder = OkHttpClient().newBuilder()
                            val unit = TimeUnit.SECONDS
                            builder.readTimeout(60L, unit)
                            builder.connectTimeout(60L, unit)
                            builder.writeTimeout(60L, unit)
                            builder.callTimeout(60L, unit)
                            builder.addInterceptor(LoggingInterceptor(4))
                            ApiClient.applySslContext(builder)
                            val client = builder.build()
                            val restAdapterBuilder = Retrofit.Builder()
                            restAdapterBuilder.baseUrl(ApiClient.baseUrl("https://api.backend.example/api/v1/"))
                            val converterFactory = GsonConverterFactory.create(ApiClient.GSON)
                            restAdapterBuilder.addConverterFactory(converterFactory)
                            restAdapterBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            restAdapterBuilder.client(client)
                            (restAdapterBuilder.build().create(ApiService::class.java) as ApiService)
                                .getWeatherFromWeatherKit(weatherUrl)
                                .subscribeOn(RxSchedulers.IO)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(CheerActionHandler(app, myTripResponse2, false, 10))
                            // Leaves early after starting the request; the start branch has
                            // nothing more to do.
                            return
                        }
                    }
                } else {
                    val location3 = Location("endLocation")
                    location3.latitude = location.latitude
                    location3.longitude = location.longitude
                    AddressFormatter.getInstance()
                    myTripResponse2.endLocationAddress =
                        AddressFormatter.getAddress(location3, false)
                    myTripResponse2.tripEndResponse = myTripResponse.tripEndResponse
                    // Only location-driven updates move the end point and add distance; other
                    // calls keep the stored end time and coordinates and still recompute duration
                    // and clamps below.
                    if (bmc.isFromLocationUpdate) {
                        val instance = Calendar.getInstance()
                        // The end time is stored twice, as a full timestamp and as a date only,
                        // both taken from the same Calendar reading.
                        myTripResponse2.tripEndTime = AppUtils.formatDate(
                            instance.timeInMillis,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        myTripResponse2.tripEndTimeLocal = AppUtils.formatDate(
                            instance.timeInMillis,
                            "yyyy-MM-dd"
                        )
                        val location4 = Location("")
                        // When both stored end coordinates are the string "0.0", no end point has
                        // been saved yet, so distance is measured from the start point.
                        if (myTripResponse2.endlatitude == "0.0"
                            && myTripResponse2.endlongitude == "0.0"
                        ) {
                            location4.latitude =
                                java.lang.Double.valueOf(myTripResponse2.startlatitude)
                            location4.longitude =
                                java.lang.Double.valueOf(myTripResponse2.startlongitude)
                        } else {
                            location4.latitude =
                                java.lang.Double.valueOf(myTripResponse2.endlatitude)
                            location4.longitude =
                                java.lang.Double.valueOf(myTripResponse2.endlongitude)
                        }
                        // A leg is added only when neither point has a zero latitude or longitude.
                        // For example, a stored distance of 1200 and a new leg of 35.6 give
                        // Math.round(1235.6) = 1236.
                        if (location.latitude != 0.0 && location.longitude != 0.0
                            && location4.latitude != 0.0 && location4.longitude != 0.0
                        ) {
                            val location5 = location
                            distanceTo = location5.distanceTo(location4)
                            myTripResponse2.distance = Math.round(
                                distanceTo + myTripResponse2.distance
                            )
                                .toLong()
                        }
                        // Runs even when the leg was skipped, so the next update measures from
                        // this position.
                        myTripResponse2.endlatitude = "" + location.latitude
                        myTripResponse2.endlongitude = "" + location.longitude
                        myTripResponse2.tripEndBattery = "" + AppUtils.getBatteryPercent()
                    }
                    // The end time zone is the device's current default zone; the start zone
                    // stored on the trip is passed alongside it so the seconds between can span
                    // zone changes.
                    val defaultTimeZoneId: String = AppUtils.getDefaultTimeZoneId()
                    myTripResponse2.tripEndTimeZone = defaultTimeZoneId

                    val duration = AppUtils.getSecondsBetween(
                        myTripResponse2.tripStartTime,
                        myTripResponse2.tripEndTime,
                        myTripResponse2.tripStartTimeZone,
                        defaultTimeZoneId
                    )
                    myTripResponse2.duration = duration
                    // Rounded minutes act as the cap for the drive-score counters; for example, if
                    // screenOnTime is 15 and roundedMinutes is 12, screenOnTime becomes 12.
                    val roundedMinutes = AppUtils.toRoundedMinutes(duration)
                    // A null result skips the clamping, and driveScoreJson is then left unchanged.
                    val driveScoreResponse2 =
                        App.gson.fromJson(
                            DriveScoreResponse::class.java,
                            myTripResponse2.driveScoreJson
                        ) as DriveScoreResponse?
                    if (driveScoreResponse2 != null) {
                        if (driveScoreResponse2.screenOnTime > roundedMinutes) {
                            driveScoreResponse2.screenOnTime =
                                roundedMinutes
                        }
                        if (driveScoreResponse2.callTotalDuration > roundedMinutes) {
                            // callTotalDuration is an Int, so the cap is narrowed with toInt.
                            driveScoreResponse2.callTotalDuration =
                                roundedMinutes.toInt()
                        }
                        myTripResponse2.driveScoreJson =
                            App.gson.toJson(driveScoreResponse2)
                    }
                    // Saves all end-branch changes in one update, whether or not this was a
                    // location update.
                    App.instance.tripDatabase.getMyTripOtoZenDao()
                        .updateTrip(myTripResponse2)
                    if (!bmc.isFromLocationUpdate) {
                        if (App.isDrivingModeActive()) {
                            val app = App.instance
                            // Requests a location key for the trip's start coordinates;
                            // CrashlyticsTaskHolder with code 9 receives the result on the main
                            // thread.
                            val locationKeyUrl =
                                ApiClient.baseUrl("http://dataservice.accuweather.com/locations/v1/cities/geoposition/search?apikey=YOUR_ACCUWEATHER_API_KEY &q=") + myTripResponse2.startlatitude + "," + myTripResponse2.startlongitude
                            ApiClient.getInstance().getApiService()
                                .getWeatherLocationKey(locationKeyUrl)
                                .subscribeOn(RxSchedulers.IO)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(CrashlyticsTaskHolder(9, app, myTripResponse2))
                        }
                        // The refresh event is posted only when a subscriber is registered.
                        if (EventBusHelper.hasSubscriber(
                                RefreshMyTripAfterTripStartStop::class.java
                            )
                        ) {
                            EventBusHelper.post(
                                RefreshMyTripAfterTripStartStop()
                            )
                        }
                    }
                }
            }
        }

        /**
         * Lazily creates one shared type-0 instance. Creation is guarded by the class lock, but
         * instance is a public var and can still be assigned outside it.
         */
        @JvmStatic
        fun getInstance(): Action2 {
            synchronized(Action2::class.java) {
                if (instance == null) {
                    instance = Action2(input = 0)
                }
                return instance!!
            }
        }



        /**
         * Tags a position with the nearest known place within 150 distance units, checking the
         * user's own places first, then untyped saved locations, then buddy places. The first
         * group with any match wins, even if a later group has a closer place. Every return path
         * sets response.tripEndResponse; tripStartResponse is set only when spe is COMMUTE or
         * TRIP_START.
         */
        @JvmStatic
        fun resolveSavedPlace(
            latitude: String,
            longitude: String,
            response: MyTripOtozenResponse,
            dlc: DestinationLocationClass,
            spe: SavePlaceEnum
        ) {
            // Stays the empty default when nothing matches, and is then tagged "6" at the end.
            var matched =
                TripResponse()
            val commute: SavePlaceEnum = SavePlaceEnum.COMMUTE
            // Set to 1 for COMMUTE and TRIP_START; other values (such as TRIP_END) give 0, so only
            // the end response is written.
            var setStart = 1
            if (spe != commute && spe != SavePlaceEnum.TRIP_START) {
                setStart = 0
            }
            // Starts just above the 150 limit, so the first place within range always becomes the
            // match. For example, places at 120 and then 80 first match at 120, and then the one
            // at 80 replaces it.
            var nearest = 151.0f.toDouble()
            for (index in 0 until dlc.myLocation.size) {
                val place = dlc.myLocation[index]
                val distance = GeoUtils.distanceBetween(
                    LatLng(place.latitude.toDouble(), place.longitude.toDouble()),
                    LatLng(latitude.toDouble(), longitude.toDouble())
                )
                // The strict less-than keeps the earlier place when two are at the same distance.
                if (distance <= 150.0f && distance < nearest) {
                    matched = TripResponse()
                    matched.locationType = place.location_type
                    matched.userBuddyId = place.user_buddy_id
                    nearest = distance
                }
            }
            val maxDistance = 150.0f.toDouble()
            // nearest drops to 150 or below only after a match, so this check means the own-places
            // group found something.
            if (nearest <= maxDistance) {
                if (setStart != 0) {
                    response.tripStartResponse = matched
                }
                response.tripEndResponse = matched
                return
            }
            val list = AppUtils.getUntypedLocations()
            for (index in list.indices) {
                // Untyped locations carry no type of their own; matches are tagged "5" and take
                // their saved name from the title.
                val place = list[index] as LocationClassResponse
                val distance = GeoUtils.distanceBetween(
                    LatLng(latitude.toDouble(), longitude.toDouble()),
                    LatLng(place.latitude.toDouble(), place.longitude.toDouble())
                )
                // nearest is still above the limit here, since a match in the first group returns
                // early, so any place within 150 qualifies.
                if (distance <= maxDistance && distance < nearest) {
                    matched = TripResponse()
                    matched.savedLocationName = place.title
                    matched.locationType = "5"
                    nearest = distance
                }
            }
            if (nearest <= maxDistance) {
                if (setStart != 0) {
                    response.tripStartResponse = matched
                }
                response.tripEndResponse = matched
                return
            }
            // COMMUTE lookups skip buddy places and go straight to the "6" fallback when nothing
            // earlier matched.
            if (spe != SavePlaceEnum.COMMUTE) {
                for (index in 0 until dlc.othersBuddyLocation.size) {
                    val place = dlc.othersBuddyLocation[index]
                    // Only buddy places with both flags equal to "1" (ignoring case) are
                    // considered.
                    if (place.isAdded.equals("1", ignoreCase = true)
                        && place.isSharedByBuddy.equals("1", ignoreCase = true)
                    ) {
                        val distance = GeoUtils.distanceBetween(
                            LatLng(place.latitude.toDouble(), place.longitude.toDouble()),
                            LatLng(latitude.toDouble(), longitude.toDouble())
                        )
                        if (distance <= maxDistance && distance < nearest) {
                            matched = TripResponse()
                            matched.locationType = place.location_type
                            matched.userBuddyId = place.user_buddy_id
                            matched.buddyName = place.buddy_name
                            nearest = distance
                        }
                    }
                }
                if (nearest <= maxDistance) {
                    if (setStart != 0) {
                        response.tripStartResponse = matched
                    }
                    response.tripEndResponse = matched
                    return
                }
            }
            // No place in any group was within range; the untouched default TripResponse is tagged
            // "6".
            matched.locationType = "6"
            if (setStart != 0) {
                response.tripStartResponse = matched
            }
            response.tripEndResponse = matched
        }


        /**
         * Turns a base64 image data URL into a stream of the decoded bytes. For example,
         * "data:image/png;base64,<payload>" passes every check, and only the text after the first
         * comma is decoded.
         */
        @JvmStatic
        fun decodeDataUrl(bitmapData: String): ByteArrayInputStream {
            val dataUrl = bitmapData
            if (!dataUrl.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            // Only the first comma is used, so any later commas stay part of the payload passed to
            // the decoder.
            val separatorIndex = dataUrl.indexOf(',')
            if (separatorIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }

            val typeAndEncoding = dataUrl.substring(0, separatorIndex)
            // The check looks only at the text before the comma, so any media subtype is accepted
            // as long as that part ends with ";base64".
            if (!typeAndEncoding.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }

            // Android's Base64.decode throws IllegalArgumentException on malformed input, which
            // matches the exceptions thrown above.
            val imageBytes = Base64.decode(dataUrl.substring(separatorIndex + 1), Base64.DEFAULT)
             return ByteArrayInputStream(imageBytes)
        }

    }

    fun onCancel() {}
    override fun onPlaybackStarted() {}
    override fun onPlaybackReset() {}
    override fun onBuffering() {}
    override fun onPlaybackStopped() {}

    override fun onSpeechDone(s: String) {}

    fun onBitmapReady(allocator: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, bitmap: Bitmap) {}

    /**
     * Stops the controller as soon as the message response is ready; the response itself is not
     * read.
     */
    override fun onReady(controller: Analytics, response: OtoMessageResponse) {
        controller.stop()
    }

    /**
     * Only result codes 6, 7 and 8 get past the first check; for those codes the payload is cast
     * to Throwable.
     */
    override fun onResultReceived(i: Int, bundle: Serializable) {
        if (i != 6 && i != 7 && i != 8) {
            return
        }
        val exception = bundle as Throwable
    }


    @Throws(IOException::class)
    override fun readFrom(protocol: ThriftProtocol): Any {
        when (this.type) {
            4 -> {
                // Type 4 builds an ItemMessage from two nested structs (type-12 fields), each
                // decoded by its own ADAPTER.
                val builder = ItemMessageBuilder(1)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    // Field type 0 marks the end of the struct.
                    if (fieldType.toInt() == 0) {
                        // Both nested parts are required: reaching the end with either one missing
                        // throws IllegalStateException before an ItemMessage is built.
                        if (builder.name == null) {
                            throw IllegalStateException("Required field 'poi_address' is missing")
                        }
                        if (builder.geometry == null) {
                            throw IllegalStateException("Required field 'poi_location' is missing")
                        }
                        return ItemMessage(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 12) {
                            builder.name = NameMessage.ADAPTER.readFrom(protocol) as NameMessage
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 12) {
                            builder.geometry = GeometryMessage.ADAPTER.readFrom(protocol) as GeometryMessage
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        else -> ProtoUtil.skip(protocol, fieldType)
                    }
                }
            }
            16 -> {
                // Type 16 fills a LayoutBinding with eleven optional values and wraps it in a
                // DeviceConfig. Ids 4, 5, 8 and 10 take type-3 byte values and the other ids take
                // type-2 booleans, which mirrors the field types writeTo uses for the same ids.
                val builder = LayoutBinding(null, null, null, null, null, null, null, null, null, null, null, 6)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        // No field is required here; fields that never appear stay null in the
                        // builder.
                        return DeviceConfig(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 2) {
                            builder.root = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 2) {
                            builder.secondaryLayout = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        3 -> if (fieldType.toInt() == 2) {
                            builder.tertiaryLayout = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        4 -> if (fieldType.toInt() == 3) {
                            builder.leftImage = protocol.readByte()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        5 -> if (fieldType.toInt() == 3) {
                            builder.editOrView = protocol.readByte()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        6 -> if (fieldType.toInt() == 2) {
                            builder.primaryText = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        7 -> if (fieldType.toInt() == 2) {
                            builder.secondaryText = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        8 -> if (fieldType.toInt() == 3) {
                            builder.tertiaryText = protocol.readByte()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        9 -> if (fieldType.toInt() == 2) {
                            builder.quaternaryText = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        10 -> if (fieldType.toInt() == 3) {
                            builder.quinaryText = protocol.readByte()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        11 -> if (fieldType.toInt() == 2) {
                            builder.lastView = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        else -> ProtoUtil.skip(protocol, fieldType)
                    }
                }
            }
            18 -> {
                // Type 18 has a single optional byte field with id 1; any other id, or id 1 with
                // another type, is skipped.
                val builder = ScheduleMessageBuilder()
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        return ScheduleMessage(builder)
                    }
                    if (header.id.toInt() != 1) {
                        ProtoUtil.skip(protocol, fieldType)
                    } else if (fieldType.toInt() == 3) {
                        builder.value = protocol.readByte()
                    } else {
                        ProtoUtil.skip(protocol, fieldType)
                    }
                }
            }
            28 -> {
                // Type 28 reads up to four optional type-11 string fields, ids 1 to 4, into a
                // NameContainer.
                val builder = NameContainerBuilder(8)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        return NameContainer(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 11) {
                            builder.name = protocol.readString()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 11) {
                            builder.altName = protocol.readString()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        3 -> if (fieldType.toInt() == 11) {
                            builder.shortName = protocol.readString()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        4 -> if (fieldType.toInt() == 11) {
                            builder.label = protocol.readString()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        else -> ProtoUtil.skip(protocol, fieldType)
                    }
                }
            }
            else -> {
                // Every other type, including the singleton's 0, the presets 1 to 3 and the
                // constructor's 9, reads a PowerInfoChangeEvent: ids 1, 2 and 4 are booleans and
                // id 3 is a byte.
                val builder = PowerInfoChangeEventBuilder(10, false)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        return PowerInfoChangeEvent(builder)
                    }
                    when (header.id.toInt()) {
                        1 -> if (fieldType.toInt() == 2) {
                            builder.sending = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        2 -> if (fieldType.toInt() == 2) {
                            builder.charged = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        3 -> if (fieldType.toInt() == 3) {
                            builder.decat = protocol.readByte()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        4 -> if (fieldType.toInt() == 2) {
                            builder.vol = protocol.readBool()
                        } else {
                            ProtoUtil.skip(protocol, fieldType)
                        }
                        else -> ProtoUtil.skip(protocol, fieldType)
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun writeTo(protocol: ThriftProtocol, value: Any) {
        when (this.type) {
            4 -> {
                val item = value as ItemMessage
                // Field 1 is a nested struct holding up to three address strings with ids 1 to 3,
                // each written only when non-null and closed by its own 0 byte.
                protocol.writeFieldBegin(1, 12.toByte())
                val name = item.name
                if (name.address != null) {
                    protocol.writeFieldBegin(1, 11.toByte())
                    protocol.writeString(name.address)
                }
                val addressLine2 = name.addressLine2
                if (addressLine2 != null) {
                    protocol.writeFieldBegin(2, 11.toByte())
                    protocol.writeString(addressLine2)
                }
                val addressLine3 = name.addressLine3
                if (addressLine3 != null) {
                    protocol.writeFieldBegin(3, 11.toByte())
                    protocol.writeString(addressLine3)
                }
                protocol.writeByte(0.toByte())
                // Field 2 is a second nested struct: kind as string field 1 (written without a
                // null check), center as struct field 2 through LatLngMessage.ADAPTER, and points
                // as list field 3.
                protocol.writeFieldBegin(2, 12.toByte())
                protocol.writeFieldBegin(1, 11.toByte())
                val geometry = item.geometry
                protocol.writeString(geometry.kind)
                protocol.writeFieldBegin(2, 12.toByte())
                val adapter = LatLngMessage.ADAPTER
                adapter.writeTo(protocol, geometry.center)
                protocol.writeFieldBegin(3, 15.toByte())
                // beginList is given the list and element type 12 and returns an iterator; each
                // point is then written as a nested struct through the same adapter.
                val iterator = WriteHelper.beginList(geometry.points, protocol, 12.toByte())
                while (iterator.hasNext()) {
                    adapter.writeTo(protocol, iterator.next() as LatLngMessage)
                }
                // Two stop bytes: the first closes the geometry struct and the second closes the
                // outer item.
                protocol.writeByte(0.toByte())
                protocol.writeByte(0.toByte())
            }
            16 -> {
                val config = value as DeviceConfig
                // A Boolean is written as a field header followed by the byte 1 for true or 0 for
                // false; ids 1, 2, 3, 6, 7, 9 and 11 use this form.
                if (config.batteryOptimizationEnabled != null) {
                    protocol.writeFieldBegin(1, 2.toByte())
                    protocol.writeByte(if (config.batteryOptimizationEnabled) 1.toByte() else 0.toByte())
                }
                val adaptiveSausEnabled = config.powerSavingEnabled
                if (adaptiveSausEnabled != null) {
                    protocol.writeFieldBegin(2, 2.toByte())
                    protocol.writeByte(if (adaptiveSausEnabled) 1.toByte() else 0.toByte())
                }
                val eco = config.backgroundRestricted
                if (eco != null) {
                    protocol.writeFieldBegin(3, 2.toByte())
                    protocol.writeByte(if (eco) 1.toByte() else 0.toByte())
                }
                val autoOffMinutes = config.standbyBucket
                if (autoOffMinutes != null) {
                    // Byte-valued ids 4, 5, 8 and 10 go through FieldWriteOutlines.writeByteField,
                    // which is given type 3, the field id, the protocol and the value.
                    FieldWriteOutlines.writeByteField(3.toByte(), 4, protocol, autoOffMinutes)
                }
                val reverseBeep = config.locationMode
                if (reverseBeep != null) {
                    FieldWriteOutlines.writeByteField(3.toByte(), 5, protocol, reverseBeep)
                }
                val softBeep = config.activityRecognitionPermGranted
                if (softBeep != null) {
                    protocol.writeFieldBegin(6, 2.toByte())
                    protocol.writeByte(if (softBeep) 1.toByte() else 0.toByte())
                }
                val alwaysOn = config.notificationsAllowed
                if (alwaysOn != null) {
                    protocol.writeFieldBegin(7, 2.toByte())
                    protocol.writeByte(if (alwaysOn) 1.toByte() else 0.toByte())
                }
                val animationLevel = config.locationAuthorizationStatus
                if (animationLevel != null) {
                    FieldWriteOutlines.writeByteField(3.toByte(), 8, protocol, animationLevel)
                }
                val otozenFxEnabled = config.schedulingExactAlarmsAllowed
                if (otozenFxEnabled != null) {
                    protocol.writeFieldBegin(9, 2.toByte())
                    protocol.writeByte(if (otozenFxEnabled) 1.toByte() else 0.toByte())
                }
                val battery = config.locationAccuracyAuthorization
                if (battery != null) {
                    FieldWriteOutlines.writeByteField(3.toByte(), 10, protocol, battery)
                }
                val batteryNcm = config.autoResetPermissionsEnabled
                if (batteryNcm != null) {
                    protocol.writeFieldBegin(11, 2.toByte())
                    protocol.writeByte(if (batteryNcm) 1.toByte() else 0.toByte())
                }
                protocol.writeByte(0.toByte())
            }
            18 -> {
                val scheduleMessage = value as ScheduleMessage
                // The single optional byte goes out as field 1 with type 3; when it is null, only
                // the stop byte is written.
                if (scheduleMessage.value != null) {
                    protocol.writeFieldBegin(1, 3.toByte())
                    protocol.writeByte(scheduleMessage.value)
                }
                protocol.writeByte(0.toByte())
            }
            28 -> {
                val nameContainer = value as NameContainer
                // Each of the four names is written as a type-11 string field with ids 1 to 4,
                // skipping nulls, in the same order readFrom expects.
                if (nameContainer.name != null) {
                    protocol.writeFieldBegin(1, 11.toByte())
                    protocol.writeString(nameContainer.name)
                }
                val altName = nameContainer.altName
                if (altName != null) {
                    protocol.writeFieldBegin(2, 11.toByte())
                    protocol.writeString(altName)
                }
                val shortName = nameContainer.shortName
                if (shortName != null) {
                    protocol.writeFieldBegin(3, 11.toByte())
                    protocol.writeString(shortName)
                }
                val label = nameContainer.label
                if (label != null) {
                    protocol.writeFieldBegin(4, 11.toByte())
                    protocol.writeString(label)
                }
                protocol.writeByte(0.toByte())
            }
            else -> {
                // The else shape writes sending, charged and vol as boolean ids 1, 2 and 4 and
                // decat as byte id 3, matching the ids and types readFrom accepts.
                val powerInfoChangeEvent = value as PowerInfoChangeEvent
                if (powerInfoChangeEvent.sending != null) {
                    protocol.writeFieldBegin(1, 2.toByte())
                    protocol.writeByte(if (powerInfoChangeEvent.sending) 1.toByte() else 0.toByte())
                }
                val charged = powerInfoChangeEvent.charged
                if (charged != null) {
                    protocol.writeFieldBegin(2, 2.toByte())
                    protocol.writeByte(if (charged) 1.toByte() else 0.toByte())
                }
                val decat = powerInfoChangeEvent.decat
                if (decat != null) {
                    FieldWriteOutlines.writeByteField(3.toByte(), 3, protocol, decat)
                }
                val vol = powerInfoChangeEvent.vol
                if (vol != null) {
                    protocol.writeFieldBegin(4, 2.toByte())
                    protocol.writeByte(if (vol) 1.toByte() else 0.toByte())
                }
                protocol.writeByte(0.toByte())
            }
        }
    }
}
