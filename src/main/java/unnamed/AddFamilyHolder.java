package unnamed;

import com.bellezo.app.activities.buddies.ActAddFamilyConnections;

/**
 * Handler of the suggested-connections list, bound to the add-family screen that shows it.
 */
public final class AddFamilyHolder {
    public final ActAddFamilyConnections activity;

    public AddFamilyHolder(ActAddFamilyConnections activity) {
        this.activity = activity;
    }
}
