/*
 * Shows an info dialog that explains the weekly drive score, with the distance unit taken from the
 * app's setting, then records an info-icon tap for that section. The dialog is shown only while
 * the fragment has an activity.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.AppUtils
import unnamed.InsightAnalytics

private class MeWdsInfoClick(
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Only dm.first is used. It is inserted after both "10" thresholds, so both sentences
        // always show the same unit.
        val dm = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MPH_KPH)
        val data = DialogMemberShipClass()
        data.title = "Weekly Drive Scores"
        data.description =
            "Your Weekly Drive Score starts at 100 and decreases based on Speeding and Phone Usage during your drives. " +
                    "Speeding is noted when you drive over 10 ${dm.first} above the limit, and Phone Usage is recorded when handling your phone at speeds over 10 ${dm.first}. " +
                    "The score not only reflects the number of these events but also their severity. " +
                    "Thus, more severe incidents like higher speeds over the limit or shorter trips with the same number of incidents will result in a lower score."
        data.btnTitle = "Got it!"
        fragment.activity?.let { App.instance.showPassengerModeDialog(it, data) }
        InsightAnalytics.ensureInitialized()
        InsightAnalytics.trackInfoIconTapped(
            CleverTapConstant.UserModule.InfoIconSource.MY_WEEKLY_DRIVE_SCORE
        )
    }

}
