// Stand-in for the library view whose animating flag AnimatingResetTask clears (lost; BackUpTask kind 20).
package unnamed

interface AnimatorHolder {
    fun setAnimating(animating: Boolean)
}
