/*
 * Starts a cheer for a buddy from the weekly drive score card. It picks a cheer or reflect type
 * from the week's score and logs the tap to CleverTap with the source, buddy id and type. It then
 * opens a cheer message sheet, wired to a CheerActionHandler for the same fragment and model, in
 * the activity's fragment manager.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.framework.insights.WDSInsightsModel
import kotlin.jvm.internal.Lambda
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.CheerMessageSource
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.CheerTypeEnum
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import unnamed.CheerActionHandler
import unnamed.CheerMessageSheet
import unnamed.CleverTapTracker

internal class WdsCheerClick(
    private val fragment: FragInsightsBuddy,
    private val insightsModel: WDSInsightsModel
) : Lambda<Unit?>(1), Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        // A weekly score of 100 or more gives type 1, a cheer; a lower score such as 99 gives type
        // 2, a reflect.
        val type: Int = if (insightsModel.weeklyScore >= 100) 1 else 2
        val hashmap: MutableMap<String, String> = HashMap()
        hashmap["source"] = CheerMessageSource.BUDDY_WDS.message
        // buddyData must be set before any tap, because the non-null assertion throws otherwise.
        hashmap["buddy_identity"] = fragment.buddyData!!.userBuddyId
        hashmap["type"] = (if (type == 2) CheerTypeEnum.REFLECT else CheerTypeEnum.CHEER).message
        CleverTapTracker.getInstance()
            ?.trackEvent(CleverTapModule.BUDDIES, hashmap, BuddyEvents.CHEER_BUTTON_TAPPED)
        val cheerMessageSheet = CheerMessageSheet("1", insightsModel.weeklyScore,
            CheerActionHandler(25, fragment, insightsModel))
        cheerMessageSheet.show(fragment.requireActivity().supportFragmentManager,
            CheerMessageSheet::class.java.name)
    }
}
