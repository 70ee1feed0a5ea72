package com.bellezo.app.helper.triphelper;

import com.google.common.reflect.TypeToken;
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse;

import java.util.ArrayList;

// Type of the per-trip list stored in a week's weekTripInfo
class WeeklyDriveScoreHelper$4 extends TypeToken<ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass>> {
    final WeeklyDriveScoreHelper helper;

    /**
     * Holds the enclosing helper. The list type the token reports comes from its generic
     * superclass, not from this field.
     */
    public WeeklyDriveScoreHelper$4(WeeklyDriveScoreHelper helper) {
        this.helper = helper;
    }
}
