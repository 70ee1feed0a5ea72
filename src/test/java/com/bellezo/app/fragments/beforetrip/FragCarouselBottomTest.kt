package com.bellezo.app.fragments.beforetrip

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bottom carousel of a screen (the speeding alerts, opened from the Safety tab) shows
 * the cards the login answer configured for it, looped, with the CTA for a free user.
 */
@RunWith(RobolectricTestRunner::class)
class FragCarouselBottomTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        // The cards come with the login answer.
        backend.signIn("2025550100")
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun showsTheConfiguredCards() {
        val screen = Screens.tap(Screens.dashboard(R.id.lnrBeforeTrip), R.id.lnrSpeedingAlerts) as ActAlertScreen
        shadowOf(Looper.getMainLooper()).idle()
        val speeding = screen.supportFragmentManager.findFragmentById(R.id.fragContainer)!!
        val carousel = speeding.childFragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name) as FragCarouselBottom
        val view = carousel.requireView()
        // One card picked from each of the screen's carousels, looped 101 times.
        val cards = view.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount
        assertTrue(cards > 0 && cards % 101 == 0)
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.txtCTAButtonMain).visibility)
    }
}
