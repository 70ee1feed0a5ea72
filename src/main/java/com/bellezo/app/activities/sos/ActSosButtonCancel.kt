/*
 * Runs the SOS countdown screen, which either sends an SOS alert with the device location or lets
 * the user cancel it. onCreate reads the "isFromSOSLaunched" extra to choose a path. When it is
 * set, startCountdown runs at once and only shows the emergency-number hint. Otherwise a location
 * request and the countdown helper start, and startCountdown later sends the alert and posts a
 * 10-second timeout. cancelSos and onDestroy both stop the animation, the countdown and the
 * pending timeout, so neither can fire after the user backs out.
 */
package com.bellezo.app.activities.sos

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.eventbus.messages.NoonLightStatus
import com.bellezo.app.helper.Constant.PlanType
import com.bellezo.app.proxy.TripSosEventManager

import java.util.Calendar
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import velretor.com.blellibrary.ble.model.CrashOrSosFunctionModel
import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.proxy.AppLaunchModel

import unnamed.ActSosButtonCancelBinding
import unnamed.AddressFormatter
import unnamed.AlertDialogBuilder
import unnamed.AppUtils
import unnamed.CallbackAdapter3
import unnamed.CancelResultCallback
import unnamed.ContentLoaderThread
import unnamed.CleverTapTracker
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.DismissCallback
import unnamed.DialogConfirmListener
import unnamed.KnownWrapperCodec
import unnamed.LayoutReadyListener
import unnamed.MultiTargetHandler
import unnamed.SosCancelClickListener
import unnamed.SosRunnable
import unnamed.TaskDispatcher2
import unnamed.TripController

class ActSosButtonCancel : ActBase() {

    companion object {
        /**
         * Packs the coordinates and a local timestamp into a crash-or-SOS model, wraps it in a
         * launch model and hands it to CallbackAdapter3 against the application context, so it
         * does not depend on this activity instance.
         */
        fun sendSosAlert(location: Location) {
            // Holds the shared crashOrSOSLock while building and handing off the model, so this
            // send is serialized with other code that takes the same lock.
            synchronized(KnownWrapperCodec.crashOrSOSLock) {
                val hashMap = HashMap<String, Any>()
                hashMap["latitude"] = location.latitude
                hashMap["longitude"] = location.longitude
                // Uses the current local time in the "yyyy-MM-dd_HH:mm:ss" pattern, with an
                // underscore between date and time.
                val formatDate = AppUtils.formatDate(
                    Calendar.getInstance().timeInMillis,
                    "yyyy-MM-dd_HH:mm:ss"
                )
                hashMap["local_date"] = formatDate

                val crashOrSosFunctionModel = CrashOrSosFunctionModel()
                crashOrSosFunctionModel.objectHashMap = hashMap
                crashOrSosFunctionModel.isConsiderCrash = true
                crashOrSosFunctionModel.sosType = 2
                crashOrSosFunctionModel.latitude = location.latitude
                crashOrSosFunctionModel.longitude = location.longitude

                val appLaunchModel = AppLaunchModel()
                appLaunchModel.action = "velretor.com.blellibrary_IN_RANGE"
                appLaunchModel.type = 5
                appLaunchModel.crashOrSosFunctionModel = crashOrSosFunctionModel

                CallbackAdapter3.getInstance()
                    .handleLaunchModel(App.getInstance(), appLaunchModel)
            }
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on mainHandler by startCountdown and removed in cancelSos and onDestroy.
     */
    val timeoutRunnable = SosRunnable(this, 1)
    /**
     * Started in onCreate on the non-SOS path and cancelled in cancelSos and onDestroy.
     */
    val countdownRunnable = ContentLoaderThread(this)
    var binding: ActSosButtonCancelBinding? = null
    /**
     * Copied from the intent in onCreate and read again in startCountdown to pick the hint-only
     * branch.
     */
    var launchedFromSos = false
    /**
     * Set to true when the countdown phase begins, and cleared again on cancel or destroy.
     */
    var instantAlert = false
    /**
     * Read only in startCountdown here; if it is still null there, that call sends no alert.
     */
    var lastLocation: Location? = null

    public override fun dispatch() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSosButtonCancelBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Defaults to false, so an intent without the extra takes the location-request and
        // countdown path.
        launchedFromSos = intent.getBooleanExtra("isFromSOSLaunched", false)
        binding?.apply {
            // The emergency-services wording needs both a non-FREE plan and
            // TripController.isSosButtonEnabled; if either check fails, only family is mentioned.
            val msg =
                if (App.getInstance().getCurrentPlan() != PlanType.FREE && TripController.isSosButtonEnabled) {
                    "SOS will be sent in 10 seconds. Your location and alert will be shared with your family and emergency services."
                } else {
                    "SOS will be sent in 10 seconds. Your location and alert will be shared with your family."
                }
            txtSOSDes.text = msg

            // Both views stay hidden until startCountdown makes them visible.
            imgBack.visibility = View.GONE
            frame911.visibility = View.GONE

            imgBack.setOnClickListener(SosCancelClickListener(this@ActSosButtonCancel, 0))
            lnr911Call.setOnClickListener(
                SosCancelClickListener(this@ActSosButtonCancel, 1)
            )

            sosCancelAnimation.invalidate()
            sosCancelAnimation.visibility = View.VISIBLE
            swipeButtonBackground.visibility = View.VISIBLE
            swipeButtonBackground.getViewTreeObserver()
                .addOnGlobalLayoutListener(LayoutReadyListener(this, this@ActSosButtonCancel))

            // A location request is made only on the non-SOS path; when launched from SOS, no
            // request is made in this method.
            if (!launchedFromSos) {
                AddressFormatter.getInstance().requestLocation(
                    MultiTargetHandler(
                        this@ActSosButtonCancel,
                        12
                    )
                )
            }
        }

        binding?.let {
            val runnable = TaskDispatcher2(it, 20)
            it.sosCancelAnimation.post(runnable)
        }

        // From SOS the countdown phase starts immediately; otherwise countdownRunnable runs first.
        if (launchedFromSos) {
            startCountdown()
        } else {
            countdownRunnable.start()
        }
    }

    /**
     * Switches the UI to the sending state. On the non-SOS path it also sends the alert, but only
     * if lastLocation is known, and schedules timeoutRunnable.
     */
    fun startCountdown() {
        instantAlert = true

        binding?.sosProgressBar?.visibility = View.VISIBLE

        binding?.swipeButtonText?.visibility = View.GONE
        binding?.imgBack?.visibility = View.VISIBLE
        binding?.frame911?.visibility = View.VISIBLE

        // The early return skips both the alert send and the timeout post, leaving only the
        // emergency-number hint on screen.
        if (launchedFromSos) {
            showEmergencyNumberHint()
            return
        }

        binding?.lnr911Call?.visibility = View.GONE

        val message =
            if (App.getInstance().getCurrentPlan() != PlanType.FREE && TripController.isSosButtonEnabled) {
                "Contacting family and emergency services. Please wait."
            } else {
                "Contacting family. Please wait."
            }
        binding?.txtSosCancelCounter?.text = message

        val imagesUtils = lastLocation
        if (imagesUtils != null) {
            sendSosAlert(imagesUtils)
        }

        val locMgr = mainHandler
        // The delay is 10000 ms, which is 10 seconds after the alert attempt.
        locMgr.postDelayed(timeoutRunnable, 10000)
    }

    fun showEmergencyNumberHint() {
        binding?.lnr911Call?.visibility = View.VISIBLE
        // The same number is shown as the title and embedded in the hint text below it.
        val phone = AppUtils.getEmergencyNumberBasedOnCountry()
        binding?.txt911Title?.text = phone

        val message =
            if (App.getInstance().getCurrentPlan() != PlanType.FREE && TripController.isSosButtonEnabled) {
                "Trying to reach family and emergency services. If urgent, call $phone."
            } else {
                "Trying to reach family. If urgent, call $phone."
            }
        binding?.txtSosCancelCounter?.text = message
    }

    /**
     * Stops all local timers first, so no timeout or countdown tick can run while the cancel
     * request is in flight. It then either asks TripSosEventManager to cancel, with the result
     * going to CancelResultCallback, or closes at once with RESULT_OK when the SDK is not ready.
     */
    fun cancelSos(isFromBackPress: Boolean) {
        binding?.sosCancelAnimation?.apply {
            pauseAnimation()
            cancelAnimation()
        }
        countdownRunnable.cancel()

        instantAlert = false

        mainHandler.removeCallbacks(timeoutRunnable)

        if (App.getInstance().isSdkReady()) {
            showLoading()
            TripSosEventManager.getInstance()
                .cancelSos(
                    CleverTapConstant.SOSCardModule.SOSCancelType.USER,
                    "",
                    CancelResultCallback(this, 10)
                )
        } else {
            hideLoading()
            setResult(Activity.RESULT_OK)
            finish()
        }

        // The analytics event is sent in both branches, even after finish(), because finish() does
        // not end this method. The source records whether the cancel came from the back button or
        // the swipe control.
        val hashMap = HashMap<String, Any>()
        if (isFromBackPress) {
            hashMap["source"] =
                CleverTapConstant.SOSCardModule.SOSSwipeCancel.BACK_BUTTON.message
        } else {
            hashMap["source"] =
                CleverTapConstant.SOSCardModule.SOSSwipeCancel.SWIPE_TO_CANCEL_BUTTON.message
        }

        val cleverTapTracker = CleverTapTracker.getInstance()
        cleverTapTracker?.trackEvent(
            CleverTapConstant.CleverTapModule.SOS_MODULE,
            hashMap,
            CleverTapConstant.SOSCardModule.SOSCardEvents.SOS_SWIPE_TO_CANCEL_BUTTON_TAPPED
        )
    }

    /**
     * A back press needs confirmation through a dialog whose positive action is
     * DialogConfirmListener. Any other cancel vibrates and calls cancelSos(false) immediately.
     */
    fun onCancelRequested(fromBackPress: Boolean) {
        if (fromBackPress) {
            val builder = AlertDialogBuilder(this)
            getTitle()
            builder.title = "Cancel SOS?"
            builder.content("Are you sure you want to cancel the alert?")
            builder.cancelable = true
            builder.canceledOnTouchOutside = true
            builder.positiveText = "Yes"
            builder.onPositive = DialogConfirmListener(
                this,
                fromBackPress,
                1
            )
            builder.negativeText = "No"
            builder.onNegative = DismissCallback(2)
            builder.show()
        } else {
            AppUtils.vibrate(this)
            cancelSos(fromBackPress)
        }
    }

    /**
     * Runs on the main thread for every NoonLightStatus event, and ignores the payload, which may
     * be null. CLEAR_TOP with SINGLE_TOP reuses an existing dashboard instead of stacking a new
     * one, and the screen then closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoonLightStatusChanged(nStatus: NoonLightStatus?) {
        val it = Intent(this@ActSosButtonCancel, ActDashboard::class.java)
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        it.putExtra("isFromSOSScreen", true)
        startActivity(it)
        finish()
    }

    /**
     * Repeats cancelSos's local cleanup without the network cancel or analytics, so a destroyed
     * activity cannot leave timeoutRunnable or the countdown pending.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding?.sosCancelAnimation?.apply {
            pauseAnimation()
            cancelAnimation()
        }
        countdownRunnable.cancel()

        instantAlert = false

        mainHandler.removeCallbacks(timeoutRunnable)
    }
}
