// Stand-in for the driving-detection SDK's UserActivity: the activity type and, while driving, the trip info.
package com.dortelor.sdk.detectionupdates;

import java.util.Map;

public final class UserActivity {
    private final String activityType;
    private final Map<String, String> tripInfo;

    public UserActivity(String activityType, Map<String, String> tripInfo) {
        this.activityType = activityType;
        this.tripInfo = tripInfo;
    }

    public String getActivityType() {
        return activityType;
    }

    public Map<String, String> getTripInfo() {
        return tripInfo;
    }
}
