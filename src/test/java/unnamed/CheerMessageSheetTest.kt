package unnamed

import android.os.Looper
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.trip.ActEditBuddyProfile
import com.bellezo.app.framework.CheerReflectMessageModel
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 28: a cheer picked in the sheet is handed to the screen that sends it. */
@RunWith(RobolectricTestRunner::class)
class CheerMessageSheetTest {
    @Test
    fun pickedCheerIsDelivered() {
        LoggedInApp()
        val host = Robolectric.buildActivity(ActEditBuddyProfile::class.java).setup().get()
        var sent: String? = null
        val sheet = CheerMessageSheet("0", 100, object : CheerCallback {
            override fun onCheerSelected(model: CheerReflectMessageModel) { sent = model.title }
        })
        sheet.show(host.supportFragmentManager, "cheer")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.messages.first().isSelected = true
        sheet.requireView().findViewById<TextView>(R.id.txtSend).performClick()
        assertEquals("Nice work on the road! \ud83c\udf1f", sent)
    }
}
