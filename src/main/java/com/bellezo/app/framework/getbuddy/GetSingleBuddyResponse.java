/*
 * Response model extending BaseModelClass holding one GetBuddyData under data. It starts as a
 * default instance, so getData is non-null until setData replaces it.
 */
package com.bellezo.app.framework.getbuddy;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class GetSingleBuddyResponse  extends BaseModelClass {

    @AlternateNames("data")
    private GetBuddyData data = new GetBuddyData();

    public GetBuddyData getData() {
        return data;
    }

    public void setData(GetBuddyData data) {
        this.data = data;
    }

}
