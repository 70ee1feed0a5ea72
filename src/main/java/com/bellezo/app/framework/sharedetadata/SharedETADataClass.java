/*
 * Carries the buddy list annotated as permitted_buddies; the list starts empty, not null.
 */
package com.bellezo.app.framework.sharedetadata;

import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class SharedETADataClass extends BaseModelClass {

    @AlternateNames("permitted_buddies")
    public ArrayList<GetBuddyData> sharedETABuddyClassArrayList = new ArrayList<>();
}
