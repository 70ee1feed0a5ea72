/*
 * Subclass of TypeToken2 that records the same ArrayList<OtoMessageResponse> argument as
 * OtoMessageResponseListType, as a separate class with its own generic superclass.
 */
package com.bellezo.app.activities.application;

import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import java.util.ArrayList;

import unnamed.TypeToken2;

class OtoMessageResponseListTypeAlt extends TypeToken2<ArrayList<OtoMessageResponse>> {
    public OtoMessageResponseListTypeAlt() {}
}
