package com.bellezo.app.activities.restore

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.backup.ActBackupDataTest
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.splash.ActSplash
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.launch.Drives
import com.bellezo.stub.server.Backend
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DashboardFragment
import unnamed.PrefsHelper
import unnamed.TripListFragment
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * After a new login the restore screen brings the drives backed up on Drive back into My
 * drives; with nothing on Drive it ends on the dashboard all the same; with no backup account it
 * starts the app over.
 */
@RunWith(RobolectricTestRunner::class)
class ActRestoreTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /** User [id], named on the profile screen of the login, picks a persona on the screen her onboarding shows next. */
    private fun pickPersona(backend: Backend, id: String) {
        val persona = Robolectric.buildActivity(ActOnBoardingPersona::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (withText(persona.window.decorView, "Parent of non-driver(s)")!!.parent as View).performClick()
        persona.findViewById<View>(R.id.txtDone).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(Backend.waitFor { backend.user(id)?.get("persona_id")?.asString == PersonaID.PARENT_OF_NON_DRIVER.id.toString() })
    }

    /**
     * The user logs in anew on what stands for a new phone: the app holds no drives and has not
     * been through its restore step (the profile screen of the first login marked it done); it
     * keeps the Drive account chosen on Profile, the only one ActRestore reads. The login, knowing
     * her name and persona, opens the restore screen, returned here.
     */
    private fun newLogin(): ActRestore {
        App.instance.tripDatabase.clearAllTables()
        PrefsHelper.remove("IS_RESTORE")
        Backend.phoneLogin("5550100")
        return Robolectric.buildActivity(ActRestore::class.java, Backend.opened).setup().get()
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
        pickPersona(drives.backend, drives.userId)
        val trips = drives.twoDrives(60)
        ActBackupDataTest.backUp(ActBackupDataTest.useAccount(drives.backend, "dana@example.com"))
        val dashboard = restore(newLogin())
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
    fun aBackupTheAppCannotOpenKeepsTheDrivesOnThePhone() {
        val drives = Drives()
        pickPersona(drives.backend, drives.userId)
        val trips = drives.twoDrives(60)
        ActBackupDataTest.useAccount(drives.backend, "dana@example.com")
        // On Drive, a backup made by a newer version of the app: its database is of version 2.
        val db = File(App.instance.cacheDir, "BackUpDb")
        SQLiteDatabase.openOrCreateDatabase(db, null).apply { version = 2; close() }
        val zip = File(App.instance.cacheDir, "BackupDB.zip")
        ZipOutputStream(FileOutputStream(zip)).use { it.putNextEntry(ZipEntry(db.name)); it.write(db.readBytes()) }
        Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance()) { it.headers.authorization = "Bearer " + App.getBackUpStore().backUpAccount!!.pin }
            .setRootUrl(drives.backend.server.baseUrl() + "/").setApplicationName("BelleZo").build().files()
            .create(DriveFile().setName(zip.name).setParents(listOf("appDataFolder")), FileContent("application/zip", zip)).execute()
        // The restore step, not yet done on this phone, fails: the drives on it stay.
        PrefsHelper.remove("IS_RESTORE")
        Backend.phoneLogin("5550100")
        restore(Robolectric.buildActivity(ActRestore::class.java, Backend.opened).setup().get())
        assertEquals(trips.map { it.uuId }, drives.trips().map { it.uuId })
        drives.backend.close()
    }

    @Test
    fun restoreWithNothingOnDriveEndsOnTheDashboard() {
        val backend = Backend()
        pickPersona(backend, backend.signIn("5550100", "Dana Lee"))
        ActBackupDataTest.useAccount(backend, "dana@example.com")
        restore(newLogin())
        backend.close()
    }

    @Test
    fun restoreWithNoBackupAccountStartsOver() {
        val act = Robolectric.buildActivity(ActRestore::class.java).setup().get()
        act.findViewById<TextView>(R.id.txtRestore).performClick()
        assertEquals(ActSplash::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
    }
}
