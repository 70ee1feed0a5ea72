// Stand-in for the driving-detection SDK's off-the-grid guard: the reasons (of a kind, or all for null) that keep the device off the grid now; the geofencers read them as a set of states.
package com.dortelor.sdk.offthegrid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class n {
    private final List<Object> reasons = new ArrayList<>();

    public synchronized List<Object> f(Object kind) {
        List<Object> found = new ArrayList<>();
        for (Object reason : reasons) {
            if (kind == null || kind.equals(reason)) {
                found.add(reason);
            }
        }
        return found;
    }

    public HashSet<Object> getStates(Object kind) {
        return new HashSet<>(f(kind));
    }
}
