package com.bellezo.app.activities.restore

import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.splash.ActSplash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper

/**
 * Job 6: skipping the Google Drive restore marks it handled and ends on the dashboard; Restore with
 * no backup account known starts the app over.
 */
@RunWith(RobolectricTestRunner::class)
class ActRestoreTest {
    @Test
    fun skipGoesToDashboard() {
        val act = Robolectric.buildActivity(ActRestore::class.java).setup().get()
        act.findViewById<TextView>(R.id.txtSkip).performClick()
        assertEquals(ActDashboard::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
        assertTrue(PrefsHelper.getBoolean("IS_RESTORE", false))
    }

    @Test
    fun restoreWithNoBackupAccountStartsOver() {
        val act = Robolectric.buildActivity(ActRestore::class.java).setup().get()
        act.findViewById<TextView>(R.id.txtRestore).performClick()
        assertEquals(ActSplash::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
    }
}
