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

/** Job 43: the Insights tab's family card opens the family page with its drive score, speeding and phone-use cards. */
@RunWith(RobolectricTestRunner::class)
class FragInsightsFamilyTest {
    @Test
    fun familyCardOpensTheFamilyPage() {
        LoggedInApp()
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        val insights = { dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment }
        val page = { insights().childFragmentManager.findFragmentById(R.id.fragment_container) }
        // The tab's own page and its fetch of the family settle before the card is tapped.
        settle()
        insights().requireView().findViewById<View>(R.id.lnrFamily).performClick()
        settle()
        assertTrue((page() as FragInsightsFamily).binding.cvDriveScore.isShown)
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) }
}
