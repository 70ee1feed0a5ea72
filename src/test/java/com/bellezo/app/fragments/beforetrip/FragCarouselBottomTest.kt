package com.bellezo.app.fragments.beforetrip

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 73: the bottom carousel shows the cards the login answer configured for its screen, looped, with the CTA. */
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
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        val carousel = FragCarouselBottom().apply { carouselType = FragCarouselBottom.CarouselType.FAMILY_SCREEN }
        dashboard.supportFragmentManager.beginTransaction().replace(R.id.fragContainer, carousel).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = carousel.requireView()
        // One card picked from each of the screen's carousels, looped 101 times.
        val cards = view.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount
        assertTrue(cards > 0 && cards % 101 == 0)
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.txtCTAButtonMain).visibility)
    }
}
