package com.bellezo.app.fragments.ct.display

import android.os.Looper
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.ratingInfo.display.TrialEndReminderInfoModel
import com.bellezo.app.framework.ratingInfo.display.TrialEndReminderModel
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 67: the trial-end reminder sheet, shown over the dashboard as a display unit does, shows its texts. */
@RunWith(RobolectricTestRunner::class)
class TrialEndReminderBottomSheetTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        backend.login()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun showsTheReminderTexts() {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        val info = TrialEndReminderInfoModel()
        info.trialEndReminderModel = TrialEndReminderModel().apply {
            trialMainTitle = "Your free trial ends soon"
            buttonPositive = "Keep premium"
        }
        info.type = "105"
        val sheet = TrialEndReminderBottomSheet()
        sheet.reminderInfo = info
        sheet.show(dashboard.supportFragmentManager, TrialEndReminderBottomSheet::class.java.name)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your free trial ends soon", sheet.requireView().findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("Keep premium", sheet.requireView().findViewById<TextView>(R.id.txtTrialEndReminderButton).text.toString())
    }
}
