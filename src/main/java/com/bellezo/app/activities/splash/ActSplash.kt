/*
 * Shows the launch screen, records launch events and, after a delay, runs a scheduled next-screen
 * task. onCreate sets up the view, sets the launch flags in IntentExtras2 and PrefsHelper, and
 * sends a splash event. For a logged-in user it also sends an app-launched event. onResume and
 * onDestroy manage the single pending post of nextScreenTask on the main-thread handler. As a
 * result, the task fires only after the activity stays resumed for a full second, and never after
 * it is destroyed.
 */
package com.bellezo.app.activities.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.RegistrationModule.RegistrationEvents
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.AppLaunchSource
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents
import unnamed.CallbackAdapter
import unnamed.CleverTapTracker
import unnamed.IntentExtras2
import unnamed.PrefsHelper
import unnamed.TaskDispatcher2

class ActSplash : ActBase() {
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val nextScreenTask = TaskDispatcher2(this, 21)

    companion object {
        const val TAG = "ActSplash"
    }

    public override fun onCreate(delivery: Bundle?) {
        super.onCreate(delivery)
        val view = layoutInflater.inflate(R.layout.act_splash, null, false)
            ?: throw NullPointerException("rootView")
        val binding: FrameLayout = view as FrameLayout
        CallbackAdapter(binding, 14)
        setContentView(binding)
        IntentExtras2.appLaunched = true

        // Any exception here is caught and printed, so the screen still shows; a failure in the
        // first event skips the preference writes and the login event below it.
        try {
            // Lazily creates the shared tracker under the class lock, so concurrent callers get
            // the same instance.
            val tracker = synchronized(CleverTapTracker::class.java) {
                if (CleverTapTracker.instance == null) {
                    CleverTapTracker.instance = CleverTapTracker()
                }
                CleverTapTracker.instance
            }
            tracker?.track(
                CleverTapModule.REGISTRATION,
                HashMap(),
                RegistrationEvents.ENTERED_IN_SPLASH_SCREEN
            )
            PrefsHelper.put("IS_APP_LAUNCHED", true)
            PrefsHelper.put("ENABLE_DEBUG_OPTION", false)

            if (App.isUserLoggedIn()) {
                val data = HashMap<String, Any?>()
                data["source"] = AppLaunchSource.WITH_OUT_OTP.message
                val userTracker = synchronized(CleverTapTracker::class.java) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = CleverTapTracker()
                    }
                    CleverTapTracker.instance
                }
                userTracker?.track(CleverTapModule.USER, data, UserEvents.OZ_APP_LAUNCHED)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(this.nextScreenTask)
    }

    public override fun onResume() {
        super.onResume()
        // Removing first keeps at most one pending post, so each resume restarts the 1000 ms wait
        // instead of queuing a second run.
        this.handler.removeCallbacks(this.nextScreenTask)
        this.handler.postDelayed(this.nextScreenTask, 1000L)
    }
}
