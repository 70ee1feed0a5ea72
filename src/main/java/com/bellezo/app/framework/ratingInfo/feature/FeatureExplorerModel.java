/*
 * Serializable feature entry made of four display strings, each empty by default, plus an enum ID
 * string.
 */
package com.bellezo.app.framework.ratingInfo.feature;

import java.io.Serializable;

import velretor.com.blellibrary.clever.CleverTapConstant;

import unnamed.AlternateNames;

public class FeatureExplorerModel implements Serializable {
    @AlternateNames("enum_id")
    public String enumId = CleverTapConstant.NativeDisplayCommon.FeatureExplorerDisplayType.NONE.getMessage();
    @AlternateNames("icon")
    public String icon = "";
    @AlternateNames("title")
    public String title = "";
    @AlternateNames("desc")
    public String desc = "";
    @AlternateNames("button")
    public String button = "";
}
