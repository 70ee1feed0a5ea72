package unnamed

/**
 * Library-internal variant 3 of ActionRunnable3 (CleverTap's fragment UI hand-off; nothing in the
 * app constructs it), moved out verbatim.
 */
class CleverTapFragmentUiTask(private val primary: Any?) : Runnable {
    override fun run() {
        (primary as FragmentHolder).fragmentRef.let {
            // This is skipped when the reference is cleared or the fragment has no activity.
            it?.get()?.let { fragment ->
                fragment.activity?.runOnUiThread(CleverTapUiTask(7, this, fragment))
            }
        }
    }
}
