/*
 * Writes Glide cache data to a file. With kind 8 the data is a ByteBuffer written as it stands;
 * with any other kind it is a resource whose animated drawable's decoder bytes are written. encode
 * returns true when BufferFiles.writeToFile completes and false when it throws IOException, and
 * getEncodeStrategy reports SOURCE for every kind.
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
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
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
 * Glide ByteBuffer/GIF resource encoder (library internal), kind 8 and the GIF default. Moved out of NavigationLauncher.
 */
class GlideBufferEncoder(@JvmField val kind: Int) : Encoder<Any> {
    fun getEncodeStrategy(en: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        // 8 is the only kind with its own branch; every other value takes the animation path.
        when (kind) {
            8 -> {
                // A cast failure is not caught, so data of the wrong type makes encode throw
                // instead of returning false.
                val buffer = data as ByteBuffer
                var z: Boolean
                try {
                    BufferFiles.writeToFile(buffer, file)
                    z = true
                } catch (e: IOException) {
                    // The IOException is reported only through the false result; Log.isLoggable at
                    // DEBUG just checks the tag's level.
                    Log.isLoggable("ByteBufferEncoder", 3)
                    z = false
                }
                return z
            }
            else -> {
                // A cached animation is saved from its decoder's data through a read-only view.
                // Writing it does not move the decoder's own buffer position.
                val drawable = (data as EncodedResource).get() as AnimatedDrawable
                var z: Boolean
                try {
                    BufferFiles.writeToFile(
                        (drawable.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer(),
                        file
                    )
                    z = true
                } catch (e: IOException) {
                    // As in kind 8, the failure reaches the caller only as false; the level
                    // checked here is WARN.
                    Log.isLoggable("GifEncoder", 5)
                    z = false
                }
                return z
            }
        }
    }
}
