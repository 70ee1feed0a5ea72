/*
 * Switches the family chart to the WDS type whose card was tapped. The tapped view is compared
 * with the speeding and phone-use cards to pick a type id and an analytics source. The id is
 * stored as the tag of lnrWDSType. The fragment then restyles the cards and labels, logs the tap
 * and redraws the chart from its cached items.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.bellezo.app.helper.insights.InsightHelper.WDSType
import kotlin.jvm.internal.Lambda
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.InsightFamilySourceEnum
import unnamed.AppUtils
import unnamed.InsightAnalytics

internal class FamilyWdsTypeClick(
    private val label: TextView,
    private val card: MaterialCardView,
    private val fragment: FragInsightsFamily,
    private val allCards: List<MaterialCardView>,
    private val allTextViews: List<TextView>
) :
    Lambda<Unit?>(1), Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        // Taps are ignored while label is visible.
        if (label.visibility != View.VISIBLE) {
            AppUtils.performHapticTap(card)
            var insightFamilySourceClickEnum: InsightFamilySourceEnum =
                InsightFamilySourceEnum.DRIVE_SCORE
            // Any view other than the speeding and phone-use cards maps to the drive score id and
            // keeps the drive score source.
            fragment.binding.lnrWDSType.tag =
                when (v) {
                    fragment.binding.cvSpeeding -> {
                        insightFamilySourceClickEnum = InsightFamilySourceEnum.SPEEDING
                        WDSType.SPEEDING.id
                    }

                    fragment.binding.cvPhoneUse -> {
                        insightFamilySourceClickEnum = InsightFamilySourceEnum.PHONE_USE
                        WDSType.PHONE_USAGE.id
                    }

                    else -> WDSType.DRIVE_SCORE.id
                }
            fragment.updateWdsTypeSelection(card, allCards, allTextViews, label)
            InsightAnalytics.getInstance()
            InsightAnalytics.trackFamilyTapped(insightFamilySourceClickEnum, null)
            // getSelectedWdsTypeId is called only after the tag above is written, so the redraw
            // uses the new selection.
            fragment.setupFamilyChart(
                fragment.getSelectedWdsTypeId(),
                fragment.cachedItems
            )
        }
    }
}
