/*
 * Runs one of three jobs on the untyped values given to the constructor, chosen by the task type.
 * Type 1 fills two text views with a "Near " label. Type 2 adds two version keys to an event map
 * and pushes it through a tracker when both its module and its event are enabled. Type 6 reads
 * trips from the trip database, rewrites a CSV practice log in the app files directory one row at
 * a time, groups trips into PDF pages of 18, and then posts a follow-up task to the main looper.
 * Each branch casts the four args to the types it expects, so a wrong type throws
 * ClassCastException inside run().
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.WorkDatabase
import com.clevertap.android.sdk.events.EventGroup
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.MyTripsSDSRCSVResponse
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.pdfresponse.PdfSepResponse
import com.bellezo.app.helper.Constant.TripViewStateEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.squareup.picasso.RequestCreator
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicMarkableReference
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.AlertEvents
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CheckInModule.CheckInEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.InsightEvents
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipEvents
import velretor.com.blellibrary.clever.CleverTapConstant.NavigationModule.NavigationEvents
import velretor.com.blellibrary.clever.CleverTapConstant.OnBoardingModule.OnBoardingEvents
import velretor.com.blellibrary.clever.CleverTapConstant.PermissionModule.PermissionEvents
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.RegistrationModule.RegistrationEvents
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCardEvents
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.TripEvents
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents

/**
 * Runs one of several small tasks, chosen by [taskType], on the values passed to the constructor.
 */
class MultiTaskRunnable2 : Runnable {

    /**
     * Chooses the branch in run(); a value with no branch does nothing.
     */
    @JvmField
    val taskType: Int
    /**
     * The meaning of arg1 to arg4 depends on taskType. For 1 they are the label view, the main
     * view, a string array and a Location. For 2 they are the event map, the module, the event
     * enum and the tracker. For 6 they are the report view model, the filter, the activity and the
     * callback handed to the follow-up tasks.
     */
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?
    @JvmField
    val arg4: Any?

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, taskType: Int) {
        // Values are stored as given with no checks, so a type mismatch only shows up when run()
        // casts them.
        this.taskType = taskType
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * The generic casts to HashMap and Array cannot be checked at runtime because of erasure, so a
     * map or array with other element types passes the cast and fails later, where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Only 1, 2 and 6 have branches. Any other value returns without touching the args.
        when (taskType) {
            1 -> {
                // The label view may be null. Its presence decides whether "Near " sits in its own
                // view or is prefixed onto the main text.
                val textView2: TextView? = arg1 as TextView?
                if (textView2 != null) {
                    textView2.text = "Near "
                    textView2.visibility = View.VISIBLE
                }
                // Unlike the label, the main view and the string array are required. The array
                // must hold at least one element, because only index 0 is read.
                val textView1: TextView = arg2 as TextView
                val strArr = arg3 as Array<String>
                if (textView2 == null) {
                    // With no label view, the prefix goes into the main view, so ["Main St"] shows
                    // "Near Main St".
                    StringUtils.appendAndSetText(StringBuilder("Near "), strArr[0], textView1)
                } else {
                    // The label already shows "Near ", so the main view gets only the first
                    // string.
                    textView1.text = strArr[0]
                }
                textView1.visibility = View.VISIBLE
                // The Location, or null, is kept on the view's tag for later lookup by whoever
                // reads the tag.
                textView1.tag = arg4 as Location?
            }
            2 -> {
                // The caller's map is changed in place. The two version keys below are added even
                // when no event ends up pushed.
                val hashMap = arg1 as HashMap<String?, Any?>
                val cleverTapTracker = arg4 as CleverTapTracker
                hashMap["app_global_version"] = 6
                hashMap["ct_engagement_version"] = 9
                // A null module skips all pushing. The map still carries the version keys.
                val cleverTapModule = arg2 as CleverTapModule?
                if (cleverTapModule != null) {
                    // The module's ordinal picks which event enum type is expected. Ordinals 0 to
                    // 12 are handled, and any other ordinal pushes nothing.
                    val i = cleverTapModule.ordinal
                    val enums = arg3 as Enum<*>?
                    when (i) {
                        0 -> {
                            // Each case follows the same gate: the module must be enabled, the
                            // event must be of the matching enum type, and the event itself must
                            // be enabled. A RegistrationEvents value sent with the module at
                            // ordinal 1, for example, is silently dropped.
                            if (cleverTapModule.isEnable) {
                                val registrationEvents = if (enums is RegistrationEvents) enums else null
                                if (registrationEvents != null && registrationEvents.isEnable) {
                                    // If the tracker has no client, the safe call skips the push
                                    // with no error.
                                    cleverTapTracker.client?.pushEvent(registrationEvents.message, hashMap)
                                }
                            }
                        }
                        1 -> {
                            if (cleverTapModule.isEnable) {
                                val permissionEvents = if (enums is PermissionEvents) enums else null
                                if (permissionEvents != null && permissionEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(permissionEvents.message, hashMap)
                                }
                            }
                        }
                        2 -> {
                            if (cleverTapModule.isEnable) {
                                val onBoardingEvents = if (enums is OnBoardingEvents) enums else null
                                if (onBoardingEvents != null && onBoardingEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(onBoardingEvents.message, hashMap)
                                }
                            }
                        }
                        3 -> {
                            if (cleverTapModule.isEnable) {
                                val navigationEvents = if (enums is NavigationEvents) enums else null
                                if (navigationEvents != null && navigationEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(navigationEvents.message, hashMap)
                                }
                            }
                        }
                        4 -> {
                            if (cleverTapModule.isEnable) {
                                val membershipEvents = if (enums is MembershipEvents) enums else null
                                if (membershipEvents != null && membershipEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(membershipEvents.message, hashMap)
                                }
                            }
                        }
                        5 -> {
                            if (cleverTapModule.isEnable) {
                                val tripEvents = if (enums is TripEvents) enums else null
                                if (tripEvents != null && tripEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(tripEvents.message, hashMap)
                                }
                            }
                        }
                        6 -> {
                            if (cleverTapModule.isEnable) {
                                val insightEvents = if (enums is InsightEvents) enums else null
                                if (insightEvents != null && insightEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(insightEvents.message, hashMap)
                                }
                            }
                        }
                        7 -> {
                            if (cleverTapModule.isEnable) {
                                val alertEvents = if (enums is AlertEvents) enums else null
                                if (alertEvents != null && alertEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(alertEvents.message, hashMap)
                                }
                            }
                        }
                        8 -> {
                            if (cleverTapModule.isEnable) {
                                val buddyEvents = if (enums is BuddyEvents) enums else null
                                if (buddyEvents != null && buddyEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(buddyEvents.message, hashMap)
                                }
                            }
                        }
                        // The when checks values, not positions, so listing 10 before 9 changes
                        // nothing.
                        10 -> {
                            if (cleverTapModule.isEnable) {
                                val profileEvents = if (enums is ProfileEvents) enums else null
                                if (profileEvents != null && profileEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(profileEvents.message, hashMap)
                                }
                            }
                        }
                        9 -> {
                            if (cleverTapModule.isEnable) {
                                val userEvents = if (enums is UserEvents) enums else null
                                if (userEvents != null && userEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(userEvents.message, hashMap)
                                }
                            }
                        }
                        11 -> {
                            if (cleverTapModule.isEnable) {
                                val checkInEvents = if (enums is CheckInEvents) enums else null
                                if (checkInEvents != null && checkInEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(checkInEvents.message, hashMap)
                                }
                            }
                        }
                        12 -> {
                            if (cleverTapModule.isEnable) {
                                val sOSCardEvents = if (enums is SOSCardEvents) enums else null
                                if (sOSCardEvents != null && sOSCardEvents.isEnable) {
                                    cleverTapTracker.client?.pushEvent(sOSCardEvents.message, hashMap)
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                // The callback passed as arg4 goes to whichever main-thread task is posted at the
                // end: the empty-result task or the PDF task.
                val reportViewModel: ReportViewModel = arg1 as ReportViewModel
                val filterModel: FilterModel = arg2 as FilterModel
                val fragmentActivity: FragmentActivity = arg3 as FragmentActivity
                val reportPdfInterface = arg4 as ByteValueBuilderA
                // Both report lists are replaced with fresh lists, so pages from an earlier run
                // are dropped before the new pages are added below.
                reportViewModel.pdfSepResponses = ArrayList()
                reportViewModel.reportEntries = ArrayList()
                // Only for SD users, the name list is refilled from the database. The summary row
                // later joins these names into the supervising parent field, so this must run
                // before the CSV loop.
                if (filterModel.userType == FilterModel.UserType.SD) {
                    filterModel.allLocalNameArrayList.clear()
                    filterModel.allLocalNameArrayList.addAll(App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByUser(App.getUserId()) as ArrayList<TeenDriverModel>)
                }
                // SR users see trips paired with the selected student driver. Everyone else sees
                // trips they own. This list feeds only the PDF pages. The CSV rows come from the
                // separate practice trip list.
                val allTrips = if (filterModel.userType == FilterModel.UserType.SR)
                    App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByPair(App.getUserId(), filterModel.selectedStudentDriverId)
                else
                    App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByOwner(App.getUserId())
                val allPracticeTrips = App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsBySource(App.getUserId())
                // With neither trips nor practice trips, the CSV file is left untouched and no PDF
                // pages are built. Instead, task type 27 is posted with the callback on the main
                // looper.
                if (allTrips.isEmpty() && allPracticeTrips.isEmpty()) {
                    Handler(Looper.getMainLooper()).post(RefreshBuddyListTask(reportPdfInterface, 27))
                    return
                }

                val contextWrapper = ContextWrapper(App.instance)
                // The file name depends on the user type. An SR user gets the student driver's
                // name, an SD user gets their own name, and any other type gets the bare name.
                val string2: String = if (filterModel.userType == FilterModel.UserType.SR) {
                    StringUtils2.concat(filterModel.selectedStudentDriverName, " Driving Practice Log.csv")
                } else if (filterModel.userType == FilterModel.UserType.SD) {
                    StringUtils2.concat(App.getUserName(), " Driving Practice Log.csv")
                } else {
                    "Driving Practice Log.csv"
                }

                val file2 = File(StringUtils.join(contextWrapper.filesDir.path, File.separator, string2))
                // Any old file of the same name is deleted first. Rows are only ever appended
                // below, so without this a rerun would add its rows after the previous log.
                if (file2.exists()) {
                    file2.delete()
                }

                // Each practice trip becomes one CSV row, built field by field and appended at the
                // end of the loop body.
                var i3 = 0
                val size3 = allPracticeTrips.size
                while (i3 < size3) {
                    val newMyTripsSDSRCSVResponse3 = MyTripsSDSRCSVResponse()
                    val latestMyTripOtozenResponse3 = allPracticeTrips[i3]
                    val tripViewState2 = AppUtils.getTripViewState(latestMyTripOtozenResponse3)
                    // Start and end times are reformatted from "yyyy-MM-dd HH:mm:ss". For example,
                    // a start of "2020-03-04 15:05:00" gives a date of "3/4/20".
                    newMyTripsSDSRCSVResponse3.date = AppUtils.parseTime(latestMyTripOtozenResponse3.tripStartTime, "yyyy-MM-dd HH:mm:ss", "M/d/yy")
                    newMyTripsSDSRCSVResponse3.timePeriod = StringUtils.join(
                        AppUtils.parseTime(latestMyTripOtozenResponse3.tripStartTime, "yyyy-MM-dd HH:mm:ss", "h:mm"),
                        " - ",
                        AppUtils.parseTime(latestMyTripOtozenResponse3.tripEndTime, "yyyy-MM-dd HH:mm:ss", "h:mm a")
                    )
                    // The duration is divided by 60 and then rounded. With a duration of 600 the
                    // column reads "10".
                    newMyTripsSDSRCSVResponse3.mins = java.lang.String.valueOf(Math.round((latestMyTripOtozenResponse3.duration / 60).toDouble()))
                    newMyTripsSDSRCSVResponse3.miles = java.lang.String.valueOf(AppUtils.getDistanceInUnits(latestMyTripOtozenResponse3.distance))
                    // The Day/Night column stays blank when the driving mode is empty or "0".
                    // Otherwise the trip's day-time flag picks the word. The mode must not be
                    // null, or the !! throws.
                    if (latestMyTripOtozenResponse3.drivingModeType!!.isEmpty() || latestMyTripOtozenResponse3.drivingModeType == "0") {
                        newMyTripsSDSRCSVResponse3.dayNight = ""
                    } else if (latestMyTripOtozenResponse3.isDayTime) {
                        newMyTripsSDSRCSVResponse3.dayNight = "Day"
                    } else {
                        newMyTripsSDSRCSVResponse3.dayNight = "Night"
                    }
                    // Under full restriction, both address columns are blanked and no location
                    // lookup is done.
                    if (tripViewState2 == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                        newMyTripsSDSRCSVResponse3.startLocationAddress = ""
                        newMyTripsSDSRCSVResponse3.endLocationAddress = ""
                    } else {
                        val latestMyTripUnits2 = latestMyTripOtozenResponse3.tripStartResponse
                        // When the location type is null or "6", the display name is left as it
                        // already was. Otherwise it is rebuilt from the saved name, from a
                        // buddy-based label, or from a plain location label. The trip unit object
                        // itself is changed, not a copy made here.
                        if (latestMyTripUnits2!!.locationType != null && !latestMyTripUnits2.locationType.equals("6", ignoreCase = true)) {
                            if (latestMyTripUnits2.locationType.equals("5", ignoreCase = true)) {
                                latestMyTripUnits2.buddyProfile = ""
                                latestMyTripUnits2.displayLocationName = latestMyTripUnits2.savedLocationName
                            } else if (latestMyTripUnits2.userBuddyId!!.isNotEmpty()) {
                                latestMyTripUnits2.displayLocationName = StringUtils.join(
                                    AppUtils.getBuddyNameOrUnknown(latestMyTripUnits2.userBuddyId),
                                    "'s ",
                                    AppUtils.getLocationTypeName(latestMyTripUnits2.locationType)
                                )
                                latestMyTripUnits2.buddyProfile = AppUtils.getBuddyProfilePic(latestMyTripUnits2.userBuddyId)
                            } else {
                                latestMyTripUnits2.buddyProfile = ""
                                latestMyTripUnits2.displayLocationName = AppUtils.getLocationLabel(latestMyTripUnits2.locationType, "")
                            }
                        }

                        // A non-empty display name wins. Otherwise the raw address is used with
                        // its last comma part removed, so "12 Main St, Springfield, USA" becomes
                        // "12 Main St, Springfield". An address with no comma becomes empty.
                        // Quotes keep any inner commas inside one CSV column.
                        if (latestMyTripUnits2.displayLocationName != null && latestMyTripUnits2.displayLocationName!!.isNotEmpty()) {
                            newMyTripsSDSRCSVResponse3.startLocationAddress = StringUtils2.surround("\"", latestMyTripUnits2.displayLocationName, "\"")
                        } else if (latestMyTripOtozenResponse3.startLocationAddress.isNotEmpty() && latestMyTripOtozenResponse3.startLocationAddress.split(",").isNotEmpty()) {
                            // Drop the last comma-separated part of the address
                            val split11 = latestMyTripOtozenResponse3.startLocationAddress.split(",")
                            newMyTripsSDSRCSVResponse3.startLocationAddress = StringUtils2.surround("\"", split11.subList(0, split11.size - 1).joinToString(","), "\"")
                        }

                        // The end location follows the same rules as the start, except that the
                        // buddy profile field is not touched here.
                        val latestMyTripUnits3 = latestMyTripOtozenResponse3.tripEndResponse
                        if (latestMyTripUnits3!!.locationType != null && !latestMyTripUnits3.locationType.equals("6", ignoreCase = true)) {
                            if (latestMyTripUnits3.locationType.equals("5", ignoreCase = true)) {
                                latestMyTripUnits3.displayLocationName = latestMyTripUnits3.savedLocationName
                            } else if (latestMyTripUnits3.userBuddyId!!.isNotEmpty()) {
                                latestMyTripUnits3.displayLocationName = StringUtils.join(
                                    AppUtils.getBuddyNameOrUnknown(latestMyTripUnits3.userBuddyId),
                                    "'s ",
                                    AppUtils.getLocationTypeName(latestMyTripUnits3.locationType)
                                )
                            } else {
                                latestMyTripUnits3.displayLocationName = AppUtils.getLocationLabel(latestMyTripUnits3.locationType, "")
                            }
                        }

                        // As with the start, a display name is preferred, and otherwise the
                        // address loses its last comma-separated part and is quoted.
                        if (latestMyTripUnits3.displayLocationName != null && latestMyTripUnits3.displayLocationName!!.isNotEmpty()) {
                            newMyTripsSDSRCSVResponse3.endLocationAddress = StringUtils2.surround("\"", latestMyTripUnits3.displayLocationName, "\"")
                        } else if (latestMyTripOtozenResponse3.endLocationAddress.isNotEmpty() && latestMyTripOtozenResponse3.endLocationAddress.split(",").isNotEmpty()) {
                            val split12 = latestMyTripOtozenResponse3.endLocationAddress.split(",")
                            newMyTripsSDSRCSVResponse3.endLocationAddress = StringUtils2.surround("\"", split12.subList(0, split12.size - 1).joinToString(","), "\"")
                        }
                    }

                    // Roles come from the trip's user type. "0" gives Driver, except with driving
                    // mode "2", which gives Student Driver. "1" gives Rider, "2" gives Supervising
                    // Rider, "3" gives Student Driver, and anything else is blank.
                    newMyTripsSDSRCSVResponse3.role = if (latestMyTripOtozenResponse3.userType == "0" && latestMyTripOtozenResponse3.drivingModeType == "2") {
                        "Student Driver"
                    } else if (latestMyTripOtozenResponse3.userType == "0") {
                        "Driver"
                    } else if (latestMyTripOtozenResponse3.userType == "1") {
                        "Rider"
                    } else if (latestMyTripOtozenResponse3.userType == "2") {
                        "Supervising Rider"
                    } else if (latestMyTripOtozenResponse3.userType == "3") {
                        "Student Driver"
                    } else {
                        ""
                    }

                    var skillsString3 = ""
                    // Each weather entry is looked up in the app's weather list by equality.
                    // Matches contribute their short names joined with ", ", and entries with no
                    // match are skipped.
                    for (latestMoEngageWeatherTypeUnits3 in latestMyTripOtozenResponse3.weatherList) {
                        val weatherIndex = App.getWeatherTypes().indexOf(latestMoEngageWeatherTypeUnits3)
                        if (weatherIndex != -1) {
                            val latestMoEngageWeatherTypeUnits4 = App.getWeatherTypes()[weatherIndex]
                            skillsString3 = if (skillsString3.isEmpty()) {
                                latestMoEngageWeatherTypeUnits4.shortName
                            } else {
                                StringUtils.join(skillsString3, ", ", latestMoEngageWeatherTypeUnits4.shortName)
                            }
                        }
                    }
                    newMyTripsSDSRCSVResponse3.weather = StringUtils2.surround("\"", skillsString3, "\"")

                    skillsString3 = ""
                    // The same variable is reused for road types, which are matched and joined the
                    // same way as weather.
                    for (roadTypeUnit in latestMyTripOtozenResponse3.roadList) {
                        val roadIndex = App.getRoadTypes().indexOf(roadTypeUnit)
                        if (roadIndex != -1) {
                            val roadTypeUnit2 = App.getRoadTypes()[roadIndex]
                            skillsString3 = if (skillsString3.isEmpty()) {
                                roadTypeUnit2.shortName
                            } else {
                                StringUtils.join(skillsString3, ", ", roadTypeUnit2.shortName)
                            }
                        }
                    }
                    newMyTripsSDSRCSVResponse3.roadType = StringUtils2.surround("\"", skillsString3, "\"")

                    skillsString3 = ""
                    // Skills are joined by their type values with a bare comma and no lookup, so
                    // types 2 and 5 give "2,5" inside quotes.
                    for (driverSkillUnits in latestMyTripOtozenResponse3.skillList) {
                        if (skillsString3.isEmpty()) {
                            skillsString3 = driverSkillUnits.type.toString()
                        } else {
                            skillsString3 += "," + driverSkillUnits.type
                        }
                    }
                    newMyTripsSDSRCSVResponse3.skills = StringUtils2.surround("\"", skillsString3, "\"")

                    // For SR users, the parent column is the current user. For others it is the
                    // parent name stored on the trip.
                    if (filterModel.userType == FilterModel.UserType.SR) {
                        newMyTripsSDSRCSVResponse3.parent = App.getUserName()
                    } else {
                        newMyTripsSDSRCSVResponse3.parent = latestMyTripOtozenResponse3.teenParentUserName
                    }

                    // The first row carries the report summary
                    if (i3 == 0) {
                        // Totals come from the filter, not from summing these rows, so they
                        // reflect whatever the filter computed beforehand.
                        newMyTripsSDSRCSVResponse3.totalDrivingTime = StringUtils2.surround("\"Total Driving Time: ", AppUtils.formatMinutesHours(filterModel.totalDuration.toString()), " \"")
                        newMyTripsSDSRCSVResponse3.totalNightDrivingTime = StringUtils2.surround("\"Total Night Driving Time: ", AppUtils.formatMinutesHours(filterModel.totalNightDuration.toString()), "\"")

                        var skillsString21: String
                        var skillsString22 = ""
                        // On the summary row, an SR user shows the selected student and themselves
                        // as parent. An SD user shows themselves and every name from the refilled
                        // list, joined with ",\n". Other users get empty student and parent names.
                        if (filterModel.userType == FilterModel.UserType.SR) {
                            skillsString21 = filterModel.selectedStudentDriverName
                            skillsString22 = App.getUserName()
                        } else if (filterModel.userType == FilterModel.UserType.SD) {
                            skillsString21 = App.getUserName()
                            for (userModel in filterModel.allLocalNameArrayList) {
                                skillsString22 = if (skillsString22.isEmpty()) {
                                    userModel.name!!
                                } else {
                                    StringUtils.join(skillsString22, ",\n", userModel.name)
                                }
                            }
                        } else {
                            skillsString21 = ""
                        }

                        newMyTripsSDSRCSVResponse3.studentDriver = StringUtils2.surround("\"Student Driver: ", skillsString21, "\"")
                        newMyTripsSDSRCSVResponse3.supervisingParent = StringUtils2.surround("\"Supervising Parent: ", skillsString22, "\"")
                    }

                    // Only the last row asks for a signature. With one practice trip, that row is
                    // both the summary row and the signature row.
                    if (i3 == allPracticeTrips.size - 1) {
                        newMyTripsSDSRCSVResponse3.isNeedToAddSignature = true
                    }

                    // Locking on the logger's class object keeps this append from interleaving
                    // with any other code that locks the same object.
                    synchronized(AppLogger::class.java) {
                        val contextWrapper3 = ContextWrapper(App.instance)
                        var fileName3 = string2
                        // If the file name is empty, the row falls back to "mytrips.csv".
                        if (string2.isEmpty()) {
                            fileName3 = "mytrips.csv"
                        }
                        val file3 = File("${contextWrapper3.filesDir.absolutePath}${File.separator}$fileName3")
                        if (!file3.exists()) {
                            // A failure to create the file is only printed, and the append is
                            // still attempted.
                            try {
                                file3.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        AppLogger.appendToCsv(file3, newMyTripsSDSRCSVResponse3)
                    }
                    i3++
                }

                // Split the trips into PDF pages of 18 trips each
                val arrayList7 = ArrayList<MyTripOtozenResponse>()
                // Trips are counted from 1. Every 18th trip closes a page that holds the buffered
                // trips plus itself, and the last trip closes whatever remains. For 40 trips this
                // gives pages of 18, 18 and 4, while 36 trips give exactly two pages and no empty
                // page.
                i3 = 1
                val size5 = allTrips.size
                // With no trips at all, the loop is skipped and no pages are added, yet the PDF
                // task is still posted below.
                if (i3 <= size5) {
                    while (true) {
                        if (i3 % 18 == 0) {
                            val pdfSepResponse2 = PdfSepResponse()
                            pdfSepResponse2.myTripOtozenResponsesArrayList.clear()
                            pdfSepResponse2.myTripOtozenResponsesArrayList.addAll(arrayList7)
                            // The buffer is copied into the page before it is cleared, so clearing
                            // it does not empty the page just stored.
                            pdfSepResponse2.myTripOtozenResponsesArrayList.add(allTrips[i3 - 1])
                            reportViewModel.pdfSepResponses.add(pdfSepResponse2)
                            arrayList7.clear()
                        } else if (i3 == allTrips.size) {
                            val pdfSepResponse2 = PdfSepResponse()
                            pdfSepResponse2.myTripOtozenResponsesArrayList.clear()
                            pdfSepResponse2.myTripOtozenResponsesArrayList.addAll(arrayList7)
                            pdfSepResponse2.myTripOtozenResponsesArrayList.add(allTrips[i3 - 1])
                            reportViewModel.pdfSepResponses.add(pdfSepResponse2)
                        } else {
                            arrayList7.add(allTrips[i3 - 1])
                        }
                        // This break is the only exit, so the loop ends exactly at the last trip.
                        if (i3 == size5) {
                            break
                        }
                        i3++
                    }
                }

                // The page list and all inputs go to task type 1 on the main looper, which runs it
                // after the CSV has been fully written on the current thread.
                Handler(Looper.getMainLooper()).post(PdfReportTask(allTrips, reportViewModel, filterModel, fragmentActivity, reportPdfInterface, 1))
            }
        }
    }
}
