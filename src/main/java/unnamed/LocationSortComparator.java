package unnamed;

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult;

import java.io.File;
import java.util.Comparator;

/**
 * One comparator for several lists; kind picks the order: 2 and 5 saved places by title, 8 nearby
 * places nearest first, 15 files by name from the largest, 16 files by name, 29 map pins by buddy
 * id.
 */
public final class LocationSortComparator implements Comparator<Object> {
    public final int kind;

    public LocationSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 8:
                return Integer.compare(((FourSquareNearbyResult) first).distance, ((FourSquareNearbyResult) second).distance);
            case 15:
                return ((File) second).getName().compareTo(((File) first).getName());
            case 16:
                return ((File) first).getName().compareTo(((File) second).getName());
            case 29:
                return Integer.compare(((SwitchHolder) first).buddyId, ((SwitchHolder) second).buddyId);
            default:
                return ((LocationClassResponse) first).title.compareToIgnoreCase(((LocationClassResponse) second).title);
        }
    }
}
