/*
 * Handles the photo and data callbacks of the buddy-profile editing screen, acting directly on
 * that activity's binding views and its `buddyData`. It shows a photo from a file path or clears
 * it, binds newly loaded buddy data, and handles a three-way chooser: camera, gallery or remove.
 * After a photo change or a removal, it posts name and photo refresh events, each only when a
 * subscriber is registered.
 */
package unnamed

import android.net.Uri
import android.widget.TextView
import com.bellezo.app.activities.trip.ActEditBuddyProfile
import com.bellezo.app.customview.CircleImageView
import com.bellezo.app.eventbus.messages.RefreshBuddyName
import com.bellezo.app.eventbus.messages.UpdateBuddyProfilePic
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.gallerycamera.GalleryCameraLauncher
import com.bellezo.app.helper.gallerycamera.GalleryCameraPhotoHandler

/**
 * Holds no state of its own; every callback reads or updates the activity passed in.
 */
class BuddyProfilePhotoHandler(val activity: ActEditBuddyProfile) : BuddyPhotoCallback, BuddyDataListener, ChoiceCallback {

    override fun onPhotoPathChanged(path: String?) {
        // A null or empty path means there is no photo: the label becomes "Add Photo" and the
        // image is cleared. Otherwise the file URI is invalidated first, so a cached copy of the
        // same URI is not shown in place of the new file.
        if (path != null && path.isNotEmpty()) {
            PicassoHolder.get().invalidate(Uri.parse("file://${path}"))
            PicassoHolder.get().load("file://$path")
                    .into(activity.binding.editOrView as CircleImageView, null)
            (activity.binding.secondaryText as TextView).text = "Edit Photo"
        } else {
            (activity.binding.secondaryText as TextView).text = "Add Photo"
            (activity.binding.editOrView as CircleImageView).setImageResource(0);
        }

        // Both refresh events are posted whichever branch ran above.
        if (EventBusHelper.hasSubscriberFor(RefreshBuddyName::class.java!!)) {
            EventBusHelper.post(RefreshBuddyName())
        }

        if (EventBusHelper.hasSubscriberFor(UpdateBuddyProfilePic::class.java!!)) {
            val event = UpdateBuddyProfilePic()
            // The buddy id is copied only when both the data and its id are non-null; otherwise
            // the event keeps its own default id.
            if (activity.buddyData != null) {
                activity.buddyData!!.userBuddyId?.let { event.userBuddyId = it }
            }
            EventBusHelper.post(event)
        }
    }

    override fun onBuddyDataLoaded(buddyData: GetBuddyData?) {
        // Null data is ignored, and the activity keeps its previous `buddyData`.
        if (buddyData != null) {
            activity.buddyData = buddyData
            activity.bindBuddy()
        }
    }

    override fun onOptionSelected(materialDialog: com.afollestad.materialdialogs.MaterialDialog, which: Int) {
        // `which` is the chosen option index: 0 opens the camera, 1 the gallery, 2 removes the
        // photo; any other index does nothing.
        when (which) {
            0 -> {
                GalleryCameraLauncher().apply {
                    this.activity = this@BuddyProfilePhotoHandler.activity
                    this.photoHandler = GalleryCameraPhotoHandler.PhotoHandler.CAMERA
                    // Each launch gets a fresh image picker bound to the same activity as its
                    // result callback.
                    this.callback = BuddyProfileImagePicker(this@BuddyProfilePhotoHandler.activity)
                }.launch()
            }
            1 -> {
                GalleryCameraLauncher().apply {
                    this.activity = this@BuddyProfilePhotoHandler.activity
                    this.photoHandler = GalleryCameraPhotoHandler.PhotoHandler.GALLERY
                    this.callback = BuddyProfileImagePicker(this@BuddyProfilePhotoHandler.activity)
                }.launch()
            }
            2 -> {
                // Removal invalidates the cached URI of the current picture, deletes its file if
                // one exists, and then rebinds the activity from `buddyData`.
                val path = AppUtils.getBuddyPicUri(activity.buddyData)
                if (path != null && path.length > 0) {
                    PicassoHolder.get().invalidate(Uri.parse("$path"))
                }
                val file = AppUtils.getBuddyPicFile(activity.buddyData?.userBuddyId)
                file?.delete()
                activity.bindBuddy()

                // Posts the same two refresh events as a photo change, so listeners update after a
                // removal too.
                if (EventBusHelper.hasSubscriberFor(RefreshBuddyName::class.java!!)) {
                    EventBusHelper.post(RefreshBuddyName())
                }

                if (EventBusHelper.hasSubscriberFor(UpdateBuddyProfilePic::class.java!!)) {
                    val event = UpdateBuddyProfilePic()
                    if (activity.buddyData != null) {
                        activity.buddyData!!.userBuddyId?.let { event.userBuddyId = it }
                    }
                    EventBusHelper.post(event)
                }
            }
        }
    }
}
