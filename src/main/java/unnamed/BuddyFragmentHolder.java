package unnamed;

import com.bellezo.app.framework.getbuddy.GetBuddyData;

/**
 * A buddy tapped in one of the connection picker's lists (0 members, 1 other contacts,
 * 2 suggested): the picker asks for the relationship to it.
 */
public final class BuddyFragmentHolder {
    public final FilterScreen screen;
    public final int list;

    public BuddyFragmentHolder(FilterScreen screen, int list) {
        this.screen = screen;
        this.list = list;
    }

    public void onItemClick(GetBuddyData buddy) {
        screen.showRelationshipDialog(buddy);
    }
}
