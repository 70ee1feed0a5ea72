/*
 * Groups the location lists used when choosing a destination: the user's own locations, other
 * buddies' locations and custom locations, plus a string list under speed_limit_user_list and the
 * phone-usage and high-speed alert lists. Each list starts empty rather than null.
 */
package com.bellezo.app.framework.choosedestinationlocation;

import com.bellezo.app.framework.PhoneAndHighSpeedAlertResponse;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class DestinationLocationClass implements Serializable {

    @AlternateNames("my_location")
    public ArrayList<LocationClassResponse> myLocation = new ArrayList<>();

    @AlternateNames("others_buddy_location")
    public ArrayList<LocationClassResponse> othersBuddyLocation = new ArrayList<>();

    @AlternateNames("custom_location")
    public ArrayList<LocationClassResponse> customLocationList = new ArrayList<>();

    @AlternateNames("speed_limit_user_list")
    public ArrayList<String> speedLimitGrantedUserList = new ArrayList<>();

    @AlternateNames("phone_usage_alerts_list")
    public ArrayList<PhoneAndHighSpeedAlertResponse> phoneUsageAlertList = new ArrayList<>();

    @AlternateNames("high_speed_alerts_list")
    public ArrayList<PhoneAndHighSpeedAlertResponse> highSpeedAlertList = new ArrayList<>();
}
