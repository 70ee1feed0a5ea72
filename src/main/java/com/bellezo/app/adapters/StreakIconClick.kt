package com.bellezo.app.adapters

import android.view.View
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.StreakModel
import unnamed.ListItemBinding

/*
 * Taps on a family insight row's streak icons: the streak kept on that side's text tag (safe:
 * detail, risky: subtitle) opens through the adapter's listener; a side without a streak does
 * nothing.
 */

internal class SafeStreakClick(
    private val binding: ListItemBinding,
    private val adapter: StreakAdapter,
    private val data: FamilyInsightDataModel,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val streak = binding.detail.tag as StreakModel? ?: return
        adapter.listener.showStreakForBuddy(data, streak)
    }
}

internal class RiskyStreakClick(
    private val binding: ListItemBinding,
    private val adapter: StreakAdapter,
    private val data: FamilyInsightDataModel,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val streak = binding.subtitle.tag as StreakModel? ?: return
        adapter.listener.showStreakForBuddy(data, streak)
    }
}
