package com.bellezo.app.activities.sos

import android.os.Looper
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.PrefsHelper

/** Job 54: once the SOS countdown runs out uncancelled, the family is being contacted. */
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
}
