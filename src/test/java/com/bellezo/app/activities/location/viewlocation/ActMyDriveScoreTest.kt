package com.bellezo.app.activities.location.viewlocation

import android.content.Intent
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import android.widget.TextView
import com.bellezo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 42: one of my drives, opened as a row of my trip list opens it, tells a ride without a drive score. */
@RunWith(RobolectricTestRunner::class)
class ActMyDriveScoreTest {
    @Test
    fun opensTheDrive() {
        LoggedInApp()
        val trip = MyTripOtozenResponse()
        trip.uuId = "trip-1"; trip.userId = LoggedInApp.USER_ID
        trip.startLocationAddress = "1 Main Street"; trip.endLocationAddress = "2 Oak Road"
        trip.tripStartTime = "2026-12-01 08:00:00"; trip.tripEndTime = "2026-12-01 08:30:00"
        trip.tripStartTimeLocal = trip.tripStartTime; trip.tripEndTimeLocal = trip.tripEndTime
        trip.isSuccessTrip = "1"; trip.userType = "1"
        val intent = Intent(RuntimeEnvironment.getApplication(), ActMyDriveScore::class.java).putExtra("tripOtozen", trip)
        val screen = Robolectric.buildActivity(ActMyDriveScore::class.java, intent).setup().get()
        assertEquals("Rider: No Drive Score", screen.findViewById<TextView>(R.id.txtNoDriveScoreAvailable).text.toString())
    }
}
