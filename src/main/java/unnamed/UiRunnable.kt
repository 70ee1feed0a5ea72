/*
 * Runs small deferred jobs through one Runnable: a caller builds UiRunnable with an integer case
 * and two untyped values, and run() casts the values to the types that case expects and does its
 * work. Cases 0, 2, 3 and 19 change fragments, list scrolling, layout widths and input focus.
 * Cases 6 to 16 stamp a log record with the current time and insert it through the logger DAO
 * reached from DeleteAccountBinding.first. Case 17 shows a push notification, case 20 feeds one
 * location fix through the listener's trip logic, and case 22 refreshes a buddy picture. Integers
 * with no case, such as 1, 4, 5, 18 and 21, do nothing.
 */
package unnamed

import android.app.job.JobParameters
import android.location.Location
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.RemoteMessage
import com.bellezo.app.R
import com.bellezo.app.eventbus.messages.UpdateBuddyProfilePic
import com.bellezo.app.fragments.insights.FragStreakHelper
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerListModel
import com.bellezo.app.helper.OtoZenMarker
import com.bellezo.app.helper.pushnotification.MyFirebaseMessagingService
import com.dortelor.sdk.pendingoperation.OnCompleteListener
import com.dortelor.sdk.pendingoperation.OnFailureListener
import com.dortelor.sdk.pendingoperation.OnSuccessListener
import com.dortelor.sdk.pendingoperation.PendingOperation
import io.fenteno.views.presentation.containers.HStackView
import io.fenteno.views.presentation.models.Stack
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.math.abs
import velretor.com.blellibrary.ble.core.location.LocationEnum
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase
import velretor.com.blellibrary.logger.database.model.AlexaLog
import velretor.com.blellibrary.logger.database.model.AppCrashLog
import velretor.com.blellibrary.logger.database.model.AppULComsLog
import velretor.com.blellibrary.logger.database.model.EventsLog
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog
import velretor.com.blellibrary.logger.database.model.LocationLog
import velretor.com.blellibrary.logger.database.model.NoonLightLog
import velretor.com.blellibrary.logger.database.model.PermissionLog
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.logger.database.model.SosLog
import velretor.com.blellibrary.logger.database.model.TripLog
import velretor.com.blellibrary.proxy.BleProxy

/**
 * Runs one of many small tasks picked by sourceClassType, each unpacking value1 and value2 with
 * unchecked casts. A sourceClassType whose case does not match the real types of value1 and value2
 * throws ClassCastException inside run().
 */
class UiRunnable(
    @JvmField val sourceClassType: Int,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?
) : Runnable {
    /**
     * The branch is picked only by sourceClassType, and the branches share no state with each
     * other; only case 20 takes a lock.
     */
    override fun run() {
        when (sourceClassType) {
            0 -> {
                val featureExplorerListModel =
                    value1 as FeatureExplorerListModel
                val featureLoadingFragment = value2 as FeatureLoadingFragment
                // The model is saved before the fragment swap is built, and the same model object
                // is then passed to the new FeatureExplorerFragment; a new JsonConverter is
                // created on every run.
                JsonConverter().save(featureExplorerListModel)
                val fragmentTransaction =
                    featureLoadingFragment.featureExplanation.supportFragmentManager.beginTransaction()
                // replace removes whatever fragment sits in fragContainer and tags the new one
                // with its class name, so it can later be looked up by that tag.
                fragmentTransaction.replace(
                    R.id.fragContainer,
                    FeatureExplorerFragment(
                        featureExplorerListModel,
                        featureLoadingFragment.featureExplanation
                    ), FeatureExplorerFragment::class.java.name
                )
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_left,
                    R.anim.slide_in_right, R.anim.slide_out_right
                )
                // commitAllowingStateLoss goes through even after the activity has saved its
                // state, where commit() would throw; the change can then be lost if the activity
                // is restored.
                fragmentTransaction.commitAllowingStateLoss()
            }


            2 -> {
                val fragStreakHelper =
                    value1 as FragStreakHelper
                val binding = value2 as FragStreakHelperBinding
                val adapter = fragStreakHelper.adapter
                // Index of the last item: a null adapter or an empty list gives -1, and a list of
                // 5 items gives 4.
                val index = (if (adapter != null) adapter.items.size else 0) - 1
                // Skips scrolling when there is no item, since -1 is not a valid position.
                if (index >= 0) {
                    binding.rcvStreak.scrollToPosition(index)
                }
            }

            3 -> {
                val stack = value1 as Stack
                val container = value2 as HStackView
                HStackView.updateWidths(stack, container)
            }

            // Cases 6 to 16 follow one pattern: overwrite logTime with the current time formatted
            // by TimeUtils.parseTime, then cast DeleteAccountBinding.first to LoggerDatabase and
            // call the DAO insert that matches the record type.
            6 -> {
                val sentienceLog = value1 as SentienceLog
                val reportIssueFragment = value2 as DeleteAccountBinding
                // Any logTime the caller set is replaced, so the stored time is when this Runnable
                // ran, not when the record was built.
                sentienceLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment.first as LoggerDatabase?)?.loggerDao()?.addSentienceLog(sentienceLog)
            }

            // If first is null or loggerDao() returns null, the safe calls skip the insert and the
            // record is not stored; if first holds a non-null object of another type, the cast
            // throws.
            7 -> {
                val permissionLog = value1 as PermissionLog
                val reportIssueFragment14 = value2 as DeleteAccountBinding
                // Same as case 6 for PermissionLog; the DAO method called here is
                // addPermissionLogLog.
                permissionLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment14.first as LoggerDatabase?)?.loggerDao()?.addPermissionLogLog(permissionLog)
            }

            8 -> {
                val noonLightLog = value1 as NoonLightLog
                val reportIssueFragment13 = value2 as DeleteAccountBinding
                noonLightLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment13.first as LoggerDatabase?)?.loggerDao()?.addNoonLightLog(noonLightLog)
            }

            9 -> {
                val alexaLog = value1 as AlexaLog
                val reportIssueFragment12 = value2 as DeleteAccountBinding
                alexaLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment12.first as LoggerDatabase?)?.loggerDao()?.addAlexaLog(alexaLog)
            }

            10 -> {
                val locationLog = value1 as LocationLog
                val reportIssueFragment11 = value2 as DeleteAccountBinding
                locationLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment11.first as LoggerDatabase?)?.loggerDao()?.addLocationLog(locationLog)
            }

            11 -> {
                val eventsLog = value1 as EventsLog
                val reportIssueFragment10 = value2 as DeleteAccountBinding
                eventsLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment10.first as LoggerDatabase?)?.loggerDao()?.addEventsLog(eventsLog)
            }

            12 -> {
                val sosLog = value1 as SosLog
                val reportIssueFragment9 = value2 as DeleteAccountBinding
                sosLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment9.first as LoggerDatabase?)?.loggerDao()?.addSosLog(sosLog)
            }

            13 -> {
                val appULComsLog = value1 as AppULComsLog
                val reportIssueFragment8 = value2 as DeleteAccountBinding
                appULComsLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment8.first as LoggerDatabase?)?.loggerDao()?.addAppULComsLog(appULComsLog)
            }

            14 -> {
                val tripLog = value1 as TripLog
                val reportIssueFragment7 = value2 as DeleteAccountBinding
                tripLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment7.first as LoggerDatabase?)?.loggerDao()?.addTripLog(tripLog)
            }

            15 -> {
                val googleActivityLog = value1 as GoogleActivityLog
                val reportIssueFragment6 = value2 as DeleteAccountBinding
                googleActivityLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment6.first as LoggerDatabase?)?.loggerDao()
                    ?.addGoogleActivityLog(googleActivityLog)
            }

            16 -> {
                val appCrashLog = value1 as AppCrashLog
                val reportIssueFragment5 = value2 as DeleteAccountBinding
                appCrashLog.logTime = TimeUtils.parseTime(
                    Calendar.getInstance().timeInMillis
                )
                (reportIssueFragment5.first as LoggerDatabase?)?.loggerDao()?.addAppCrashLog(appCrashLog)
            }

            17 -> {
                val myFirebaseMessagingService = value1 as MyFirebaseMessagingService
                val remoteMessage = value2 as RemoteMessage
                // The service's application context, not the service itself, is passed to the
                // shared PushNotificationHelper together with the message.
                PushNotificationHelper.getInstance()
                    .showNotification(myFirebaseMessagingService.applicationContext, remoteMessage)
            }


            19 -> {
                val viewBinding: ReportIssueCommentsBinding = value1 as ReportIssueCommentsBinding
                val reportIssueFragment3 = value2 as ReportIssueCommentsBottomSheet
                // Focus and keyboard are requested only while the comments row is VISIBLE; when it
                // is INVISIBLE or GONE this case does nothing.
                if (viewBinding.lnrAdditionalComments.visibility == View.VISIBLE) {
                    val commentInput = viewBinding.etAdditionalComments as EditText
                    commentInput.requestFocus()
                    // The keyboard is opened after requestFocus so it targets the comment field;
                    // requireActivity throws IllegalStateException if the sheet is no longer
                    // attached to an activity.
                    AppUtils.showKeyboard(
                        reportIssueFragment3.requireActivity(),
                        commentInput
                    )
                }
            }

            20 -> {
                val locationTracker = value1 as LocationTracker
                val location = value2 as Location
                // With no listener the fix is dropped: nothing is logged and the timeout is not
                // restarted.
                val tripController = locationTracker.listener
                if (tripController != null) {
                    // Holds Locks.locationLock for the whole update, so the logging, timer reset and
                    // trip-state changes for one fix are not interleaved with others using the
                    // same lock.
                    synchronized(
                        Locks.locationLock
                    ) {
                        val locationLog = LocationLog()
                        locationLog.latitude = (location.getLatitude())
                        locationLog.longitude = (location.getLongitude())
                        // getSpeed is in metres per second; multiplying by 3.6 gives km/h, rounded
                        // to a whole number, so 12.5 m/s is stored as 45.
                        locationLog.speed = (Math.round(location.getSpeed() * 3.6)).toFloat()
                        locationLog.course = (location.getBearing())
                        locationLog.hasSpeed =
                            (location.hasSpeed())
                        locationLog.hasAccuracy =
                            (location.hasAccuracy())
                        locationLog.accuracy = (location.getAccuracy())
                        locationLog.locationTime =
                            (TripState2.formatTimestamp(location.getTime()))
                        locationLog.phoneBatteryLevel =
                            (TripState2.getBatteryCapacity(tripController.context))
                        // Both fields are always stored as 0 on this path.
                        locationLog.maxBearingChange = (0)
                        locationLog.validSpeedCheckTest = (0)
                        // Queues the location log on the shared logger.
                        DeleteAccountBinding.getInstance()
                            .saveLog(locationLog)
                        // This single wall-clock reading is used both for the age check below and
                        // as the time passed to processLocation.
                        val currentTimeMillis = System.currentTimeMillis()
                        location.getLatitude()
                        location.getLongitude()
                        if (location.hasSpeed()) {
                            Math.round(location.getSpeed() * 3.6)
                        }
                        location.hasSpeed()
                        location.accuracy
                        location.time
                        location.isFromMockProvider
                        location.bearing
                        TimeUtils.trace()
                        // restart the two-minute location timeout
                        tripController.handler.removeCallbacks(tripController.locationTimerTask)
                        // removeCallbacks drops any timeout already posted for locationTimerTask,
                        // so only one is pending and it fires only if no further fix arrives
                        // within 120000 ms.
                        tripController.handler.postDelayed(
                            tripController.locationTimerTask,
                            ((2 * 60000).toLong())
                        )
                        // Accuracy is a radius in metres; a fix counts as good at 100 m or less,
                        // so 100.0 passes and 100.1 fails.
                        val isAccuracyGood = (location.getAccuracy() <= 100.0f)
                        val timeDifference: Long =
                            abs(currentTimeMillis - location.getTime())
                        val timeRange =
                            (timeDifference >= 0 && timeDifference <= 5000)
                        val isManualOrRecording = TripState2.isManualOrRecording()
                        // Live-only mode: taken when the fix is accurate, the listener holds
                        // exactly one location enum and it is LIVE_24_7_LOCATION, and no manual or
                        // recording session runs; the fix is processed and sent as a live update
                        // with no age check and none of the trip checks below.
                        if (isAccuracyGood && tripController.locationEnumCount == 1 && tripController.hasLocationEnum(
                                LocationEnum.LIVE_24_7_LOCATION
                            ) && !isManualOrRecording
                        ) {
                            tripController.processLocation(location, currentTimeMillis)
                            tripController.sendLive247Updates()
                        } else {
                            val isTrip = TripState2.tripType.equals(BleProxy.TripType.TRIP) || isManualOrRecording
                            // The battery check runs for every fix that reaches this branch,
                            // whether the fix is then accepted or rejected.
                            TripController
                                .checkBatteryLow(tripController.context)
                            // && binds before ||, so during a TRIP or a manual or recording
                            // session every fix is accepted even if stale or inaccurate; otherwise
                            // it must be both fresh and accurate.
                            if (timeRange && isAccuracyGood || isTrip) {
                                // An accepted fix resets the count of consecutive rejected fixes.
                                tripController.pendingCount = (0)
                                tripController.processLocation(location, currentTimeMillis)
                                // Flagged enums act in this order: geofence restart, trip restart,
                                // then speed checking, which sets the trip type to STATIONARY
                                // before checkTripStart decides whether a trip begins.
                                if (tripController.hasLocationEnum(LocationEnum.GEOFENCE_APP_LAUNCH)) {
                                    TimeUtils.trace()
                                    tripController.restartGeofencing(LocationEnum.GEOFENCE_APP_LAUNCH)
                                }
                                if (tripController.hasLocationEnum(LocationEnum.TRIP_RESTART)) {
                                    tripController.startTrip(true)
                                }
                                if (tripController.hasLocationEnum(LocationEnum.SPEED_CHECKER)) {
                                    TripState2.tripType = BleProxy.TripType.STATIONARY
                                    tripController.checkTripStart()
                                }
                                tripController.sendLive247Updates()
                                tripController.recordLocation()
                                tripController.addGroupedLocation()
                                tripController.checkLocationDistance()
                                // The reminder event is sent only during a TRIP; otherwise the
                                // enum is removed, so later fixes outside a trip do not carry it.
                                if (tripController.hasLocationEnum(LocationEnum.CALL_LOCATION_REMINDER_CAL) && TripState2.tripType.equals(
                                        BleProxy.TripType.TRIP
                                    )
                                ) {
                                    tripController.sendTripEvent(LocationEnum.CALL_LOCATION_REMINDER_CAL)
                                } else {
                                    tripController.removeLocationEnum(LocationEnum.CALL_LOCATION_REMINDER_CAL)
                                }
                                // checkTripEnd runs last, after the fix has been recorded, grouped
                                // and checked for distance.
                                tripController.checkTripEnd()
                            } else {
                                // Each rejected fix adds one; on exactly the 20th the fix is
                                // processed anyway, live location stops and the trip ends with
                                // reason "Bad Accuracy". Within this method only an accepted fix
                                // resets the count, so further rejections reach 21 and beyond
                                // without ending the trip again.
                                tripController.pendingCount++
                                if (tripController.pendingCount == 20) {
                                    tripController.processLocation(location, currentTimeMillis)
                                    tripController.stopLiveLocation(true)
                                    tripController.endTrip("Bad Accuracy")
                                }
                            }
                        }
                    }
                }
            }


            22 -> {
                val switchHolder = value1 as SwitchHolder
                val updateBuddyProfilePic: UpdateBuddyProfilePic = value2 as UpdateBuddyProfilePic
                val userBuddyId = updateBuddyProfilePic.userBuddyId
                // The event's id is compared, ignoring case, with the holder's buddyId turned into
                // a string; events for other buddies leave this row unchanged.
                if (userBuddyId != null
                    && userBuddyId.equals("" + switchHolder.buddyId, ignoreCase = true)
                ) {
                    val buddyPic: String? =
                        AppUtils.getBuddyPicUri(switchHolder.buddyData)
                    // A null or empty picture URI clears the image instead of loading one.
                    if (buddyPic != null
                        && !buddyPic.isEmpty()
                    ) {
                        val requestCreator = PicassoHolder.getInstance().load(buddyPic)
                        // Picasso's centerCrop needs a target size, so resize to 500 by 500 pixels
                        // must come before it; the image loads into profileImage with no callback.
                        requestCreator.resize(500, 500)
                        requestCreator.centerCrop()
                        requestCreator.into(switchHolder.profileImage, null)
                    } else {
                        // Resource id 0 clears the current drawable, leaving the view empty.
                        switchHolder.profileImage.setImageResource(0)
                    }
                }
            }

        }
    }
}
