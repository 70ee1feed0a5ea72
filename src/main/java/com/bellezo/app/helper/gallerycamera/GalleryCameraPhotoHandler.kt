/*
 * A UI-less fragment that, depending on photoHandler, opens the system photo picker, asks for
 * storage permission before using the gallery, or asks for camera permission. It then turns the
 * returned content Uri into a file path with RealPathUtil and passes that path to
 * callback.onPathSelected. All result launchers are registered in field initializers, because the
 * activity-result API requires registration before the fragment is created. onCreate keeps a weak
 * reference to the host activity and starts the flow. Permission outcomes go to CompositeCallback
 * or DispatchHolder, each of which is given this fragment.
 */
package com.bellezo.app.helper.gallerycamera

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import unnamed.CompositeCallback
import unnamed.DispatchHolder
import androidx.activity.result.PickVisualMediaRequest
import unnamed.PermissionRequest
import unnamed.RealPathUtil
import androidx.activity.result.contract.ActivityResultContracts
import java.lang.ref.WeakReference

class GalleryCameraPhotoHandler : Fragment() {
    var photoHandler: PhotoHandler? = null

    var callback: GalleryPathListener? = null
    /**
     * Shared by all launchers. TakePicture returns only a Boolean, so cameraLauncher reports a
     * path only when this already holds a Uri after a successful capture.
     */
    var imageUri: Uri? = null
    /**
     * Held weakly so the fragment does not keep its activity alive; getHostActivity returns null
     * once the activity is collected.
     */
    var activityRef: WeakReference<FragmentActivity>? = null
    val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { result ->
            imageUri = result
            if (imageUri != null) {
                val path = RealPathUtil.getRealPath(context, imageUri!!)
                callback?.onPathSelected(path)
            }
        }

    val getContentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            imageUri = result
            if (imageUri != null) {
                val path = RealPathUtil.getRealPath(context, imageUri!!)
                callback?.onPathSelected(path)
            }
        }

    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isCaptured ->
            if (isCaptured == true && imageUri != null) {
                val path = RealPathUtil.getRealPath(context, imageUri!!)
                callback?.onPathSelected(path)
            }
        }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityRef = WeakReference(activity)
        checkPermissionAndLaunch()
    }

    /**
     * Throws if it is called before onCreate has set activityRef.
     */
    fun getHostActivity(): FragmentActivity? {
        return activityRef!!.get()
    }

    fun checkPermissionAndLaunch() {
        // A null photoHandler matches neither branch, so nothing is launched.
        if (photoHandler == PhotoHandler.GALLERY) {
            // From API 33 the system photo picker needs no storage permission, so it opens
            // directly with an images-only filter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mediaPickerLauncher.launch(
                    PickVisualMediaRequest.Builder().apply {
                        setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    }.build())
            } else {
                // Older versions ask for READ_EXTERNAL_STORAGE first, and the outcome goes to
                // CompositeCallback for this fragment.
                val permissionRequest = PermissionRequest(1)
                permissionRequest.activity = getHostActivity()
                permissionRequest.permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissionRequest.callback = CompositeCallback(this)
                permissionRequest.request()
            }
        } else if (photoHandler == PhotoHandler.CAMERA) {
            // The camera branch always asks for the CAMERA permission first, whatever the API
            // level.
            val permissionRequest = PermissionRequest(1)
            permissionRequest.activity = getHostActivity()
            permissionRequest.permissions = arrayOf(Manifest.permission.CAMERA)
            permissionRequest.callback = DispatchHolder(this, 9)
            permissionRequest.request()
        }
    }

    enum class PhotoHandler {
        GALLERY, CAMERA
    }

    // The gallery pick intent used below Tiramisu once the storage permission is granted
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            imageUri = result.data?.data
            // A cancelled pick returns no data Uri, so nothing is reported.
            if (imageUri != null) {
                val path = RealPathUtil.getRealPath(context, imageUri!!)
                callback?.onPathSelected(path)
            }
        }
}
