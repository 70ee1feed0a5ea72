package unnamed;

import com.bellezo.app.framework.hwlocation.BLELocationSampleClass;

import java.util.ArrayList;

/**
 * List type of the location samples that TripDriveScoreManager reads from a trigger's JSON.
 */
public final class SegmentSampleListType extends TypeToken2<ArrayList<BLELocationSampleClass>> {
    public SegmentSampleListType() {
    }
}
