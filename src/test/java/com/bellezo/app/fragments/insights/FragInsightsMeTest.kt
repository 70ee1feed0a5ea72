package com.bellezo.app.fragments.insights

import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 43: the Insights tab opens on the user's own "Me" page, with its weekly drive score and report tabs. */
@RunWith(RobolectricTestRunner::class)
class FragInsightsMeTest {
    @Test
    fun insightsTabShowsTheMePage() {
        LoggedInApp()
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        // The tab's fetch of the family settles before its default page, the user's own, is added.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) }
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        val me = insights.childFragmentManager.findFragmentById(R.id.fragment_container) as FragInsightsMe
        assertTrue(me.binding.tvWeekTitle.isShown)
        assertTrue(me.binding.layoutReportResolution.isShown)
    }
}
