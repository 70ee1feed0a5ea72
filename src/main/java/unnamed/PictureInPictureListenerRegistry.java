/*
 * Lets callers register and unregister Consumer2 listeners for picture-in-picture mode changes.
 */
package unnamed;

public interface PictureInPictureListenerRegistry {
    void removeOnPictureInPictureModeChangedListener(Consumer2 consumer);

    void addOnPictureInPictureModeChangedListener(Consumer2 consumer);

}
