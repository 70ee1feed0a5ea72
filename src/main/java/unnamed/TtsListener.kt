package unnamed

import android.content.ContextWrapper
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import com.afollestad.materialdialogs.DialogAction
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.exoplayer2.offline.StreamKey
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.dortelorLogData.DortelorLogData
import com.bellezo.app.triproomdao.dortelorLogDataDao.DortelorLogDataDao
import com.dortelor.sdk.crashdetection.api.VehicleCrashEvent
import com.dortelor.sdk.crashdetection.api.VehicleCrashListener

import io.fenteno.network.NetworkLoggingInterceptor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Objects
import java.util.UUID

import okhttp3.logging.HttpLoggingInterceptor

import velretor.com.blellibrary.ble.model.CrashOrSosFunctionModel
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.ReportIssueTypeSource
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase_Impl
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.proxy.AppLaunchModel

/**
 * Which interface method does real work depends on kind, so each instance should be built with the
 * kind its caller expects.
 */
class TtsListener : CodecScorer, BundleCreator, OnApplyWindowInsetsListener, ValueFunction, FrameIdMatcher, HttpLoggingInterceptor.Logger, EncodingFunction, EventObserver, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, CrashStatusCallback, QueryFunction, BackgroundTask, VehicleCrashListener {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Only the top padding comes from the system insets; left, right and bottom keep the view's
     * own values.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets: Insets = insets.getInsets(7)
        v.setPadding(v.getPaddingLeft(), systemInsets.top, v.getPaddingRight(), v.getPaddingBottom())
        // The insets are returned unconsumed, so views further down the tree still receive them.
        return insets
    }

    /**
     * Kind 1 ranks the MTK raw decoder at -1 below API 26 and any "OMX.google" or "c2.android"
     * codec at 1; other kinds give 1 only for "OMX.google".
     */
    override fun compareCodec(value: Any): Int {
        val codecInfo: CodecDescriptor = value as CodecDescriptor
        return when (kind) {
            1 -> {
                if (DeviceInfo.sdkInt < 26 && codecInfo.name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return -1
                }
                var startsWith: Boolean = codecInfo.name.startsWith("OMX.google")
                if (startsWith || codecInfo.name.startsWith("c2.android")) {
                    startsWith = true
                }
                if (startsWith) 1 else 0
            }
            else -> return if (codecInfo.name.startsWith("OMX.google")) 1 else 0
        }
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            22 -> {
                value as SQLiteDatabase

                // DISTINCT is needed because the join yields one row per event; contexts without
                // any event are left out.
                val query: Cursor =
                    value.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                try {
                    val arrayList = ArrayList<Any?>()
                    while (query.moveToNext()) {
                        val builder = TransportContext.builder()
                        builder.setBackendName(query.getString(1))
                        builder.priority = PriorityMapping.valueOf(query.getInt(2))
                        // A null extras column stays null rather than being decoded.
                        val string: String? = query.getString(3)
                        var decode: ByteArray? = null
                        if (string != null) {
                            decode = Base64.decode(string, 0)
                        }
                        builder.extras = decode
                        arrayList.add(builder.build())
                    }
                    arrayList
                } finally {
                    // The cursor is closed even when decoding or building a row throws.
                    query.close()
                }
            }
            15 -> value as ResultValue?
            13 -> {
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    // An IOException is dropped, and whatever bytes were written before it are
                    // returned, possibly none.
                    MessageEncoding.encoder.encode(value as EncodableMessage, byteArrayOutputStream)
                } catch (e: IOException) {
                }
                byteArrayOutputStream.toByteArray()
            }
            else -> return java.lang.Boolean.valueOf((value as Cursor).count > 0)
        }
    }

    override fun fromBundle(bundle: Bundle): BundleStorable {
        when (kind) {
            18 -> {
                // -1.0f marks a missing percent and gives the unset PercentRating.
                val percent = bundle.getFloat(PercentRating.FIELD_PERCENT, -1.0f)
                // Requires the stored rating type to be 1.
                ViewFinder.checkArgument(bundle.getInt(RatingBase.FIELD_RATING_TYPE, -1) == 1)
                return if (percent == -1.0f) PercentRating() else PercentRating(percent)
            }
            12 -> {
                val builder = MediaDetailsBuilder()
                builder.title = bundle.getCharSequence(MediaDetails.FIELD_TITLE)
                builder.artist = bundle.getCharSequence(MediaDetails.FIELD_ARTIST)
                builder.albumTitle = bundle.getCharSequence(MediaDetails.FIELD_ALBUM_TITLE)
                builder.albumArtist = bundle.getCharSequence(MediaDetails.FIELD_ALBUM_ARTIST)
                builder.displayTitle = bundle.getCharSequence(MediaDetails.FIELD_DISPLAY_TITLE)
                builder.subtitle = bundle.getCharSequence(MediaDetails.FIELD_SUBTITLE)
                builder.description = bundle.getCharSequence(MediaDetails.FIELD_DESCRIPTION)

                val byteArray: ByteArray? = bundle.getByteArray(MediaDetails.FIELD_ARTWORK_DATA)
                val num: Int? =
                    if (bundle.containsKey(MediaDetails.FIELD_ARTWORK_DATA_TYPE)) bundle.getInt(MediaDetails.FIELD_ARTWORK_DATA_TYPE) else null
                // The artwork bytes are cloned so the builder doesn't share the bundle's array.
                builder.artworkData = if (byteArray == null) byteArray else byteArray.clone()
                builder.artworkDataType = num
                builder.artworkUri = bundle.getParcelable<Uri>(MediaDetails.FIELD_ARTWORK_URI)
                builder.writer = bundle.getCharSequence(MediaDetails.FIELD_WRITER)
                builder.composer = bundle.getCharSequence(MediaDetails.FIELD_COMPOSER)
                builder.conductor = bundle.getCharSequence(MediaDetails.FIELD_CONDUCTOR)
                builder.genre = bundle.getCharSequence(MediaDetails.FIELD_GENRE)
                builder.compilation = bundle.getCharSequence(MediaDetails.FIELD_COMPILATION)
                builder.station = bundle.getCharSequence(MediaDetails.FIELD_STATION)
                builder.extras = bundle.getBundle(MediaDetails.FIELD_EXTRAS)
                if (bundle.containsKey(MediaDetails.FIELD_USER_RATING)) {
                    val ratingBundle: Bundle? = bundle.getBundle(MediaDetails.FIELD_USER_RATING)
                    if (ratingBundle != null) {
                        builder.userRating = RatingBase.CREATOR.fromBundle(ratingBundle) as RatingBase
                    }
                }
                if (bundle.containsKey(MediaDetails.FIELD_OVERALL_RATING)) {
                    val overallBundle: Bundle? = bundle.getBundle(MediaDetails.FIELD_OVERALL_RATING)
                    if (overallBundle != null) {
                        builder.overallRating = RatingBase.CREATOR.fromBundle(overallBundle) as RatingBase
                    }
                }
                // Numeric and boolean fields are set only when their key exists, because a missing
                // key would otherwise read back as 0 or false.
                if (bundle.containsKey(MediaDetails.FIELD_TRACK_NUMBER)) {
                    builder.trackNumber = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_TRACK_NUMBER))
                }
                if (bundle.containsKey(MediaDetails.FIELD_TOTAL_TRACK_COUNT)) {
                    builder.totalTrackCount = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_TOTAL_TRACK_COUNT))
                }
                if (bundle.containsKey(MediaDetails.FIELD_FOLDER_TYPE)) {
                    builder.folderType = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_FOLDER_TYPE))
                }
                if (bundle.containsKey(MediaDetails.FIELD_IS_BROWSABLE)) {
                    builder.isBrowsable = java.lang.Boolean.valueOf(bundle.getBoolean(MediaDetails.FIELD_IS_BROWSABLE))
                }
                if (bundle.containsKey(MediaDetails.FIELD_IS_PLAYABLE)) {
                    builder.isPlayable = java.lang.Boolean.valueOf(bundle.getBoolean(MediaDetails.FIELD_IS_PLAYABLE))
                }
                if (bundle.containsKey(MediaDetails.FIELD_RECORDING_YEAR)) {
                    builder.recordingYear = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_RECORDING_YEAR))
                }
                if (bundle.containsKey(MediaDetails.FIELD_RECORDING_MONTH)) {
                    builder.recordingMonth = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_RECORDING_MONTH))
                }
                if (bundle.containsKey(MediaDetails.FIELD_RECORDING_DAY)) {
                    builder.recordingDay = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_RECORDING_DAY))
                }
                if (bundle.containsKey(MediaDetails.FIELD_RELEASE_YEAR)) {
                    builder.releaseYear = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_RELEASE_YEAR))
                }
                if (bundle.containsKey(MediaDetails.FIELD_RELEASE_MONTH)) {
                    builder.releaseMonth = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_RELEASE_MONTH))
                }
                if (bundle.containsKey(MediaDetails.FIELD_RELEASE_DAY)) {
                    builder.releaseDay = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_RELEASE_DAY))
                }
                if (bundle.containsKey(MediaDetails.FIELD_DISC_NUMBER)) {
                    builder.discNumber = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_DISC_NUMBER))
                }
                if (bundle.containsKey(MediaDetails.FIELD_TOTAL_DISC_COUNT)) {
                    builder.totalDiscCount = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_TOTAL_DISC_COUNT))
                }
                if (bundle.containsKey(MediaDetails.FIELD_MEDIA_TYPE)) {
                    builder.mediaType = Integer.valueOf(bundle.getInt(MediaDetails.FIELD_MEDIA_TYPE))
                }
                return MediaDetails(builder)
            }
            11 -> {
                // A missing URI throws a NullPointerException instead of building a subtitle
                // without one.
                val parse: Uri = Objects.requireNonNull<Uri>(bundle.getParcelable(SubtitleInfo.FIELD_URI))
                val string: String? = bundle.getString(SubtitleInfo.FIELD_MIME_TYPE)
                val string2: String? = bundle.getString(SubtitleInfo.FIELD_LANGUAGE)
                val builder = SubtitleInfoBuilder()
                builder.uri = parse
                builder.mimeType = string
                builder.language = string2
                builder.selectionFlags = bundle.getInt(SubtitleInfo.FIELD_SELECTION_FLAGS, 0)
                builder.roleFlags = bundle.getInt(SubtitleInfo.FIELD_ROLE_FLAGS, 0)
                builder.label = bundle.getString(SubtitleInfo.FIELD_LABEL)
                builder.id = bundle.getString(SubtitleInfo.FIELD_ID)
                return SubtitleInfo(builder)
            }
            10 -> {
                val builder = RequestInfoBuilder(18)
                builder.mediaUri = bundle.getParcelable<Uri>(RequestInfo.FIELD_MEDIA_URI)
                builder.searchQuery = bundle.getString(RequestInfo.FIELD_SEARCH_QUERY)
                builder.extras = bundle.getBundle(RequestInfo.FIELD_EXTRAS)
                return RequestInfo(builder)
            }
            9 -> return StreamKey.fromBundle(bundle)
            8 -> {
                val drmBundle: Bundle? = bundle.getBundle(PlaybackInfo.FIELD_DRM)
                // Absent nested bundles give null here and empty lists for the stream keys and
                // subtitles below.
                val fromBundle: DrmInfo? = if (drmBundle == null) null else DrmInfo.CREATOR.fromBundle(drmBundle) as DrmInfo
                val adsBundle: Bundle? = bundle.getBundle(PlaybackInfo.FIELD_ADS)
                val fromBundle2: AdsInfo? = if (adsBundle == null) null else AdsInfo.CREATOR.fromBundle(adsBundle) as AdsInfo
                val parcelableArrayList: ArrayList<Parcelable>? =
                    bundle.getParcelableArrayList<Parcelable>(PlaybackInfo.FIELD_STREAM_KEYS)
                val streamKeys: ImmutableList<*> =
                    if (parcelableArrayList == null) ImmutableList.of<Any>() else AlarmHelper.readList(TtsListener(9), parcelableArrayList)
                val parcelableArrayList2: ArrayList<Parcelable>? =
                    bundle.getParcelableArrayList<Parcelable>(PlaybackInfo.FIELD_SUBTITLES)
                val subtitles: ImmutableList<*> =
                    if (parcelableArrayList2 == null) ImmutableList.of<Any>() else AlarmHelper.readList(SubtitleInfo.CREATOR, parcelableArrayList2)
                return PlaybackInfo(
                    Objects.requireNonNull<Uri>(bundle.getParcelable<Uri>(PlaybackInfo.FIELD_URI)),
                    bundle.getString(PlaybackInfo.FIELD_MIME_TYPE),
                    fromBundle,
                    fromBundle2,
                    streamKeys,
                    bundle.getString(PlaybackInfo.FIELD_CUSTOM_CACHE_KEY),
                    subtitles,
                    null
                )
            }
            // Missing fields fall back to Long.MIN_VALUE + 1 and -Float.MAX_VALUE rather than 0,
            // so an absent value can be told apart from a stored zero.
            7 -> return LiveSettings(
                bundle.getLong(LiveSettings.FIELD_TARGET_OFFSET, -9223372036854775807L),
                bundle.getLong(LiveSettings.FIELD_MIN_OFFSET, -9223372036854775807L),
                bundle.getLong(LiveSettings.FIELD_MAX_OFFSET, -9223372036854775807L),
                bundle.getFloat(LiveSettings.FIELD_MIN_PLAYBACK_SPEED, -3.4028235E38f),
                bundle.getFloat(LiveSettings.FIELD_MAX_PLAYBACK_SPEED, -3.4028235E38f)
            )
            6 -> {
                // A missing or malformed scheme makes UUID.fromString throw.
                val parse0: UUID? = UUID.fromString(bundle.getString(DrmInfo.FIELD_SCHEME))
                val parcelable = bundle.getParcelable<Uri>(DrmInfo.FIELD_LICENSE_URI)
                val emptyBundle = Bundle.EMPTY
                val headersBundle: Bundle =
                    bundle.getBundle(DrmInfo.FIELD_REQUEST_HEADERS) ?: emptyBundle

                val headers: ImmutableMap<String, String>
                // This is an identity check, so only the fallback skips the copy; a stored empty
                // bundle goes through the loop and also gives an empty map.
                if (headersBundle === emptyBundle) {
                    headers = ImmutableMap.of()
                } else {
                    val headerMap = HashMap<String, String>()
                    for (next in headersBundle.keySet()) {
                        val string3 = headersBundle.getString(next)
                        // Header values that aren't strings are dropped.
                        if (string3 != null) {
                            headerMap.put(next, string3)
                        }
                    }
                    headers = ImmutableMap.copyOf(headerMap)
                }

                val fromBundle = DrmInfoBuilder(0)
                fromBundle.scheme = parse0
                fromBundle.licenseUri = parcelable
                fromBundle.requestHeaders = ImmutableMap.copyOf(headers)
                fromBundle.multiSession = bundle.getBoolean(DrmInfo.FIELD_MULTI_SESSION, false)
                fromBundle.forceDefaultLicenseUri = bundle.getBoolean(DrmInfo.FIELD_FORCE_DEFAULT_LICENSE_URI, false)
                fromBundle.playClearContentWithoutKey = bundle.getBoolean(DrmInfo.FIELD_PLAY_CLEAR_CONTENT_WITHOUT_KEY, false)
                // A missing list gives an empty list of forced track types.
                fromBundle.forcedSessionTrackTypes = ImmutableList.copyOf(
                    bundle.getIntegerArrayList(DrmInfo.FIELD_FORCED_SESSION_TRACK_TYPES) ?: ArrayList<Int>()
                )
                val byteArray2: ByteArray? = bundle.getByteArray(DrmInfo.FIELD_KEY_SET_ID)
                // The key set id is copied so the result doesn't share the bundle's array.
                fromBundle.keySetId = if (byteArray2 != null) Arrays.copyOf(byteArray2, byteArray2.size) else null
                return DrmInfo(fromBundle)
            }
            5 -> {
                val builder = ClipConfigBuilder()
                val defaults: ClipConfig = ClipConfig.DEFAULT
                val startPosition = bundle.getLong(ClipConfig.FIELD_START_POSITION, defaults.startPositionMs)
                // The start must not be negative.
                ViewFinder.checkArgument(startPosition >= 0L)
                builder.startPositionMs = startPosition
                val endPosition = bundle.getLong(ClipConfig.FIELD_END_POSITION, defaults.endPositionMs)
                // Long.MIN_VALUE is accepted as an end value; any other end must be zero or more.
                ViewFinder.checkArgument(endPosition == Long.MIN_VALUE || endPosition >= 0L)
                builder.endPositionMs = endPosition
                builder.relativeToLiveWindow = bundle.getBoolean(ClipConfig.FIELD_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow)
                builder.relativeToDefaultPosition = bundle.getBoolean(ClipConfig.FIELD_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition)
                builder.startsAtKeyFrame = bundle.getBoolean(ClipConfig.FIELD_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame)
                return ClipProperties(builder)
            }
            4 -> {
                val builder = AdsInfoBuilder()
                // The ad tag URI is required, and its absence throws a NullPointerException.
                builder.adTagUri = Objects.requireNonNull<Uri>(bundle.getParcelable<Uri>(AdsInfo.FIELD_AD_TAG_URI))
                return AdsInfo(builder)
            }
            3 -> {
                val orDefault: String = bundle.getString(MediaEntry.FIELD_MEDIA_ID, "")
                val liveBundle: Bundle? = bundle.getBundle(MediaEntry.FIELD_LIVE_SETTINGS)
                // Absent nested bundles fall back to the UNSET and EMPTY constants, while playback
                // info stays null.
                val fromBundle3: LiveSettings =
                    if (liveBundle == null) LiveSettings.UNSET else LiveSettings.CREATOR.fromBundle(liveBundle) as LiveSettings

                val detailsBundle: Bundle? = bundle.getBundle(MediaEntry.FIELD_DETAILS)
                val fromBundle4: MediaDetails =
                    if (detailsBundle == null) MediaDetails.EMPTY else MediaDetails.CREATOR.fromBundle(detailsBundle) as MediaDetails
                val clipBundle: Bundle? = bundle.getBundle(MediaEntry.FIELD_CLIP)
                val fromBundle5: ClipProperties =
                    if (clipBundle == null) ClipProperties.UNSET else ClipConfig.CREATOR.fromBundle(clipBundle) as ClipProperties
                val requestBundle: Bundle? = bundle.getBundle(MediaEntry.FIELD_REQUEST_INFO)
                val fromBundle6: RequestInfo =
                    if (requestBundle == null) RequestInfo.EMPTY else RequestInfo.CREATOR.fromBundle(requestBundle) as RequestInfo
                val playbackBundle: Bundle? = bundle.getBundle(MediaEntry.FIELD_PLAYBACK_INFO)
                return MediaEntry(orDefault, fromBundle5, if (playbackBundle == null) null else PlaybackInfo.CREATOR.fromBundle(playbackBundle) as PlaybackInfo, fromBundle3, fromBundle4, fromBundle6)
            }
            else -> {
                // An absent rating type reads as -1 and ends in IllegalArgumentException.
                when (bundle.getInt(RatingBase.FIELD_RATING_TYPE, -1)) {
                    0 -> return HeartScore.CREATOR.fromBundle(bundle)
                    1 -> return PercentRating.CREATOR.fromBundle(bundle)
                    2 -> return StarScore.CREATOR.fromBundle(bundle)
                    3 -> return ThumbScore.CREATOR.fromBundle(bundle)
                    else -> throw IllegalArgumentException(
                        "Unknown RatingType: " + bundle.getInt(
                            RatingBase.FIELD_RATING_TYPE,
                            -1
                        )
                    )
                }
            }
        }
    }

    override fun log(message: String) {
        // Forwards each OkHttp log line unchanged.
        NetworkLoggingInterceptor.a(message)
    }

    override fun matchesChunkType(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Matches one of two fixed four-byte chunk ids; when majorVersion is 2 the fourth byte is
        // not checked.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    override fun onEventReceived(event: TrackedEvent) {

    }

    override fun reportCrashDetected(detected: Boolean) {
        TripLogReporter.getInstance()
        TripLogReporter.reportTripIssue(detected, ReportIssueTypeSource.CRASH_DETECTED, ReportIssueTypeSource.CRASH_DETECTED.message, "")
    }

    fun releaseResource(obj: Any) {
        (obj as ReleasableHolder).resource.release()
    }

    override fun onVehicleCrash(crashEvent: VehicleCrashEvent) {
        // Holding the crash lock means concurrent crash events are handled one at a time.
        synchronized(IntentExtras2.crashLock) {
            AppLogger.writeLog("CrashEvent : " + App.gson.toJson(crashEvent))
            // When App.isSdkReady() returns true, nothing beyond the log line runs.
            if (!App.isSdkReady()) {
                PrefsHelper.remove("NOONLIGHT_CT_STATUS")
                val hashMap = HashMap<String, Any>()
                hashMap["confidence"] = crashEvent.confidence
                hashMap["latitude"] = crashEvent.location.latitude
                hashMap["longitude"] = crashEvent.location.longitude
                hashMap["local_date"] = AppUtils.formatDate(
                    crashEvent.time,
                    "yyyy-MM-dd_HH:mm:ss"
                )
                hashMap["speedAtImpact"] = crashEvent.speedAtImpact
                hashMap["deltaV"] = crashEvent.deltaV
                hashMap["magnitude"] = crashEvent.magnitude
                // A non-numeric or missing threshold falls back to 0. For example, a stored "60"
                // with confidence 72 sets considerCrash to true, while confidence 55 sets it to
                // false.
                val confidenceThreshold: Int = if (AppUtils.isNumeric(PrefsHelper.getString("CRASH_DETECTION_CONFIDENCE", "0"))) Integer.parseInt(PrefsHelper.getString("CRASH_DETECTION_CONFIDENCE", "0")) else 0
                hashMap["custom_confidence_threshold"] = confidenceThreshold
                val crashOrSosFunctionModel = CrashOrSosFunctionModel()
                crashOrSosFunctionModel.setObjectHashMap(hashMap)
                crashOrSosFunctionModel.setConsiderCrash(crashEvent.confidence >= confidenceThreshold)
                crashOrSosFunctionModel.setSosType(1)


                // The launch happens only when no alarm id is stored, crash detection is enabled,
                // and location is both on and permitted.
                if (PrefsHelper.getString("NOONLIGHT_ALARM_ID", "").isEmpty() && TripController.isCrashDetectionEnabled && TripState2.isLocationEnabled(App.instance) && TripState2.hasLocationPermissions(App.instance, true)) {
                    val appLaunchModel = AppLaunchModel()
                    appLaunchModel.setAction("velretor.com.blellibrary_IN_RANGE")
                    appLaunchModel.setType(5)
                    appLaunchModel.setCrashOrSosFunctionModel(crashOrSosFunctionModel)
                    CallbackAdapter3.getInstance().handleLaunchModel(App.instance, appLaunchModel)
                }
                // The confidence is stored whether or not the launch above happened.
                PrefsHelper.putInt(crashEvent.confidence, "CRASH_DETECTED_CONFIDENCE")

                // Schedules this class's run() export on SemaphoreConstants.TAKEN_SCHEDULER rather
                // than doing it here under the crash lock.
                AsyncTask2(TtsListener(27), 0).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).subscribe()

            }
        }
    }

    override fun onClick(
        dialog: com.afollestad.materialdialogs.MaterialDialog,
        action: DialogAction
    ) {
        when (kind) {
            19 -> {
                // Leaves the dialog open.
                PhoneVerificationCallbacks.DEFAULT_KIND
            }
            else -> {
                // Every kind other than 19 closes the dialog on any button.
                dialog.dismiss()
            }
        }
    }

    /**
     * Exports the stored logs to CSV files under filesDir/CrashData, zips them and uploads the
     * result.
     */
    override fun run() {
        AppLogger.beginExport()
        val database: LoggerDatabase? = DeleteAccountBinding.getInstance().first as LoggerDatabase?
        var databaseQueries: ArrayList<SentienceLog>? = null
        val logDao: LoggerDao? = database?.loggerDao()
        if (database != null && logDao != null) {
            val query = RoomSQLiteQuery.acquire("select * from SentienceLog", 0)
            val roomDatabase: RoomDatabase = logDao.database as LoggerDatabase_Impl
            // Room rejects this query on the main thread, so run() has to be called from a
            // background thread.
            roomDatabase.assertNotMainThread()
            roomDatabase.beginTransaction()
            try {
                val cursor: Cursor = dbQuery(roomDatabase, query, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                    val logIndex = getColumnIndexOrThrow(cursor, "log")
                    val result = ArrayList<SentienceLog>(cursor.count)
                    while (cursor.moveToNext()) {
                        val sentienceLog = SentienceLog()
                        sentienceLog.id = cursor.getLong(idIndex)
                        sentienceLog.logTime = cursor.getString(logTimeIndex)
                        sentienceLog.log = cursor.getString(logIndex)
                        result.add(sentienceLog)
                    }
                    // The transaction is marked successful only after every row is read; if
                    // reading throws, it ends without success.
                    roomDatabase.setTransactionSuccessful()
                    databaseQueries = result
                } finally {
                    cursor.close()
                    // Releasing returns the query object to Room's pool, so it must not be used
                    // afterwards.
                    query.release()
                }
            } finally {
                roomDatabase.endTransaction()
            }
        }
        if (databaseQueries != null && !databaseQueries.isEmpty()) {
            for (sentienceLog in databaseQueries) {
                // Each append holds the AppLogger class lock, so one row is written at a time.
                synchronized(AppLogger::class.java) {
                    val file = File(
                        ContextWrapper(App.instance).filesDir.absolutePath
                                + File.separator
                                + "CrashData"
                                + File.separator
                    )
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val file2 =
                        File(file.absolutePath + File.separator + "DortelorData.csv")
                    if (!file2.exists()) {
                        try {
                            // A failed create is only printed, and the append below is still
                            // attempted.
                            file2.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    AppLogger.appendSentienceLog(file2, sentienceLog)
                }
            }
        }
        val instance = Calendar.getInstance()
        // Field 12 is Calendar.MINUTE. The lenient calendar rolls the hour back when this goes
        // negative, so 10:03 becomes 09:58.
        instance[12] = instance[12] - 5
        val dao: DortelorLogDataDao = App.instance.tripDatabase.dortelorLogDataDao
        val timeInMillis = instance.timeInMillis
        TripController.getInstance()
        var tripUuid: String = PrefsHelper.getString("TRIP_UUID", "")
        // If no trip UUID is stored, a new one is stored and read back, so the query below always
        // has a non-empty id.
        if (tripUuid.isEmpty()) {
            PrefsHelper.putString("TRIP_UUID", UUID.randomUUID().toString())
            tripUuid = PrefsHelper.getString("TRIP_UUID", "")
        }
        val logs: List<DortelorLogData?> = dao.getLogs(timeInMillis, tripUuid) as List<DortelorLogData?>
        for (dortelorLogData in logs) {
            synchronized(AppLogger::class.java) {
                val file = File(
                    ContextWrapper(App.instance).filesDir.absolutePath
                            + File.separator
                            + "CrashData"
                            + File.separator
                )
                if (!file.exists()) {
                    file.mkdirs()
                }
                val file2 =
                    File(file.absolutePath + File.separator + "SensorData.csv")
                if (!file2.exists()) {
                    try {
                        file2.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                AppLogger.appendSensorData(file2, dortelorLogData)
            }
        }
        AppSupportUtils.getInstance()
        val zipCrashData: String? = AppSupportUtils.zipCrashData()
        TripLogReporter.getInstance().uploadLogs(
            zipCrashData,
            "",
            false,
            TtsListener(28)
        )
    }
}
