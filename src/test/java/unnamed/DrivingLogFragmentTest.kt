package unnamed

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.view.View
import com.bellezo.app.helper.Constant
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 46: the licensing log's "Drives" link leaves the log for the drives list; its switch sets the driving mode on the backend. */
@RunWith(RobolectricTestRunner::class)
class DrivingLogFragmentTest {
    private lateinit var backend: Backend
    private lateinit var userId: String

    @Before fun start() { backend = Backend(); userId = backend.login() }
    @After fun stop() = backend.close()

    @Test
    fun drivesLinkClosesTheLog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActOtoSetting::class.java).putExtra("type", "DRIVING_LOG")
        val screen = Robolectric.buildActivity(ActOtoSetting::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", screen.findViewById<TextView>(R.id.txtEmergencyDispatch).text.toString())
        val line = screen.findViewById<TextView>(R.id.txtDesc2)
        val text = line.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(line)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun switchSetsTheDrivingModeOnTheBackend() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActOtoSetting::class.java).putExtra("type", "DRIVING_LOG")
        val screen = Robolectric.buildActivity(ActOtoSetting::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val switch = screen.findViewById<View>(R.id.imgSkillEnhancement)
        assertFalse(switch.isSelected)
        switch.performClick()
        // A parent or driver persona supervises (SR); the log is then on.
        assertTrue(Backend.waitFor { backend.user(userId)?.get("driving_mode_type")?.asString == Constant.DrivingModeType.SR.id })
        assertTrue(Backend.waitFor { switch.isSelected })
    }
}
