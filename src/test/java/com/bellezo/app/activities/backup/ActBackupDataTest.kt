package com.bellezo.app.activities.backup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.launch.Screens
import com.bellezo.app.service.BackUpService
import com.bellezo.stub.server.Backend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * The profile tab's backup screen: the Drive account typed and used, then "Back up now",
 * whose backup service uploads the trip backup to the account's Drive (the stand-in's) and says so;
 * a backup made daily runs as the app opens, and says nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ActBackupDataTest {
    @Test
    fun backUpNowStoresTheBackupOnDrive() {
        val backend = Backend()
        backend.login()
        val screen = useAccount(backend, "dana@example.com")
        backUp(screen)
        // The backup the user asked for says it is done.
        assertTrue(Backend.waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.data_backed_up_google_drive_account) })
        val files = JsonParser.parseString(String(drive(backend, "drive/v3/files"))).asJsonObject.getAsJsonArray("files")
        assertEquals(listOf("BackupDB.zip"), files.map { it.asJsonObject.get("name").asString })
        assertTrue(drive(backend, "drive/v3/files/" + files[0].asJsonObject.get("id").asString + "?alt=media").isNotEmpty())
        backend.close()
    }

    @Test
    fun aDailyBackupRunsAsTheAppOpensAndSaysNothing() {
        val backend = Backend()
        backend.login()
        val screen = useAccount(backend, "dana@example.com")
        // The frequency tapped on from "Never", past "Only when i tap Back up", to "Daily".
        repeat(2) { screen.optionText.performClick() }
        assertEquals("Daily", screen.optionText.text.toString())
        // The next time the app opens, the backup is due and runs on its own.
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        assertTrue(runService(dashboard).getBooleanExtra("isAutoBackUp", true))
        assertEquals(listOf("BackupDB.zip"), JsonParser.parseString(String(drive(backend, "drive/v3/files"))).asJsonObject
            .getAsJsonArray("files").map { it.asJsonObject.get("name").asString })
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(screen.getString(R.string.data_backed_up_google_drive_account), ShadowToast.getTextOfLatestToast())
        backend.close()
    }

    companion object {
        /** The Profile tab's backup screen, once [email] is its Drive account (typed, then "Use this account"). */
        fun useAccount(backend: Backend, email: String): ActBackupData {
            System.setProperty("bellezo.drive.base", backend.server.baseUrl())
            val tab = Screens.dashboard(R.id.lnrProfile).supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT")!!
            val screen = Screens.tap(tab.requireView().findViewById(R.id.lnrBackUp)) as ActBackupData
            screen.emailInput.setText(email)
            screen.findViewById<View>(R.id.txtSaveEmail).performClick()
            assertTrue(Backend.waitFor { screen.accountText.text.toString() == email })
            return screen
        }

        /** "Back up now" on [screen]; Android runs the backup service it starts, until it stops itself. */
        fun backUp(screen: ActBackupData) {
            screen.findViewById<View>(R.id.txtBackUpNow).performClick()
            assertEquals(false, runService(screen).getBooleanExtra("isAutoBackUp", true))
        }

        /** Android runs the backup service that [from] started, until it stops itself; returns the intent it was started with. */
        private fun runService(from: Activity): Intent {
            val started = generateSequence { shadowOf(from).nextStartedService }.last { it.component?.className == BackUpService::class.java.name }
            val service = Robolectric.buildService(BackUpService::class.java, started).create().startCommand(0, 1).get()
            assertTrue(Backend.waitFor { shadowOf(service).isStoppedBySelf })
            return started
        }

        /** What the stand-in's Drive answers [call] of the app's Drive account. */
        private fun drive(backend: Backend, call: String): ByteArray {
            val c = URL(backend.server.baseUrl() + "/" + call).openConnection() as HttpURLConnection
            c.setRequestProperty("Authorization", "Bearer " + App.getBackUpStore().backUpAccount!!.pin)
            return c.inputStream.use { it.readBytes() }
        }
    }
}
