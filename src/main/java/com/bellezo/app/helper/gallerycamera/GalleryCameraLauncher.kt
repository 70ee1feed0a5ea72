/*
 * Attaches a UI-less GalleryCameraPhotoHandler fragment to an activity so it can pick or capture a
 * photo and report the path through callback. Callers set activity, photoHandler and callback,
 * then call launch. If a handler fragment is already attached under its class-name tag, it is
 * updated and relaunched rather than joined by a second one.
 */
package com.bellezo.app.helper.gallerycamera

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class GalleryCameraLauncher {
    var activity: FragmentActivity? = null
    var photoHandler: GalleryCameraPhotoHandler.PhotoHandler? = null
    var callback: GalleryPathListener? = null
    
    fun launch() {
        if (activity == null) {
            throw NullPointerException("Context must not be null")
        }
        var fragment: GalleryCameraPhotoHandler? = null
        if (fragment == null) {
            fragment = GalleryCameraPhotoHandler()
        }
        fragment.photoHandler = photoHandler
        fragment.callback = callback
        val tag = GalleryCameraPhotoHandler::class.java.name
        val manager: FragmentManager = activity!!.supportFragmentManager
        // Looking up the fragment by tag keeps at most one handler per activity. A newly added
        // fragment starts the flow from its own onCreate, while an existing one needs
        // checkPermissionAndLaunch called directly.
        val oldFrag = manager.findFragmentByTag(tag) as GalleryCameraPhotoHandler?
        if (oldFrag != null) {
            oldFrag.callback = callback
            oldFrag.photoHandler = photoHandler
            oldFrag.checkPermissionAndLaunch()
        } else {
            fragment = GalleryCameraPhotoHandler()
            fragment.callback = callback
            fragment.photoHandler = photoHandler
            val frgFragment =
                manager.beginTransaction().add(fragment, tag)
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            frgFragment.commitAllowingStateLoss()
        }
    }
}
