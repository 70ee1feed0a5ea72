package unnamed

import android.content.Intent
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Job 24: on a person's live tab, refresh asks the backend to have their location sent again. */
@RunWith(RobolectricTestRunner::class)
class BuddyDetailFragmentTest {
    @Test
    fun refreshAsksForTheBuddysLocation() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        val ann = app.ann()
        ann.latitude = "40.7"; ann.longitude = "-74.0"; ann.liveLatitude = "40.7"; ann.liveLongitude = "-74.0"
        ann.liveLocationUpdateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() - 120_000L))
        val intent = Intent(RuntimeEnvironment.getApplication(), ActTripDetail::class.java).putExtra("data", ann)
        val screen = Robolectric.buildActivity(ActTripDetail::class.java, intent).setup().get()
        val live = screen.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        live.requireView().findViewById<View>(R.id.imgRefresh).performClick()
        assertTrue(app.waitFor {
            app.post("getOtherNotifications", """{"user_id":"7","offset":"0","limit":"10"}""").contains("refreshBuddyLocation")
        })
    }
}
