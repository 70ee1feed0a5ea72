/*
 * Turns the chosen photo option into an action. Positions 0 and 1 start a GalleryCameraLauncher
 * for the gallery or the camera, with this object as the callback that receives the picked path.
 * Position 2 calls uploadProfilePic with no path and true.
 */
package unnamed

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.setting.ActEditProfile
import com.bellezo.app.helper.gallerycamera.GalleryCameraLauncher
import com.bellezo.app.helper.gallerycamera.GalleryCameraPhotoHandler
import com.bellezo.app.helper.gallerycamera.GalleryPathListener

/**
 * Profile photo options of the edit-profile screen, in the order of R.array.gallery_camera_remove:
 * gallery, camera, remove. A picked photo is uploaded at once.
 */
class ProfilePhotoOptionListener(@JvmField val activity: ActEditProfile) : MaterialDialog.ListCallback, GalleryPathListener {

    /**
     * Positions other than 0, 1 and 2 do nothing.
     */
    override fun onSelection(dialog: MaterialDialog, itemView: View, position: Int, text: CharSequence) {
        when (position) {
            0, 1 -> {
                val launcher = GalleryCameraLauncher()
                launcher.activity = activity
                launcher.photoHandler =
                    if (position == 0) GalleryCameraPhotoHandler.PhotoHandler.GALLERY else GalleryCameraPhotoHandler.PhotoHandler.CAMERA
                launcher.callback = this
                launcher.launch()
            }
            2 -> activity.uploadProfilePic(null, true)
        }
    }

    override fun onPathSelected(tempPath: String?) {
        // A null path is ignored. A real path is uploaded at once with the flag false.
        if (tempPath != null) {
            activity.uploadProfilePic(tempPath, false)
        }
    }
}
