/*
 * Records a brag cheer tapped from the weekly drive score area, then refreshes the fragment's
 * data. After that it runs InsightsRunnable with code 2 on the main thread after 1000 ms.
 */
package com.bellezo.app.fragments.insights

import android.os.Handler
import android.os.Looper
import android.view.View
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker
import unnamed.InsightsRunnable

internal class MeWdsBragClick(
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val properties = hashMapOf<String, Any?>()
        properties["source"] = CleverTapConstant.BuddyModule.CheerMessageSource.MY_WDS.message
        properties["type"] = CleverTapConstant.BuddyModule.CheerTypeEnum.BRAG.message
        // If getInstance returns null, the safe call skips the event, but the refresh and the
        // delayed task still run.
        CleverTapTracker.getInstance()?.trackEvent(
            CleverTapConstant.CleverTapModule.BUDDIES,
            properties,
            CleverTapConstant.BuddyModule.BuddyEvents.CHEER_BUTTON_TAPPED
        )
        fragment.refreshData()
        Handler(Looper.getMainLooper()).postDelayed(InsightsRunnable(fragment, 2), 1000)
    }

}
