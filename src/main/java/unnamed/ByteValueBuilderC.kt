/*
 * Bundles many unrelated callbacks and helpers into one class that holds a single untyped delegate
 * and casts it to whatever each method needs, so an instance works only for the methods that match
 * the object it was built with. The constructors set that object: private SharedPreferences, any
 * object passed in (a fragment, a Gson type adapter, a Galois field or a preference), or, chosen
 * by kind, a 10-byte scratch buffer or an XML pull parser factory. The UI callbacks forward to
 * fragment methods. decode runs Reed-Solomon error correction over the delegate's field, convert
 * reads a Retrofit response body through a Gson adapter, and readId3Metadata peeks past ID3 tags
 * at the start of media input.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.preference.DialogPreference
import coil3.size.Precision
import io.reactivex.disposables.Disposable
import coil3.getExtra
import coil3.pathSegments
import coil3.request.addLastModifiedToFileCacheKey
import coil3.request.maxBitmapSize
import coil3.request.transformations
import coil3.size.Scale
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.prefs.MaterialEditTextPreference
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonIOException
import com.google.gson.Strictness
import com.google.gson.stream.JsonToken
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.fragments.insights.FragInsightsBuddy
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.notificationhistory.PerBuddyNotificationHistoryData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class ByteValueBuilderC : SpeedingAlertListener, AsyncCallback, SuccessCallback, TripResultCallback, javax.inject.Provider<Any?>, DriverStatusCallback, DriveLogListener, ReminderListCallback, retrofit2.Converter<Any?, Any?>, DialogButtonCallback {

    /**
     * Every method casts this object, so calling a method that expects another type fails at the
     * cast, as does any casting method after the no-argument constructor.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Opens the private preferences file named s, which the pref getters, putPrefString and
     * removePref then use.
     */
    constructor(application: Application, s: String) {
        delegate = application.getSharedPreferences(s, Context.MODE_PRIVATE)
    }

    constructor(`object`: Any?) {
        delegate = `object`
    }

    /**
     * Kind 8 gives the scratch buffer that readId3Metadata needs, sized for one 10-byte ID3
     * header. Kind 21 gives an XmlPullParserFactory and rethrows a creation failure unchecked. Any
     * other kind leaves delegate null.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            8 -> ParsableByteArray(10)
            21 -> try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            else -> null
        }
    }

    /**
     * Leaves delegate null, so only methods that never cast it, such as onDismissed or get, can be
     * used.
     */
    constructor()

    override fun onTripLoaded(data: MyTripOtozenResponse) {
        (delegate as TripListFragment).let {
            // The trip response travels to the drive-score screen under the extra key tripOtozen.
            val intent=Intent(it.activity, ActMyDriveScore::class.java)
            intent.putExtra("tripOtozen",data)
            it.startActivity(intent)
        }
    }

    /**
     * Collects the subscription in the fragment's disposables alongside its others.
     */
    override fun onSubscribe(disposable: Disposable) {
        (delegate as FragInsightsBuddy).disposables.add(disposable)
    }

    /**
     * Corrects [received] in place using [ecCount] error-correction codewords
     * and returns the number of corrected errors.
     */
    @Throws(ReedSolomonException::class)
    fun decode(ecCount: Int, received: IntArray): Int {
        var coefficients = received
        // An empty array has no polynomial to evaluate, so it is rejected before any indexing.
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // Strip leading zero coefficients.
        if (length > 1 && received[0] == 0) {
            // For example, [0, 0, 5, 3] becomes [5, 3], and all zeros collapse to [0] so the
            // syndromes still see one coefficient. received keeps its full length because error
            // positions are counted from its end.
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val newLength = length - firstNonZero
                coefficients = IntArray(newLength)
                System.arraycopy(received, firstNonZero, coefficients, 0, newLength)
            }
        }
        val syndromeCoefficients = IntArray(ecCount)
        var noError = true
        val galoisField = delegate as GaloisField
        // Evaluates the polynomial at alpha^(generatorBase + i) by Horner's rule, with shortcuts
        // at 0 (the constant term) and 1 (the XOR of all coefficients, since addition is XOR).
        // Syndromes are stored highest first; if every one is zero, received is left untouched and
        // 0 is returned.
        for (i in 0 until ecCount) {
            val point = galoisField.expTable[galoisField.generatorBase + i]
            val evaluation: Int
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                evaluation = sum
            } else {
                var result = coefficients[0]
                for (j in 1 until coefficients.size) {
                    result = galoisField.multiply(point, result) xor coefficients[j]
                }
                evaluation = result
            }
            syndromeCoefficients[ecCount - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        if (noError) {
            return 0
        }
        // Runs the extended Euclidean algorithm on x^ecCount and the syndrome polynomial; the swap
        // makes remainder the one of higher degree.
        var remainder = GaloisPoly(galoisField, syndromeCoefficients)
        var divisor = galoisField.buildMonomial(ecCount, 1)
        if (divisor.degree() >= remainder.degree()) {
            val swapped = divisor
            divisor = remainder
            remainder = swapped
        }
        val zero = galoisField.zero
        var previousT = zero
        var currentT = galoisField.one
        // Euclidean algorithm
        while (divisor.degree() * 2 >= ecCount) {
            if (divisor.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            val leadingInverse = galoisField.inverse(divisor.coefficient(divisor.degree()))
            var quotient = zero
            // Long division: each pass cancels the leading term of remainder with a scaled,
            // shifted divisor and adds that monomial to the quotient.
            while (remainder.degree() >= divisor.degree() && !remainder.isZero()) {
                val degreeDiff = remainder.degree() - divisor.degree()
                val scale = galoisField.multiply(remainder.coefficient(remainder.degree()), leadingInverse)
                quotient = quotient.addOrSubtract(galoisField.buildMonomial(degreeDiff, scale))
                remainder = remainder.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))
            }
            val nextT = quotient.times(currentT).addOrSubtract(previousT)
            if (remainder.degree() >= divisor.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial? r: $remainder, rLast: $divisor")
            }
            val reduced = remainder
            remainder = divisor
            divisor = reduced
            previousT = currentT
            currentT = nextT
        }
        // Scales sigma so that sigma(0) is 1; a zero constant term cannot be scaled this way, so
        // the errors are treated as uncorrectable.
        val sigmaTildeAtZero = currentT.coefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = galoisField.inverse(sigmaTildeAtZero)
        val sigma = currentT.scale(inverse)
        val omega = divisor.scale(inverse)

        // Error locations are the inverses of the roots of sigma.
        val numErrors = sigma.degree()
        val errorLocations: IntArray
        // With one error, sigma is 1 + X·x, so the location is its x coefficient. Otherwise every
        // nonzero field element is tried and the inverse of each root is recorded, failing if
        // there are fewer roots than the degree.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.coefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var candidate = 1
            while (candidate < galoisField.size && found < numErrors) {
                if (sigma.evaluateAt(candidate) == 0) {
                    errorLocations[found] = galoisField.inverse(candidate)
                    found++
                }
                candidate++
            }
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }

        // Forney's formula for the error magnitudes.
        val count = errorLocations.size
        val errorMagnitudes = IntArray(count)
        // Forney: each magnitude is omega(Xi^-1) divided by the product of (1 + Xj·Xi^-1) over j ≠
        // i, then multiplied by Xi^-1 when generatorBase is nonzero.
        for (i in 0 until count) {
            val xiInverse = galoisField.inverse(errorLocations[i])
            var denominator = 1
            for (j in 0 until count) {
                if (i != j) {
                    val term = galoisField.multiply(errorLocations[j], xiInverse)
                    // Adds 1 in characteristic two by flipping the low bit: 6 becomes 7 and 7
                    // becomes 6.
                    val termPlusOne = if ((term and 1) == 0) term or 1 else term and 1.inv()
                    denominator = galoisField.multiply(denominator, termPlusOne)
                }
            }
            val magnitude = galoisField.multiply(omega.evaluateAt(xiInverse), galoisField.inverse(denominator))
            errorMagnitudes[i] = magnitude
            if (galoisField.generatorBase != 0) {
                errorMagnitudes[i] = galoisField.multiply(magnitude, xiInverse)
            }
        }
        for (i in errorLocations.indices) {
            val last = received.size - 1
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // The log of a location is its power of alpha, counted back from the last element.
            // With 10 received values and a log of 3, index 6 is corrected; a log past the start
            // of the array is rejected.
            val position = last - galoisField.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            received[position] = received[position] xor errorMagnitudes[i]
        }
        return errorLocations.size
    }

    override fun onStatusReady() {
        (delegate as RemindersFragment).startCheckingForDriverStatus()
    }

    override fun get(): Any? {
        return delegate
    }

    /**
     * Returns an empty string when the key is absent.
     */
    fun getStringPref(s: String?): String? {
        return (delegate as SharedPreferences).getString(s, "")
    }

    /**
     * Returns 0 when the key is absent.
     */
    fun getLongPref(s: String?): Long {
        return (delegate as SharedPreferences).getLong(s, 0L)
    }

    override fun onOpenDriveScreen() {
        (delegate as DrivingLogFragment).onOpenDriveScreen(OpenDriveScreenFromLog(true))
    }

    override fun onDismissed() {}

    /**
     * Location updates are stopped even when the fragment is detached; only an attached fragment
     * gets its reminders rebuilt.
     */
    override fun onRemindersLoaded(list: ArrayList<LocationReminderClass>) {
        (delegate as RemindersFragment).let {
            it.stopLocationUpdates()
            if (!it.isDetached) {
                // Holds the ids already folded into an earlier reminder; they are skipped both as
                // group heads and as members. Reminders of type "8" take part in neither and never
                // reach the fragment's list.
                val tempRem = ArrayList<String?>()
                for (i in list.indices) {
                    if (!tempRem.contains(list[i]!!.id) && list[i]!!.locationType != "8") {
                        for (j in i+1 until  list.size) {
                            if (!tempRem.contains(list[j]!!.id) && list[j]!!.locationType != "8") {
                                val fromOrigin =
                                    LatLng(list[i]!!.latitude, list[i]!!.longitude)
                                val latLng =
                                    LatLng(list[j]!!.latitude, list[j]!!.longitude)
                                val distanceBetweenLocations =
                                    GeoUtils.distanceBetween(fromOrigin, latLng)
                                // Compares against 500 in whatever unit GeoUtils.distanceBetween
                                // returns; each pair is checked once, with j always after i.
                                if (distanceBetweenLocations <= 500.0) {
                                    val address = AppUtils.getLocationLabel(list[j]!!, false)
                                    // Labels read, for example, "1 min from <label>" for an
                                    // arriving reminder with time 1, or "5 mins from <label>" for
                                    // time 5; any other reminder type uses the departing-from
                                    // string followed by the label.
                                    val source =
                                        if (list[j]!!.arrivingReminderTime == 1) " min from " else " mins from "
                                    val alarm = if (list[j]!!.reminderType == 1) {
                                        list[j]!!.arrivingReminderTime.toString()  + source + address
                                    } else {
                                        it.getString(R.string.departing_from) + " " + address
                                    }
                                    tempRem.add(list[j]!!.id)
                                    list[i]!!.multipleReminderList.add(alarm)
                                }
                            }
                        }
                        // Only group heads are added to the fragment's list; members appear only
                        // as labels on their head.
                        it.reminders.add(list[i]!!)
                    }
                }
                // Queues follow-up work on the shared scheduler once the grouping loop has
                // finished.
                ActionCompletable(ListenerRunnable(this, 1), 0).subscribeOn(SchedulerHolder.scheduler).subscribe()
            }
        }
    }

    /**
     * Reads the whole body through the delegate's Gson adapter with legacy-strict parsing and
     * rejects any content after the first value. The finally block closes the body whether reading
     * succeeds or throws.
     */
    override fun convert(o: Any?): Any? {
        val body = o as ResponseBody
        val reader: Reader = body.charStream()
        val jsonReader = JsonReader(reader)
        jsonReader.setStrictness(Strictness.LEGACY_STRICT)
        return try {
            val result = (delegate as TypeAdapter<*>).read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            body.close()
        }
    }

    fun onReportFailed() {
        // The toast uses the application context rather than the fragment's, then the fragment's
        // loader is hidden.
        val context = App.appContext
        AppUtils.showToast(
            context,
            context.getString(R.string.sorry_something_went_wrong)
        )
        (delegate as ReportIssueFragment).hideLoader()
    }

    override fun onError(e: Throwable) {
        (delegate as FragInsightsBuddy).hideLoader()
    }

    override fun onSuccess(result: Any?) {
        val data = result as PerBuddyNotificationHistoryData
        // Passes the history and the fragment to a background task that is subscribed on the
        // shared scheduler.
        val task = BuddyAlertStoreTask(21, delegate as FragInsightsBuddy, data)
        ActionCompletable(task, 0).subscribeOn(SchedulerHolder.scheduler).subscribe()
    }

    override fun onSuccess() {
        (delegate as ProfileFragment).refreshPlanStatus()
    }

    fun putPrefString(s: String, s1: String) {
        val e = (delegate as SharedPreferences).edit()
        e.putString(s, s1)
        // Writes synchronously; if commit reports failure it is tried once more, and the second
        // result is ignored.
        if (!e.commit()) {
            e.commit()
        }
    }

    override fun onButtonClick(dialog: com.afollestad.materialdialogs.MaterialDialog, action: DialogAction) {
        val preference: DialogPreference = delegate as MaterialEditTextPreference
        // Maps the action's ordinal to a platform button: 1 is neutral, 2 is negative, and
        // anything else is positive.
        when (action.ordinal) {
            1 -> {
                preference.onClick(dialog, DialogInterface.BUTTON_NEUTRAL)
            }
            2 -> {
                preference.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            }
            else -> {
                preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            }
        }
    }

    fun onReportReady() {
      (delegate as ReportIssueFragment).let{
          // The report model is read from the next button's tag; when it is null nothing happens.
          // The activity cast expects the fragment to sit in ActReportIssue.
          val reportBug: ReportIssueModel? = it.binding?.txtNext?.tag as ReportIssueModel?
          if (reportBug != null) {
              (it.activity as ActReportIssue).finishWithResult(reportBug)
          }
      }
    }

    /**
     * Scans consecutive ID3 tags at the current position, decoding only the first and skipping the
     * rest. On return, the peek position sits just after every tag while the read position is
     * unchanged; null means no tag was found.
     */
    fun readId3Metadata(input: ExtractorInput, predicate: FramePredicate?): Metadata? {
        val scratch = delegate as ParsableByteArray
        var metadata: Metadata? = null
        var peekedId3Bytes = 0
        while (true) {
            try {
                // Reaching the end of input before a full 10-byte header ends the scan normally.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and the flags byte to reach the four-byte synchsafe
            // size, which excludes the 10-byte header: a size of 1000 gives a 1010-byte tag.
            scratch.skipBytes(3)
            val framesSize: Int = scratch.readSynchSafeInt()
            val tagLength = framesSize + 10
            // Only the first tag is copied whole, header included, and its frames are filtered by
            // predicate while decoding.
            if (metadata == null) {
                val id3Data = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesSize, false)
                metadata = Id3Decoder(predicate).decode(id3Data, tagLength)
            } else {
                input.advancePeekPosition(framesSize, false)
            }
            peekedId3Bytes += tagLength
        }
        // Resetting and then advancing leaves the peek position after all tags, wherever the last
        // header peek stopped.
        input.resetPeekPosition()
        input.advancePeekPosition(peekedId3Bytes, false)
        return metadata
    }

    fun removePref(s: String) {
        val e = (delegate as SharedPreferences).edit()
        e.remove(s)
        // Uses the same commit-and-retry-once pattern as putPrefString.
        if (!e.commit()) {
            e.commit()
        }
    }

}
