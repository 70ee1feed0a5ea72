package com.bellezo.app.activities.restore

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.backup.ActBackupDataTest
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.splash.ActSplash
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DashboardFragment
import unnamed.PrefsHelper
import unnamed.TripListFragment
import java.time.Duration

/**
 * Job 6: after a new login the restore screen brings the drives backed up on Drive back into My
 * drives; with nothing on Drive it ends on the dashboard all the same; with no backup account it
 * starts the app over.
 */
@RunWith(RobolectricTestRunner::class)
class ActRestoreTest {
    /**
     * User [id] logs in anew through the app's login; its profile (name, persona) is at the backend
     * as its onboarding left it, so the login opens the restore screen, returned here.
     */
    private fun newLogin(backend: Backend, id: String): ActRestore {
        backend.call("updateProfile", JsonObject().apply { addProperty("user_id", id); addProperty("name", "Dana Lee"); addProperty("persona_id", "4") })
        return Screens.follow { backend.signIn("5550100") } as ActRestore
    }

    /** Restore on [screen]; the screen it ends on, once it ended. */
    private fun restore(screen: ActRestore): ActDashboard {
        screen.findViewById<TextView>(R.id.txtRestore).performClick()
        var next: android.content.Intent? = null
        assertTrue(Backend.waitFor { next = shadowOf(screen).nextStartedActivity; next != null })
        assertTrue(PrefsHelper.getBoolean("IS_RESTORE", false))
        return Robolectric.buildActivity(ActDashboard::class.java, next).setup().get()
    }

    @Test
    fun restoreBringsTheBackedUpDrivesBack() {
        val drives = Drives()
        val trips = drives.twoDrives(60)
        ActBackupDataTest.backUp(ActBackupDataTest.useAccount(drives.backend, "dana@example.com"))
        // The phone then loses its drives (its storage cleared).
        App.instance.tripDatabase.clearAllTables()
        val dashboard = restore(newLogin(drives.backend, drives.userId))
        dashboard.findViewById<View>(R.id.lnrMyTrip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val tab = dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        assertTrue(Backend.waitFor {
            val list = tab.childFragmentManager.fragments.filterIsInstance<TripListFragment>().firstOrNull()
            list?.tripAdapter?.trips?.map { it.uuId }?.toSet() == trips.map { it.uuId }.toSet()
        })
        drives.backend.close()
    }

    @Test
    fun restoreWithNothingOnDriveEndsOnTheDashboard() {
        val backend = Backend()
        val id = backend.login()
        ActBackupDataTest.useAccount(backend, "dana@example.com")
        restore(newLogin(backend, id))
        backend.close()
    }

    @Test
    fun restoreWithNoBackupAccountStartsOver() {
        val act = Robolectric.buildActivity(ActRestore::class.java).setup().get()
        act.findViewById<TextView>(R.id.txtRestore).performClick()
        assertEquals(ActSplash::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
    }
}
