/*
 * Shows a dialog explaining a buddy's weekly drive score, then tracks the info-icon tap. The text
 * names the buddy by the first word of the name. It quotes the speeding and phone-use thresholds
 * in the unit that getDistanceUnit returns for MPH_KPH. The dialog appears only while the fragment
 * has an activity.
 */
package com.bellezo.app.fragments.insights

import android.util.Pair
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import kotlin.jvm.internal.Lambda
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.InfoIconSource
import unnamed.AppUtils
import unnamed.InsightAnalytics

internal class WeeklyDriveScoreInfoClick(private val fragment: FragInsightsBuddy) : Lambda<Unit?>(1),
    Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        val distanceStandardEnumStringPair: Pair<String, Boolean> =
            AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)
        val dmsc = DialogMemberShipClass()
        // When the buddy data is missing or getFirstWord returns null, the name is empty, so the
        // description then starts with just the apostrophe.
        val buddyName: String = AppUtils.getFirstWord(fragment.buddyData?.name) ?: ""
        dmsc.title = "Weekly Drive Scores"
        dmsc.description =
            "$buddyName’s Weekly Drive Score starts at 100 and decreases based on Speeding and Phone Usage during $buddyName’s drives. Speeding is noted when you drive over 10 " + distanceStandardEnumStringPair.first + " above the limit, and Phone Usage is recorded when handling your phone at speeds over 10 " + distanceStandardEnumStringPair.first + ". The score not only reflects the number of these events but also their severity. Thus, more severe incidents like higher speeds over the limit or shorter trips with the same number of incidents will result in a lower score."
        dmsc.btnTitle = "Got it!"
        // Tracking below runs even when the fragment is detached and no dialog is shown.
        if (fragment.activity != null) {
            App.instance!!.showPassengerModeDialog(fragment.activity, dmsc)
        }
        InsightAnalytics.getInstance()
        InsightAnalytics.trackInfoIconTapped(InfoIconSource.BUDDY_WEEKLY_DRIVE_SCORE)
    }
}
