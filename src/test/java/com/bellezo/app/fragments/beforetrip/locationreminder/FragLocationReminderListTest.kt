package com.bellezo.app.fragments.beforetrip.locationreminder

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.launch.Drives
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
import org.robolectric.Shadows.shadowOf

/**
 * A paid user's first location reminder is made from the Safety tab (its set-up step, then
 * the form, where Save waits for a message and a place); the tab then lists it.
 */
@RunWith(RobolectricTestRunner::class)
class FragLocationReminderListTest {
    private lateinit var backend: Backend

    @Before fun start() { backend = Backend() }
    @After fun stop() = backend.close()

    @Test
    fun savedReminderIsListedFromTheSafetyTab() {
        // A user who bought the plan (the store's sale recorded at the backend; billing answers unpaid).
        backend.signIn("5550100", paid = true)
        saveReminder()
        val list = Screens.tap(Screens.dashboard(R.id.lnrBeforeTrip), R.id.lnrLocationAlerts) as ActAlertScreen
        val rows = list.findViewById<RecyclerView>(R.id.rcvLocationReminder)
        assertTrue(Backend.waitFor { rows.childCount > 0 })
        assertEquals("Buy milk", rows.getChildAt(0).findViewById<TextView>(R.id.txtReminderMessage).text.toString())
        assertEquals("Starting on a Drive", rows.getChildAt(0).findViewById<TextView>(R.id.txtTitle).text.toString())
    }

    /** A user with a reminder drives: the drive's end reaches the backend (its reminder cache read back at the end). */
    @Test
    fun aDriveWithAReminderIsSentWhenItEnds() {
        val drives = Drives(paid = true, backend = backend)
        saveReminder()
        drives.drive(40.0, -74.0)
        assertTrue(Backend.waitFor { backend.user(drives.userId)!!.get("busy_mode")?.asString == "1" })
    }

    /** The Safety tab's set-up step, then the form: a message and a place (any drive's start), Save. */
    private fun saveReminder() {
        val wizard = Screens.tap(Screens.dashboard(R.id.lnrBeforeTrip), R.id.lnrLocationAlerts)!!
        val form = Screens.tap(wizard, R.id.lnrContinue)!!
        val save = form.findViewById<TextView>(R.id.txtSave)
        form.findViewById<EditText>(R.id.edtReminderMessage).setText("Buy milk")
        assertFalse(save.isEnabled)
        // The place: any drive's start, picked on the location screen.
        val picker = Screens.tap(form, R.id.lnrSelectLocation)!!
        picker.findViewById<android.view.View>(R.id.lnrStartAnyLocation).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(form).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(save.isEnabled)
        assertEquals("Starting on a Drive", form.findViewById<TextView>(R.id.txtLocation).text.toString())
        save.performClick()
    }
}
