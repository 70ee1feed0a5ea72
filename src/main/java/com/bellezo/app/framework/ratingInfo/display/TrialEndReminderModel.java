/*
 * Holds the texts of a trial-end reminder, each starting as an empty string. There is a main title
 * and description, plus separate title and description sets for trial ended, x days left and last
 * day. Each description has a teen variant and the main one a parent variant. Button labels and
 * action strings follow, along with a list of TrialEndReminderListModel entries.
 */
package com.bellezo.app.framework.ratingInfo.display;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class TrialEndReminderModel implements Serializable {

    @AlternateNames("trial_main_title")
    public String trialMainTitle = "";

    @AlternateNames("trial_ended_title")
    public String trialEndedTitle = "";

    @AlternateNames("trial_ended_desc")
    public String trialEndedDesc = "";

    /**
     * Each ended, x-days and last-day description is paired with a _teen field in the same
     * pattern.
     */
    @AlternateNames("trial_ended_desc_teen")
    public String trialEndedDescTeen = "";

    @AlternateNames("trial_x_days_title")
    public String trialXDaysTitle = "";

    @AlternateNames("trial_x_days_desc")
    public String trialXDaysDesc = "";

    @AlternateNames("trial_x_days_desc_teen")
    public String trialXDaysDescTeen = "";

    @AlternateNames("trial_last_day_title")
    public String trialLastDayTitle = "";

    @AlternateNames("trial_last_day_desc")
    public String trialLastDayDesc = "";

    @AlternateNames("trial_last_day_desc_teen")
    public String trialLastDayDescTeen = "";

    @AlternateNames("trial_main_desc1_parent")
    public String trialMainDesc1Parent = "";

    @AlternateNames("trial_main_desc1_teen")
    public String trialMainDesc1Teen = "";

    @AlternateNames("button_positive")
    public String buttonPositive = "";

    @AlternateNames("button_negative")
    public String buttonNegative = "";

    /**
     * Three positive-action strings sit under separate keys suffixed 2, 4 and 8, while the
     * negative button has a single action.
     */
    @AlternateNames("button_positive_action_2")
    public String buttonPositiveAction2 = "";

    @AlternateNames("button_positive_action_4")
    public String buttonPositiveAction4 = "";

    @AlternateNames("button_positive_action_8")
    public String buttonPositiveAction8 = "";

    @AlternateNames("button_negative_action")
    public String buttonNegativeAction = "";

    /**
     * Starts as an empty list, so the model holds zero entries until content is assigned.
     */
    @AlternateNames("trialContentList")
    public ArrayList<TrialEndReminderListModel> trialEndReminderListModel = new ArrayList<>();

}
