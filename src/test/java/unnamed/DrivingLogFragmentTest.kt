package unnamed

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.helper.Constant
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The licensing log, from the profile tab's card: its switch sets the driving mode on the
 * backend; its "Drives" link leaves the log for the drives list.
 */
@RunWith(RobolectricTestRunner::class)
class DrivingLogFragmentTest {
    private lateinit var backend: Backend
    private lateinit var userId: String

    @Before fun start() { backend = Backend(); userId = backend.login() }
    @After fun stop() = backend.close()

    @Test
    fun switchSetsTheDrivingModeAndTheDrivesLinkClosesTheLog() {
        val card = Screens.dashboard(R.id.lnrProfile).findViewById<View>(R.id.cvStudentDriver)
        assertTrue(card.isShown)
        val screen = Screens.tap(card)!!
        assertEquals("", screen.findViewById<TextView>(R.id.txtEmergencyDispatch).text.toString())
        val switch = screen.findViewById<View>(R.id.imgSkillEnhancement)
        assertFalse(switch.isSelected)
        switch.performClick()
        // A parent or driver persona supervises (SR); the log is then on.
        assertTrue(Backend.waitFor { backend.user(userId)?.get("driving_mode_type")?.asString == Constant.DrivingModeType.SR.id })
        assertTrue(Backend.waitFor { switch.isSelected })
        val line = screen.findViewById<TextView>(R.id.txtDesc2)
        val text = line.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(line)
        assertTrue(screen.isFinishing)
    }
}
