/*
 * Toggles the selection of one phone-usage issue row on tap, then notifies the adapter's callback
 * and redraws that row. Rows whose status equals the PENDING id ignore taps entirely.
 */
package com.bellezo.app.adapters

import android.view.View
import com.bellezo.app.framework.drivescore.UnlockSpeedClass
import com.bellezo.app.helper.triphelper.ReportIssueHelper

internal class PhoneUsageIssueClickListener(
    private val data: UnlockSpeedClass,
    private val adapter: AdapterReportPhoneUsageIssue,
    private val position:Int,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            if (data.status != ReportIssueHelper.ReportStatus.PENDING.id) {
                data.isSelected = !data.isSelected

                // The owner updates its report button from the selection.
                adapter.onItemClickListener()
                // Rebinds only this row so its view shows the flipped isSelected flag.
                adapter.notifyItemChanged(position)
            }
        }
    }
