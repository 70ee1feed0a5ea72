/*
 * Mutable holder with no behavior that carries a selected sound option and its surrounding context
 * between callers.
 */
package com.bellezo.app.framework.notificationssound

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper
import com.bellezo.app.framework.getbuddy.GetBuddyData

class NotificationSoundModel {
    var notificationSound: SoundsOptions? = null
    var activity: FragmentActivity? = null
    var notificationName: String? = null
    var soundType: NotificationSoundHelper.NotificationSoundType? = null
    /**
     * Must be assigned before its first read, or the access throws.
     */
    lateinit var textView: TextView
    var getBuddyData: GetBuddyData? = null
}
