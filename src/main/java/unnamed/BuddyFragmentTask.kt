/*
 * Runs one of many actions on a BuddiesMapFragment's screen, chosen by taskId, so the fragment can
 * hand UI work to the main looper as small Runnables. All state lives in the fragment: branches
 * read and write its buddyList, myBuddyData, pushNavigation, mainHandler and views, so each run
 * has to happen on the main thread. Some branches chain further work: id 0 posts id 8 after 300
 * ms, id 2 posts a BuddyUpdateTask, and id 6 schedules updateCardTask only while mainHandler is
 * null, which id 5 restores. Buddy lookups build a GetBuddyData holding just a user id and search
 * buddyList with indexOf, so they depend on GetBuddyData equality matching such a probe. Any id
 * outside 0 to 14 consumes the fragment's pending push navigation, routing it to one of several
 * screens or actions, and then clears it.
 */
package unnamed

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.eventbus.messages.RefreshBuddyListScreen
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyProfileEnum
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.FamilyScreenActionType
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import java.io.Serializable

/**
 * Holds nothing beyond the target fragment and the branch selector; every effect goes through the
 * fragment's fields and views.
 */
class BuddyFragmentTask(@JvmField val fragment: BuddiesMapFragment, @JvmField val taskId: Int) :
    Runnable {

    /**
     * Ids 0 to 14 each have their own branch, and every other value, negative ones included, falls
     * through to the push-navigation handler at the end.
     */
    override fun run() {

        when (taskId) {
            0 -> {
                // The spotlight step is not run now but re-posted as id 8, 300 ms later, on the
                // main looper.
                val postRunnable = BuddyFragmentTask(fragment, 8)
                Handler(Looper.getMainLooper()).postDelayed(postRunnable, 300L)
            }

            1 -> {
                fragment.refreshDestinationMarkers()
            }

            2 -> {

                // The probe carries only the current user id; if creating it or setting the id
                // throws, the trace is printed and the branch ends without posting any update.
                val myBuddyData: GetBuddyData = try {
                    val tempBuddyData = GetBuddyData()
                    tempBuddyData.userBuddyId = App.getUserId()
                    tempBuddyData
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val buddyList = fragment.buddyList
                try {
                    // When the user's own entry is missing from buddyList, App.createSelfBuddy
                    // supplies the data instead, so BuddyUpdateTask in mode 1 receives either the
                    // listed entry or that result.
                    val pos: Int = buddyList.indexOf(myBuddyData)
                    val buddyData: GetBuddyData = if (pos != -1) {
                        buddyList[pos] as GetBuddyData
                    } else {
                        App.createSelfBuddy()
                    }
                    val task = BuddyUpdateTask(fragment, buddyData, 1)
                    // Posted rather than run inline, so the update happens in a later main-looper
                    // message; an exception from the lookup or the cast is only printed.
                    Handler(Looper.getMainLooper()).post(task)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                val activity = fragment.activity
                if (activity is ActDashboard) {
                    // The bell is lit whenever the dashboard counts unread notifications. Under any
                    // other activity it is left unchanged.
                    fragment.notificationImage!!.isSelected = activity.notificationCount != 0
                }
            }

            4 -> {
                // Ids 4, 7 and 12 all make this same call with false.
                fragment.fetchBuddies(false)
            }

            5 -> {
                val tempBuddyList = fragment.buddyList
                val adapter = fragment.buddyAdapter

                // The adapter receives the fragment's own list object, while the event posted
                // below gets the elements copied into its own arrBuddy.
                adapter!!.updateData(tempBuddyList)
                // The flag is cleared before scrolling, so only the first run after firstVisit was
                // set jumps to the top; later refreshes keep the user's scroll position.
                if (fragment.firstVisit) {
                    fragment.firstVisit = false
                    fragment.buddyRecyclerView!!.scrollToPosition(0)
                }

                fragment.buddyErrorView!!.visibility = View.VISIBLE
                fragment.addBuddyImage!!.visibility = View.VISIBLE

                // Building and posting the refresh event is skipped when nothing subscribes to
                // RefreshBuddyListScreen.
                if (EventBusHelper.hasSubscriberFor(RefreshBuddyListScreen::class.java)) {
                    val refresh = RefreshBuddyListScreen()
                    refresh.arrBuddy.addAll(tempBuddyList)
                    EventBusHelper.post(refresh)
                }

                // Ensures myBuddyData exists before the dereferences below, then overwrites its
                // picture with the stored PROFILE_PIC preference, which reads as an empty string
                // when unset.
                if (fragment.myBuddyData == null) fragment.myBuddyData = App.createSelfBuddy()
                fragment.myBuddyData!!.buddyProfilePic = PrefsHelper.getString(
                    "PROFILE_PIC", ""
                )
                // The initial letter is shown and the picture hidden by default, and the picture
                // is shown only when a stored URL exists; the letter line expects a non-null,
                // non-empty name.
                fragment.profileImage!!.visibility = View.GONE
                fragment.firstLetterText!!.visibility = View.VISIBLE
                fragment.firstLetterText!!.text =
                    "" + fragment.myBuddyData!!.name!![0].toString()
                if (!fragment.myBuddyData?.buddyProfilePic.isNullOrEmpty()) {
                    fragment.profileImage!!.visibility = View.VISIBLE
                    // Loads through the shared Picasso instance, resized to 500 by 500 and
                    // center-cropped into profileImage, with no completion callback.
                    val request = PicassoHolder.get().picasso.load(fragment.myBuddyData?.buddyProfilePic)
                    request.resize(500, 500)
                    request.centerCrop()
                    request.into(fragment.profileImage, null)
                }
                // Child-fragment and layout work runs only while the fragment is attached, since
                // childFragmentManager is unavailable on a detached fragment.
                if (fragment.isAdded) {
                    fragment.bottomSheetCard!!.setPreventCornerOverlap(false)
                    // The carousel shows only when the user lacks full access and the SDK is not
                    // ready; in every other case its frame is hidden and any carousel fragment
                    // removed.
                    if (!AppUtils.hasFullAccess() && !App.isSdkReady) {
                        fragment.carouselFrame!!.visibility = View.VISIBLE
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        val carouselFragment: Fragment? = fragment.childFragmentManager
                            .findFragmentByTag(FragCarouselBottom::class.java.name)
                        // Tagging by class name means an existing carousel is found and not added
                        // twice; nothing is committed when there is no activity or its fragment
                        // manager has already saved state.
                        if (fragment.activity != null && carouselFragment == null && !fragment.activity!!.supportFragmentManager.isStateSaved) {
                            val frag: FragCarouselBottom = FragCarouselBottom()
                            frag.carouselType = FragCarouselBottom.CarouselType.FAMILY_SCREEN
                            transaction.replace(R.id.frameCarousel, frag, FragCarouselBottom::class.java.name)
                            transaction.commitAllowingStateLoss()
                        }
                        fragment.setSosCardStyle()
                    } else {
                        fragment.carouselFrame!!.visibility = View.GONE
                        // Expanded bottom-sheet padding is applied only while the SDK is not
                        // ready; with a ready SDK the padding is left as it was.
                        if (!App.isSdkReady) {
                            fragment.setBottomSheetCardExpandedPadding()
                        }
                        fragment.removeCarouselFragment()
                    }

                    val layout = fragment.carouselFrame
                    val vto = fragment.mapLayout!!.viewTreeObserver
                    // A MapLayoutReadyListener is added to the map layout's observer, receiving
                    // the carousel frame, each time this branch runs with the fragment attached.
                    vto.addOnGlobalLayoutListener(MapLayoutReadyListener(fragment, layout))
                }

                fragment.updateSosView()
                // Setting mainHandler to null re-arms id 6, which schedules updateCardTask only
                // when it finds no handler.
                fragment.mainHandler = null
            }

            6 -> {

                // While a handler is set, repeated id 6 runs schedule nothing, so at most one
                // scheduling happens between two runs of id 5.
                if (fragment.mainHandler == null) {

                    fragment.mainHandler =
                        Handler(Looper.getMainLooper())

                    fragment.mainHandler!!.removeCallbacks(fragment.updateCardTask)
                    // The card update runs 1000 ms later on the newly created main-looper handler.
                    fragment.mainHandler!!.postDelayed(fragment.updateCardTask, 1000)
                }
            }

            7 -> {
                fragment.fetchBuddies(false)
            }

            8 -> {
                // Not under another tour, nor on a map off screen (its page opened meanwhile): it comes again with the map.
                if (App.instance.isSpotlightShowing || !fragment.isResumed) {
                    // Writing NONE's id into IS_SHOWN_SOS_FAMILY_SPOTLIGHT records that the
                    // spotlight was not shown before bailing out.
                    PrefsHelper.putString("IS_SHOWN_SOS_FAMILY_SPOTLIGHT", SpotLightTypes.NONE.id)
                    return
                }
                val spotlightModels = ArrayList<SpotlightModel>()

                // The model is always built, but added only when the SOS button is visible, so the
                // list ends up with zero or one entry.
                val model = fragment.createSosSpotlight(false)
                if (fragment.sosImage!!.visibility == View.VISIBLE) {
                    spotlightModels.add(model)
                }

                // Preferences are saved only after a spotlight was requested; with the SOS button
                // hidden nothing is shown or saved.
                if (spotlightModels.isNotEmpty()) {
                    MultiTargetHandler.obtain().showSpotlight(
                        fragment.baseActivity,
                        spotlightModels,
                        AppEventHelper(15)
                    )
                    App.getInstance().saveSpotlightPreferences()
                }
            }

            9 -> {
                fragment.restoreMapType()
            }

            10 -> {
                // Collects markers whose buddyId is no longer in buddyList, tearing down their
                // views in the same pass; removal from buddyMarkers waits until after the loop so
                // the index walk stays valid.
                val listToRemove = ArrayList<SwitchHolder>()
                var i = 0
                while (i < fragment.buddyMarkers.size) {
                    val tempBuddyData: GetBuddyData = GetBuddyData()
                    // The numeric buddyId is turned into a String so the probe matches buddyList
                    // entries the same way the lookup in id 2 does.
                    tempBuddyData.userBuddyId = (fragment.buddyMarkers.get(i) as SwitchHolder).buddyId.toString()

                    if (fragment.buddyList.indexOf(tempBuddyData) == -1) {
                        listToRemove.add(fragment.buddyMarkers.get(i) as SwitchHolder)

                        (fragment.buddyMarkers.get(i) as SwitchHolder).removeViews()
                    }
                    i++
                }
                if (!listToRemove.isEmpty()) {
                    fragment.buddyMarkers.removeAll(listToRemove)
                }
            }

            11 -> {
                val buddyData = fragment.myBuddyData
                // myBuddyData must already be set here; the non-null assertion throws otherwise.
                fragment.updateDestinationTag(buddyData!!)
            }

            12 -> {
                fragment.fetchBuddies(false)
            }

            13 -> {
                if (fragment.googleMap == null) {
                    return
                }
                // Centers on the user's own marker, keeping the current zoom and resetting tilt
                // and bearing to 0; the camera moves and the info window opens only when the
                // marker and its position both exist.
                val myBuddy: SwitchHolder? =
                    fragment.findBuddyById(App.getUserId())
                if (myBuddy != null && myBuddy.currentPosition != null) {
                    val posAsLatLng: LatLng = myBuddy.currentPosition
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(posAsLatLng, "location must not be null.")
                    fragment.googleMap!!.animateCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                posAsLatLng,
                                fragment.googleMap!!.cameraPosition.zoom,
                                0f,
                                0f
                            )
                        )
                    )
                    myBuddy.setInfoVisible(true)
                }
            }

            14 -> {
                val appsFlyScreen = App.getInstance().appsFlyScreen
                // The flag is cleared before anything else, so each time it is set the check-in
                // screen opens at most once.
                if (appsFlyScreen.isOpenCheckInScreen) {
                    appsFlyScreen.isOpenCheckInScreen = false

                    // lazily creates the shared event helper
                    synchronized(AppEventHelper::class.java) {
                        if (AppEventHelper.instance == null) {
                            AppEventHelper.instance = AppEventHelper(0)
                        }
                    }
                    // Logs the profile view with the MARKER source before opening trip detail for
                    // the user's own buddy data; myBuddyData must be non-null.
                    AppEventHelper.sendBuddyProfileViewed(
                        fragment.myBuddyData!!,
                        BuddyProfileEnum.MARKER.message
                    )
                    val i: Intent = Intent(fragment.baseActivity, ActTripDetail::class.java)
                    // CLEAR_TOP with SINGLE_TOP brings an existing ActTripDetail on the back stack
                    // forward and clears activities above it instead of stacking a new instance;
                    // the same flags are used for every launch below.
                    i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    i.putExtra("data", fragment.myBuddyData as Serializable?)

                    fragment.tripDetailLauncher.launch(i)
                }
            }

            else -> {
                // A detached fragment returns here without clearing pushNavigation, so the push
                // stays pending for a later run.
                val pushNavigation = fragment.pushNavigation

                if (pushNavigation == null || !fragment.isAdded) {
                    return
                }
                // The add-buddy path wins over every other branch: the dialog flag or a type equal
                // to ADD_NEW_BUDDY, ignoring case, triggers a simulated tap; type must be non-null
                // whenever the flag is false.
                if (fragment.addBuddyImage != null && (
                            pushNavigation.isShowAddBuddyDialog || pushNavigation
                                .type!!
                                .equals(
                                    NotificationType.ADD_NEW_BUDDY.message,
                                    ignoreCase = true
                                )
                            )
                ) {
                    fragment.addBuddyImage!!.performClick()
                } else if (pushNavigation.isGoToFamilyScreenOnly) {
                    val buddyList = fragment.buddyList
                    val launcher = fragment.tripDetailLauncher
                    // An unmapped pushActionType yields null, which matches none of the spotlight
                    // or SOS cases and falls to the tab-index check.
                    val type: FamilyScreenActionType? = FamilyScreenActionType
                        .fromValue(pushNavigation.pushActionType)
                    if (type == FamilyScreenActionType.SPOT_LIGHT_INFO_ICON) {
                        val layout = fragment.infoImage
                        if (layout != null) {
                            // A clone is scheduled, so the pending push does not depend on
                            // fragment.pushNavigation, which is set to null at the end.
                            pushNavigation.spotLightView = layout
                            pushNavigation.spotLightDialogTop = false
                            pushNavigation.activity = fragment.baseActivity
                            AppUtils.scheduleNavigationPush(pushNavigation.clone())
                        }
                    } else if (type == FamilyScreenActionType.SPOT_LIGHT_SOS_BUTTON_ICON) {
                        val layout = fragment.sosImage
                        if (layout != null) {
                            pushNavigation.spotLightView = layout
                            pushNavigation.spotLightDialogTop = false
                            pushNavigation.activity = fragment.baseActivity
                            // The spotlight fields are set whenever sosImage exists, but the push
                            // is scheduled only while the button is visible and the SDK is not
                            // ready.
                            if (fragment.sosImage!!.visibility == View.VISIBLE) {
                                if (!App.isSdkReady) {
                                    AppUtils.scheduleNavigationPush(pushNavigation.clone())
                                }
                            }
                        }
                    } else if (type == FamilyScreenActionType.SOS_BUTTON_CLICK) {
                        val layout: View? = fragment.sosImage
                        if (layout != null) {
                            if (layout.visibility == View.VISIBLE) {
                                if (!App.isSdkReady) {
                                    // Taps SOS only under the same visibility and SDK conditions
                                    // as the SOS spotlight.
                                    fragment.sosImage!!.performClick()
                                }
                            }
                        }
                    } else if (pushNavigation.tabIndex != -1 && buddyList.size > 1) {
                        val tempBuddyData: GetBuddyData = GetBuddyData()
                        // Without a target id the probe falls back to the current user's id and is
                        // flagged with isCheckAnyOtherBuddy before the lookup.
                        if (pushNavigation.userBuddyId == null || pushNavigation.userBuddyId
                                .isEmpty()
                        ) {
                            tempBuddyData.isCheckAnyOtherBuddy = true
                            tempBuddyData.userBuddyId = App.getUserId()
                        } else {
                            tempBuddyData.userBuddyId = pushNavigation.userBuddyId
                        }

                        val pos: Int = buddyList.indexOf(tempBuddyData)
                        val tabIndex: Int = pushNavigation.tabIndex

                        // Only a found entry is opened, with the tab index and the push object as
                        // extras; a failure while launching is printed and swallowed.
                        if (pos != -1) {
                            try {
                                val i = Intent(fragment.baseActivity, ActTripDetail::class.java)
                                i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                i.putExtra("data", buddyList[pos] as Serializable?)
                                i.putExtra("tabIndex", tabIndex)
                                i.putExtra("pushNavigationClass", pushNavigation)

                                launcher.launch(i)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (pushNavigation.type!!.equals(
                        NotificationType.ME_SCREEN.message,
                        ignoreCase = true
                    )
                ) {
                    // ME_SCREEN pushes open the user's own entry, passing the pushed tabIndex
                    // unchecked, so -1 is forwarded as is.
                    val tempBuddyData: GetBuddyData = GetBuddyData()
                    tempBuddyData.userBuddyId = App.getUserId()

                    val buddyList = fragment.buddyList
                    val pos: Int = buddyList.indexOf(tempBuddyData)
                    val tabIndex: Int = pushNavigation.tabIndex

                    if (pos != -1) {
                        try {
                            val i = Intent(fragment.baseActivity, ActTripDetail::class.java)
                            i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            i.putExtra("data", buddyList[pos] as Serializable?)
                            i.putExtra("tabIndex", tabIndex)
                            i.putExtra("pushNavigationClass", pushNavigation)

                            fragment.tripDetailLauncher.launch(i)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (pushNavigation
                        .userBuddyId != null && !pushNavigation.userBuddyId
                        .isEmpty()
                ) {
                    // The remaining pushes target one buddy id and do nothing when that buddy is
                    // not in buddyList.
                    val tempBuddyData: GetBuddyData = GetBuddyData()
                    tempBuddyData.userBuddyId = pushNavigation.userBuddyId

                    val buddyList = fragment.buddyList
                    val pos: Int = buddyList.indexOf(tempBuddyData)

                    if (pos != -1) {
                        // Types "33", "34" and "20", compared ignoring case, or any push carrying
                        // a tab index, take this branch.
                        if (pushNavigation.type!!
                                .equals("33", ignoreCase = true) || pushNavigation
                                .type!!.equals("34", ignoreCase = true) || pushNavigation
                                .type!!.equals("20", ignoreCase = true) || pushNavigation
                                .tabIndex != -1
                        ) {
                            val tabIndex: Int = pushNavigation.tabIndex
                            try {
                                // When busyMode is anything but "0" and there is no tab index, the
                                // dashboard's trip screen gets only the id and UUID; under any
                                // other activity nothing opens. busyMode must be non-null.
                                if (!(buddyList[pos] as GetBuddyData)
                                        .busyMode!!.equals("0", ignoreCase = true) && pushNavigation.tabIndex == -1
                                ) {
                                    if (fragment
                                            .activity is ActDashboard
                                    ) {
                                        val activity: ActDashboard =
                                            fragment.activity as ActDashboard
                                        val pnc: PushNavigationClass = PushNavigationClass()
                                        pnc.userBuddyId = pushNavigation.userBuddyId
                                        pnc.UUID = pushNavigation.UUID
                                        activity.openMyTripScreen(pnc)
                                    }
                                } else if ((pushNavigation.isFromOSPushCenter && pushNavigation.type!!
                                        .equals("17")) || pushNavigation
                                        .type!!
                                        .equals("70")
                                ) {
                                    // ask the user to turn on nearby notifications for this buddy
                                    val builder: AlertDialogBuilder = AlertDialogBuilder(fragment.baseActivity)
                                    // Reached for type "17" coming from the OS push center or type
                                    // "70" from any source, both compared case-sensitively; both
                                    // cancel options are off, and the listener receives pos and
                                    // tabIndex to act on this buddy.
                                    builder.title = "Set Nearby Notifications"
                                    builder.setMessage(
                                        "Get Notified when " + AppUtils.getFirstWord((buddyList[pos] as GetBuddyData).name) + " is Nearby."
                                    )
                                    builder.positiveButtonText = "OK"
                                    builder.cancelable = false
                                    builder.cancelOnTouchOutside = false
                                    builder.clickListener = NearbyNotificationListener(
                                        fragment,
                                        pos,
                                        tabIndex
                                    )
                                    builder.show()
                                } else {
                                    // This fallback passes the tab index but, unlike the other
                                    // launches, not the push object.
                                    val i = Intent(fragment.baseActivity, ActTripDetail::class.java)
                                    i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    i.putExtra("data", buddyList[pos] as Serializable?)
                                    i.putExtra("tabIndex", tabIndex)
                                    fragment.tripDetailLauncher.launch(i)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else if (pushNavigation
                                .type!!.equals("73", ignoreCase = true) || pushNavigation
                                .type!!.equals("74", ignoreCase = true)
                        ) {
                            // Types "73" and "74" open trip detail only when busyMode is "0" and
                            // the entry's UUID equals the push's, ignoring case; otherwise the
                            // dashboard gets id, UUID and type. busyMode and UUID must be
                            // non-null.
                            if ((buddyList[pos] as GetBuddyData)
                                    .busyMode!!.equals("0", ignoreCase = true) && (buddyList[pos] as GetBuddyData)
                                    .UUID!!.equals(pushNavigation.UUID, ignoreCase = true)
                            ) {
                                val i = Intent(fragment.baseActivity, ActTripDetail::class.java)
                                i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                i.putExtra("data", buddyList[pos] as Serializable?)
                                i.putExtra("pushNavigationClass", pushNavigation)
                                fragment.tripDetailLauncher.launch(i)
                            } else if (fragment.activity
                                    is ActDashboard
                            ) {
                                val activity: ActDashboard =
                                    fragment.activity as ActDashboard
                                val pnc: PushNavigationClass = PushNavigationClass()
                                pnc.userBuddyId = pushNavigation.userBuddyId
                                pnc.UUID = pushNavigation.UUID
                                pnc.type = pushNavigation.type
                                activity.openMyTripScreen(pnc)
                            }
                        } else if (pushNavigation
                                .type!!
                                .equals("76", ignoreCase = true) || pushNavigation
                                .type!!.equals("77", ignoreCase = true) || pushNavigation
                                .type!!.equals("65", ignoreCase = true) || pushNavigation
                                .type!!.equals("79", ignoreCase = true)
                        ) {
                            // Types "76", "77", "65" and "79" open trip detail directly with the
                            // tab index and push object, without the busyMode or UUID checks.
                            val tabIndex: Int = pushNavigation.tabIndex
                            val i = Intent(fragment.baseActivity, ActTripDetail::class.java)
                            i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            i.putExtra("data", buddyList[pos] as Serializable?)
                            i.putExtra("tabIndex", tabIndex)
                            i.putExtra("pushNavigationClass", pushNavigation)
                            fragment.tripDetailLauncher.launch(i)
                        } else {
                            // Any other type falls back to the notification list, and only when
                            // the network is reachable (isActivityReady).
                            if (fragment.isActivityReady()) {
                                fragment.startActivity(
                                    Intent(
                                        fragment.activity,
                                        ActOtherNotificationList::class.java
                                    )
                                )
                            }
                        }
                    }
                }
                // Cleared once handling is done so the same push is not processed twice; an
                // exception escaping a branch above skips this line and leaves it pending.
                fragment.pushNavigation = null
            }
        }
    }

}
