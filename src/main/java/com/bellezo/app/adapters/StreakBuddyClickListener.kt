/*
 * Opens the buddy drive-score screen for a tapped streak trip. The adapter listener's fragment is
 * cast to StreakTripListBottomSheet, and that sheet starts the activity. The intent carries the
 * notification, the sheet's buddy and the buddy's name.
 */
package com.bellezo.app.adapters

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.fragments.insights.StreakTripListBottomSheet
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass

internal class StreakBuddyClickListener(
    private val adapter: StreakTripListForBuddyAdapter,
    private val pastTripNotification: PastTripNotificationClass,
    private val position:Int,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            adapter.listener.let { listener ->
                val fragment = listener.fragment as StreakTripListBottomSheet
                val intent = Intent(fragment.activity, ActBuddyDriveScore::class.java)
                intent.putExtra("pastTripNotification", pastTripNotification)
                // A null buddy puts a null name extra.
                intent.putExtra("name", fragment.buddy?.name)
                intent.putExtra("getBuddyData", fragment.buddy)
                fragment.startActivity(intent)
            }
        }
    }
