package unnamed;

import java.util.ArrayList;

/**
 * Callback given the buddy contact list once it has been loaded.
 */
public interface Listener {
    void onBuddyListLoaded(ArrayList<Object> buddyList);
}
