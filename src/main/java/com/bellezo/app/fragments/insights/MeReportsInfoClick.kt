/*
 * Shows a fixed info dialog for the reports screen, then records an info-icon tap for that screen.
 * The dialog text and button label are hard-coded here rather than taken from resources.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.InsightAnalytics

private class MeReportsInfoClick(
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val data = DialogMemberShipClass()
        data.title = "Analyze & Export  Drives"
        data.description =
            "Easily monitor and analyze your driving activities. Filter trips by driver or rider, view total hours and miles monthly or daily, and daily averages. Export logs for easy reporting, whether for driver training or business. Gain valuable insights into your miles, commute hours, and driving patterns. Save time and money by optimizing your commutes."
        data.btnTitle = "Got it!"
        // The dialog is shown only while the fragment has an activity. The analytics call below
        // runs either way.
        fragment.activity?.let { App.instance.showPassengerModeDialog(it, data) }
        InsightAnalytics.ensureInitialized()
        InsightAnalytics.trackInfoIconTapped(
            CleverTapConstant.UserModule.InfoIconSource.MY_REPORTS_SCREEN
        )
    }

}
