package com.bellezo.app.fragments.insights

import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.viewmodels.SharedInsightsViewModel
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 43: the Insights tab's family card opens the family page with its drive score, speeding and
 * phone-use cards; a buddy's streak carousel shows each streak.
 */
@RunWith(RobolectricTestRunner::class)
class FragInsightsFamilyTest {
    @Test
    fun familyCardOpensTheFamilyPage() {
        val ann = LoggedInApp().addBuddyAnn()
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        val insights = { dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment }
        val page = { insights().childFragmentManager.findFragmentById(R.id.fragment_container) }
        // The tab's own page and its fetch of the family settle before the card is tapped.
        settle()
        insights().requireView().findViewById<View>(R.id.lnrFamily).performClick()
        settle()
        assertTrue((page() as FragInsightsFamily).binding.cvDriveScore.isShown)
        // The family's insights are built for the user's own row first, then for each member.
        val members = (page() as FragInsightsFamily).cachedItems.map { it.userId }
        assertEquals(App.getUserId(), members.firstOrNull())
        assertTrue(ann in members)
    }

    @Test
    fun streakCarouselShowsEachStreak() {
        LoggedInApp()
        val host = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        val helper = FragStreakHelper()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, helper).commitNow()
        // The buddy page publishes the streaks it fetched through the shared view model.
        val streaks = arrayListOf(StreakModel().apply { isPositiveStreak = 1; streakValue = 5 }, StreakModel().apply { isPositiveStreak = 0; streakValue = 2 })
        ViewModelProvider(host)[SharedInsightsViewModel::class.java].streakList.value = streaks
        shadowOf(Looper.getMainLooper()).idle()
        val row = helper.binding.rcvStreak.getChildAt(0)
        assertEquals("5", row.findViewById<TextView>(R.id.txtStreakValue).text.toString())
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) }
}
