/*
 * Response model extending BaseModelClass with a list of GetBuddyData entries under data. The list
 * starts empty and is reached through getData and setData.
 */
package com.bellezo.app.framework.getbuddy;

import com.bellezo.app.framework.BaseModelClass;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class GetSuggestedBuddyResponse extends BaseModelClass {

    @AlternateNames("data")
    private ArrayList<GetBuddyData> data = new ArrayList<>();

    public ArrayList<GetBuddyData> getData() {
        return data;
    }

    public void setData(ArrayList<GetBuddyData> data) {
        this.data = data;
    }

}
