package com.bellezo.app.activities.fullimage

import android.content.Intent
import android.widget.ImageView
import com.bellezo.app.R
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 72: the full-screen image loads the "image" URL; without one the screen closes. */
@RunWith(RobolectricTestRunner::class)
class ActFullImageViewTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
    }

    @After
    fun tearDown() = backend.close()

    private fun open(image: String?): ActFullImageView {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActFullImageView::class.java)
        if (image != null) intent.putExtra("image", image)
        return Robolectric.buildActivity(ActFullImageView::class.java, intent).setup().get()
    }

    @Test
    fun showsTheImageOfItsUrl() {
        val activity = open(backend.server.baseUrl() + "/files/profile/u1")
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<ImageView>(R.id.imgPhoto).drawable)
    }

    @Test
    fun closesWithoutAnImage() {
        assertTrue(open(null).isFinishing)
    }
}
