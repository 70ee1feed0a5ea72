package unnamed

/**
 * Told the path of the photo picked in a profile photo dialog; an empty path means the photo was
 * removed.
 */
interface BuddyPhotoCallback {
    fun onPhotoPathChanged(path: String?)
}
