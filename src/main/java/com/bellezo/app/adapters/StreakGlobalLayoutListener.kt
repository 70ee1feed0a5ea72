/*
 * Sizes and starts the streak bar animations for one row once that row has been laid out. It reads
 * the measured widths of the row and its three containers, works out the room on each side, and
 * scales streak values by the adapter's maxStreakValue. Depending on adapter.isExpanded, it draws
 * either only the longest streak or both streaks, handing each to StreakViewHolder or to a gray
 * locked-bar animation.
 */
package com.bellezo.app.adapters

import android.view.ViewTreeObserver

import com.bellezo.app.R
import com.bellezo.app.framework.insights.StreakModel

import unnamed.ColorUtils
import unnamed.ListItemBinding

class StreakGlobalLayoutListener(
    val holder: StreakViewHolder,
    val binding: ListItemBinding,
    val adapter: StreakAdapter,
    val longestStreak: StreakModel?,
    val positiveStreakValue: Int,
    val negativeStreakValue: Int,
    val safeStreak: StreakModel?,
    val riskyStreak: StreakModel?
) :
    ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        // Unregisters first so the work runs once; a global layout callback fires on every later
        // layout pass and would restart the animations each time.
        holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Calculate max available width per side (approx half of container minus center avatar width)
        val totalWidth = holder.itemView.width / 2f
        val centerSpace = totalWidth - (binding.container1.width / 2f)
        // Subtract the width of the streak container on each side
        val availableLeft = (centerSpace - binding.container2.width).toInt()
        val availableRight = (centerSpace - binding.container3.width).toInt()

        if (adapter.isExpanded) {
            // With no longest streak, no bar is animated for this row.
            if (longestStreak == null) return

            val maxTarget = adapter.maxStreakValue
            val value = longestStreak.streakValue
            // Float division, so a value above maxStreakValue gives a bar wider than the available
            // space.
            val progress = value.toFloat() / maxTarget

            val targetWidth = (availableLeft * progress).toInt()
            val rightTarget = (availableRight * progress).toInt()
            // isPositiveStreak 1 grows the green bar to the right-side width; 2 shows the lock and
            // grows a gray bar to half the right space; any other value grows the red bar to the
            // left-side width.
            when (longestStreak.isPositiveStreak) {
                1 -> {
                    StreakViewHolder.bindPositiveStreak(holder,binding, longestStreak, rightTarget)
                }

                2 -> {
                    // Locked streak: gray out the positive bar
                    binding.detail.text = ""
                    binding.detail.tag = longestStreak
                    binding.icon2.setImageResource(R.drawable.ic_streak_lock)
                    binding.divider2.setBackgroundColor(
                        ColorUtils.getColor(
                            binding.divider2.context,
                            R.color.time_period_gray_out_light
                        )
                    )
                    StreakAdapter.animateGrowth(
                        adapter, binding.divider2,
                        availableRight / 2,
                        GlobalLayoutPositiveGrayOut(adapter, binding))

                }

                else ->                     // Risky streak
                    StreakViewHolder.bindNegativeStreak(holder,binding, longestStreak, targetWidth)
            }
        } else {
            val posMax = adapter.maxStreakValue
            val posValue = positiveStreakValue
            // fullPosTarget scales positiveStreakValue against the left space, and fullNegTarget
            // scales negativeStreakValue against the right space. fullNegTarget then drives
            // divider2 and fullPosTarget drives divider1.
            val posProgress = (posValue.toFloat() / posMax)

            val fullPosTarget = (availableLeft * posProgress).toInt()

            val negMax = adapter.maxStreakValue
            val negValue: Int = negativeStreakValue
            val negProgress = (negValue.toFloat() / negMax)

            val fullNegTarget = (availableRight * negProgress).toInt()
            // Safe Streak
            if(safeStreak != null) {
                if(safeStreak.isPositiveStreak == 2){
                    // Locked streak: gray out the positive bar
                    binding.detail.text = ""
                    binding.detail.tag = safeStreak
                    binding.icon2.setImageResource(R.drawable.ic_streak_lock)
                    binding.divider2.setBackgroundColor(ColorUtils.getColor(binding.divider2.context, R.color.time_period_gray_out_light))
                    StreakAdapter.animateGrowth(
                        adapter,
                        binding.divider2,
                        availableRight / 2,
                        GlobalLayoutPositiveGrayOutSafe(adapter, binding))
                }else {
                    StreakViewHolder.bindPositiveStreak(holder,binding, safeStreak, fullNegTarget)
                }
            }else{
                StreakViewHolder.bindPositiveStreak(holder,binding, null, fullNegTarget)
            }
            // Risky Streak
            if(riskyStreak != null) {
                if(riskyStreak.isPositiveStreak == 2){
                    // Locked streak: gray out the negative bar
                    binding.subtitle.text = ""
                    binding.subtitle.tag = riskyStreak
                    binding.icon1.setImageResource(R.drawable.ic_streak_lock)
                    binding.divider1.setBackgroundColor(ColorUtils.getColor(binding.divider1.context, R.color.time_period_gray_out_light))
                    StreakAdapter.animateGrowth(adapter, binding.divider1, availableLeft / 2,GlobalLayoutNegativeGrayOut(adapter, binding))
                }else {
                    StreakViewHolder.bindNegativeStreak(holder, binding, riskyStreak, fullPosTarget)
                }
            }else{
                StreakViewHolder.bindNegativeStreak(holder, binding, null, fullPosTarget)
            }
        }
    }
}
