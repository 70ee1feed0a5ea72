package com.bellezo.app.activities.trip

import android.content.Intent
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BuddyDetailFragment
import unnamed.LocationPermissionFragment

/** Job 23: a family member's page opens with its three tabs: live, notify me, give access. */
@RunWith(RobolectricTestRunner::class)
class ActTripDetailTest {
    @Test
    fun opensThePersonsThreeTabs() {
        val app = LoggedInApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), ActTripDetail::class.java).putExtra("data", app.ann())
        val screen = Robolectric.buildActivity(ActTripDetail::class.java, intent).setup().get()
        assertEquals(listOf(BuddyDetailFragment::class.java, FragNotifyMe::class.java, LocationPermissionFragment::class.java),
            screen.supportFragmentManager.fragments.map { it.javaClass })
    }
}
