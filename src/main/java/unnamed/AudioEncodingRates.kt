/*
 * Looks up a fixed bitrate for an integer audio encoding code through a single when expression in
 * the companion object. Java callers reach it as a static method, and it throws
 * IllegalArgumentException for any code missing from the table.
 */
package unnamed

import com.google.android.material.animation.AnimationUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.geofenceclassresponse.ReminderGeofenceLocalResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.lang.reflect.Field
import java.util.Calendar
import java.util.concurrent.TimeUnit
import velretor.com.blellibrary.ble.model.TripModel

/**
 * ExoPlayer's maximum encoded bitrate per audio encoding, moved verbatim out of MediaHelper;\nExoPlayer's own copy runs inside its jar.
 */
class AudioEncodingRates {

    companion object {
        @JvmStatic
        fun getBitrateForType(codecType: Int): Int {
            // Each code appears in exactly one branch, so branch order doesn't change the result;
            // for example, 8 returns 2250000, and 6 and 18 both return 768000.
            return when(codecType) {
                17 -> 336000
                5 -> 80000
                6, 18 -> 768000
                7 -> 192000
                8 -> 2250000
                14 -> 3062500
                15 -> 8000
                16 -> 256000
                9 -> 40000
                10 -> 100000
                11 -> 16000
                12 -> 7000
                20 -> 63750
                else -> {
                    // Codec types outside this table are rejected rather than given a default
                    // bitrate.
                    throw IllegalArgumentException()
                }
            }
        }
    }
}
