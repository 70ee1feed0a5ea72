/*
 * Describes one reminder entry with an enum id, icon and description.
 */
package com.bellezo.app.framework.ratingInfo.display;

import java.io.Serializable;

import velretor.com.blellibrary.clever.CleverTapConstant;

import unnamed.AlternateNames;

public class TrialEndReminderListModel implements Serializable {

    /**
     * Defaults to the message string of the NONE trial-end display type rather than an empty
     * string.
     */
    @AlternateNames("enum_id")
    public String enumId = CleverTapConstant.NativeDisplayCommon.TrialEndReminderDisplayType.NONE.getMessage();

    @AlternateNames("icon")
    public String icon = "";

    @AlternateNames("desc")
    public String desc = "";

}
