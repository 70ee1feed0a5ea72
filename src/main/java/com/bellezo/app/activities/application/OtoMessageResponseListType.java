/*
 * Subclass of TypeToken2 whose superclass type argument, ArrayList<OtoMessageResponse>, stays
 * readable at run time through the class's generic superclass.
 */
package com.bellezo.app.activities.application;

import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import java.util.ArrayList;

import unnamed.TypeToken2;

class OtoMessageResponseListType extends TypeToken2<ArrayList<OtoMessageResponse>> {
    public OtoMessageResponseListType() {}
}
