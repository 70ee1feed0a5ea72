package com.bellezo.app.fragments.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39: the family map's bell opens the other notifications the backend holds, which then count as seen. */
@RunWith(RobolectricTestRunner::class)
class ActOtherNotificationListTest {
    @Test
    fun bellListsTheUsersNotificationsAndMarksThemSeen() {
        val app = LoggedInApp()
        // Ann congratulates user 42.
        app.postAs("7", "sendCongrats", """{"user_buddy_id":"42","name":"Ann","message":"Well driven"}""")
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.imgOtherNotification).performClick()
        val screen = app.opened(dashboard, ActOtherNotificationList::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.rcvNotificationHistory)
        assertTrue(app.waitFor { (rows.adapter?.itemCount ?: 0) > 0 })
        assertTrue(app.waitFor { !app.post("getOtherNotifications", """{"offset":"0","limit":"50"}""").contains("\"is_seen\":\"0\"") })
    }
}
