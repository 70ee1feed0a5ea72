/*
 * Subclassing with a concrete type argument keeps ArrayList<BLELocationSampleClass> visible at
 * runtime despite erasure.
 */
package unnamed;

import com.bellezo.app.framework.hwlocation.BLELocationSampleClass;

import java.util.ArrayList;

class BleSampleListType extends TypeToken2<ArrayList<BLELocationSampleClass>> {
    public BleSampleListType() {
    }
}
