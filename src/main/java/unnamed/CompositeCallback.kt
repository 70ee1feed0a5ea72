/*
 * Acts as one object that can fill several unrelated callback and view roles, and each method
 * reads the single untyped target and casts it to the type its role needs. The data-loaded
 * callback refreshes an insights detail screen, and the info-window provider builds the text for a
 * reminder marker. A few setters pass calls on to map UI settings, and the permission callback
 * opens the image picker. The completable observer only reacts to errors. Because every role
 * shares one target, an instance works only for the role that matches the object it was built
 * with, and any other call throws at its cast.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.InsightsDetailFragment
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.gallerycamera.GalleryCameraPhotoHandler
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import retrofit2.HttpException
import java.util.LinkedHashSet
import androidx.viewbinding.ViewBinding

class CompositeCallback : DataLoadedCallback, InfoWindowProvider, io.reactivex.CompletableObserver,
    ViewBinding, PermissionListener {

    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * A function value is stored as the target like any other object.
     */
    constructor(produceNewData: Function1<*, *>) {
        target = produceNewData
    }

    /**
     * Leaves target null, so every casting method throws until target is assigned.
     */
    constructor()

    /**
     * A fragment with no buddyData renders its trips, and one with buddyData renders its
     * notifications. Within each branch the weekly flag chooses between a date-range header and a
     * list of streak dates. The adapter gets the list as it is and is told that the whole set
     * changed.
     */
    override fun onDataLoaded() {
        val fragment = target as InsightsDetailFragment
        // Stays empty unless the weekly report has a non-null end date, so the range can end in an
        // empty string.
        var endDate = ""
        if (fragment.buddyData == null) {
            // Rendering below goes on with whatever fragment.trips holds once loadTrips() returns.
            if (fragment.trips.isEmpty()) {
                fragment.loadTrips()
            }
            if (fragment.isWeeklyTrips) {
                val adapter = fragment.weeklyTripsAdapter
                if (adapter != null) {
                    adapter.items = fragment.trips
                    adapter.notifyDataSetChanged()
                }
                val report = fragment.weeklyReport
                val dates: List<String>
                if (report != null) {
                    // A missing start becomes an empty string, so a report with a start and no end
                    // gives listOf(start, "").
                    val startDate = report.startDate ?: ""
                    val endReport = fragment.weeklyReport
                    if (endReport != null) {
                        val end = endReport.endDate
                        if (end != null) {
                            endDate = end
                        }
                    }
                    dates = listOf(startDate, endDate)
                } else {
                    dates = emptyList()
                }
                (fragment.binding?.tvDateRange as TextView?)?.text = formatDateRange(dates, false)
                (fragment.binding?.tvTripCount as TextView?)?.text = "Total Weekly Trips: " + fragment.trips.size
            } else {
                val adapter = fragment.streakTripsAdapter
                if (adapter != null) {
                    adapter.items = fragment.trips
                    adapter.notifyDataSetChanged()
                }
                // Each trip adds its local start time in list order, and the cast expects every
                // item to be a MyTripOtozenResponse.
                val dates = fragment.trips.map { (it as MyTripOtozenResponse).tripStartTimeLocal }
                fragment.showStreakDates(dates)
                (fragment.binding?.tvTripCount as TextView?)?.text = "Trips in This Streak: " + fragment.trips.size
            }
        } else {
            val adapter = fragment.notificationsAdapter
            if (adapter != null) {
                adapter.items = fragment.notifications
                adapter.notifyDataSetChanged()
            }
            if (fragment.isWeeklyNotifications) {
                val report = fragment.weeklyReport
                val dates: List<String?>
                if (report != null) {
                    val startDate = report.startDate ?: ""
                    val endReport = fragment.weeklyReport
                    if (endReport != null) {
                        val end = endReport.endDate
                        if (end != null) {
                            endDate = end
                        }
                    }
                    dates = listOf(startDate, endDate)
                } else if (fragment.notifications.isEmpty()) {
                    dates = emptyList<String>()
                } else {
                    // With no weekly report, the range runs from the first notification's date to
                    // the last one's, each converted from UTC to a local yyyy-MM-dd. A single
                    // notification gives a one-item range.
                    val range = arrayListOf(
                        AppUtils.changeDateFormat(
                            AppUtils.utcToLocal(
                                (fragment.notifications.first() as PastTripNotificationClass).createdAt,
                                "yyyy-MM-dd HH:mm:ss"
                            ), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                        )
                    )
                    if (fragment.notifications.size > 1) {
                        range.add(
                            AppUtils.changeDateFormat(
                                AppUtils.utcToLocal(
                                    (fragment.notifications.last() as PastTripNotificationClass).createdAt,
                                    "yyyy-MM-dd HH:mm:ss"
                                ), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                            )
                        )
                    }
                    dates = range
                }
                (fragment.binding?.tvDateRange as TextView?)?.text = formatDateRange(dates, false)
                (fragment.binding?.tvTripCount as TextView?)?.text = "Total Weekly Trips: " + fragment.notifications.size
            } else {
                // Each createdAt is turned from UTC into a local yyyy-MM-dd day and a null result
                // is dropped, so the streak can show fewer dates than the count shown below it.
                val dates = ArrayList<String>()
                for (notification in fragment.notifications) {
                    val date = AppUtils.changeDateFormat(
                        AppUtils.utcToLocal((notification as PastTripNotificationClass).createdAt, "yyyy-MM-dd HH:mm:ss"),
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                    )
                    if (date != null) {
                        dates.add(date)
                    }
                }
                fragment.showStreakDates(dates)
                (fragment.binding?.tvTripCount as TextView?)?.text = "Trips in This Streak: " + fragment.notifications.size
            }
        }
        // Posting to the main looper runs the expand task in a later message, after this method
        // and its text and adapter updates have finished.
        Handler(Looper.getMainLooper()).post(InsightsDetailExpandTask(fragment))
    }

    /**
     * Nothing is kept from the subscription, and the empty onComplete below ignores success too,
     * so only onError reacts.
     */
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
    }

    /**
     * Inflates a new view for each call and uses the marker title as a decimal index into the
     * fragment's reminder list.
     */
    override fun getInfoWindow(marker: com.google.android.gms.maps.model.Marker): View {
        val fragment = target as RemindersMapFragment
        val inflater = LayoutInflater.from(App.instance)
        val v = inflater.inflate(R.layout.marker_info_window, null, false)
        try {
            // A non-numeric title is caught below and returns the view with its layout text, but
            // an index outside the list is not caught.
            val location = fragment.reminderList[Integer.parseInt(marker.getTitle())] as LocationReminderClass
            val title = AppUtils.getLocationLabel(location, false)

            val txtTitle = v.findViewById<TextView>(R.id.txtTitle)
            var msg: String
            // An arriving time of 1 gives "1 min from Home" and 5 gives "5 mins from Home".
            msg =
                if (location.arrivingReminderTime == 1) {
                    " min" + " from "
                } else {
                    " mins from "
                }

            if (location.multipleReminderList.isEmpty()) {
                // Type 1 shows minutes before arriving at the place, and any other type shows the
                // departing label.
                if (location.reminderType == 1) {
                    txtTitle.text = location.arrivingReminderTime.toString() + msg + title
                } else {
                    txtTitle.text = fragment.getString(R.string.departing_from) + " " + title
                }
            } else {

                val builder = java.lang.StringBuilder()
                if (location.reminderType == 1) {
                    builder.append(location.arrivingReminderTime)
                    builder.append(msg)
                    builder.append(" ")
                    builder.append(title)
                } else {
                    builder.append(fragment.getString(R.string.departing_from))
                    builder.append(" ")
                    builder.append(title)
                }

                // Each extra reminder goes on its own line under the main text.
                for (i in 0 until location.multipleReminderList.size) {
                    builder.append("\n")
                    builder.append(location.multipleReminderList[i])
                }
                txtTitle.text = builder

            }
            // The font is set only after the title parsed, whichever branch built the text.
            txtTitle.typeface = FontLoader.load(R.font.manrope_semibold, App.instance)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return v
    }

    override fun onComplete() {
    }

    /**
     * The binding root is the target itself, so this role needs a LinearLayout target.
     */
    override fun getRoot(): View = target as LinearLayout

    /**
     * This setter and the ones below pass the call to the map UiSettings held as target.
     */
    fun setAllGesturesEnabled(enabled: Boolean) {
        (target as UiSettings).setAllGesturesEnabled(enabled)
    }

    fun disableMapToolbar() {
        (target as UiSettings).isMapToolbarEnabled = false
    }

    fun setScrollGesturesEnabled(enabled: Boolean) {
        (target as UiSettings).setScrollGesturesEnabled(enabled)
    }

    fun setScrollGesturesEnabledDuringRotateOrZoom(enabled: Boolean) {
        (target as UiSettings).setScrollGesturesEnabledDuringRotateOrZoom(enabled)
    }

    fun setZoomGesturesEnabled(enabled: Boolean) {
        (target as UiSettings).setZoomGesturesEnabled(enabled)
    }

    override fun onError(e: Throwable) {
        // Shows the error through the app's message helper and uses a fixed fallback when the
        // throwable has no message.
        com.bellezo.app.helper.MessageHelper.show(1, null, e.localizedMessage ?: "Unknown error")
    }

    override fun onPermissionsGranted() {
        // Asks the system picker for an image from external storage and launches it through the
        // handler's gallery launcher.
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        (target as GalleryCameraPhotoHandler).galleryLauncher.launch(intent)
    }

    companion object {
        @JvmField
        var sharedInstance: CompositeCallback? = null
    }
}
