/*
 * Response model extending BaseModelClass with two lists: member_list of GetUserData and data of
 * GetBuddyData. Both start empty, and data is reached only through its getter and setter.
 */
package com.bellezo.app.framework.getbuddy;

import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.framework.getuser.GetUserData;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class GetBuddyResponse extends BaseModelClass {

    @AlternateNames("member_list")
    public ArrayList<GetUserData> memberList =new ArrayList<>();

    @AlternateNames("data")
    private ArrayList<GetBuddyData> data = new ArrayList<>();

    public ArrayList<GetBuddyData> getData() {
        return data;
    }

    /**
     * Replaces the list reference, so passing null leaves getData returning null.
     */
    public void setData(ArrayList<GetBuddyData> data) {
        this.data = data;
    }

}
