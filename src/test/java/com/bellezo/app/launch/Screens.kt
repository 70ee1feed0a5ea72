package com.bellezo.app.launch

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bellezo.app.activities.dashboard.ActDashboard
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How the user goes from screen to screen: taps a view, and Android starts the activity it asked for. */
object Screens {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The dashboard with its tab [tabId] tapped. */
    fun dashboard(tabId: Int): ActDashboard {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(tabId).performClick()
        idle()
        return dashboard
    }

    /** Taps [viewId] on [screen] and starts the activity the tap asked for; null when it asked for none. */
    fun tap(screen: Activity, viewId: Int): Activity? = tap(screen.findViewById(viewId))

    /** Taps [view] and starts the activity the tap asked for; null when it asked for none. */
    fun tap(view: View): Activity? = follow { view.performClick() }

    /** Runs the user's [action] and starts the activity it asked for; null when it asked for none. */
    fun follow(action: () -> Unit): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue
        action()
        idle()
        val intent = app.nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        return next
    }
}
