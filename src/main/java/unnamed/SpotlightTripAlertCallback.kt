/*
 * Serves both as the callback for a single-buddy request and as the listener for spotlight
 * tutorial steps on the notify-me screen. On success it copies the buddy's alert settings into the
 * fragment's buddyData and forces the paid-only alerts off for unpaid users. It then either wakes
 * threads waiting on a shared lock or, on first visit, starts the tutorial after 500 ms. The mode
 * field picks the behaviour: mode 1 marks the tutorial as shown and opens a second spotlight on
 * the place list with a mode 2 callback, while other modes scroll down and schedule the next step.
 * The stored spotlight state moves from NONE to SHOWING to SHOWN along this path.
 */
package unnamed

import io.reactivex.disposables.Disposable

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.getbuddy.GetSingleBuddyResponse
import com.bellezo.app.helper.Constant.SpotLightTypes

class SpotlightTripAlertCallback(
    val fragment: FragNotifyMe,
    val showCloseButton: Boolean,
    val mode: Int,
) : SingleCallback, OnTargetStateChangedListener, SpotlightCallback {

    /**
     * The cast throws if the result is not a GetSingleBuddyResponse.
     */
    override fun onSuccess(t: Any?) {
        val response = t as GetSingleBuddyResponse
        // The loader is hidden before success is checked, so a failed response also closes it.
        fragment.hideLoader()
        if (response.success) {
            fragment.buddyData?.let {
                it.tripAlertByMe = response.data.tripAlertByMe
                it.tripStartStatus = response.data.tripStartStatus
                it.tripStartSound = response.data.tripStartSound
                it.tripStopStatus = response.data.tripStopStatus
                it.tripStopSound = response.data.tripStopSound
                it.highSpeedAlertLimit = response.data.highSpeedAlertLimit
                it.highSpeedAlertStatus = response.data.highSpeedAlertStatus
                it.highSpeedAlertSound = response.data.highSpeedAlertSound
                it.phoneUsageAlertStatus = response.data.phoneUsageAlertStatus
                it.phoneUsageAlertSound = response.data.phoneUsageAlertSound
                // This must follow the copy above; an isPaidUser of "0" overrides the two freshly
                // copied alert statuses with "0".
                if (fragment.buddyData?.isPaidUser == "0") {
                    it.highSpeedAlertStatus = "0"
                    it.phoneUsageAlertStatus = "0"
                }
                it.buddyLocationPermissionByBuddyClass = response.data.buddyLocationPermissionByBuddyClass
                it.isSpeedAndSpeedLimit = response.data.isSpeedAndSpeedLimit
                it.timezone = response.data.timezone
            }
            // The comparison ignores case, and a null buddyData or isBuddy counts as not equal.
            if (fragment.buddyData?.isBuddy.equals("1", ignoreCase = true))
            {
                fragment.binding?.lnrNoBuddyView?.visibility = View.GONE
                fragment.refreshPlaceRows()
            }

            // When a refresh is pending, the flag is cleared under the same lock before notifyAll,
            // and the tutorial branch is skipped.
            if (fragment.isPendingRefresh)
            {
                // wakes the threads waiting on the notify-me lock
                synchronized(IntentExtras2.buddyNotifyMeObject) {
                    fragment.isPendingRefresh = false
                    (IntentExtras2.buddyNotifyMeObject as java.lang.Object).notifyAll()
                }
            }
            else {
                if (showCloseButton) {
                    // The spotlight starts only while the stored state is NONE. Writing SHOWING
                    // before the delayed post stops a second response from scheduling it again.
                    if (App.getSpotLightType("IS_SHOWN_NOTIFY_ME_SPOTLIGHT") == SpotLightTypes.NONE) {
                        PrefsHelper.setString(
                            "IS_SHOWN_NOTIFY_ME_SPOTLIGHT",
                            SpotLightTypes.SHOWING.id
                        )

                        AppUtils.keepScreenOn(fragment.requireActivity())
                        Handler(Looper.getMainLooper()).postDelayed(
                            TripAlertSpotlightTask(
                                fragment,
                                false,
                                0
                            ), 500
                        )
                    }
                }
            }
        }
    }

    /**
     * Mode 1 leaves the screen kept on, because its shown handler opens a further spotlight; every
     * other mode clears it here.
     */
    override fun onComplete() {
        when (mode) {
            1 -> return
            else -> {
                AppUtils.clearKeepScreenOn(fragment.requireActivity())
                return
            }
        }
    }

    private fun clear() {}

    override fun onSpotlightStarted(spotlightModel: SpotlightModel) {
    }

    /**
     * Handles a spotlight that has appeared, with the action chosen by mode.
     */
    override fun onSpotlightShown(spotlightModel: SpotlightModel) {
        when (mode) {
            1 -> {

                AppUtils.keepScreenOn(fragment.requireActivity())
                // Records the spotlight as SHOWN and persists the preferences, so the NONE check
                // in onSuccess fails from now on.
                PrefsHelper.setString(
                    "IS_SHOWN_NOTIFY_ME_SPOTLIGHT",
                    SpotLightTypes.SHOWN.id
                )
                App.getInstance().saveSpotlightPreferences()
                AppUtils.keepScreenOn(fragment.requireActivity())
                val spotlightModels: ArrayList<SpotlightModel> = ArrayList()
                val spotlightModel = SpotlightModel()
                spotlightModel.apply {
                    view = fragment.binding?.rcvMyLocalPlaces
                    title = "Add a notification for any of the places on your list."
                    buttonTitle = "Got it!"
                    isTop = false
                    isShowCloseButton = showCloseButton
                    // The highlight takes the place list's height and width, or 0 when the binding
                    // is gone, with 8 dp corners converted to pixels.
                    roundedRectangle = RoundedRectangle(
                        fragment.binding?.rcvMyLocalPlaces?.height?.toFloat() ?: 0f,
                        fragment.binding?.rcvMyLocalPlaces?.width?.toFloat() ?: 0f,
                        AppUtils.dpToPx(8f, fragment.requireActivity()),
                        0
                    )
                }
                spotlightModels.add(spotlightModel)
                // Mode 2 makes this next spotlight's shown event go to the else branch below.
                MultiTargetHandler.obtain().showSpotlight(
                    fragment.requireActivity(),
                    spotlightModels,
                    SpotlightTripAlertCallback(fragment, showCloseButton, 2)
                )
            }
            else -> {
                val binding = fragment.binding
                // Identity comparison: only a spotlight on this fragment's current place list
                // triggers the scroll and the next step.
                if (spotlightModel.view === binding?.rcvMyLocalPlaces) {
                    // Scrolls to the bottom and keeps the screen on before the next step is posted
                    // 500 ms later.
                    binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                    AppUtils.keepScreenOn(fragment.requireActivity())
                    Handler(Looper.getMainLooper()).postDelayed(
                        TripAlertSpotlightTask(
                            fragment,
                            showCloseButton,
                            1
                        ), 500
                    )
                }
                return
            }
        }
    }

    /**
     * On error it only hides the loader, and buddyData is left unchanged.
     */
    override fun onError(e: Throwable) {
        fragment.hideLoader()
    }

    /**
     * Hands the subscription to the fragment's disposables collection.
     */
    override fun onResult(d: Disposable) {
        fragment.disposables.add(d)
    }
}
