package unnamed;

import com.bellezo.app.framework.getbuddy.GetBuddyData;

/**
 * A buddy tapped in one of the connection picker's lists (0 members, 1 other contacts,
 * 2 suggested): the picker asks for the relationship to it. One already in the family (is_buddy
 * "1", kept in the list while she has no access to the user) is not added again.
 */
public final class BuddyFragmentHolder {
    public final ConnectionPickerDialog screen;
    public final int list;

    public BuddyFragmentHolder(ConnectionPickerDialog screen, int list) {
        this.screen = screen;
        this.list = list;
    }

    public void onItemClick(GetBuddyData buddy) {
        if (!"1".equals(buddy.isBuddy)) {
            screen.showRelationshipDialog(buddy);
        }
    }
}
