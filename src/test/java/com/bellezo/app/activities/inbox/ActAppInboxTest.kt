package com.bellezo.app.activities.inbox

import com.bellezo.app.helper.CustomTabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 40: the app inbox opens with its three tabs of CleverTap inbox messages. */
@RunWith(RobolectricTestRunner::class)
class ActAppInboxTest {
    @Test
    fun inboxOpensWithItsTabs() {
        val act = Robolectric.buildActivity(ActAppInbox::class.java).setup().get()
        val tabs = act.binding!!.queue as CustomTabLayout
        assertEquals(listOf("Updates", "Tips", "Rewards"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
