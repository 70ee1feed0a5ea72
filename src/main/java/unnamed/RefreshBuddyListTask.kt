/*
 * Dispatches one of many unrelated UI actions on a single object. index picks the branch, and
 * context is cast to the type that branch needs, so a mismatched pair throws ClassCastException.
 * Any index not listed is handled as a ScrollContainerView. Most branches refresh audio rows,
 * fragments, a chart or a map, and a few quit a HandlerThread, prefetch icons or start a
 * subscription call. Indexes 3 and 4 cooperate through the dashboard's isRefreshPending flag: 3
 * sets it, and 4 consumes it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.adapters.AdapterOtoTell
import com.bellezo.app.adapters.AdapterOtoTellAudio
import com.airbnb.lottie.LottieAnimationView
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.fragments.insights.FragInsightsFamily
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.helper.Constant.AppsFlyScreenTypes
import com.bellezo.app.helper.chart.ReportChart
import com.bellezo.app.helper.googledrive.GoogleDriveHelper

import io.fenteno.ext.Fenteno
import io.fenteno.views.presentation.children.ImageView
import io.fenteno.views.presentation.children.LottieView
import io.fenteno.views.presentation.containers.HStackView
import io.fenteno.views.presentation.containers.ScrollContainerView

import java.io.InputStream

import velretor.com.blellibrary.clever.CleverTapConstant.PermissionModule.PermissionEvents
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Runs one of several small actions on [context], chosen by [index].
 */
class RefreshBuddyListTask(
    private val context: Any,
    private val index: Int,
) : Runnable {

    /**
     * Each arm either acts directly or hands the cast object to another method. Nothing is
     * returned, and the task keeps no state of its own between runs.
     */
    override fun run() {
        when (index) {
            // Index 22 updates one audio row. The adapter's type picks the view holder and the
            // view names, and all three arms do the same steps; an adapter of any other type
            // leaves the row untouched. The row state comes from the manager's response:
            // isBuffering swaps the progress view and the play control, and isPlayingAudio chooses
            // between running the animation and resetting it.
            22 -> (context as AudioFocusManager).let { audioFocusManager ->
                when {
                    (audioFocusManager.adapter is OtoMessageAdapter) -> {
                        with(audioFocusManager.adapter as OtoMessageAdapter) {
                            audioFocusManager.response.run {
                                with(audioViewHolder as AlertViewHolder)
                                {
                                    // Exactly one of the progress view and the play control is
                                    // visible at a time, and INVISIBLE keeps the hidden view's
                                    // space in the layout.
                                    if (isBuffering) {
                                        audioProgress.visibility = View.VISIBLE
                                        playImage.visibility = View.INVISIBLE
                                    } else {
                                        audioProgress.visibility = View.INVISIBLE
                                        playImage.visibility = View.VISIBLE
                                    }
                                    when {
                                        isPlayingAudio -> {
                                            // playAnimation is issued only when the animation is
                                            // idle, so a run during playback leaves it at its
                                            // current frame. The text shows remainingDuration, and
                                            // the selected state marks the control as playing.
                                            if (!animationView.isAnimating) {
                                                animationView.playAnimation()
                                            }
                                            AppUtils.setDurationText(
                                                audioDurationText,
                                                remainingDuration
                                            )
                                            playImage.isSelected = true
                                        }
                                        else -> {
                                            // Stopping resets the animation fully: pause, then
                                            // clear, then progress 0f puts it back on its first
                                            // frame. The text then shows the full audioDuration
                                            // again.
                                            animationView.pauseAnimation()
                                            animationView.clearAnimation()
                                            animationView.progress =
                                                0f
                                            AppUtils.setDurationText(
                                                audioDurationText,
                                                audioDuration
                                            )
                                            playImage.isSelected = false
                                        }
                                    }
                                }
                            }
                        }
                    }

                    (audioFocusManager.adapter is AdapterOtoTellAudio) -> {
                        with(audioFocusManager.adapter as AdapterOtoTellAudio) {
                            audioFocusManager.response.run {
                                // Same steps as the first arm, using this holder's progressAudio,
                                // playButton and txtAudioDuration views.
                                with(audioViewHolder as AdapterOtoTellAudio.ViewHolder) {
                                    if (isBuffering) {
                                        progressAudio.visibility = View.VISIBLE
                                        playButton.visibility = View.INVISIBLE
                                    } else {
                                        progressAudio.visibility = View.INVISIBLE
                                        playButton.visibility = View.VISIBLE
                                    }
                                    when {
                                        isPlayingAudio -> {
                                            if (!animationView.isAnimating) {
                                                animationView.playAnimation()
                                            }
                                            AppUtils.setDurationText(
                                                txtAudioDuration,
                                                remainingDuration
                                            )
                                            playButton.isSelected = true
                                        }
                                        else -> {
                                            animationView.pauseAnimation()
                                            animationView.clearAnimation()
                                            animationView.progress =
                                                0f
                                            AppUtils.setDurationText(
                                                txtAudioDuration,
                                                audioDuration
                                            )
                                            playButton.isSelected = false
                                        }
                                    }
                                }
                            }
                        }
                    }

                    (audioFocusManager.adapter is AdapterOtoTell) -> {
                        with(audioFocusManager.adapter as AdapterOtoTell) {
                            audioFocusManager.response.run {
                                // This holder exposes its views through binding. animationView and
                                // txtAudioDuration are cast to LottieAnimationView and TextView
                                // before use, and a view of another type throws
                                // ClassCastException.
                                with((audioViewHolder as AudioViewHolder).binding) {
                                    if (isBuffering) {
                                        progressAudio.visibility = View.VISIBLE
                                        imgPlay.visibility = View.INVISIBLE
                                    } else {
                                        progressAudio.visibility = View.INVISIBLE
                                        imgPlay.visibility = View.VISIBLE
                                    }
                                    when {
                                        isPlayingAudio -> {
                                            if (!(animationView as LottieAnimationView).isAnimating) {
                                                (animationView as LottieAnimationView).playAnimation()
                                            }
                                            AppUtils.setDurationText(txtAudioDuration as TextView, remainingDuration)
                                            imgPlay.isSelected = true
                                        }
                                        else -> {
                                            (animationView as LottieAnimationView).pauseAnimation()
                                            animationView.clearAnimation()
                                            (animationView as LottieAnimationView).progress = 0f
                                            AppUtils.setDurationText(txtAudioDuration as TextView, audioDuration)
                                            imgPlay.isSelected = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            13 -> HStackView.redisplayChildren(context as HStackView)

            20 -> LottieView.d(context as LottieView)

            // Index 9 adds a GlobalLayoutDispatcher, built from the same context with index 6, to
            // the root view's tree observer.
            9 -> (context as FragStreakHelperBinding).rootView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutDispatcher(context, 6)
            )

            // Index 11 forwards the payload to the manager's activity. A null activity skips the
            // call, and an activity that isn't an UploadProgressListener throws
            // ClassCastException.
            11 -> (context as DriveUploadManager).let { driveUploadManager ->
                driveUploadManager.activity?.let { activity ->
                    (activity as UploadProgressListener).onDownloadProgress(driveUploadManager.payload)
                }
            }

            10 -> {
                // Index 10 shows the keyboard for otpField. requireContext throws
                // IllegalStateException if the fragment is no longer attached.
                val otpVerificationFragment: UpdatePhoneVerificationFragment = context as UpdatePhoneVerificationFragment
                AppUtils.showKeyboard(otpVerificationFragment.requireContext(), otpVerificationFragment.otpField)
            }

            // Index 5 requests every feature icon with load(...).fetch(), which binds the image to
            // no view. A null list model or model list skips the loop. The try wraps the whole
            // loop, so the first exception stops the remaining icons and is only printed.
            5 -> (context as FeatureLoadingFragment).let { featureLoadingFragment ->
                try {
                    featureLoadingFragment.featureExplorerListModel?.featureExplorerModels?.let {
                        for (featureExplorerModel in it) {
                            PicassoHolder.getInstance().load(featureExplorerModel.icon).fetch()
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // Index 28 quits the thread's looper; messages still queued are discarded and nothing
            // more runs on that thread.
            28 -> (context as HandlerThread).quit()
            // Index 25 calls Fenteno.userSubscriptions with true and a BuddyTripListener built
            // from the helper and index 17.
            25 -> (context as FentenoHelper).let { fentenoHelper ->
                Fenteno.userSubscriptions(
                    true,
                    BuddyTripListener(fentenoHelper, 17)
                )
            }

            // Index 1 refreshes only a fragment that is both added and visible. Its views are
            // refreshed before the family insights load starts.
            1 -> (context as FragInsightsFamily).let { familyInsightsFragment ->
                if (familyInsightsFragment.isAdded && familyInsightsFragment.isVisible) {
                    familyInsightsFragment.refreshViews()
                    familyInsightsFragment.loadFamilyInsights()
                }
            }

            // Index 27 takes the fragment from the builder's target, hides its loader, and then
            // shows the no-trip-data toast through the fragment's activity.
            27 -> (context as ByteValueBuilderA).let { prepareDataNew ->
                (prepareDataNew.target as FragInsightsMe).run {
                    hideLoader()
                    AppUtils.showToastOnMain(activity, getString(R.string.no_trip_data_to_export))
                }
            }

            // Index 21 shows the chart's mile-min layout only while the custom marker view is
            // INVISIBLE. A null chart, listener or layout skips the change, and the listener must
            // be a CallbackHolder3 whose target is a ReportChart.
            21 -> (context as ChartMarkerOverlay).let { chartMarkerOverlay ->
                if (chartMarkerOverlay.customMarkerView.visibility == View.INVISIBLE) {
                    chartMarkerOverlay.chart?.onChartInfoWindowListener?.let { listener ->
                        with((listener as CallbackHolder3).target as ReportChart) {
                            getChartMileMinLayout()?.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Index 3 always marks a refresh as pending. With an empty buddy id the trip loads at
            // once; with a buddy selected, the load is left for index 4, which clears the flag.
            // updateUi runs in both cases.
            3 -> (context as DashboardFragment).let { dashboardFragment ->
                dashboardFragment.isRefreshPending = true
                if (dashboardFragment.selectedBuddyId.isEmpty()) {
                    dashboardFragment.loadBuddyTrip()
                }
                dashboardFragment.updateUi()
            }

            8 -> (context as SosFragment).updateSosButtons()
            // Index 4 works on the DashboardFragment held as the callback's target. It refreshes
            // the UI and hides the navigate-to-tracking layout before deciding whether to load a
            // buddy trip.
            4 -> (context as CallbackHolder3).let { callbackImpl ->
                with(callbackImpl.target as DashboardFragment) {
                    updateUi()
                    mNavigateToUserTrackingLayout.visibility = View.GONE
                    val appsFlyScreen = App.instance.appsFlyScreen
                    // A stored screen request wins when it names a buddy and its type maps to
                    // BUDDY_TRIP_NAVIGATION. Otherwise a refresh left pending by index 3 is used.
                    if (appsFlyScreen != null
                        && appsFlyScreen.userBuddyId.isNotEmpty()
                        && AppsFlyScreenTypes.getEnumById(App.instance.appsFlyScreen.screenType)
                            .equals(AppsFlyScreenTypes.BUDDY_TRIP_NAVIGATION)
                    ) {
                        val currentScreen = App.instance.appsFlyScreen
                        // The buddy id goes into both the fragment and userBuddyConstant, and the
                        // trip id into its UUID, before loadBuddyTrip runs.
                        selectedBuddyId = currentScreen.userBuddyId
                        userBuddyConstant.userBuddyId = selectedBuddyId
                        userBuddyConstant.UUID = currentScreen.buddyTripID
                        loadBuddyTrip()
                        // The handled request is replaced before any later run checks
                        // App.instance.appsFlyScreen again.
                        App.instance.appsFlyScreen = AppsFlyScreen()
                    } else if (!selectedBuddyId.isNullOrEmpty() && isRefreshPending) {
                        // The flag is cleared first, so one pending refresh leads to one
                        // loadBuddyTrip call.
                        isRefreshPending = false
                        loadBuddyTrip()
                    }
                }
            }

            7 -> (context as ProfileFragment).refreshProfile()
            // Index 12 shows the backed-up toast only when isAutoBackup is false.
            12 -> (context as GoogleDriveHelper.Builder).let {
                if (!it.isAutoBackup) AppUtils.showToastOnMain(App.instance,
                    App.instance.getString(R.string.data_backed_up_google_drive_account)
                )
            }

            // Index 6 redraws the permission views first. Then, only when battery optimisation is
            // reported as ignored, it posts BATTERY_OPTIMIZATION_SETTING_CHANGED under the key
            // is_battery_optimization_enabled.
            6 -> (context as PermissionStatusFragment).let { permissionStatusFragment ->
                permissionStatusFragment.updatePermissionViews()
                if (AppUtils.isBatteryOptimizationIgnored()) {
                    AppEventHelper
                        .postPermissionEvent(
                            "is_battery_optimization_enabled",
                            PermissionEvents.BATTERY_OPTIMIZATION_SETTING_CHANGED,
                            true,
                            false
                        )
                }
            }

            // Index 2 rebuilds the reminder markers from scratch. clear removes all old markers,
            // and the info window adapter and marker click listener are set again, both built on
            // this fragment.
            2 -> (context as RemindersMapFragment).let { locationReminderFragment ->
                locationReminderFragment.map.let { f ->
                    f.clear()
                    f.setInfoWindowAdapter(CompositeCallback(locationReminderFragment))
                    f.setOnMarkerClickListener(ReminderMapListener(locationReminderFragment))
                    val boundsBuilder = com.google.android.gms.maps.model.LatLngBounds.Builder()
                    val markerOptions = MarkerOptions()
                    // hasBounds records whether any point reached boundsBuilder, because build()
                    // throws IllegalStateException when nothing was included.
                    var hasBounds = false

                    for (index in locationReminderFragment.reminderList.indices) {
                        val locationReminderClass = locationReminderFragment.reminderList[index]
                        // A reminder needs both coordinates non-zero to get a marker, so (12.5,
                        // 0.0) and (0.0, 77.1) are both skipped and never join the bounds.
                        if (locationReminderClass.latitude != 0.0 && locationReminderClass.longitude != 0.0) {
                            val coordinate = LatLng(locationReminderClass.latitude, locationReminderClass.longitude)
                            boundsBuilder.include(coordinate)
                            hasBounds = true
                            // One MarkerOptions is shared by every pass. Its position, icon and
                            // snippet are set again before each addMarker, so each marker gets the
                            // current reminder's values.
                            markerOptions.position(LatLng(
                                locationReminderClass.latitude,
                                locationReminderClass.longitude
                            ))
                            val view =
                                LayoutInflater.from(locationReminderFragment.getSafeContext())
                                    .inflate(R.layout.custom_marker_reminder, null)
                            val frmMultipleCount = view.findViewById<FrameLayout>(R.id.frmMultipleCount)
                            val mTxtMultipleCount = view.findViewById<TextView>(R.id.txtMultipleCount)
                            mTxtMultipleCount.text = ""
                            frmMultipleCount.visibility = View.GONE
                            // The badge counts the grouped reminders plus this one, so two entries
                            // in multipleReminderList give "+3". With no entries, the badge stays
                            // GONE with empty text.
                            if (locationReminderClass.multipleReminderList.isNotEmpty()) {
                                frmMultipleCount.visibility = View.VISIBLE
                                val size = "+${locationReminderClass.multipleReminderList.size + 1}"
                                mTxtMultipleCount.text = size
                            }
                            // measure(0, 0) passes UNSPECIFIED specs, so the view takes its
                            // natural size, which then sets both its layout bounds and the bitmap
                            // size.
                            view.measure(0, 0)
                            view.layout(
                                0,
                                0,
                                view.measuredWidth,
                                view.measuredHeight
                            )
                            view.buildDrawingCache()
                            val returnedBitmap = Bitmap.createBitmap(
                                view.measuredWidth,
                                view.measuredHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(returnedBitmap)
                            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
                            // Drawing the laid-out view onto the canvas fills the ARGB_8888 bitmap
                            // that becomes the marker icon.
                            view.draw(canvas)
                            markerOptions.icon(MarkerIconFactory.fromBitmap(returnedBitmap))
                            // The snippet carries the reminder's list position as text, e.g. "4"
                            // for reminderList[4], tying the marker to its entry.
                            markerOptions.snippet("" + index)
                            f.addMarker(markerOptions)
                        }
                    }

                    // With more than one reminder, the camera fits the bounds with 10 px padding,
                    // if any reminder has a marker. With exactly one, it centres on it at zoom 18.
                    // With none, handleEmptyReminders runs.
                    if (locationReminderFragment.reminderList.size > 1) {
                        if (hasBounds) f.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                boundsBuilder.build(),
                                10
                            )
                        )
                    } else if (locationReminderFragment.reminderList.size > 0) {
                        val coordinate = LatLng(
                            locationReminderFragment.reminderList[0].latitude,
                            locationReminderFragment.reminderList[0].longitude
                        )
                        f.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                coordinate, 18f
                            )
                        )
                    } else {
                        locationReminderFragment.handleEmptyReminders()
                    }
                }
            }

            15 -> ImageView.d(context as ImageView)

            else -> ScrollContainerView.d(context as ScrollContainerView)
        }
    }
}
