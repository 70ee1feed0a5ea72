package com.bellezo.app.adapters

import android.view.View
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.drivescore.UnlockSpeedClass
import com.bellezo.app.helper.triphelper.ReportIssueHelper

/**
 * Toggles a phone-usage entry and keeps the report button in step with the selection.
 */
internal class PhoneUsageIssueClickListener(
    private val data: UnlockSpeedClass,
    private val adapter: AdapterReportPhoneUsageIssue,
    private val position:Int,
    ) : Function1<View, Unit> {
        override fun invoke(view: View) {
            // Entries already pending cannot be toggled, so a tap on them does nothing.
            if (data.status != ReportIssueHelper.ReportStatus.PENDING.id) {
                data.isSelected = !data.isSelected

                // The adapter's owner fragment must be a ReportIssueFragment, or this cast throws.
                val reportIssueFragment = (adapter.owner.fragment as ReportIssueFragment)
                val viewHolder = reportIssueFragment.viewHolder

                if (viewHolder != null) {
                    // The action button is active only while at least one entry is selected
                    val reportedIssue = reportIssueFragment.phoneUsageAdapter?.items?.filter { it.isSelected }.orEmpty().size

                    with(viewHolder.actionButton) {
                        val enabled = reportedIssue > 0

                        isEnabled = enabled
                        isSelected = enabled
                    }
                }
                // Redraws only this row so its selected state shows.
                adapter.notifyItemChanged(position)
            }
        }
    }
