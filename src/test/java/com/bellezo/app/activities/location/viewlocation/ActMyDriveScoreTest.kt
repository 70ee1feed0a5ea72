package com.bellezo.app.activities.location.viewlocation

import android.content.Intent
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult
import org.junit.Assert.assertTrue
import unnamed.AddAddressDialog
import com.bellezo.app.activities.application.App
import com.bellezo.app.R
import com.bellezo.app.fragments.reportissue.ActReportIssue
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 42: one of my drives, opened as a row of my trip list opens it, tells a ride without a drive score;
 * a drive recorded where the geocoder found no address shows its places by their type.
 * Job 45: on the free plan, a drive of this week taken on the paid plan offers "report issue", which opens the report for it.
 */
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

    @Test
    fun aDriveWhereTheGeocoderFoundNoAddress() {
        // A drive recorded on the paid plan, with no address for any fix (the host has no geocoder).
        val drives = Drives()
        App.setPlan("PREMIUM_2", "PREMIUM_2")
        drives.drive(40.0, -74.0)
        // The paid plan's speed-limit lookup answers, so the drive's score is computed.
        assertTrue(Backend.waitFor { drives.trips().any { it.isSnapCompleted } })
        val trip = drives.trips().first { it.isSnapCompleted }
        val intent = Intent(RuntimeEnvironment.getApplication(), ActMyDriveScore::class.java).putExtra("tripOtozen", trip)
        val screen = Robolectric.buildActivity(ActMyDriveScore::class.java, intent).setup().get()
        // Unnamed places with no address: their type's name shows, and the start can be named.
        assertEquals("Other", screen.findViewById<TextView>(R.id.txtStartLocation).text.toString())
        assertEquals("Other", screen.findViewById<TextView>(R.id.txtEndLocation).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txtStartAddPlaces).visibility)
        assertEquals(emptyList<Throwable>(), drives.errors)
        drives.backend.close()
    }

    @Test
    fun namesTheStartByANearbyPlace() {
        val app = LoggedInApp()
        app.post("addLocation", """{"name":"Harbor Bakery","latitude":"40.0","longitude":"-75.0"}""")
        // A member on a paid plan, as the login stores it: the drive's places are shown in full.
        App.setPlan("PREMIUM_2", "PREMIUM_2")
        // A drive that started at a place with no label yet (location type 6).
        val trip = MyTripOtozenResponse()
        trip.uuId = "trip-2"; trip.userId = LoggedInApp.USER_ID
        trip.startLocationAddress = "1 Main Street"; trip.endLocationAddress = "2 Oak Road"
        trip.startlatitude = "40.0"; trip.startlongitude = "-75.0"
        trip.tripStartTime = "2026-12-01 08:00:00"; trip.tripEndTime = "2026-12-01 08:30:00"
        trip.tripStartTimeLocal = trip.tripStartTime; trip.tripEndTimeLocal = trip.tripEndTime
        trip.isSuccessTrip = "1"; trip.userType = "1"; trip.tripStartResponse.locationType = "6"
        val intent = Intent(RuntimeEnvironment.getApplication(), ActMyDriveScore::class.java).putExtra("tripOtozen", trip)
        val screen = Robolectric.buildActivity(ActMyDriveScore::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.txtStartAddPlaces).performClick()
        app.waitFor { screen.supportFragmentManager.findFragmentByTag(AddAddressDialog::class.java.name)?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag(AddAddressDialog::class.java.name) as AddAddressDialog
        // The nearby places fill the list (the shared backend may list other tests' places too).
        val places = dialog.requireView().findViewById<RecyclerView>(R.id.rcvNearbyPlaces)
        assertTrue(app.waitFor { dialog.places.any { (it as FourSquareNearbyResult).name == "Harbor Bakery" } })
        places.measure(0, 0); places.layout(0, 0, 1080, 10000)
        val bakery = dialog.places.indexOfFirst { (it as FourSquareNearbyResult).name == "Harbor Bakery" }
        val row = places.findViewHolderForAdapterPosition(bakery)!!.itemView as TextView
        assertEquals("Harbor Bakery", row.text.toString())
        // The tapped place names the start.
        row.performClick()
        assertEquals("Harbor Bakery", dialog.requireView().findViewById<EditText>(R.id.edtLabelPlace).text.toString())
    }

    @Test
    fun reportIssueOpensForADriveTakenOnThePaidPlan() {
        LoggedInApp()
        val trip = MyTripOtozenResponse()
        trip.uuId = "trip-3"; trip.userId = LoggedInApp.USER_ID
        trip.startLocationAddress = "1 Main Street"; trip.endLocationAddress = "2 Oak Road"
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        trip.tripStartTime = "$today 08:00:00"; trip.tripEndTime = "$today 08:30:00"
        trip.tripStartTimeLocal = trip.tripStartTime; trip.tripEndTimeLocal = trip.tripEndTime
        trip.isSuccessTrip = "1"; trip.userType = "1"; trip.tripAsPaidUser = 1
        val intent = Intent(RuntimeEnvironment.getApplication(), ActMyDriveScore::class.java).putExtra("tripOtozen", trip)
        val screen = Robolectric.buildActivity(ActMyDriveScore::class.java, intent).setup().get()
        val row = screen.findViewById<View>(R.id.lnrReportIssue)
        assertTrue(row.isShown)
        row.performClick()
        val report = shadowOf(screen).nextStartedActivity
        assertEquals(ActReportIssue::class.java.name, report.component?.className)
        assertEquals("trip-3", (report.getSerializableExtra("tripOtozen") as MyTripOtozenResponse).uuId)
    }
}
