package com.bellezo.app.activities.otomesssage

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper

/** Job 38: from a trip, a quick message to a family member is offered, sent and kept as the last message. */
@RunWith(RobolectricTestRunner::class)
class ActNewOtoTellTest {
    @Test
    fun sendsAQuickMessage() {
        val app = LoggedInApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), ActNewOtoTell::class.java)
            .putExtra("data", app.ann()).putExtra("type", "TRIP_SCREEN")
        val screen = Robolectric.buildActivity(ActNewOtoTell::class.java, intent).setup().get()
        val quick = screen.findViewById<RecyclerView>(R.id.rcvDefaultMsg)
        quick.measure(0, 0); quick.layout(0, 0, 1080, 1920)
        assertEquals(6, quick.adapter!!.itemCount)
        val first = quick.getChildAt(0)
        assertEquals("Enjoy the drive", first.findViewById<TextView>(R.id.txtTitle).text.toString())
        first.performClick()
        val send = screen.findViewById<TextView>(R.id.txtSend)
        assertTrue(send.isSelected)
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PrefsHelper.getString("OTO_MESSAGE_7", "").contains("Enjoy the drive"))
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
