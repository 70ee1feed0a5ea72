/*
 * Opens the dashboard with a stub backend and a logged-in user, waits until the family map
 * fragment holds its GoogleMap, taps the map-type button, then picks the satellite tile in the
 * sheet that opens. The choice is checked twice: once in App.mapType right after the click, and
 * once on the GoogleMap after the main looper has idled.
 */
package unnamed

import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The family map's map-type button opens the sheet, and a choice there changes the map shown. */
@RunWith(RobolectricTestRunner::class)
class MapTypeSelectionDialogTest {
    private lateinit var backend: Backend

    /**
     * Each test gets its own stub backend with a logged-in user, and tearDown closes it so nothing
     * carries into the next test.
     */
    @Before
    fun setUp() {
        backend = Backend()
        backend.login()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun satelliteChoiceChangesTheMapShown() {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        val map = dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment
        // Without this wait, googleMap!! below could still be null.
        assertTrue(Backend.waitFor { map.googleMap != null })
        dashboard.findViewById<View>(R.id.imgMapSelection).performClick()
        // Idling commits the transaction that shows the sheet, so the lookup by its class name
        // finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = dashboard.supportFragmentManager.findFragmentByTag(MapTypeSelectionDialog::class.java.name) as MapTypeSelectionDialog
        sheet.requireView().findViewById<View>(R.id.frmSatellite).performClick()
        assertEquals(4, App.mapType)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, map.googleMap!!.mapType)
    }
}
