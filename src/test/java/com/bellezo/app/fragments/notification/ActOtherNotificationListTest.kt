package com.bellezo.app.fragments.notification

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 39: the other-notifications list shows what the backend holds for the user. */
@RunWith(RobolectricTestRunner::class)
class ActOtherNotificationListTest {
    @Test
    fun listsTheUsersNotifications() {
        val app = LoggedInApp()
        app.post("sendCongrats", """{"user_buddy_id":"42","name":"Ann","message":"Well driven"}""")
        val screen = Robolectric.buildActivity(ActOtherNotificationList::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rcvNotificationHistory)
        assertTrue(app.waitFor { (rows.adapter?.itemCount ?: 0) > 0 })
    }
}
