package unnamed

import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.Metadata
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.bellezo.app.eventbus.messages.RefreshOtoReminder
import com.bellezo.app.eventbus.messages.UpdateLiveLocationDataEvent
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.navigation.PushNavigationClass
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.util.BundleUtil
import com.google.android.exoplayer2.util.Util as PlatformInfo
import com.google.android.exoplayer2.video.ColorInfo as VideoColorInfo

/**
 * One object serves several callback interfaces. role picks the behaviour in each method, and
 * unlisted roles take the else branch.
 */
class DismissCallback(type: Int) : ComponentFactory, BundleCreator, MapFunction, ValueConsumer, ActivityResultListener, ValueReceiver, DialogButtonCallback {

    private val role = type

    override fun getComponents(container: InboxCarouselTextBinding): Any? {
        when(role){
            // Any role other than 0 or 1 uses b.
            0 -> return FirebaseSessionsRegistrar.c(container)
            1 -> return FirebaseSessionsRegistrar.a(container)
            else -> return FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun apply(it: Any?): Any? {
        when(role){
            // Role 5 maps an event to the user id of its socket response.
            5 -> return (it as UpdateLiveLocationDataEvent).socketRequestResponse.userId

            6 -> {
                // Any other input type throws ClassCastException.
                val source: RxSource = it as io.reactivex.internal.operators.observable.f
                val unit = TimeUnit.MILLISECONDS
                // Each item is delayed by 300 ms on TAKEN_SCHEDULER.
                return source.delay(300L).onScheduler(SemaphoreConstants.TAKEN_SCHEDULER)
            }

            else -> {
                val n = TripResponseCallable(it as PushNavigationClass, 6)
                return CallableSource(n)
            }
        }
    }

    override fun accept(data: Any?) {
        when(role){
            // Role 7 treats data as an error and only prints its stack trace.
            7 -> (data as Throwable).printStackTrace()
            else -> {
                // data must be a list of lists of SwitchHolder. Each holder, the first included,
                // attaches to the first element of its list. An empty inner list never reaches
                // that [0] read.
                val groupList =  data as ArrayList<*>
                for (list in groupList) {
                    val childSwitchList =  list as ArrayList<*>
                    for (switchHolder in childSwitchList) {
                        (switchHolder as SwitchHolder).attachToGroup(childSwitchList[0] as SwitchHolder, childSwitchList)
                        switchHolder.updateState(switchHolder.state)
                    }
                }
            }
        }
    }

    override fun onDialogButton(materialDialog: MaterialDialog, dialogAction: DialogAction?) {
        when(role){
            14 -> {
                FragInsightsMe.ZERO_VALUE
                materialDialog.dismiss()
            }
            else -> materialDialog.dismiss()
        }
    }

    fun postRefreshReminder() {
        // Nothing is posted when no subscriber for RefreshOtoReminder is registered.
        if (EventBusHelper.hasSubscriber(RefreshOtoReminder::class.java)) {
            EventBusHelper.post(RefreshOtoReminder())
        }
    }

    /**
     * Always reports the event as unhandled.
     */
    override fun isHandled(a: Int, b: Int, c: Int, d: Int, e: Int): Boolean {return false }

    override fun fromBundle(bundle: Bundle?): Bundleable {
        when(role){
            4 -> {
                // Role 4 rebuilds a Format. Each absent key falls back to the matching
                // Format.DEFAULT value.
                val builder = MediaFormatBuilder()
                // Setting the class loader lets getParcelable unmarshal Metadata and DrmInitData.
                if (bundle != null) {
                    val classLoader = BundleUtil::class.java.classLoader
                    val sdkInt = PlatformInfo.SDK_INT
                    bundle.classLoader = classLoader
                }
                // A null bundle throws NullPointerException here.
                builder.id = bundle!!.getString(Format.KEY_ID) ?: Format.DEFAULT.id
                builder.label = bundle.getString(Format.KEY_LABEL) ?: Format.DEFAULT.label
                builder.language = bundle.getString(Format.KEY_LANGUAGE) ?: Format.DEFAULT.language
                builder.roleFlags = bundle.getInt(Format.KEY_ROLE_FLAGS, Format.DEFAULT.roleFlags)
                builder.selectionFlags = bundle.getInt(Format.KEY_SELECTION_FLAGS, Format.DEFAULT.selectionFlags)
                builder.averageBitrate = bundle.getInt(Format.KEY_AVERAGE_BITRATE, Format.DEFAULT.averageBitrate)
                builder.peakBitrate = bundle.getInt(Format.KEY_PEAK_BITRATE, Format.DEFAULT.peakBitrate)
                builder.codecs = bundle.getString(Format.KEY_CODECS) ?: Format.DEFAULT.codecs
                builder.metadata = bundle.getParcelable<Metadata>(Format.KEY_METADATA) ?: Format.DEFAULT.metadata
                builder.containerMimeType = bundle.getString(Format.KEY_CONTAINER_MIME_TYPE) ?: Format.DEFAULT.containerMimeType
                builder.sampleMimeType = bundle.getString(Format.KEY_SAMPLE_MIME_TYPE) ?: Format.DEFAULT.sampleMimeType
                builder.maxInputSize = bundle.getInt(Format.KEY_MAX_INPUT_SIZE, Format.DEFAULT.maxInputSize)
                val initializationData = java.util.ArrayList<ByteArray>()
                var i = 0
                while (true) {
                    // Indexes are written in base 36, so index 10 reads key suffix "_a". Reading
                    // stops at the first missing index, and later entries are skipped.
                    val data = bundle.getByteArray(Format.KEY_INITIALIZATION_DATA + "_" + Integer.toString(i, Character.MAX_RADIX))
                        ?: break
                    initializationData.add(data)
                    i++
                }
                builder.initializationData = initializationData
                // DRM data and projection data have no default and stay null when absent.
                builder.drmInitData = bundle.getParcelable<DrmInitData>(Format.KEY_DRM_INIT_DATA)
                builder.subsampleOffsetUs = bundle.getLong(Format.KEY_SUBSAMPLE_OFFSET_US, Format.DEFAULT.subsampleOffsetUs)
                builder.width = bundle.getInt(Format.KEY_WIDTH, Format.DEFAULT.width)
                builder.height = bundle.getInt(Format.KEY_HEIGHT, Format.DEFAULT.height)
                builder.frameRate = bundle.getFloat(Format.KEY_FRAME_RATE, Format.DEFAULT.frameRate)
                builder.rotationDegrees = bundle.getInt(Format.KEY_ROTATION_DEGREES, Format.DEFAULT.rotationDegrees)
                builder.pixelWidthHeightRatio = bundle.getFloat(Format.KEY_PIXEL_WIDTH_HEIGHT_RATIO, Format.DEFAULT.pixelWidthHeightRatio)
                builder.projectionData = bundle.getByteArray(Format.KEY_PROJECTION_DATA)
                builder.stereoMode = bundle.getInt(Format.KEY_STEREO_MODE, Format.DEFAULT.stereoMode)
                val colorInfoBundle = bundle.getBundle(Format.KEY_COLOR_INFO)
                // Without a colour-info bundle, colorInfo keeps the builder's value.
                if (colorInfoBundle != null) {
                    builder.colorInfo = VideoColorInfo.CREATOR.fromBundle(colorInfoBundle) as VideoColorInfo
                }
                builder.channelCount = bundle.getInt(Format.KEY_CHANNEL_COUNT, Format.DEFAULT.channelCount)
                builder.sampleRate = bundle.getInt(Format.KEY_SAMPLE_RATE, Format.DEFAULT.sampleRate)
                builder.pcmEncoding = bundle.getInt(Format.KEY_PCM_ENCODING, Format.DEFAULT.pcmEncoding)
                builder.encoderDelay = bundle.getInt(Format.KEY_ENCODER_DELAY, Format.DEFAULT.encoderDelay)
                builder.encoderPadding = bundle.getInt(Format.KEY_ENCODER_PADDING, Format.DEFAULT.encoderPadding)
                builder.accessibilityChannel = bundle.getInt(Format.KEY_ACCESSIBILITY_CHANNEL, Format.DEFAULT.accessibilityChannel)
                builder.tileCountHorizontal = bundle.getInt(Format.KEY_TILE_COUNT_HORIZONTAL, Format.DEFAULT.tileCountHorizontal)
                builder.tileCountVertical = bundle.getInt(Format.KEY_TILE_COUNT_VERTICAL, Format.DEFAULT.tileCountVertical)
                builder.cryptoType = bundle.getInt(Format.KEY_CRYPTO_TYPE, Format.DEFAULT.cryptoType)
                return Format(builder)
            }
            else -> {
                // A missing index reads as -1, so only an index of exactly 0 passes the check.
                ViewFinder.checkArgument(bundle!!.getInt(BundleableDefaults.KEY_INDEX, -1) == 0)
                // An unrated bundle gives FlagRating(). Otherwise the stored boolean, default
                // false, is used.
                return if (bundle.getBoolean(FlagRating.KEY_RATED, false)) FlagRating(bundle.getBoolean(FlagRating.KEY_VALUE, false)) else FlagRating()
            }
        }
    }

    /**
     * The value is only cast. Anything other than an ActivityResult throws ClassCastException.
     */
    override fun onResult(value: Any?) {
        (value as ActivityResult).javaClass
    }
}
