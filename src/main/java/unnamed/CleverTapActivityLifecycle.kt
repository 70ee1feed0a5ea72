/*
 * Activity lifecycle callbacks with two behaviours chosen by mode. Mode 0, used by the shared
 * instance, only forwards resume and pause to sessionLifecycle, and records in pendingResume a
 * resume that arrives while sessionLifecycle is null. Any other mode drives the CleverTap
 * instances. On create it routes notification extras and deep links to the instances matching the
 * account. On resume it creates the default instance if none exist, updates CurrentActivity
 * bookkeeping and calls each instance's onResumed, and on pause it calls each instance's onPaused.
 * The remaining callbacks and the private handlers do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapInstanceConfig
import java.lang.ref.WeakReference

class CleverTapActivityLifecycle(val mode: Int) : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmField
        var pendingResume = false

        @JvmField
        var sessionLifecycle: com.google.firebase.sessions.i? = null

        @JvmField
        val instance = CleverTapActivityLifecycle(0)
    }

    private fun handleCreatedEmpty(activity: Activity) {
    }

    private fun handleCreatedWithBundle(activity: Activity, bundle: Bundle?) {
    }

    private fun handleResumedEmpty(activity: Activity) {
    }

    private fun handlePausedEmpty(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (mode) {
            0 -> {}
            else -> {
                // The default instance is created first so that a link opened while no instance
                // exists can be handled by the new instance. If getInstances is still null
                // afterwards, the event is only logged.
                val g = com.clevertap.android.sdk.CleverTapAPI.getInstances()
                if (g == null) {
                    com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(activity.applicationContext, null)
                }

                val g2 = com.clevertap.android.sdk.CleverTapAPI.getInstances()
                if (g2 == null) {
                    AppSupportUtils.logDebugGate()
                } else {
                    var parseUrlToBundle: Bundle? = null
                    var uri: Uri? = null
                    // The account id first comes from the wzrk_acct_id query parameter of the
                    // intent's data URI. Any exception while parsing yields null rather than
                    // failing the callback.
                    var acctId = try {
                        uri = activity.intent.data
                        if (uri != null) {
                            CommonUtils.parseUrlToBundle(uri.toString(), true).getString("wzrk_acct_id")
                        } else {
                            null
                        }
                    } catch (th: Throwable) {
                        null
                    }

                    // A wzrk_acct_id in the extras overrides the URI's account id. A wzrk_from
                    // value equal to CTPushNotificationReceiver marks an open from a push
                    // notification.
                    var comingFromNotification = false
                    try {
                        parseUrlToBundle = activity.intent.extras
                        val bundle2 = parseUrlToBundle
                        if (bundle2 != null && !bundle2.isEmpty()) {
                            comingFromNotification = bundle2.containsKey("wzrk_from") && "CTPushNotificationReceiver" == bundle2.get("wzrk_from")
                            try {
                                if (comingFromNotification) {
                                    bundle2.toString()
                                    AppSupportUtils.logDebugGate()
                                }
                                if (bundle2.containsKey("wzrk_acct_id")) {
                                    acctId = bundle2.get("wzrk_acct_id") as String?
                                }
                            } catch (th3: Throwable) {
                            }
                        }
                    } catch (th2: Throwable) {
                    }

                    // An open from a push notification that has no data URI stops here, so neither
                    // notification-click nor deep-link handling runs for it.
                    if (comingFromNotification && uri == null) return

                    try {
                        for (next in g2.keys) {
                            val rk = g2[next] as com.clevertap.android.sdk.CleverTapAPI?
                            if (rk != null) {
                                val handler = rk.coreState
                                val cg = handler.lifecycleManager
                                val c: CleverTapInstanceConfig = cg.config
                                var targetUri = uri

                                try {
                                    // Only the instance for this account, or the default one when no account is given
                                    if ((acctId == null && c.I) || c.a.equals(acctId)) {
                                        val bridge = cg.analytics
                                        val bundleInParams = parseUrlToBundle
                                        // A notification click is reported only when the extras
                                        // hold wzrk_pn. A deep link is handled whenever a URI
                                        // exists, and a failure there is swallowed, so a click
                                        // already reported stands.
                                        if (bundleInParams != null && !bundleInParams.isEmpty() && bundleInParams.containsKey("wzrk_pn")) {
                                            bridge.handleNotificationClick(bundleInParams)
                                        }
                                        if (targetUri != null) {
                                            try {
                                                bridge.handleDeepLink(targetUri, false)
                                            } catch (th4: Throwable) {
                                            }
                                        }
                                    }
                                } catch (th5: Throwable) {
                                    th5.localizedMessage
                                    AppSupportUtils.logDebugGate()
                                }
                            }
                        }
                    } catch (th6: Throwable) {
                        th6.localizedMessage
                        AppSupportUtils.logDebugGate()
                    }
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> {
                // Mode 0 returns right after this, so the instances below are paused only in other
                // modes.
                sessionLifecycle?.b(2)
                return
            }
            else -> {}
        }

        // Unlike resume, pause creates no instance when none exist, and per-instance failures are
        // dropped without logging.
        val g = com.clevertap.android.sdk.CleverTapAPI.getInstances()
        if (g != null) {
            for (next in g.keys) {
                val rk = g[next] as com.clevertap.android.sdk.CleverTapAPI?
                if (rk != null) {
                    try {
                        rk.coreState.lifecycleManager.onPaused()
                    } catch (th: Throwable) {
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                val d = sessionLifecycle
                if (d != null) {
                    d.b(1)
                } else {
                    pendingResume = true
                }
                return
            }
            else -> {}
        }

        val g = com.clevertap.android.sdk.CleverTapAPI.getInstances()
        if (g == null) {
            com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(activity.applicationContext, null)
        }

        // This is set before the instance check, so it stays true even when no instance could be
        // obtained.
        CurrentActivity.active = true
        val g2 = com.clevertap.android.sdk.CleverTapAPI.getInstances()
        if (g2 == null) {
            AppSupportUtils.logDebugGate()
            return
        }

        val currentActivity = CurrentActivity.getCurrentActivity()
        val localClassName = currentActivity?.localClassName

        // An activity whose local class name contains InAppNotificationActivity is not stored,
        // which leaves the previous reference in place.
        if (activity == null) {
            CurrentActivity.currentActivityRef = null
        } else if (!activity.localClassName.contains("InAppNotificationActivity")) {
            CurrentActivity.currentActivityRef = WeakReference<Activity>(activity)
        }

        // The stored activity was read before the update above, so this compares against the
        // previous activity. A resume of MainActivity while MainActivity is stored leaves
        // shownCount unchanged, and DetailActivity after MainActivity adds one.
        if (localClassName == null || !localClassName.equals(activity.localClassName)) {
            CurrentActivity.shownCount++
        }

        // While errorCount is zero or negative, it is set to the current Unix time in seconds; for
        // example, 1,700,000,000,000 ms becomes 1,700,000,000. Once it is positive, later resumes
        // leave it alone.
        if (CurrentActivity.errorCount <= 0) {
            val pattern = CleverTapUtils2.keyPattern
            CurrentActivity.errorCount = (System.currentTimeMillis() / 1000).toInt()
        }

        // Each instance's onResumed runs in its own try, so one failing instance does not stop the
        // rest.
        for (next in g2.keys) {
            val rk = g2[next] as com.clevertap.android.sdk.CleverTapAPI?
            if (rk != null) {
                val handler = rk.coreState
                try {
                    handler.lifecycleManager.onResumed(activity)
                } catch (th: Throwable) {
                    th.localizedMessage
                    AppSupportUtils.logDebugGate()
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }
}
