/*
 * Carries one user's live location, with coordinates kept as strings defaulting to "0.0", plus a
 * list of GPSGroupingModel entries. clone gives the copy its own list of cloned models, so later
 * changes to either list do not reach the other. equals and hashCode use userId alone as identity.
 */
package com.bellezo.app.framework.grouplocation;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import velretor.com.blellibrary.ble.model.GPSGroupingModel;

import unnamed.AlternateNames;

public class LiveGroupLocationClass implements Cloneable {
    @AlternateNames("userId")
    public String userId = "";

    @AlternateNames("latitude")
    public String latitude = "0.0";

    @AlternateNames("longitude")
    public String longitude = "0.0";

    @AlternateNames("groupLocation")
    public ArrayList<GPSGroupingModel> gpsGroupingModelArrayList = new ArrayList<>();
    @NonNull
    @Override
    public LiveGroupLocationClass clone() {
        try {
            // super.clone copies fields shallowly, so without rebuilding the list below the clone
            // would share the original's list.
            LiveGroupLocationClass clonedObject = (LiveGroupLocationClass) super.clone();
            // deep-copy the grouping models into the clone's list
            ArrayList<GPSGroupingModel> clonedList = new ArrayList<>();
            int i = 0;
            while (i < gpsGroupingModelArrayList.size()) {
                clonedList.add(gpsGroupingModelArrayList.get(i).clone());

                i++;
            }
            clonedObject.gpsGroupingModelArrayList = clonedList;
            return clonedObject;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // This fallback returns a fresh default instance, with an empty userId and an empty
            // list, not a copy of this object.
            return new LiveGroupLocationClass();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only userId is compared, so two snapshots of the same user at different coordinates are
        // equal. userId must be non-null: this dereferences the other object's userId, and
        // hashCode dereferences this one's.
        if (o instanceof LiveGroupLocationClass) {
            return ((LiveGroupLocationClass) o).userId.equals(this.userId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.userId.hashCode();
    }
}
