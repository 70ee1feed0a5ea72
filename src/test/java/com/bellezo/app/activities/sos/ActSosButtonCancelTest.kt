package com.bellezo.app.activities.sos

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.PrefsHelper
import unnamed.TripTtsManager
import android.view.View

/**
 * Job 54: once the SOS countdown runs out uncancelled, the family is being contacted; the SOS screen
 * of a user with a family member lists the member the alert reaches; once an SOS is cancelled, the
 * user marks why among the options listed.
 */
@RunWith(RobolectricTestRunner::class)
class ActSosButtonCancelTest {
    private lateinit var server: StubServer

    @Before fun start() { server = Backend().server; PrefsHelper.putString("USER_ID", "42") }
    @After fun stop() = server.stop()

    @Test
    fun countdownEndsByContactingFamily() {
        val screen = Robolectric.buildActivity(ActSosButtonCancel::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals("Contacting family. Please wait.", screen.findViewById<TextView>(R.id.txtSosCancelCounter).text.toString())
    }

    @Test
    fun sosScreenListsTheFamilyMember() {
        val ann = GetBuddyData().apply { userBuddyId = "7"; name = "Ann" }
        // The family map hands its buddies on as its SOS button does.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActSosButton::class.java)
            .putExtra("DATA_BUDDY", App.gson.toJson(arrayListOf(ann)))
        val screen = Robolectric.buildActivity(ActSosButton::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = screen.findViewById<RecyclerView>(R.id.rcvBuddySos).getChildAt(0)
        assertEquals("Ann", row.findViewById<TextView>(R.id.txtBuddyName).text.toString())
    }

    @Test
    fun cancelledSosListsTheReasonsToMark() {
        // The trip service's last alert was an SOS (type 2).
        TripTtsManager.getInstance(RuntimeEnvironment.getApplication()).sosLaunchCount = 2
        val screen = Robolectric.buildActivity(ActSosAlarmConnected::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewSosAlarmConnected)
        assertEquals("False alarm, I’m all good.", list.getChildAt(0).findViewById<TextView>(R.id.txtOptionTitle).text.toString())
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.imgOptionSelection).visibility)
    }
}
