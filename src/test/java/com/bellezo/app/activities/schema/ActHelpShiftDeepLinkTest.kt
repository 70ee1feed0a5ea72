/*
 * Each test gets a fresh logged-in Backend in setUp, closed in tearDown. The deep-link activity
 * must show its dialog on start, and the dialog must close once waitFor's polling sees it no
 * longer showing.
 */
package com.bellezo.app.activities.schema

import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Helpshift log deep link shows "Sending your logfile" until its background task ends. */
@RunWith(RobolectricTestRunner::class)
class ActHelpShiftDeepLinkTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        backend.login()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun sendingDialogClosesWhenTheTaskEnds() {
        val activity = Robolectric.buildActivity(ActHelpShiftDeepLink::class.java).setup().get()
        // The dialog is checked as shown right after setup, before its background task can end.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.dialog))
        assertTrue(waitFor { !activity.dialog.isShowing })
    }
}
