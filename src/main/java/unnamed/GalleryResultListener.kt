/*
 * Turns the photo handler's activity results into one file path, which is handed to
 * handler.callback.onPathSelected. Kind 0 receives a Uri, and kind 1 receives a Boolean that is
 * paired with handler.imageUri. Any other kind receives a full ActivityResult whose Intent carries
 * the Uri. A null, failed or unresolvable result reports nothing, and a null callback drops the
 * path.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.gallerycamera.GalleryCameraPhotoHandler
import java.io.File

class GalleryResultListener(@JvmField val handler: GalleryCameraPhotoHandler, @JvmField val kind: Int): androidx.activity.result.ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                val uri = value as Uri?
                if (uri != null) {
                    var selectedImagePath: String? = null
                    val activity = handler.getHostActivity()
                    if (activity != null) {
                        // Resolving the path needs the host activity; without one, the path stays
                        // null and nothing is reported.
                        selectedImagePath = UriPathResolver.getPath(activity, uri)
                    }
                    if (selectedImagePath != null && selectedImagePath.isNotEmpty()) {
                        val photoFile = File(selectedImagePath)
                        handler.callback?.onPathSelected(photoFile.absolutePath)
                    }
                }
            }
            1 -> {
                val imageURI = value as Boolean
                if (imageURI && handler.imageUri != null && handler.imageUri!!.path != null) {
                    var photoFile: File
                    // Only the text after the last '/' in imageUri is kept and looked up in the
                    // app's internal files directory. For example, a Uri ending in /img_1.jpg maps
                    // to filesDir/img_1.jpg.
                    var filePath = handler.imageUri.toString().substring(handler.imageUri.toString().lastIndexOf("/") + 1)
                    photoFile = File(ContextWrapper(App.instance).filesDir.absolutePath, filePath)
                    handler.callback?.onPathSelected(photoFile.absolutePath)
                }
            }
            else -> {
                val result = value as ActivityResult
                // A null Intent returns before the result code is checked, and any code other than
                // RESULT_OK is ignored.
                val data = result.data ?: return
                if (result.resultCode != Activity.RESULT_OK) {
                    return
                }
                var selectedImagePath: String? = null
                val activity = handler.getHostActivity()
                val selectedImage = data.data
                if (activity != null && selectedImage != null) {
                    selectedImagePath = UriPathResolver.getPath(activity, selectedImage)
                }
                if (selectedImagePath != null && selectedImagePath.isNotEmpty()) {
                    val photoFile = File(selectedImagePath)
                    handler.callback?.onPathSelected(photoFile.absolutePath)
                }
            }
        }
    }
}
