package unnamed

/**
 * Holds a view whose animation a click starts (ViewAnimateClickListener).
 */
interface ViewAnimatorHolder {
    fun animateView()
}
