package unnamed

import com.bellezo.app.activities.setting.ActEditProfile

/**
 * The profile screen's photo callback: a new photo path is uploaded as the profile picture, and
 * an empty one asks the server to delete the picture.
 */
class ProfileDialogCallback(val profile: ActEditProfile) : BuddyPhotoCallback {

    override fun onPhotoPathChanged(path: String?) {
        profile.uploadProfilePic(path, path.isNullOrEmpty())
        ActEditProfile.sendProfilePicEvent(profile, path)
    }
}
