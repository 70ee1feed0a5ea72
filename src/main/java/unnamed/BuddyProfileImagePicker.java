/*
 * Receives a path picked from the gallery and asks the edit-buddy-profile screen to show its
 * confirm dialog for that path.
 */
package unnamed;

import com.bellezo.app.activities.trip.ActEditBuddyProfile;
import com.bellezo.app.helper.gallerycamera.GalleryPathListener;

public final class BuddyProfileImagePicker implements GalleryPathListener {
    public final ActEditBuddyProfile activity;

    public BuddyProfileImagePicker(ActEditBuddyProfile activity) {
        this.activity = activity;
    }

    @Override
    public final void onPathSelected(String path) {
        ActEditBuddyProfile activity;
        // A null path is dropped, so no dialog opens for it.
        if (path != null) {
            activity = this.activity;
            ActEditBuddyProfile.showConfirmDialog(activity, path);
        }
    }
}
