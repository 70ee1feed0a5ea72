package unnamed;

import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

/**
 * Callback given the relationship picked for a buddy; report tells whether the choice is reported.
 */
public interface RelationshipCallback {
    void onRelationshipUpdated(GetBuddyData getBuddyData, RelationshipModel relationModel, boolean report);
}
