package com.bellezo.app.proxy

import android.app.KeyguardManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.PhoneUsageAlertBottomSheet
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedingAlertBottomSheet
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.google.android.material.slider.Slider
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Speeding and phone-use alerts between two phones: Ann sets both for Max on his Notify Me
 * tab; his trip's start answer names her, so his drive over her limit, and his phone use on it,
 * reach her phone as pushes (74, 73) on that drive, each with the sound she gave it, whose tap opens it
 * with the message prompt.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyAlertsTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun speedingAndPhoneUseReachTheFamily() {
        // Max's phone: he signs in on the paid plan.
        val drives = Drives(paid = true, backend = backend, phone = "2025550100", name = "Max Lee")
        val max = drives.userId

        // Ann's phone: she adds Max; on his phone, her Give Access tab lets her see where he is, his speed and his drives.
        val ann = backend.signIn("2025550107", "Ann Lee", paid = true)
        val app = LoggedInApp(backend)
        app.addByNumber("Max", "2025550100", max)
        app.sharesLocation("2025550100", "40.0", "-74.0")
        // On his Notify Me tab she turns on a speeding alert at 50 mph, then a phone-use alert.
        val page = app.memberPage(app.dashboard(), max)
        page.tabLayout.getTabAt(1)!!.view.performClick()
        val notifyMe = page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single()
        fun sheet(row: Int, tag: String): View {
            notifyMe.requireView().findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return notifyMe.childFragmentManager.findFragmentByTag(tag)!!.requireView()
        }
        val speeding = sheet(R.id.lnrSpeedingAlerts, SpeedingAlertBottomSheet::class.java.name)
        speeding.findViewById<View>(R.id.imgHighSpeedAlert).performClick()
        speeding.findViewById<Slider>(R.id.sliderSpeedingAlert).value = 50f
        // Its sound: she picks Alert.
        speeding.findViewById<View>(R.id.lnrNotificationSound).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sounds = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        sounds.measure(0, 0); sounds.layout(0, 0, 1080, 1920)
        app.row(sounds, "Alert").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnrSave).performClick()
        speeding.findViewById<View>(R.id.txtSave).performClick()
        assertTrue(app.waitFor { app.post("getBuddyTripAlert", """{"user_buddy_id":"$max"}""").contains("\"high_speed_alert_limit\":\"50\"") })
        val phoneUse = sheet(R.id.lnrPhoneUsageAlerts, PhoneUsageAlertBottomSheet::class.java.name)
        phoneUse.findViewById<View>(R.id.imgPhoneUsageAlert).performClick()
        phoneUse.findViewById<View>(R.id.txtSave).performClick()
        assertTrue(app.waitFor { app.post("getBuddyTripAlert", """{"user_buddy_id":"$max"}""").contains("\"phone_usage_alert_status\":\"1\"") })

        // Max's phone: locked in his pocket, he drives at 25 m/s (56 mph); then he uses it on the way, and parks.
        backend.signIn("2025550100")
        val keyguard = shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java))
        keyguard.setinRestrictedInputMode(true)
        val at = drives.driving(40.0, -74.0, 60, 25f)
        keyguard.setinRestrictedInputMode(false)
        drives.drive(at.latitude, at.longitude, 30, 25f)
        assertTrue(Backend.waitFor { drives.trips().last().busyMode == "1" })
        val drive = drives.trips().last().uuId
        fun alert(type: String) = backend.call("getOtherNotifications", JsonObject().apply {
            addProperty("user_id", ann); addProperty("offset", "0"); addProperty("limit", "50") })!!
            .getAsJsonArray("data").map { it.asJsonObject }.firstOrNull { it.get("type")?.asString == type && it.get("UUID").asString == drive }
        assertTrue(Backend.waitFor { alert("74") != null && alert("73") != null })

        // Ann's phone: the backend's alerts come to it as pushes, shown as notifications with the sound she
        // picked (for his phone use, the first offered); a tap opens Max's drive with the prompt to send him
        // a message (about his speed, or his phone use).
        backend.signIn("2025550107")
        for ((type, prompt, sound) in listOf(Triple("74", "Send a message?", R.raw.alert), Triple("73", "Phone Usage! Send Message?", R.raw.electronic))) {
            val shown = app.pushed(alert(type)!!)
            assertEquals(Uri.parse("android.resource://${RuntimeEnvironment.getApplication().packageName}/$sound"), app.soundOf(shown))
            val tap = shadowOf(shown.contentIntent).savedIntent
            assertEquals(drive, tap.getStringExtra("UUID"))
            app.opened(Robolectric.buildActivity(ActDashboard::class.java, tap).setup().get(), ActBuddyDriveScore::class.java)
            assertTrue(app.waitFor { ShadowDialog.getShownDialogs().any { (it as? MaterialDialog)?.titleView?.text?.toString() == prompt } })
        }
    }
}
