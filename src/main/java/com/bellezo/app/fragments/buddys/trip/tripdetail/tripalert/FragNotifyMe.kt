/*
 * Shows and edits the alerts the user gets about one buddy: trip start and end, speeding, phone
 * use, and arrivals at the fixed places (home, work, school, activity) of both the user and the
 * buddy, plus extra local places. onCreateView resets the views and wires click listeners.
 * refreshData loads settings through ApiClient into SpotlightTripAlertCallback. refreshPlaceRows
 * draws every section from buddyData. EventBus events arrive between onAttach and onDetach and
 * only trigger a redraw while lnrBuddyView is visible, so that view's visibility also records
 * whether a first load has happened. buddyData and binding are shared by almost every method, and
 * binding is null outside the view's lifetime.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.eventbus.messages.BuddyIsAdded
import com.bellezo.app.eventbus.messages.NewLocationAddedSharedData
import com.bellezo.app.eventbus.messages.RefreshBuddy
import com.bellezo.app.eventbus.messages.RefreshBuddyDetailFromPullModel
import com.bellezo.app.eventbus.messages.RefreshBuddyName
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant.AppsFlyScreenTypes
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.Constant.SpotLightTypes

import java.util.ArrayList
import java.util.Collections
import java.util.Date

import org.greenrobot.eventbus.ThreadMode

import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule

import unnamed.PrefsHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.CleverTapTracker as Analytics
import unnamed.AppsFlyScreenAction
import unnamed.AppUtils
import unnamed.TextFormatter
import unnamed.AlertDialogBuilder
import unnamed.BaseFragment
import io.reactivex.schedulers.Schedulers
import unnamed.NotifyMeClickListener
import unnamed.CheerActionHandler
import unnamed.EventBusHelper
import unnamed.BaseDialogFragment
import unnamed.TripAlertCallback
import unnamed.CrashlyticsTaskHolder
import unnamed.TripAlertSpotlightTask
import unnamed.LocalLocationBuddyAdapter
import unnamed.SpotlightTripAlertCallback
import unnamed.ApiClient
import unnamed.SwipeRefreshHandler
import unnamed.NotifyMeBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AddressRequest
import io.reactivex.Completable

class FragNotifyMe : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Event handlers and refresh methods can run
     * while it is null, so each use first checks it for null.
     */
    var binding: NotifyMeBinding? = null
    /**
     * Must be set before onCreateView runs, or the hosting Activity is finished. RefreshBuddyName
     * replaces the whole object. RefreshBuddyDetailFromPullModel only patches some of its fields
     * in place.
     */
    var buddyData: GetBuddyData? = null

    /** The speeding alert sheet while it is shown, so that saved settings are shown on it. */
    val alertHolder: SpeedAlertHolder?
        get() = childFragmentManager.findFragmentByTag(SpeedingAlertBottomSheet::class.java.name)?.let { SpeedAlertHolder(it) }
    /**
     * Rebuilt on every bindMyLocalData call: the untyped locations first, then one trailing entry
     * with locationId "-1" that stands for the add-a-place row.
     */
    val locationList = ArrayList<LocationClassResponse>()
    /**
     * Read by showPlaceNotifyDialog. The analytics event is pushed on each dialog request while
     * this stays false.
     */
    var cleverTapLogged: Boolean = false

    var isPendingRefresh = false

    /**
     * Created in onCreateView. While it is null, bindMyLocalData still rebuilds locationList but
     * skips updating the adapter.
     */
    var placesAdapter: LocalLocationBuddyAdapter? = null
    var tripDetailActivity: ActTripDetail? = null

    /**
     * One shared instance, handed to every nearby-notification dialog that showPlaceNotifyDialog
     * creates.
     */
    val listener = TripAlertCallback(this, 2)

    /**
     * The buddy-added, buddy-refresh and new-location handlers share one gate. They only reload
     * when the view exists, the fragment is attached and the buddy view is already visible. In
     * that state refreshData(false, false) takes its second branch and fetches without a loader or
     * spotlight. Events that arrive before the first load are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(buddyIsAdded: BuddyIsAdded?) {
        if (binding != null && activity != null && isAdded && binding!!.lnrBuddyView.visibility == View.VISIBLE) {
            refreshData(isShowProgressBar = false, showSpotlight = false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshBuddy: RefreshBuddy?) {
        if (binding != null && activity != null && isAdded && binding!!.lnrBuddyView.visibility == View.VISIBLE) {
            refreshData(isShowProgressBar = false, showSpotlight = false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(newLocationAddedSharedData: NewLocationAddedSharedData?) {
        if (binding != null && activity != null && isAdded && binding!!.lnrBuddyView.visibility == View.VISIBLE) {
            refreshData(isShowProgressBar = false, showSpotlight = false)
        }
    }

    /**
     * Unlike the other handlers, this one does not fetch from the server. It only redraws from the
     * buddy object carried in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshBuddyName: RefreshBuddyName) {
        // A null payload keeps the current buddyData, so the redraw below still runs with the old
        // data.
        if (refreshBuddyName.getBuddyData != null) {
            this.buddyData = refreshBuddyName.getBuddyData
        }
        if (binding != null && activity != null && isAdded && binding!!.lnrBuddyView.visibility == View.VISIBLE) {
            refreshPlaceRows()
        }
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread. That is why the redraw
     * below is posted to the main looper instead of touching views directly.
     */
    @Subscribe
    fun onEvent(refreshBuddyDetailFromPullModel: RefreshBuddyDetailFromPullModel?) {
        // The event applies only to the buddy shown here. Ids are compared ignoring case, and the
        // event is ignored until the buddy view is visible.
        if (buddyData != null && refreshBuddyDetailFromPullModel != null &&
            refreshBuddyDetailFromPullModel.buddyId.equals(
                buddyData!!.buddyId,
                ignoreCase = true
            ) && binding != null && binding!!.lnrBuddyView.visibility == View.VISIBLE
        ) {
            if (buddyData != null) {
                buddyData!!.isPaidUser = refreshBuddyDetailFromPullModel.isPaidUser
            }
            // isPaidUser is always copied, even when empty. These two fields are copied only when
            // non-empty, so an empty value in the event keeps the current one.
            if (refreshBuddyDetailFromPullModel.isAlwaysVisible.isNotEmpty()) {
                if (buddyData != null) {
                    buddyData!!.isAlwaysVisible = refreshBuddyDetailFromPullModel.isAlwaysVisible
                }
            }
            if (refreshBuddyDetailFromPullModel.mainPermissionAlwaysVisibleByBuddy.isNotEmpty()) {
                if (buddyData != null) {
                    buddyData!!.mainPermissionAlwaysVisibleByBuddy =
                        refreshBuddyDetailFromPullModel.mainPermissionAlwaysVisibleByBuddy
                }
            }
            // Runs on the main thread whatever thread delivered the event, because
            // refreshPlaceRows changes views.
            Handler(Looper.getMainLooper()).post {
                refreshPlaceRows()
            }
        }
    }

    /**
     * Draws one of the buddy's fixed place rows. It only ever sets the arrow to selected, so
     * refreshPlaceRows clears all buddy arrows before calling it. The row is shown or hidden
     * depending on permission and on the place's isShared and isAdded flags.
     */
    fun bindBuddyPlaceRow(
        row: View,
        icon: ImageView,
        arrow: ImageView,
        label: TextView,
        place: SelectedPlaceData,
    ) {
        // The click path in showMissingAddressDialog reads this tag back as SelectedPlaceData.
        // Rows that are never bound keep the null tag set in onCreateView, so clicks on them do
        // nothing.
        row.tag = place

        // If location permission is available
        if (hasLocationPermission()) {
            // With permission, only places whose isShared is "1" are shown, labelled with their
            // arrival text. Any other value, empty included, hides the row.
            if (place.isShared.equals("1", ignoreCase = true)) {
                // Buddy shares this place
                icon.isSelected = true
                val arrivalText = App.getArrivalText(place)
                label.text = arrivalText
                // An empty arrival text leaves the arrow in whatever state refreshPlaceRows reset
                // it to, which is unselected.
                if (arrivalText!!.isNotEmpty()) {
                    arrow.isSelected = true
                }
                row.visibility = View.VISIBLE
            } else {
                label.text = "Unknown"
                icon.isSelected = false
                row.visibility = View.GONE
            }

            // Permission not granted
        } else {
            // Without permission, isShared is ignored. For example, a place with isAdded "1" or ""
            // stays visible with the not-allowed label, and only isAdded "0" hides it.
            label.text = App.instance?.resources?.getString(R.string.not_allowed)
            icon.isSelected = false

            // show the row only if the place has been added
            row.visibility =
                if (!place.isAdded.equals("0", ignoreCase = true)) View.VISIBLE else View.GONE

        }
    }

    /**
     * Draws one of the user's own fixed place rows. Unlike bindBuddyPlaceRow, it never changes the
     * row's visibility. It only sets the tag, the icon, the arrow and the label.
     */
    fun bindMyPlaceRow(
        row: View,
        icon: ImageView,
        arrow: ImageView,
        label: TextView,
        place: SelectedPlaceData,
    ) {
        row.tag = place

        // A place counts as set up only when isAdded is "1". Any other value gives an empty label
        // and an unselected icon.
        if (hasLocationPermission()) {
            if (place.isAdded.equals("1", ignoreCase = true)) {
                icon.isSelected = true
                val arrivalText = App.getArrivalText(place)
                label.text = arrivalText
                if (arrivalText!!.isNotEmpty()) {
                    arrow.isSelected = true
                }
            } else {
                label.text = ""
                icon.isSelected = false
            }
        } else {
            label.text = App.instance?.resources?.getString(R.string.not_allowed)
            icon.isSelected = false
        }
    }

    /**
     * Fills the local-places list and, when result is given, opens the notification dialog for
     * that location. refreshPlaceRows calls it with null, so no dialog appears during a normal
     * redraw.
     */
    fun bindMyLocalData(result: LocationClassResponse?) {
        var myLocalSavedPlacesList: ArrayList<SelectedPlaceData>? = null
        val allPlaces = AppUtils.getUntypedLocations()

        allPlaces.sortWith { a, b -> 0 }
        locationList.clear()
        locationList.addAll(allPlaces)

        // dummy item for "add place" row
        val d = LocationClassResponse()
        // This id marks the extra row that the adapter shows for adding a place. Because it is
        // appended after the real locations, it always comes last.
        d.locationId = "-1"
        d.title = "Add a New Place and Set up"
        locationList.add(d)

        // The saved selections come from tripAlertByMe.myLocalSavedPlacesList of the current
        // buddyData. The adapter's own lists are cleared and refilled in place rather than
        // replaced.
        if (placesAdapter != null) {
            if (buddyData != null && buddyData!!.tripAlertByMe != null) {
                myLocalSavedPlacesList = buddyData!!.tripAlertByMe!!.myLocalSavedPlacesList
            }

            val hasLocationAccess = hasLocationPermission()
            val locations = placesAdapter!!.locations
            locations.clear()
            locations.addAll(locationList)
            val savedPlaces = placesAdapter!!.selectedPlaces
            savedPlaces.clear()
            // The saved places stay empty when buddyData or its tripAlertByMe is null, because the
            // list stays null in that case.
            myLocalSavedPlacesList?.let { savedPlaces.addAll(it) }
            // Without location permission, the adapter is put out of selection mode.
            placesAdapter!!.selectionMode = hasLocationAccess
            placesAdapter!!.notifyDataSetChanged()
        }

        // if the given location is in the list, open the notify dialog for it
        if (result != null) {
            // This probe carries only the id and hasLocationId. indexOf finds an entry through
            // LocationClassResponse.equals. When nothing matches, no dialog is shown.
            val clean = LocationClassResponse()
            clean.locationId = result.locationId
            clean.hasLocationId = true

            val index = locationList.indexOf(clean)
            if (index != -1) {
                val r = locationList[index]
                val s = SelectedPlaceData()
                s.uniqueID = r.locationId
                s.address = r.address
                s.title = r.title
                s.latitude = r.latitude
                s.longitude = r.longitude
                // The place is built from the matched location and opened as one of the user's
                // places. It gets locationType "5", which none of the fixed-row branches in
                // refreshPlaceRows ("1" to "4") handle.
                s.locationType = "5"
                showPlaceNotifyDialog(true, s)
            }
        }
    }

    /**
     * Does nothing when detached or when the push carries a null or empty type.
     */
    fun handlePushNavigation(pushNavigationClass: PushNavigationClass) {
        if (activity != null && isAdded) {
            val type = pushNavigationClass.type
            if (type != null && type.isNotEmpty()) {
                val p = TripAlertCallback(this, 1)
                // The action runs on the io scheduler. CheerActionHandler.onReady then runs on the
                // main thread only after that action completes, with this fragment and the push
                // data.
                val a1 = Completable.fromAction(p).subscribeOn(Schedulers.io())
                val ed = AndroidSchedulers.mainThread()
                a1.observeOn(ed)
                    .subscribe(CheerActionHandler(26, this, pushNavigationClass)::onReady)
            }
        }
    }

    /**
     * The branch depends on lnrBuddyView's visibility. GONE means no load has happened yet: hide
     * the no-buddy view when isBuddy is "1", then fetch. VISIBLE without spotlight just fetches
     * again. VISIBLE with spotlight does not fetch and may only show the spotlight. Nothing
     * happens while binding or buddyData is null.
     */
    fun refreshData(isShowProgressBar: Boolean, showSpotlight: Boolean) {
        val data = buddyData ?: return
        // onCreateView leaves lnrBuddyView GONE, so the first refresh after the view is created
        // always takes this branch.
        if (binding != null && binding!!.lnrBuddyView.visibility == View.GONE) {
            if (data.isBuddy.equals("1", ignoreCase = true)) {
                binding?.lnrNoBuddyView?.visibility = View.GONE
            }
            fetchBuddyNotifySettings(isShowProgressBar, showSpotlight)
            return
        }
        // The spotlight request is not passed on. A refresh of a visible screen never starts the
        // spotlight from the fetch callback.
        if (binding != null && binding!!.lnrBuddyView.visibility == View.VISIBLE && !showSpotlight) {
            fetchBuddyNotifySettings(isShowProgressBar, false)
            return
        }
        // Here the already loaded screen only shows the spotlight. No network request is made.
        if (binding != null && binding!!.lnrBuddyView.visibility == View.VISIBLE && showSpotlight) {
            if (App.getSpotlightType("IS_SHOWN_NOTIFY_ME_SPOTLIGHT") == SpotLightTypes.NONE) {
                // The preference is set to SHOWING before the delayed task runs. A second call
                // within the 500 ms finds a type other than NONE and does not post again.
                PrefsHelper.saveString("IS_SHOWN_NOTIFY_ME_SPOTLIGHT", SpotLightTypes.SHOWING.id)
                AppUtils.keepScreenOn(requireActivity())
                Handler(Looper.getMainLooper()).postDelayed(TripAlertSpotlightTask(this, false, 0), 500L)
            }
        }
    }

    /**
     * Recomputed from buddyData.name on each read, so it follows a buddy object replaced by
     * RefreshBuddyName.
     */
    val buddyFirstName: String
        get() = AppUtils.getFirstName(buddyData?.name)

    /**
     * With no connection it returns without a loader or callback. isRefresh only decides whether
     * the loader is shown. The request runs on the io scheduler, and SpotlightTripAlertCallback
     * gets the result on the main thread, carrying the showSpotlightAfter flag.
     */
    fun fetchBuddyNotifySettings(isRefresh: Boolean, showSpotlightAfter: Boolean) {
        if (!checkConnection()) return

        if (isRefresh) {
            showLoader()
        }

        val request = CommonRequest()
        request.userId = App.getUserId()
        request.userBuddyId = buddyData?.userBuddyId

        // The CommonRequest object is only used to collect the two ids. Its fields are passed to
        // getBuddyTripAlert one by one.
        ApiClient.getInstance()
            .getService()
            .getBuddyTripAlert(request.userId, request.userBuddyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SpotlightTripAlertCallback(this, showSpotlightAfter, 0))
    }

    /**
     * True only for the exact value "1". Null, empty or any other string gives false, which hides
     * the speeding and phone-usage labels in refreshPlaceRows.
     */
    fun isSpeedAlertEnabled(): Boolean {
        return buddyData?.isSpeedAndSpeedLimit?.isNotEmpty() == true && buddyData?.isSpeedAndSpeedLimit == "1"
    }

    /**
     * Returns true when buddy has allowed live location sharing
     * (i.e., locationPermissionStatus != "0").
     */
    fun hasLocationPermission(): Boolean {
        // When buddyData, the permission class or its status is null, null != "0" is true. So
        // without data this reports permission as granted, and only an explicit "0" means no
        // permission.
        return buddyData?.buddyLocationPermissionByBuddyClass?.locationPermissionStatus != "0"
    }

    /**
     * isMyPlace picks the analytics event name and is passed into the dialog. The dialog object is
     * built on every call, but it is only shown when none with the same tag is attached yet. A
     * quick double tap therefore opens one dialog, while the analytics event may be pushed twice.
     */
    fun showPlaceNotifyDialog(isMyPlace: Boolean, placeOrUntyped: SelectedPlaceData?) {
        if (!cleverTapLogged) {
            val e = HashMap<String, String>()
            e["buddy_identity"] = buddyData?.userBuddyId.toString()
            // Creates the shared tracker the first time, under a lock on the class, so two threads
            // cannot both create one.
            val analytics = synchronized(Analytics::class.java) {
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.instance
            }
            analytics?.pushEvent(
                CleverTapModule.BUDDIES, e,
                if (isMyPlace) BuddyEvents.NOTIFY_MY_PLACES_NOTIFICATION_SETTINGS_VIEWED else BuddyEvents.BUDDY_PLACE_NOTIFICATION_SETTINGS_VIEWED
            )
        }

        val buddyTripAlert: BaseDialogFragment = FragSetNearByNotificationAlertDialog(
            buddyData,
            placeOrUntyped,
            isMyPlace,
            activity as ActBase?,
            listener
        )

        // The dialog class name is used as the tag, both to find an open dialog and to show a new
        // one.
        if (childFragmentManager.findFragmentByTag(
                FragSetNearByNotificationAlertDialog::class.java.name
            ) == null
        ) {
            buddyTripAlert.show(childFragmentManager, FragSetNearByNotificationAlertDialog::class.java.name)
        }
    }

    /**
     * Click path for the buddy's place rows.
     */
    fun showMissingAddressDialog(row: LinearLayout?, alertLimitIcon: ImageView) {
        // The checks run in order and stop at the first failure: connection, then location
        // permission (showCannotSetDialog shows its own dialog when that is missing), then the
        // place alert limit, then the row tag. A failed permission or limit check can show a
        // dialog even for a row with no tag.
        if (!checkConnection() ||
            !showCannotSetDialog() ||
            AppUtils.checkPlaceAlertLimit(alertLimitIcon, requireActivity(), buddyData) ||
            row?.tag == null
        ) return

        // The cast holds because only the bind methods set non-null tags, and they always set
        // SelectedPlaceData.
        val place = row.tag as SelectedPlaceData

        // Buddy shares this place -> open its notification settings
        if (place.isShared.equals("1", ignoreCase = true)) {
            showPlaceNotifyDialog(false, place)

            // Place not shared -> tell user the buddy has to add the address in their app
        } else {
            // Types "1" to "4" give the wording. Any other type leaves typeName empty, so the
            // message reads "...add their  address...". For example, type "2" gives "needs to add
            // their Work address".
            var typeName = ""
            when (place.locationType) {
                "1" -> typeName = "Home"
                "2" -> typeName = "Work"
                "3" -> typeName = "School"
                "4" -> typeName = "Activity"
            }

            val dialog = AlertDialogBuilder(requireActivity()).apply {
                title = "Address not added"
                setMessage("$buddyFirstName needs to add their $typeName address in their app before you can set up a notification for it.")
                positiveButtonText = getString(R.string.ok)
            }
            dialog.show()
        }
    }

    /**
     * Click path for the user's own fixed place rows. Here the tag is checked first, so an
     * untagged row returns before any dialog can show.
     */
    fun onPlaceRowClick(row: LinearLayout?, classification: ImageView) {
        if (row?.tag == null || !checkConnection() || !showCannotSetDialog() ||
            AppUtils.checkPlaceAlertLimit(classification, requireActivity(), buddyData)
        ) return

        val place = row.tag as SelectedPlaceData

        // Place already added
        if (place.isAdded.equals("1", ignoreCase = true) && hasLocationPermission()) {
            // isAdded "1" opens the settings dialog for the place. isAdded "0" starts adding an
            // address of the same locationType. Any other isAdded value does nothing.
            showPlaceNotifyDialog(true, place)
            // Do not have a place associated yet and have location permission
        } else if (place.isAdded.equals("0", ignoreCase = true) && hasLocationPermission()) {
            // The callback gets the place so the added address can be linked to it once the
            // request finishes.
            val request = AddressRequest()
            request.activity = requireActivity()
            buddyFirstName
            request.enabled = true
            request.locationType = place.locationType
            request.callback = CrashlyticsTaskHolder(this, place, false, 25)
            request.show()
        }
    }

    /**
     * Updates the permission summary texts and shows or removes the premium carousel
     * depending on the buddy's paid status.
     */
    fun refreshSpotlightLater() {
        // Everything up to the carousel part needs binding. The carousel part needs the fragment
        // to be attached instead, so a missing view still lets the carousel update.
        if (buddyData == null) return
        val data = buddyData
        if (binding != null) {
            val app = App.instance
            val loc = data!!.buddyLocationPermissionByBuddyClass
            val timeZoneAbb = data.timezone
            var accessOnlyWhenText = ""

            // Status "1" means always and "0" means none. Any other status is described from
            // timePeriodPermissionClass, in one of three ways: "Until" an end time when
            // startTimeIndex is "0", a car-pool schedule when both car-pool dates are non-empty,
            // and otherwise a From/To pair.
            if (loc!!.locationPermissionStatus.equals("1", ignoreCase = true)) {
                accessOnlyWhenText = app!!.getString(R.string.always)
            } else if (loc.locationPermissionStatus.equals("0", ignoreCase = true)) {
                accessOnlyWhenText = app!!.getString(R.string.none_invisible)
            } else {
                val timePermission = loc.timePeriodPermissionClass

                // ETA-style display ("until <datetime>")
                if (timePermission.startTimeIndex.equals("0", ignoreCase = true)) {
                    accessOnlyWhenText = "Until " +
                            AppUtils.reformatDate(
                                AppUtils.toLocalDateString(
                                    timePermission.endTime,
                                    "yyyy-MM-dd HH:mm"
                                ), "yyyy-MM-dd HH:mm",
                                if (AppUtils.isUsing12HourClock()) "h:mm a MMM d" else "H:mm MMM d"
                            )
                } else if (loc.timePeriodPermissionClass.carPoolPermission != null &&
                    !loc.timePeriodPermissionClass.carPoolPermission!!.startDate.isEmpty() &&
                    !loc.timePeriodPermissionClass.carPoolPermission!!.endDate.isEmpty()
                ) {
                    // Both dates are read as yyyy-MM-dd and shown as "MMM d", joined by " to ".
                    // They become the last line of the summary.
                    var date: String
                    // Car pool mode: date range + optional two time windows + selected days
                    date =
                        AppUtils.reformatDate(
                            timePermission.carPoolPermission!!.startDate,
                            "yyyy-MM-dd",
                            "MMM d"
                        ) +
                                " to " + AppUtils.reformatDate(
                            timePermission.carPoolPermission!!.endDate,
                            "yyyy-MM-dd",
                            "MMM d"
                        )

                    // Holds the time windows. Each window is shown only when both of its ends are
                    // non-empty, and it stays empty when neither window is complete.
                    var str = ""

                    // TIME PART (first/second windows)
                    if (!timePermission.carPoolPermission!!.firstFromTime.isEmpty() && !timePermission.carPoolPermission!!.firstToTime.isEmpty()) {
                        // Each window time has no date, so today's date is put in front before
                        // converting with the buddy's timezone. The result is then shown as "h:mm
                        // a" or "H:mm" depending on the device clock setting.
                        val dateUTC: String? = AppUtils.formatDate(Date().time, "yyyy-MM-dd")
                        val firstFromTimeUTC: String = AppUtils.convertDateTimeZone(
                            "$dateUTC ${timePermission.carPoolPermission!!.firstFromTime}",
                            timeZoneAbb
                        )
                        val firstToTimeUTC: String = AppUtils.convertDateTimeZone(
                            "$dateUTC ${timePermission.carPoolPermission!!.firstToTime}",
                            timeZoneAbb
                        )
                        str = AppUtils.reformatDate(
                            firstFromTimeUTC,
                            "yyyy-MM-dd HH:mm",
                            if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
                        ) +
                                " to " + AppUtils.reformatDate(
                            firstToTimeUTC,
                            "yyyy-MM-dd HH:mm",
                            if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
                        )
                    }
                    if (!timePermission.carPoolPermission!!.secondFromTime.isEmpty() && !timePermission.carPoolPermission!!.secondToTime.isEmpty()) {
                        val dateUTC: String? = AppUtils.formatDate(Date().time, "yyyy-MM-dd")
                        val secondFromTimeUTC: String? = AppUtils.convertDateTimeZone(
                            "$dateUTC ${timePermission.carPoolPermission!!.secondFromTime}",
                            timeZoneAbb
                        )
                        val secondToTimeUTC: String? = AppUtils.convertDateTimeZone(
                            "$dateUTC ${timePermission.carPoolPermission!!.secondToTime}",
                            timeZoneAbb
                        )

                        // APPEND WITH COMMA NEXT LINE
                        str = if (str.isEmpty()) {
                            AppUtils.reformatDate(
                                secondFromTimeUTC,
                                "yyyy-MM-dd HH:mm",
                                if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
                            ) +
                                    " to " + AppUtils.reformatDate(
                                secondToTimeUTC,
                                "yyyy-MM-dd HH:mm",
                                if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
                            )
                        } else {
                            str + ",\n" +
                                    AppUtils.reformatDate(
                                        secondFromTimeUTC,
                                        "yyyy-MM-dd HH:mm",
                                        if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
                                    ) +
                                    " to " + AppUtils.reformatDate(
                                secondToTimeUTC, "yyyy-MM-dd HH:mm", if (AppUtils.isUsing12HourClock()
                                ) "h:mm a"
                                else "H:mm"
                            )
                        }
                    }

                    // DAYS PART
                    val sortDaysList: MutableList<String?> = ArrayList(timePermission.carPoolPermission!!.selectedDays)
                    val daysString = StringBuilder()
                    if (!sortDaysList.isEmpty()) {
                        // Day codes are strings, so natural order compares them as text. That is
                        // correct for single digits. Nulls sort first and later map to no name, so
                        // they are skipped.
                        sortDaysList.sortWith(nullsFirst(naturalOrder()))
                        // Sunday ("1") is moved from the front to the end so the week starts on
                        // Monday. For example, ["3", "1", "2"] sorts to ["1", "2", "3"], becomes
                        // ["2", "3", "1"] and prints "M,T,Su". Codes outside "1" to "7" are
                        // skipped.
                        val indexOfSunday = sortDaysList.indexOf("1")
                        if (indexOfSunday != -1) {
                            sortDaysList.removeAt(indexOfSunday)
                            sortDaysList.add("1")
                        }
                        for (i in sortDaysList.indices) {
                            val day = sortDaysList[i]
                            var dayName: String? = null

                            when (day) {
                                "1" -> dayName = "Su"
                                "2" -> dayName = "M"
                                "3" -> dayName = "T"
                                "4" -> dayName = "W"
                                "5" -> dayName = "Th"
                                "6" -> dayName = "F"
                                "7" -> dayName = "Sa"
                            }

                            // Append with commas except for the first day
                            if (dayName != null) {
                                if (daysString.isEmpty()) {
                                    daysString.append(dayName)
                                } else {
                                    daysString.append(",").append(dayName)
                                }
                            }
                        }
                    }

                    // FINAL STRING APPEND
                    date = "${daysString}\n${str}\n$date"

                    // The result has three lines: days, time windows, date range. When there are
                    // no complete windows, the middle line is empty, so the text holds a blank
                    // line.
                    accessOnlyWhenText = date
                } else {
                    // Time-window mode: format start and end date-times
                    val fromUTC =
                        AppUtils.toLocalDateString(timePermission.startTime, "yyyy-MM-dd HH:mm:ss")
                    val toUTC =
                        AppUtils.toLocalDateString(timePermission.endTime, "yyyy-MM-dd HH:mm:ss")
                    val sRawTimeNew = (
                            "From " + AppUtils.reformatDate(
                                fromUTC, "yyyy-MM-dd HH:mm:ss",
                                if (AppUtils.isUsing12HourClock()) "h:mm a, MMM d" else "H:mm, MMM d"
                            ) +
                                    " \nTo " + AppUtils.reformatDate(
                                toUTC, "yyyy-MM-dd HH:mm:ss",
                                if (AppUtils.isUsing12HourClock()) "h:mm a, MMM d" else "H:mm, MMM d"
                            )
                            )
                    accessOnlyWhenText = sRawTimeNew
                }
            }

            // --- Continue updating the permission summary card ---
            binding!!.txtLocationETASharing.text = app!!.resources.getString(
                R.string.trip_location_eta_permission,
                buddyFirstName
            )

            // Location permission description (same text for every status)
            binding!!.txtLocationDesc.text = if (loc.locationPermissionStatus.equals("0", ignoreCase = true) ||
                loc.locationPermissionStatus.equals("1", ignoreCase = true)
            ) {
                app.resources.getString(
                    R.string.str_gave_location_permission_to_you,
                    buddyFirstName
                ) +
                        " " + accessOnlyWhenText
            } else {
                app.resources.getString(
                    R.string.str_gave_location_permission_to_you,
                    buddyFirstName
                ) +
                        " " + accessOnlyWhenText
            }

            // Speed restriction notice: shown when speed sharing is off and location is not fully disabled
            binding!!.txtRestrictSpeed.visibility = View.GONE
            // The notice is hidden first and only shown again when speed sharing is exactly "0". A
            // null status counts as not "0", because the null-safe equals returns false for a null
            // receiver.
            if (data.isSpeedAndSpeedLimit != null && data.isSpeedAndSpeedLimit!!.isNotEmpty() && data.isSpeedAndSpeedLimit == "0") {
                if (!data.buddyLocationPermissionByBuddyClass?.locationPermissionStatus.equals(
                        "0",
                        ignoreCase = true
                    )
                ) {
                    binding!!.txtRestrictSpeed.visibility = View.VISIBLE
                    binding!!.txtRestrictSpeed.text =
                        app.resources.getString(R.string.restricts_speed_drive_score, buddyFirstName)
                }
            }
            binding!!.txtAccessOnlyWhen.visibility = View.VISIBLE
            // Status "0" takes precedence. Otherwise mainPermissionAlwaysVisibleByBuddy "1" gives
            // the round-the-clock text, and any other value gives the only-when text.
            if (data.buddyLocationPermissionByBuddyClass?.locationPermissionStatus.equals(
                    "0",
                    ignoreCase = true
                )
            ) {
                binding!!.txtAccessOnlyWhen.text =
                    app.resources.getString(R.string.no_access_granted_location, buddyFirstName)
            } else if (data.mainPermissionAlwaysVisibleByBuddy == "1") {
                binding!!.txtAccessOnlyWhen.text = app.resources.getString(R.string.access_24_7_user)
            } else {
                binding!!.txtAccessOnlyWhen.text = app.resources.getString(R.string.access_only_when_user, buddyFirstName)
            }

            // Place section titles
            binding!!.txtBuddyHome.text = TextFormatter.concat(buddyFirstName, "'s Home")
            binding!!.txtBuddyWork.text = TextFormatter.concat(buddyFirstName, "'s Work")
            binding!!.txtBuddySchool.text = TextFormatter.concat(buddyFirstName, "'s School")
            binding!!.txtBuddyActivity.text = TextFormatter.concat(buddyFirstName, "'s Activity")
        }

        // Fragment transactions on childFragmentManager need an attached fragment, so the carousel
        // part stops here when detached.
        if (!isAdded || activity == null) {
            return
        }

        // --- Show or remove the premium carousel depending on paid status ---
        val fragmentManager = childFragmentManager
        // commitAllowingStateLoss lets these transactions run even after the state has been saved,
        // at the cost of losing them if that state is restored.
        val ft = fragmentManager.beginTransaction()
        val fragCarousel =
            fragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name)
        // Only the exact value "1" counts as paid. Paid buddies get the premium row and lock icons
        // hidden and any existing carousel removed. Any other value shows them and puts a new
        // carousel into fragContainer on every call.
        if (buddyData?.isPaidUser == "1") {
            if (binding != null) {
                binding!!.lnrPremium.visibility = View.GONE
                binding!!.imgLockHighSpeed.visibility = View.GONE
                binding!!.imgLockPhoneUsage.visibility = View.GONE
            }
            if (fragCarousel != null) {
                ft.remove(fragCarousel)
                ft.commitAllowingStateLoss()
            }
        } else {
            if (binding != null) {
                binding!!.lnrPremium.visibility = View.VISIBLE
                binding!!.imgLockHighSpeed.visibility = View.VISIBLE
                binding!!.imgLockPhoneUsage.visibility = View.VISIBLE
            }
            if (isAdded) {
                val type = FragCarouselBottom.CarouselType.NOTIFY_ME_FOR_BUDDY_SCREEN
                ft.replace(
                    R.id.fragContainer,
                    FragCarouselBottom.newInstance(type, buddyData),
                    FragCarouselBottom::class.java.name
                )
                ft.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Works as a gate: it returns true to let the caller continue, or shows a "cannot set" dialog
     * and returns false. The default arguments are evaluated on each call, so the message uses the
     * current buddy name and the permission check uses the current buddyData.
     */
    fun showCannotSetDialog(
        message: String = App.instance?.resources?.getString(
            R.string.can_not_set_notification_desc,
            buddyFirstName
        ) ?: "",
        hasPermission: Boolean = hasLocationPermission()
    ): Boolean {
        // Only block when we KNOW buddy hasn't granted location permission
        if (hasPermission) {
            return true
        }
        val alertDialogBuilder = AlertDialogBuilder(requireActivity()).apply {
            title = App.instance?.resources?.getString(R.string.can_not_set_notification_title) ?: ""
            setMessage(message)
            positiveButtonText = App.instance?.resources?.getString(R.string.ok) ?: ""
        }
        alertDialogBuilder.show()
        return false
    }

    /**
     * Shows the buddy view and rebinds the place rows, local places, permission summary
     * and drive alert settings from the current buddyData.
     */
    fun refreshPlaceRows() {
        // Making the buddy view visible here also switches later refreshData calls and event
        // handlers into their visible-view branches.
        binding?.lnrBuddyView?.visibility = View.VISIBLE
        if (binding != null) {
            // The bind methods only ever select arrows, so all four are cleared first. Otherwise
            // an arrow from an earlier redraw would stay selected.
            binding!!.imgArrowMyHome.isSelected = false
            binding!!.imgArrowMyWork.isSelected = false
            binding!!.imgArrowMySchool.isSelected = false
            binding!!.imgArrowMyActivity.isSelected = false

            // Each place is routed to a fixed row by locationType "1" to "4", and other types are
            // ignored. If two places share a type, the later one overwrites the row.
            if (buddyData?.tripAlertByMe != null && buddyData?.tripAlertByMe?.myPlacesList != null) {
                for (place in buddyData!!.tripAlertByMe!!.myPlacesList!!) {
                    when (place.locationType) {
                        "1" -> bindMyPlaceRow(
                            binding!!.lnrMyHome,
                            binding!!.imgMyHome,
                            binding!!.imgArrowMyHome,
                            binding!!.txtMyHomeAlert,
                            place
                        )

                        "2" -> bindMyPlaceRow(
                            binding!!.lnrMyWork,
                            binding!!.imgMyWork,
                            binding!!.imgArrowMyWork,
                            binding!!.txtMyWorkAlert,
                            place
                        )

                        "3" -> bindMyPlaceRow(
                            binding!!.lnrMySchool,
                            binding!!.imgMySchool,
                            binding!!.imgArrowMySchool,
                            binding!!.txtMySchoolAlert,
                            place
                        )

                        "4" -> {
                            // Only the activity arrow is made visible here. The other arrows keep
                            // the visibility set in the layout.
                            binding!!.imgArrowMyActivity.visibility = View.VISIBLE
                            bindMyPlaceRow(
                                binding!!.lnrMyActivity,
                                binding!!.imgMyActivity,
                                binding!!.imgArrowMyActivity,
                                binding!!.txtMyActivityAlert,
                                place
                            )
                        }
                    }
                }
            }
        }

        // Same reset-then-bind pattern for the buddy's places. Here a row's visibility also
        // changes, in bindBuddyPlaceRow.
        if (binding != null) {
            binding!!.imgArrowBuddyHome.isSelected = false
            binding!!.imgArrowBuddyWork.isSelected = false
            binding!!.imgArrowBuddySchool.isSelected = false
            binding!!.imgArrowBuddyActivity.isSelected = false

            if (buddyData?.tripAlertByMe != null && buddyData?.tripAlertByMe?.buddyPlacesList != null) {
                for (buddyPlace in buddyData!!.tripAlertByMe!!.buddyPlacesList!!) {
                    when (buddyPlace.locationType) {
                        "1" -> bindBuddyPlaceRow(
                            binding!!.lnrBuddyHome,
                            binding!!.imgBuddyHome,
                            binding!!.imgArrowBuddyHome,
                            binding!!.txtBuddyHomeAlert,
                            buddyPlace
                        )

                        "2" -> bindBuddyPlaceRow(
                            binding!!.lnrBuddyWork,
                            binding!!.imgBuddyWork,
                            binding!!.imgArrowBuddyWork,
                            binding!!.txtBuddyWorkAlert,
                            buddyPlace
                        )

                        "3" -> bindBuddyPlaceRow(
                            binding!!.lnrBuddySchool,
                            binding!!.imgBuddySchool,
                            binding!!.imgArrowBuddySchool,
                            binding!!.txtBuddySchoolAlert,
                            buddyPlace
                        )

                        "4" -> bindBuddyPlaceRow(
                            binding!!.lnrBuddyActivity,
                            binding!!.imgBuddyActivity,
                            binding!!.imgArrowBuddyActivity,
                            binding!!.txtBuddyActivityAlert,
                            buddyPlace
                        )
                    }
                }
            }
        }

        // Null means the local list is redrawn without opening any dialog.
        bindMyLocalData(null)
        // This also runs when binding is null, because refreshSpotlightLater still updates the
        // carousel.
        refreshSpotlightLater()
        if (buddyData != null) {
            val sb = StringBuilder()

            // If buddy shares live location, we can reflect driving notifications
            if (hasLocationPermission()) {
                // A status of "0" adds the word to the label. With both at "0" the text is "Start,
                // End". With neither, or without location permission, the text is empty and the
                // indicator is unselected.
                if (buddyData!!.tripStartStatus == "0") sb.append("Start")
                if (buddyData!!.tripStopStatus == "0") {
                    if (sb.isNotEmpty()) sb.append(", ")
                    sb.append("End")
                }
            }
            binding?.let { b ->
                // Update the "trip start/end" checkbox-like indicator text
                b.txtMuteNotificationAlert.text = sb.toString()
                b.imgMuteNotificationAlert.isSelected = sb.isNotEmpty()

                // Update "High speed" row + label
                val isHigh = buddyData!!.highSpeedAlertStatus == "1"
                b.txtSpeedingAlerts.visibility = if (isHigh && isSpeedAlertEnabled()) View.VISIBLE else View.GONE
                val unit = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH).first
                // The text is always set, even while the label is hidden. A missing limit shows as
                // "0", followed by the first value of the unit pair, for example "0 mph" when that
                // unit is mph.
                b.txtSpeedingAlerts.text = "${buddyData!!.highSpeedAlertLimit ?: "0"} $unit"
                b.imgSpeedingAlerts.isSelected = isHigh && isSpeedAlertEnabled()

                // Update "Phone usage" row + label
                val isPhoneTicked = buddyData!!.phoneUsageAlertStatus == "1"
                if (isPhoneTicked && isSpeedAlertEnabled()) {
                    b.txtPhoneUsageAlerts.visibility = View.VISIBLE
                    b.txtPhoneUsageAlerts.text = ""
                } else {
                    b.txtPhoneUsageAlerts.visibility = View.GONE
                }
                b.imgPhoneUsageAlerts.isSelected = isPhoneTicked && isSpeedAlertEnabled()
            }
        }
    }

    /**
     * Registering here and unregistering in onDetach covers the whole attached period, including
     * times when the view does not exist. That is why each handler checks binding.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated before the buddyData check, so a root view can be returned even
        // when the Activity is closing.
        binding = NotifyMeBinding.inflate(inflater, container, false)

        // Without buddy data there is nothing to show, so close the Activity.
        if (buddyData == null) {
            activity?.finish()
            return binding!!.root
        }

        binding!!.txtTitle.text = ""
        binding!!.txtDescription.text = ""
        binding!!.txtMuteNotification.text = App.instance?.resources?.getString(R.string.str_mute_buddy_notification)
        binding!!.txtDesc.text = App.instance?.resources?.getString(
            R.string.str_get_alerts_when,
            buddyFirstName
        )
        binding!!.txtSafetyNotificationDesc.text = App.instance?.resources?.getString(
            R.string.str_get_alerts_if_speeds_or_uses_the_phone,
            buddyFirstName
        )
        binding!!.txtDriveNotificationDesc.text = App.instance?.resources?.getString(
            R.string.str_get_alerts_when_near_favorite_places,
            buddyFirstName
        )
        binding!!.txtMyHomeAlert.text = ""
        binding!!.txtMyWorkAlert.text = ""
        binding!!.txtMySchoolAlert.text = ""
        binding!!.txtMyActivityAlert.text = ""
        binding!!.txtBuddyHomeAlert.text = ""
        binding!!.txtBuddyWorkAlert.text = ""
        binding!!.txtBuddySchoolAlert.text = ""
        binding!!.txtBuddyActivityAlert.text = ""
        // Both views start hidden, so the first refreshData call takes its GONE branch and
        // fetches. The isBuddy check below may show the no-buddy view again.
        binding!!.lnrNoBuddyView.visibility = View.GONE
        binding!!.lnrBuddyView.visibility = View.GONE
        binding!!.imgInfoNotifyMe.setOnClickListener(NotifyMeClickListener(this, 9))
        // Rows start without a tag, so their click paths stop until the bind methods attach a
        // place.
        binding!!.lnrOnAnyDrive.tag = null
        binding!!.lnrOnAnyDrive.setOnClickListener(NotifyMeClickListener(this, 0))
        binding!!.lnrSpeedingAlerts.tag = null
        binding!!.lnrSpeedingAlerts.setOnClickListener(NotifyMeClickListener(this, 1))
        binding!!.lnrPhoneUsageAlerts.tag = null
        binding!!.lnrPhoneUsageAlerts.setOnClickListener(NotifyMeClickListener(this, 2))
        binding!!.lnrMyHome.tag = null
        binding!!.lnrMyHome.setOnClickListener(NotifyMeClickListener(this, 3))
        binding!!.lnrMyWork.tag = null
        binding!!.lnrMyWork.setOnClickListener(NotifyMeClickListener(this, 4))
        binding!!.lnrMySchool.tag = null
        binding!!.lnrMySchool.setOnClickListener(NotifyMeClickListener(this, 5))
        binding!!.lnrMyActivity.tag = null
        binding!!.lnrMyActivity.setOnClickListener(NotifyMeClickListener(this, 6))
        binding!!.lnrBuddyHome.tag = null
        binding!!.lnrBuddyHome.setOnClickListener(NotifyMeClickListener(this, 7))
        binding!!.lnrBuddyWork.tag = null
        binding!!.lnrBuddyWork.setOnClickListener(NotifyMeClickListener(this, 8))
        binding!!.lnrBuddySchool.tag = null
        binding!!.lnrBuddySchool.setOnClickListener(NotifyMeClickListener(this, 10))
        binding!!.lnrBuddyActivity.tag = null
        binding!!.lnrBuddyActivity.setOnClickListener(NotifyMeClickListener(this, 11))
        binding!!.lnrPremium.setOnClickListener(NotifyMeClickListener(this, 12))

        // The adapter gets the buddyData object present at this moment. A buddy object replaced
        // later by RefreshBuddyName is not passed to it here.
        placesAdapter = LocalLocationBuddyAdapter(requireActivity(), buddyData)
        binding!!.rcvMyLocalPlaces.adapter = placesAdapter

        placesAdapter?.listener = TripAlertCallback(this, 3)

        if (binding != null) {
            // Only the exact value "0" shows the no-access panel with its title and description.
            // Any other value, null included, keeps it hidden.
            val isBuddyHidden = buddyData?.isBuddy.equals("0", ignoreCase = true)
            if (isBuddyHidden) {
                binding!!.lnrNoBuddyView.visibility = View.VISIBLE
                binding!!.txtTitle.text = App.instance.resources?.getString(
                    R.string.has_not_given_access,
                    buddyFirstName
                )
                binding!!.txtDescription.text = App.instance.resources?.getString(
                    R.string.buddy_trip_alert_permission,
                    buddyFirstName
                )
            } else {
                binding!!.lnrNoBuddyView.visibility = View.GONE
            }
        }

        binding!!.swipeRefresh.setColorSchemeResources(
            R.color.new_blue_color,
            R.color.new_blue_color,
            R.color.new_blue_color
        )
        // The handler receives the swipe layout along with this fragment, so it can stop the
        // spinner itself.
        binding!!.swipeRefresh.setOnRefreshListener(SwipeRefreshHandler(25, binding!!.swipeRefresh, this))

        val screen: AppsFlyScreen = App.instance.appsFlyScreen
        val enumType = AppsFlyScreenTypes.getEnumById(screen.screenType)
        // Only these three screen types run the follow-up. TripAlertCallback(this, 0) runs on the
        // io scheduler, then AppsFlyScreenAction runs on the main thread after it completes.
        if (enumType === AppsFlyScreenTypes.BUDDY_TRIP_ALERT ||
            enumType === AppsFlyScreenTypes.BUDDY_REAL_TIME_SPEED_ALERT ||
            enumType === AppsFlyScreenTypes.BUDDY_PHONE_USAGE_ALERT ) {
            val p = TripAlertCallback(this, 0)
            val a1 = Completable.fromAction(p).subscribeOn(Schedulers.io())
            val ed = AndroidSchedulers.mainThread()
            a1.observeOn(ed)
                .subscribe(AppsFlyScreenAction(this, enumType, false, 25))
        }

        return binding!!.root
    }

    /**
     * The fragment can outlive its view, so clearing binding keeps later events and callbacks from
     * touching destroyed views. They all check for null first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        // Unregistering before super.onDetach ensures no events are delivered to a fragment that
        // is detached.
        EventBusHelper.unregister(this)
        super.onDetach()
    }

}
