package com.bellezo.app.activities.fullimage

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bellezo.app.R
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 72: a family member's photo, tapped on their page, opens full screen with a back control; without an image the screen closes. */
@RunWith(RobolectricTestRunner::class)
class ActFullImageViewTest {
    @Test
    fun tappedProfilePhotoFillsTheScreen() {
        val app = LoggedInApp()
        val ann = app.ann()
        ann.buddyProfilePic = app.server.baseUrl() + "/files/profile/7"
        val page = Robolectric.buildActivity(ActTripDetail::class.java,
            Intent(RuntimeEnvironment.getApplication(), ActTripDetail::class.java).putExtra("data", ann)).setup().get()
        page.findViewById<View>(R.id.imgBuddyProfile).performClick()
        val screen = Robolectric.buildActivity(ActFullImageView::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertFalse(screen.isFinishing)
        val photo = screen.findViewById<ImageView>(R.id.imgPhoto)
        val content = screen.findViewById<View>(android.R.id.content)
        assertNotNull(photo.drawable)
        assertTrue(content.height > 0)
        assertEquals(content.width, photo.width)
        assertEquals(content.height, photo.height)
        val back = screen.findViewById<View>(R.id.imgBack)
        assertTrue(back.isShown && back.width > 0 && back.height > 0)
        back.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun closesWithoutAnImage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActFullImageView::class.java)
        assertTrue(Robolectric.buildActivity(ActFullImageView::class.java, intent).setup().get().isFinishing)
    }
}
