package com.bellezo.app.activities.fullimage

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bellezo.app.R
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

/** Job 72: a family member's photo, tapped on their page, opens full screen with a back control; without an image the screen closes. */
@RunWith(RobolectricTestRunner::class)
class ActFullImageViewTest {
    @Test
    fun tappedProfilePhotoFillsTheScreen() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        // Ann's phone sets her profile photo.
        app.postAs(app.annId, "updateProfilePic", "{}")
        val page = app.memberPage(app.dashboard(), app.annId)
        page.findViewById<View>(R.id.imgBuddyProfile).performClick()
        val screen = app.opened(page, ActFullImageView::class.java)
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
