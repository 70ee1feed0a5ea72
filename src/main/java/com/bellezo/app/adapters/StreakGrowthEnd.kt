package com.bellezo.app.adapters

import unnamed.ListItemBinding

/*
 * What runs when a streak bar of a family insight row has finished growing: the frame of that
 * side (container2 risky, container3 safe), hidden while the row is laid out, pops in.
 */

internal class PositiveStreakGrowthEnd(private val adapter: StreakAdapter, private val binding: ListItemBinding) : () -> Unit {
    override fun invoke() = adapter.animateIn(binding.container3)
}

internal class NegativeStreakGrowthEnd(private val adapter: StreakAdapter, private val binding: ListItemBinding) : () -> Unit {
    override fun invoke() = adapter.animateIn(binding.container2)
}

/** Longest-streak view, locked: the grayed safe bar has grown. */
internal class GlobalLayoutPositiveGrayOut(private val adapter: StreakAdapter, private val binding: ListItemBinding) : () -> Unit {
    override fun invoke() = adapter.animateIn(binding.container3)
}

/** Safe and risky view, locked safe streak: the grayed safe bar has grown. */
internal class GlobalLayoutPositiveGrayOutSafe(private val adapter: StreakAdapter, private val binding: ListItemBinding) : () -> Unit {
    override fun invoke() = adapter.animateIn(binding.container3)
}

/** Locked risky streak: the grayed risky bar has grown. */
internal class GlobalLayoutNegativeGrayOut(private val adapter: StreakAdapter, private val binding: ListItemBinding) : () -> Unit {
    override fun invoke() = adapter.animateIn(binding.container2)
}
