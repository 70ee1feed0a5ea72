/*
 * Sets a profile photo on Ann's phone, opens her page on the user's dashboard, and taps her photo
 * into the full-screen viewer. It checks that the image fills the content area and that the back
 * control closes the viewer. The photo is chosen through the edit-profile screen. Its gallery
 * option starts a picker for a result, and the test answers that request with a content Uri whose
 * PNG bytes it registers with the shadow content resolver. A second test starts the viewer with no
 * extras and expects it to finish at once.
 */
package com.bellezo.app.activities.fullimage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActEditProfile
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.Screens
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
import org.robolectric.shadows.ShadowDialog
import unnamed.PrefsHelper
import java.io.ByteArrayOutputStream

/** A family member's photo, tapped on their page, opens full screen with a back control; without an image the screen closes. */
@RunWith(RobolectricTestRunner::class)
class ActFullImageViewTest {
    @Test
    fun tappedProfilePhotoFillsTheScreen() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        // Ann, on her phone, sets her profile photo: on her profile, the photo, Gallery, a picture picked in Android's photo picker.
        app.on(LoggedInApp.ANN_PHONE) {
            val profile = Screens.tap(Screens.dashboard(R.id.lnrProfile).supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT")!!.requireView().findViewById(R.id.imgProfile)) as ActEditProfile
            profile.findViewById<View>(R.id.imgProfile).performClick()
            val options = (ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView
            // Measuring and laying out the dialog's list creates its rows as children, so the
            // first row can be clicked.
            options.measure(0, 0); options.layout(0, 0, 1080, 1920)
            options.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Keeps the picker request so the result is delivered back to that same request.
            val picker = shadowOf(profile).nextStartedActivityForResult.intent
            val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")
            // An 8x8 ARGB bitmap compressed to PNG gives real image bytes that can be decoded.
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(profile.contentResolver).registerInputStream(picked, png.toByteArray().inputStream())
            shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
            // The upload counts as done once the PROFILE_PIC preference is no longer empty.
            assertTrue(app.waitFor { PrefsHelper.getString("PROFILE_PIC", "")!!.isNotEmpty() })
        }
        val page = app.memberPage(app.dashboard(), app.annId)
        page.findViewById<View>(R.id.imgBuddyProfile).performClick()
        val screen = app.opened(page, ActFullImageView::class.java)
        assertFalse(screen.isFinishing)
        val photo = screen.findViewById<ImageView>(R.id.imgPhoto)
        val content = screen.findViewById<View>(android.R.id.content)
        assertNotNull(photo.drawable)
        // A non-zero height shows that layout ran, so the size checks below really prove the photo
        // fills the content view.
        assertTrue(content.height > 0)
        assertEquals(content.width, photo.width)
        assertEquals(content.height, photo.height)
        val back = screen.findViewById<View>(R.id.imgBack)
        // Visible and non-zero in size, so the back control can actually be tapped and is not just
        // present.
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
