// Stand-in for the driving-detection SDK's UserActivityListener: told when the user's activity changes.
package com.dortelor.sdk.detectionupdates;

public interface UserActivityListener {
    void onUserActivityChange(UserActivity userActivity);
}
