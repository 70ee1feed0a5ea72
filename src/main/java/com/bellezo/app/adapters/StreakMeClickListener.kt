/*
 * Opens the user's own drive-score screen for a tapped streak trip. It passes the trip response
 * under "tripOtozen" and starts the screen from the StreakTripListBottomSheet held by the adapter
 * listener.
 */
package com.bellezo.app.adapters

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.fragments.insights.StreakTripListBottomSheet
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

internal class StreakMeClickListener(
    private val adapter: StreakTripListForMeAdapter,
    private val response: MyTripOtozenResponse,
    private val position:Int,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            adapter.listener.let { listener ->
                val fragment = listener.fragment as StreakTripListBottomSheet
                val intent = Intent(fragment.activity, ActMyDriveScore::class.java)
                intent.putExtra("tripOtozen", response)
                fragment.startActivity(intent)
            }
        }
    }
