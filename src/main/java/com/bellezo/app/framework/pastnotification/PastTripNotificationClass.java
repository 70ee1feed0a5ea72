/*
 * Models one past trip notification with its UUID, buddy id, creation time, paid flag, issue text
 * and a list of trip data. clone copies the object and gives the copy its own list built from
 * cloned elements, so later edits to either list leave the other alone. Equality has two modes:
 * rows with isShowProgress set on this object match any other progress row. Other rows match by
 * UUID only. hashCode uses UUID alone. headerId and isShowProgress carry no annotated key and act
 * as local state.
 */
package com.bellezo.app.framework.pastnotification;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bellezo.app.framework.notificationhistory.NotificationTripData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AlternateNames;

public class PastTripNotificationClass implements Serializable, Cloneable {

    @AlternateNames("UUID")
    public String UUID = "";

    @AlternateNames("user_buddy_id")
    public String userBuddyId = "";

    @AlternateNames("created_at")
    public String createdAt = "";

    @AlternateNames("is_paid_trip")
    public String isPaidTrip = "-1";

    public long headerId = 0;

    public boolean isShowProgress = false;

    @AlternateNames("issue_description")
    public String issueDescription = "";

    @AlternateNames("trip_notification_data")
    public ArrayList<NotificationTripData> tripNotificationDataList = new ArrayList<>();

    /**
     * Transient, so Java serialization of this Serializable class leaves the bitmap out.
     */
    public transient Bitmap mapBitmap = null;

    @NonNull
    @Override
    public PastTripNotificationClass clone() {
        try {
            // super.clone copies every field by reference, including mapBitmap, which stays shared
            // with the original.
            PastTripNotificationClass pastTripNotificationClass = (PastTripNotificationClass) super.clone();

            // A null list stays null in the copy. Each element must be non-null, since clone is
            // called on every one.
            if (tripNotificationDataList != null) {
                ArrayList<NotificationTripData> tripDataArrayList = new ArrayList<>();
                for (NotificationTripData tripData : this.tripNotificationDataList) {
                    NotificationTripData clonedTripData = tripData.clone();
                    tripDataArrayList.add(clonedTripData);
                }
                pastTripNotificationClass.tripNotificationDataList = tripDataArrayList;
            }
            return pastTripNotificationClass;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new PastTripNotificationClass();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PastTripNotificationClass pastTripNotificationClass = (PastTripNotificationClass) o;

        // When this is a progress row, any other instance with isShowProgress true is equal even
        // with a different UUID.
        if (isShowProgress) {
            return pastTripNotificationClass.isShowProgress;
        } else {
            // Objects.equals treats two null UUIDs as equal and a single null as unequal.
            return Objects.equals(UUID, pastTripNotificationClass.UUID);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(UUID);
    }
}
