/*
 * Decides which saved location reminders apply at the current position and speaks them.
 * checkLocationReminders loads reminders from preferences, or from stored geofence data when the
 * source flag is "1". It filters each one through shouldTriggerReminder and isWithinReminderRange,
 * then sorts the hits into an immediate list and a geofence list. speakReminders builds text with
 * buildReminderText and then does one of three things: queues the text for a single TTS dispatch,
 * registers a geofence while a trip is active, or fetches a route for reminders with a lead time.
 * Reminders with timeReminderType 1 are deleted through removeLocationReminder after being queued.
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
 * The type value only changes toString; the callback methods and run do nothing whatever the type.
 */
open class MediaHelper(@JvmField val type: Int) : AsyncCallback, Action {
    override fun onResult(d: Disposable) {
    }

    override fun onSuccess(commonClass: Any) {
        // The cast only checks the type: a result of any other class throws ClassCastException
        // here.
        commonClass as com.bellezo.app.framework.commonclass.CommonClass
    }

    override fun onError(e: Throwable) {
    }

    override fun toString(): String {
        // Only type 15 gives "EmptyAction"; every other type, including the shared instances of
        // types 0 to 3, falls back to the default class-name-and-hash string.
        return when(type) {
            15 -> {
                "EmptyAction"
            }
            else -> {
                super.toString()
            }
        }
    }

    override fun run() {
    }

    companion object {
        @JvmField
        val typeOne: MediaHelper = MediaHelper(1)

        @JvmField
        val typeTwo: MediaHelper = MediaHelper(2)

        @JvmField
        val typeThree: MediaHelper = MediaHelper(3)

        @JvmField
        var instance: MediaHelper? = null

        @JvmStatic
        fun getInstance(): MediaHelper {
            // Locking on the class object makes the null check and the creation atomic, so
            // concurrent first callers get one type-0 object; every later call still takes the
            // lock.
            synchronized(MediaHelper :: class.java) {
                if (instance == null) {
                    instance = MediaHelper(0)
                }
                return instance!!
            }
        }

        @JvmStatic
        fun isWithinReminderRange(
            lrc: LocationReminderClass,
            currentLocation: Location,
            reminderLocation: Location,
            flagForNFGeofence: Boolean,
            isFromNF: String?
        ): Boolean {
            // Type "8" locations never test distance: reminderType 1 with the flag set returns
            // whether isFromNF is "1" (case-insensitive, null gives false), and with the flag
            // clear it falls through to true; reminderType 2 passes only when isFromNF is exactly
            // "0"; any other type fails.
            if ("8" == lrc.locationType) {
                val reminderType = lrc.reminderType
                if (reminderType == 1) {
                    if (flagForNFGeofence) {
                        return isFromNF.equals("1", ignoreCase = true)
                    }
                } else if (reminderType != 2 || !isFromNF.equals("0")) {
                    return false
                }
            } else {
                // For other locations, the arriving reminder from source "0" with the flag clear
                // passes with no distance test; with the flag set, a zero lead time uses the app
                // geofence check.
                if (lrc.reminderType == 1 && isFromNF.equals("0")) {
                    if (flagForNFGeofence) {
                        if (lrc.arrivingReminderTime == 0) {
                            return App.isWithinGeofence(reminderLocation, currentLocation)
                        }
                        // Convert distance to miles
                        if (!(reminderLocation.distanceTo(currentLocation) / 1609.34f <= lrc.arrivingReminderTime)) {
                            return false
                        }
                    }
                } else {
                    // Every remaining case uses a fixed 250 m radius: 240 m passes and 260 m
                    // fails.
                    val distance = reminderLocation.distanceTo(currentLocation).toDouble()
                    if (!(distance <= 250.0)) { // distance in meters
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun shouldTriggerReminder(lrc: LocationReminderClass, currentLocation: Location, flagForNFGeofence: Boolean, isFromNF: String?): Boolean {
            // Only latitude and longitude are set, which is all distanceTo needs.
            val reminderLocation = Location("")
            reminderLocation.latitude = lrc.latitude
            reminderLocation.longitude = lrc.longitude

            val timeReminderType = lrc.timeReminderType
            if (timeReminderType == 1) {
                return isWithinReminderRange(lrc, currentLocation, reminderLocation, flagForNFGeofence, isFromNF)
            } else if (timeReminderType == 2) {
                return isWithinReminderRange(lrc, currentLocation, reminderLocation, flagForNFGeofence, isFromNF)
            } else if (timeReminderType == 4 || timeReminderType == 3) {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time zone,
                // so the stored days must use that numbering. The first match decides; no matching
                // day, or any other timeReminderType, returns false.
                val currentDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                for (j in lrc.selectedDayOfWeekArray.indices) {
                    val weekDay = lrc.selectedDayOfWeekArray[j]
                    if (weekDay.toInt() == currentDayOfWeek) { // Current Weekday matched with reminder day
                        return isWithinReminderRange(lrc, currentLocation, reminderLocation, flagForNFGeofence, isFromNF)
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun removeLocationReminder(id: String) {
            // A missing or empty preference gives an empty list, so nothing matches and nothing is
            // written.
            val reminderList = PrefsHelper.getString("LOCATION_BASED_REMINDER", "")?.takeIf { it.isNotEmpty() }
            val gson = App.gson
            val reminderClassArrayList = reminderList?.let { (gson.fromJson(LocationReminderPrefsClass::class.java, it) as LocationReminderPrefsClass).locationReminderClassArrayList } ?: ArrayList()
            val locationReminderClass = LocationReminderClass()
            locationReminderClass.id = id
            // The probe carries only the id, so indexOf finds an entry only if
            // LocationReminderClass equality matches on id; only the first match is removed.
            val existingIndex = reminderClassArrayList.indexOf(locationReminderClass)
            if (existingIndex != -1) {
                reminderClassArrayList.removeAt(existingIndex)
                // A fresh wrapper holding the remaining entries replaces the stored JSON; when
                // there is no match the preference is left untouched.
                val locationReminderPrefsClass = LocationReminderPrefsClass()
                locationReminderPrefsClass.locationReminderClassArrayList.addAll(reminderClassArrayList)
                PrefsHelper.putString("LOCATION_BASED_REMINDER", gson.toJson(locationReminderPrefsClass))
            }
        }

        @JvmStatic
        fun buildReminderText(rem: LocationReminderClass): String? {
            val locationLabel = AppUtils.getLocationLabel(rem, true)
            if ("8".equals(rem.locationType, true)) {
                return rem.reminderMessage
            }

            // Example: label "Home", remaining 10 and message "Buy milk" give "Home is 10 minutes
            // away, Buy milk"; the remaining value is copied from arrivingReminderTime in
            // checkLocationReminders.
            var reminderText = locationLabel + " is " +
                    rem.remainingArrivingReminderTimeWhileDriving +
                    " minutes away, " + rem.reminderMessage
            // A zero lead time gives " Arrived at Home, Buy milk", leading space included.
            if (rem.arrivingReminderTime == 0) {
                reminderText = " Arrived at $locationLabel, ${rem.reminderMessage}"
            }

            // reminderType 2 overrides both earlier texts, giving "Leaving Home, Buy milk".
            if (rem.reminderType == 2) {
                reminderText = "Leaving $locationLabel, ${rem.reminderMessage}"
            }
            return reminderText
        }
    }

    fun checkLocationReminders(currentLocation: Location, isFromNF: String?, tripModel: TripModel) {
        val reminderList = PrefsHelper.getString("LOCATION_BASED_REMINDER", "").takeIf { it.isNotEmpty() }
        if (!reminderList.isNullOrEmpty()) {
            val gson = App.gson
            val locationReminderPrefsClass = gson.fromJson(LocationReminderPrefsClass::class.java, reminderList) as LocationReminderPrefsClass

            // For source "1" the stored reminders are discarded in favour of the geofence list
            // from REMINDER_GEOFENCE_LOCAL_DATA; if that parses to null, the list stays empty.
            if (isFromNF.equals("1", ignoreCase = true)) {
                val responseStr = PrefsHelper.getString("REMINDER_GEOFENCE_LOCAL_DATA", "")
                locationReminderPrefsClass.locationReminderClassArrayList.clear()
                val reminderGeofenceLocalResponse = gson.fromJson(
                        ReminderGeofenceLocalResponse::class.java,
                        responseStr) as ReminderGeofenceLocalResponse?

                reminderGeofenceLocalResponse?.let { response ->
                    locationReminderPrefsClass.locationReminderClassArrayList
                        .addAll(response.geofenceReminderList)
                }
            }

            val clientPulseReminderList = ArrayList<LocationReminderClass>()
            val reminderListForNFGeofence = ArrayList<LocationReminderClass>()

            for (i in locationReminderPrefsClass.locationReminderClassArrayList.indices) {
                // Store current time remaining
                locationReminderPrefsClass.locationReminderClassArrayList[i].remainingArrivingReminderTimeWhileDriving =
                    locationReminderPrefsClass.locationReminderClassArrayList[i].arrivingReminderTime

                // The flag is always false here, so arriving reminders at type "8" locations pass
                // without a source check.
                if (shouldTriggerReminder(
                        locationReminderPrefsClass.locationReminderClassArrayList[i],
                        currentLocation,
                        false,
                        isFromNF)
                ) {
                    if (locationReminderPrefsClass.locationReminderClassArrayList[i].reminderType == 1) {
                        val yourLocation = Location("")
                        yourLocation.latitude = locationReminderPrefsClass.locationReminderClassArrayList[i].latitude
                        yourLocation.longitude = locationReminderPrefsClass.locationReminderClassArrayList[i].longitude

                        // Arriving reminders farther than 1000 m, or any arriving reminder when
                        // the source is "1", go to the geofence list; closer ones from other
                        // sources are dropped this pass. Every other type goes to the immediate
                        // list.
                        if (yourLocation.distanceTo(currentLocation) > 1000.0 || isFromNF.equals("1", ignoreCase = true)) {
                            reminderListForNFGeofence.add(locationReminderPrefsClass.locationReminderClassArrayList[i])
                        }
                    } else {
                        clientPulseReminderList.add(locationReminderPrefsClass.locationReminderClassArrayList[i])
                    }
                }
            }

            if (tripModel.isValidTripEnd()) {
                val tripDao = App.instance.tripDatabase.myTripOtoZenDao
                val tripList = tripDao.queryTripsByOwner(App.getUserId())

                if (tripList.size > 1) {
                    // Index 1 is the second trip in query order; with fewer than two trips the
                    // suppression is skipped.
                    val tripModelLocal = tripList[1] as MyTripOtozenResponse

                    val calTripEndTime = Calendar.getInstance()
                    calTripEndTime.time = AppUtils.parseDate(tripModelLocal.tripEndTime, "yyyy-MM-dd HH:mm:ss")
                    // Clearing seconds compares whole minutes: an end at 12:03:40 and a current
                    // time of 12:07:10 give 4 minutes, so within 5 the immediate reminders are
                    // dropped.
                    calTripEndTime.clear(Calendar.SECOND)
                    calTripEndTime.clear(Calendar.MILLISECOND)

                    val calCurrentTime = Calendar.getInstance()
                    calCurrentTime.clear(Calendar.SECOND)
                    calCurrentTime.clear(Calendar.MILLISECOND)

                    val diff: Long = calCurrentTime.timeInMillis - calTripEndTime.timeInMillis
                    val minutesDiff = TimeUnit.MILLISECONDS.toMinutes(diff)

                    if (Math.abs(minutesDiff) <= 5L) {
                        clientPulseReminderList.clear()
                    }
                }
            }

            // Source "0" speaks the immediate list and replaces the geofences with the collected
            // list. Any other value, null included, speaks the geofence list and leaves the
            // immediate list unused.
            if (isFromNF.equals("0", ignoreCase = true)) {
                speakReminders(clientPulseReminderList, currentLocation)
                App.instance.replaceReminderGeofences(reminderListForNFGeofence)
            } else {
                speakReminders(reminderListForNFGeofence, currentLocation)
            }
        }
    }

    fun speakReminders(clientPulseReminderList: ArrayList<LocationReminderClass>, currentLocation: Location) {
        // Build a single message from all reminders that are spoken
        val sb = StringBuilder()

        if (clientPulseReminderList.isNotEmpty()) {
            for (k in clientPulseReminderList.indices) {
                val reminder = clientPulseReminderList[k]

                val reminderSpeakText = buildReminderText(reminder)

                // Arriving reminders at non-"8" locations take the distance path; leaving
                // reminders and arriving reminders at "8" locations use the immediate branch
                // below.
                if (reminder.reminderType != 2 && !(reminder.reminderType == 1 &&
                            "8".equals(reminder.locationType, true))) {
                    val sourceLoc = Location("source")
                    sourceLoc.latitude = currentLocation.latitude
                    sourceLoc.longitude = currentLocation.longitude
                    val locDestination = Location("dest")
                    locDestination.latitude = reminder.latitude
                    locDestination.longitude = reminder.longitude
                    // A lead time of zero or less is handled now; a positive one needs a route
                    // lookup.
                    if (reminder.arrivingReminderTime <= 0) {
                        TripController.getInstance()
                        // While a trip is active the reminder becomes a geofence instead of text
                        // and is not deleted.
                        if (!TripController.isTripActive(App.instance)) {
                            sb.append(reminderSpeakText)
                            sb.append("\n")
                            if (reminder.timeReminderType == 1) {
                                removeLocationReminder(reminder.id)
                            }
                        } else {
                            App.instance.addReminderGeofence(reminder)
                        }
                    } else {
                        // The shared builder is handed to the callback together with the reminder
                        // and code 17.
                        RouteHelper.fetchRoute(sourceLoc, locDestination, ArrivalCallback(this, reminder, sb, 17))
                    }
                } else {
                    TripController.getInstance()
                    if (!TripController.isTripActive(App.instance)) {
                        sb.append(reminderSpeakText)
                        sb.append("\n")
                        if (reminder.timeReminderType == 1) {
                            removeLocationReminder(reminder.id)
                        }
                    } else {
                        App.instance.addReminderGeofence(reminder)
                    }
                }
            }
        }

        // Nothing is spoken when no reminder added text.
        if (sb.toString().isNotEmpty()) {
            var text = sb.toString()
            // The replacement applies only to the spoken text; the log line serializes sb itself,
            // so it keeps the original wording.
            text = text.replace("OtoZen", "Auto Zen")

            AppLogger.log("Reminder_play_tts", App.gson.toJson(sb))

            val logger = TripController.getInstance()
            val audio = TtsListener(0)
            // Holding ttsLock keeps prepare, listener assignment and dispatch together with
            // respect to other holders of the lock.
            synchronized(Locks.ttsLock) {
                AppLogger2.prepare()
                logger.locationHelper = audio
                TripTtsManager.getInstance(App.instance).dispatchTts(101, null, text, "onSpeakLocationReminderTTS")
            }
        }
    }

}
