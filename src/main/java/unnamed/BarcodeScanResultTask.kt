/*
 * Hands a finished barcode scan back to the screen that asked for it. For type 2 it takes the scan
 * manager from the target callback and the decoded result from the payload. If the manager
 * requests an image, the camera frame is converted into a JPEG file in the activity's cache
 * directory. It then fills a SCAN intent with the text, format, raw bytes, any decoder metadata
 * and the image path. It sets that intent as the activity's OK result and asks the manager to
 * finish. Any other type does nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.zxing.ResultMetadataType
import com.bellezo.app.R
import com.bellezo.app.activities.sos.ActSosButton
import com.bellezo.app.customview.CustomImageView
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass
import com.bellezo.app.framework.commute.CommuteTotalCountClass
import com.bellezo.app.framework.commute.CommuteTotalHoursNightHoursClass
import com.bellezo.app.helper.CommonUtilsKt
import unnamed.CleverTapTracker as Analytics
import com.bellezo.app.helper.formatMinutesDuration
import com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnostic
import com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnosticListener
import com.dortelor.sdk.crashdetection.api.VehicleCrashEvent
import com.dortelor.sdk.crashdetection.api.VehicleCrashListener
import com.dortelor.sdk.events.controlmessageextras.EventUploadResult
import com.dortelor.sdk.events.controlmessageextras.LogUploadResult
import io.fenteno.ext.Attribute
import io.fenteno.ext.Fenteno
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * The barcode capture manager's result delivery (builds the SCAN result intent and finishes),
 * kind 2 of ContextMessageRunnable, moved out here; the library's own copy runs inside the
 * barcode scanner jar.
 */
class BarcodeScanResultTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (type) {
            2 -> {
                // target must be a ScanCallback whose manager is a ScanManager. If either cast
                // fails, it throws before any result is set.
                val manager = (target as ScanCallback).manager as ScanManager
                val returnImagePath = manager.returnImagePath
                // The payload carries both the decoded result and the source frame that is used
                // for the image.
                val scanResult = payload as ScanResultWrapper
                val activity = manager.activity
                var imagePath: String? = null
                // The image is built only when the manager asks for a path.
                if (returnImagePath) {
                    val source = scanResult.source
                    val frame = source.image
                    // The crop rectangle covers the whole frame, so compressToJpeg keeps every
                    // pixel before downsampling.
                    val rect = Rect(0, 0, frame.width, frame.height)
                    // Passing null strides makes YuvImage compute the row strides from the width
                    // and the image format.
                    val yuvImage = YuvImage(frame.data, source.imageFormat, frame.width, frame.height, null)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // The YUV frame is compressed to JPEG at quality 90 and decoded again, because
                    // YuvImage cannot produce a Bitmap directly.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 halves each dimension. For example, a 1280x720 frame decodes
                    // to 640x360.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                    val rotation = source.rotation
                    // The bitmap is copied only when the rotation is nonzero. A rotation of 90
                    // swaps width and height.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        // createBitmap applies the rotation matrix. A filter of false means no
                        // smoothing, which loses nothing for quarter turns.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // On IOException imagePath stays null, and the image path extra is left
                        // out.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fileOutputStream = FileOutputStream(file)
                        // The saved file is encoded at quality 100, which is above the 90 used for
                        // the intermediate JPEG.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        e.toString()
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                // 524288 is 0x80000, the value of Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET.
                intent.addFlags(524288)
                // The text and format extras are always set. Every other extra depends on what the
                // decoder supplied.
                intent.putExtra("SCAN_RESULT", scanResult.result.text)
                val result = scanResult.result
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString())
                val rawBytes = result.rawBytes
                // Null or empty raw bytes are left out of the result.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                // A null metadata map skips all four metadata extras: extension, orientation,
                // error correction level and byte segments.
                val metadata: Map<*, *>? = result.metadata
                if (metadata != null) {
                    val extensionType = ResultMetadataType.UPC_EAN_EXTENSION
                    if (metadata.containsKey(extensionType)) {
                        // The extension value is stored in its toString form.
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[extensionType]!!.toString())
                    }
                    val number = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (number != null) {
                        // The orientation is narrowed to an Int. For example, a Long 90 is stored
                        // as the Int 90.
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.toInt())
                    }
                    val errorCorrectionLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }
                    val segments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<*>?
                    if (segments != null) {
                        // Segments get keys in iteration order starting at 0, such as
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var segmentIndex = 0
                        for (segment in segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment as ByteArray?)
                            segmentIndex++
                        }
                    }
                }
                // The path is present only when the temp file was written without an IOException.
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // -1 is Activity.RESULT_OK. The result is set before finishScan.
                activity.setResult(-1, intent)
                // finishScan runs after setResult, so the caller receives this intent when the
                // scan screen closes.
                manager.finishScan()
            }
        }
    }
}
