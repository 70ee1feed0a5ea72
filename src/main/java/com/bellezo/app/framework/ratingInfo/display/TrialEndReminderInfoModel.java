/*
 * Wraps a TrialEndReminderModel under the "trialContent" key, null by default. unitID and type
 * carry no annotated key; type starts as "0".
 */
package com.bellezo.app.framework.ratingInfo.display;

import java.io.Serializable;

import unnamed.AlternateNames;

public class TrialEndReminderInfoModel implements Serializable {

    @AlternateNames("trialContent")
    public TrialEndReminderModel trialEndReminderModel = null;

    public String unitID = "";

    public String type = "0";
}
