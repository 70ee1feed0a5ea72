/*
 * Holds one streak row's binding and its adapter, and provides the two bar binders the layout
 * listener calls. bindPositiveStreak fills the detail text and turns divider2 green;
 * bindNegativeStreak fills the subtitle and turns divider1 red. Each then grows its bar from 0 to
 * targetValue with StreakAdapter.animateGrowth.
 */
package com.bellezo.app.adapters

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bellezo.app.R
import com.bellezo.app.framework.insights.StreakModel

import unnamed.ColorUtils
import unnamed.ListItemBinding

class StreakViewHolder(val adapter: StreakAdapter, val binding: ListItemBinding) :
    ViewHolder(binding.root) {
    companion object{
        fun bindPositiveStreak(
            holder: StreakViewHolder,
            binding: ListItemBinding,
            longestStreak: StreakModel?,
            targetValue: Int)
        {
            // A null streak shows "0" and stores null in the tag, so the tag matches the streak
            // currently shown.
            binding.detail.text =
                if (longestStreak != null) longestStreak.streakValue.toString() else "0"
            binding.detail.tag = longestStreak
            binding.icon2.setImageResource(R.drawable.ic_streak_green)
            binding.divider2.setBackgroundColor(
                ColorUtils.getColor(
                    binding.divider2.context,
                    R.color.new_green_color
                )
            )
            StreakAdapter.animateGrowth(
                holder.adapter,
                binding.divider2, targetValue,
                PositiveStreakGrowthEnd(holder.adapter, binding)
            )
        }

        fun bindNegativeStreak(
            holder: StreakViewHolder,
            binding: ListItemBinding,
            riskyStreak: StreakModel?,
            targetValue: Int)
        {
            // As in the positive binder, a missing risky streak shows "0" and leaves a null tag.
            binding.subtitle.text =
                if (riskyStreak != null) riskyStreak.streakValue.toString() else "0"
            binding.subtitle.tag = riskyStreak
            binding.icon1.setImageResource(R.drawable.ic_streak_red)
            binding.divider1.setBackgroundColor(
                ColorUtils.getColor(
                    binding.divider1.context,
                    R.color.watch_out_bg
                )
            )

            // The end callback receives the adapter and binding, so it can act on this row after
            // the bar finishes growing.
            StreakAdapter.animateGrowth(
                holder.adapter,
                binding.divider1, (targetValue),
                NegativeStreakGrowthEnd(holder.adapter, binding)
            )
        }
    }
}
