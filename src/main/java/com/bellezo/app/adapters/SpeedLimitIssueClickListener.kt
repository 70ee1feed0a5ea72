/*
 * Toggles a speed-limit issue row on tap unless its status is the PENDING id. A deselected row has
 * its requested speed reset to 0.0, and then the adapter's callback runs and the row is redrawn.
 */
package com.bellezo.app.adapters

import android.view.View
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed
import com.bellezo.app.helper.triphelper.ReportIssueHelper

internal class SpeedLimitIssueClickListener(
    private val data: DriveScoreHighSpeed,
    private val adapter: AdapterReportSpeedLimitIssue,
    private val position:Int,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            if (data.status != ReportIssueHelper.ReportStatus.PENDING.id) {
                data.isSelected = !data.isSelected

                // A deselected entry loses its requested speed
                if (!data.isSelected) {
                    data.requestedAllowSpeed = 0.0
                }

                // Runs after the reset, so a deselected row already reads 0.0 here.
                adapter.onItemClickListener()
                adapter.notifyItemChanged(position)
            }
        }
    }
