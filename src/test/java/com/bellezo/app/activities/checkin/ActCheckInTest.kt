package com.bellezo.app.activities.checkin

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.bellezo.app.R
import com.bellezo.app.framework.CheckInData
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.CheckInDialogFragment

/** Job 32: the check-in screen lists the family fetched from the backend to pick from, then the nearby places to name the check-in by. */
@RunWith(RobolectricTestRunner::class)
class ActCheckInTest {
    @Test
    fun listsTheFamilyFromTheBackend() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        val screen = Robolectric.buildActivity(ActCheckIn::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(app.waitFor { (rows.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun namesTheCheckInByANearbyPlace() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.post("addLocation", """{"name":"Corner Cafe","distance":120,"latitude":"40.0","longitude":"-75.0"}""")
        val data = CheckInData()
        data.latitude = 40.0; data.longitude = -75.0
        val intent = Intent(RuntimeEnvironment.getApplication(), ActCheckIn::class.java).putExtra("data", data)
        val screen = Robolectric.buildActivity(ActCheckIn::class.java, intent).setup().get()
        val family = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(app.waitFor { (family.adapter?.itemCount ?: 0) > 0 })
        // Ann is picked on her row (the shared backend may list other tests' members too).
        family.measure(0, 0); family.layout(0, 0, 1080, 10000)
        val ann = (family.adapter as unnamed.MultiTypeAdapter).items.indexOfFirst { (it as GetBuddyData).userBuddyId == "7" }
        family.findViewHolderForAdapterPosition(ann)!!.itemView.performClick()
        assertEquals(listOf<Any>("7"), screen.selectedUsers)
        screen.findViewById<View>(R.id.txtSend).performClick()
        app.waitFor { screen.supportFragmentManager.findFragmentByTag(CheckInDialogFragment::class.java.name)?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag(CheckInDialogFragment::class.java.name) as CheckInDialogFragment
        val places = dialog.requireView().findViewById<RecyclerView>(R.id.rcvNearbyPlaces)
        assertTrue(app.waitFor { (places.adapter?.itemCount ?: 0) > 0 })
        places.measure(0, 0); places.layout(0, 0, 1080, 1920)
        val row = places.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("Corner Cafe", row.text.toString())
        // The tapped place names the check-in.
        row.performClick()
        assertEquals("Corner Cafe", dialog.requireView().findViewById<EditText>(R.id.edtLabelPlace).text.toString())
    }
}
