package com.bellezo.app.activities.trip

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Job 27: one drive of a family member opens with its title and drive score (locked on the free plan). */
@RunWith(RobolectricTestRunner::class)
class ActBuddyDriveScoreTest {
    private fun entry(type: String, time: String) = NotificationTripData().apply {
        this.type = type; UUID = "t1"; userBuddyId = "7"; createdAt = time
        startEndLocationAddress = "Main St"; startEndLocationLatitude = "40.0"; startEndLocationLongitude = "-74.0"
        tripDistance = "12"; tripDuration = "20 min"; topSpeed = "41.6"; isDriveScoreFound = "1"; isDriveScorePermission = "1"
        tripRelatedInfoClass = TripRelatedInfoClass().apply { highSpeed.time = "2026-12-01 10:10:00" }
    }

    @Test
    fun showsTheDriveOfTheFamilyMember() {
        val app = LoggedInApp()
        // As BuddyTripFragment builds it (ObserverWrapper kind 3): the trip's start and end entries.
        val trip = PastTripNotificationClass()
        trip.UUID = "t1"; trip.userBuddyId = "7"; trip.createdAt = "2026-12-01 10:00:00"
        trip.tripNotificationDataList.add(entry("33", "2026-12-01 10:00:00"))
        trip.tripNotificationDataList.add(entry("34", "2026-12-01 10:20:00"))
        val intent = Intent(RuntimeEnvironment.getApplication(), ActBuddyDriveScore::class.java)
            .putExtra("pastTripNotification", trip).putExtra("name", "Ann").putExtra("getBuddyData", app.ann())
        val screen = Robolectric.buildActivity(ActBuddyDriveScore::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.waitFor { screen.findViewById<TextView>(R.id.txtTitle).text.toString() == "Ann's Drive" })
        assertFalse(screen.isFinishing)
        assertEquals("Drive Score", screen.findViewById<TextView>(R.id.txtDriveScoreNoDriveScore).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.imgLockDriveScoreBuddy).visibility)
    }
}
