/*
 * Holds one notification history entry as public mutable fields; strings start empty and the three
 * lists start as separate empty ArrayLists.
 */
package com.bellezo.app.triproomdao.notificationmodel;

import com.bellezo.app.framework.notificationhistory.NotificationTripData;
import com.bellezo.app.framework.notificationhistory.UpdatedNotificationTripData;
import com.bellezo.app.framework.weeklypastresponse.WeeklyDriveScorePastData;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class NotificationTripHistoryData {
    /**
     * Stays 0 until assigned.
     */
    @AlternateNames("uid")
    public long uid;
    @AlternateNames("push_id")
    public String pushId = "";
    @AlternateNames("user_id")
    public String userId = "";
    @AlternateNames("user_buddy_id")
    public String userBuddyId = "";
    @AlternateNames("buddy_name")
    public String buddyName = "";
    @AlternateNames("buddy_id")
    public String buddyId = "";
    @AlternateNames("UUID")
    public String uuid = "";
    @AlternateNames("profile_pic")
    public String profilePic = "";
    /**
     * Kept as a string, not a boolean, so checks on it must compare text.
     */
    @AlternateNames("is_seen")
    public String isSeen = "";
    @AlternateNames("type")
    public String type = "";
    @AlternateNames("message")
    public String message = "";
    @AlternateNames("car_name")
    public String carName = "";
    /**
     * Each instance gets its own list from this initializer, so adding trips to one entry leaves
     * the others unchanged.
     */
    @AlternateNames("trip_data")
    public ArrayList<NotificationTripData> tripData = new ArrayList<>();

    @AlternateNames("weekly_data")
    public ArrayList<WeeklyDriveScorePastData> weeklyData = new ArrayList<>();

    /**
     * Held apart from tripData, with its own element type.
     */
    @AlternateNames("updated_trip_data")
    public ArrayList<UpdatedNotificationTripData> updatedTripData = new ArrayList<>();
    @AlternateNames("created_at")
    public String createdAt = "";
}
