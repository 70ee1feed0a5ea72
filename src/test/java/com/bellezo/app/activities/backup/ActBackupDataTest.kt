package com.bellezo.app.activities.backup

import android.view.View
import com.bellezo.app.R
import com.bellezo.app.launch.Screens
import com.bellezo.app.service.BackUpService
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 69: "Back up now" of the profile tab's backup screen runs the backup service, which shows its foreground notification. */
@RunWith(RobolectricTestRunner::class)
class ActBackupDataTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        backend.login()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun backUpNowStartsTheBackupService() {
        val tab = Screens.dashboard(R.id.lnrProfile).supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT")!!
        val activity = Screens.tap(tab.requireView().findViewById(R.id.lnrBackUp)) as ActBackupData
        activity.findViewById<View>(R.id.txtBackUpNow).performClick()
        val started = shadowOf(activity).nextStartedService
        assertEquals(BackUpService::class.java.name, started.component!!.className)
        assertFalse(started.getBooleanExtra("isAutoBackUp", true))
        val service = Robolectric.buildService(BackUpService::class.java, started).create().get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }
}
