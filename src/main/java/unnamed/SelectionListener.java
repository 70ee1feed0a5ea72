package unnamed;

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;

import java.util.ArrayList;

/** Told of a click on a row of LocalLocationBuddyAdapter; returns true when selectedPlaces changed. */
public interface SelectionListener {
    boolean onSelectionChange(int position, LocationClassResponse location, ArrayList selectedPlaces);

    /** The trip alert screen the rows belong to. */
    FragNotifyMe getFragment();
}
