package unnamed;

/**
 * Told the path of the photo chosen in PhotoPreviewDialog; the path is null or empty when the
 * photo was removed.
 */
public interface BuddyPhotoCallback {
    void onPhotoPathChanged(String path);
}
