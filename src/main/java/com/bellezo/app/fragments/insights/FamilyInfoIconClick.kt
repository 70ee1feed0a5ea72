/*
 * Builds and shows an explanation dialog for the family chart that is currently selected. The
 * selected WDS type id picks the title, the text and the analytics source. Speeding and phone
 * usage each have their own wording, and every other id falls back to the drive score text. The
 * dialog appears only while the fragment has an activity, but the info-icon tap is tracked either
 * way.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.helper.insights.InsightHelper.WDSType
import kotlin.jvm.internal.Lambda
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.InfoIconSource
import unnamed.InsightAnalytics

internal class FamilyInfoIconClick(private val fragment: FragInsightsFamily) : Lambda<Unit?>(1),
    Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        val dmsc = DialogMemberShipClass()

        // Default source. Only the speeding and phone-usage branches replace it, so any other id,
        // including unknown ones, is reported as the drive score source.
        var sourceScreen: InfoIconSource = InfoIconSource.FAMILY_DRIVE_SCORE
        when (fragment.getSelectedWdsTypeId()) {
            WDSType.SPEEDING.id -> {
                sourceScreen = InfoIconSource.FAMILY_SPEEDING_SCORE
                dmsc.title = "Family Speeding Trends"
                dmsc.description =
                    "This chart shows how often each family member exceeds the speed threshold — measured as speeding events per hour of driving.\n" +
                            "We calculate this by dividing the total number of speeding events by total hours driven each week.\n" +
                            "This creates a fair comparison, whether someone drives 2 hours or 20 — so everyone’s driving habits can be evaluated equally."
            }

            WDSType.PHONE_USAGE.id -> {
                sourceScreen = InfoIconSource.FAMILY_PHONE_USAGE_SCORE
                dmsc.title = "Family Phone Use Trends"
                dmsc.description =
                    "This chart shows how often each family member uses their phone while driving — measured as phone use events per hour.\n\n" +
                            "We calculate this by dividing the total number of phone use events by the total hours driven during the week.\n\n" +
                            "This way, the rate adjusts fairly whether someone drives a lot or a little, making comparisons meaningful across the family."
            }

            else -> {
                dmsc.title = "Family Drive Score Trends"
                dmsc.description =
                    "See how each family member’s Drive Score is trending over time. Use this to compare, encourage safe habits, and celebrate improvements together."
            }
        }
        // The button label is the same for every branch, so it is set once after the choice.
        dmsc.btnTitle = "Got it!"

        val activity = fragment.activity
        // getActivity returns null when the fragment is detached; the dialog is then skipped, but
        // tracking below still runs.
        if (activity != null) {
            // The non-null assertion on App.instance throws if the application instance has not
            // been set.
            App.instance!!.showPassengerModeDialog(activity, dmsc)
        }
        InsightAnalytics.getInstance()
        InsightAnalytics.trackInfoIconTapped(sourceScreen)
    }
}
