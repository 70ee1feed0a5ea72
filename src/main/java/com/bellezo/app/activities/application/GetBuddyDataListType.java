/*
 * Subclass of TypeToken2 whose superclass type argument, ArrayList<GetBuddyData>, stays readable
 * at run time through the class's generic superclass.
 */
package com.bellezo.app.activities.application;

import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.ArrayList;

import unnamed.TypeToken2;

class GetBuddyDataListType extends TypeToken2<ArrayList<GetBuddyData>> {
    public GetBuddyDataListType() {}
}
