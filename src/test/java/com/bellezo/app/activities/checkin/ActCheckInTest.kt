package com.bellezo.app.activities.checkin

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BuddyDetailFragment
import unnamed.CheckInDialogFragment

/**
 * Job 32: from one's own page (the own card on the family map), Check In lists the family to pick
 * from, then the nearby places to name the check-in by; Send delivers it to the picked member.
 */
@RunWith(RobolectricTestRunner::class)
class ActCheckInTest {
    @Test
    fun checksInWithAPickedMemberAtANearbyPlace() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.post("addLocation", """{"name":"Corner Cafe","latitude":"40.0","longitude":"-75.0"}""")
        app.post("addLocation", """{"name":"Hilltop Diner","latitude":"40.01","longitude":"-75.0"}""")
        app.deviceAt(40.0, -75.0)
        val own = app.ownPage(app.dashboard())
        val live = own.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() && live.actionButton.visibility == View.VISIBLE })
        live.actionButton.performClick()
        val screen = app.opened(own, ActCheckIn::class.java)
        val family = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(app.waitFor { (family.adapter?.itemCount ?: 0) > 0 })
        // Ann is picked on her row (the shared backend may list other tests' members too).
        family.measure(0, 0); family.layout(0, 0, 1080, 10000)
        val ann = (family.adapter as unnamed.MultiTypeAdapter).items.indexOfFirst { (it as GetBuddyData).userBuddyId == app.annId }
        family.findViewHolderForAdapterPosition(ann)!!.itemView.performClick()
        assertEquals(listOf<Any>(app.annId), screen.selectedUsers)
        screen.findViewById<View>(R.id.txtSend).performClick()
        app.waitFor { screen.supportFragmentManager.findFragmentByTag(CheckInDialogFragment::class.java.name)?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag(CheckInDialogFragment::class.java.name) as CheckInDialogFragment
        val places = dialog.requireView().findViewById<RecyclerView>(R.id.rcvNearbyPlaces)
        assertTrue(app.waitFor { (places.adapter?.itemCount ?: 0) > 0 })
        // Its row (other tests' places nearby on the shared backend may be listed too).
        val row = app.row(places, "Corner Cafe") as TextView
        // A place a kilometre away is not nearby.
        assertTrue(dialog.nearbyPlaces.none { it.name == "Hilltop Diner" })
        // The tapped place names the check-in, which goes to Ann.
        row.performClick()
        assertEquals("Corner Cafe", dialog.requireView().findViewById<EditText>(R.id.edtLabelPlace).text.toString())
        dialog.requireView().findViewById<View>(R.id.imgSend).performClick()
        assertTrue(app.waitFor { screen.isFinishing })
        val annsNotes = app.postAs(app.annId, "getOtherNotifications", """{"offset":"0","limit":"50"}""")
        assertTrue(annsNotes, annsNotes.contains("\"check_in_address\":\"Corner Cafe\""))
    }
}
