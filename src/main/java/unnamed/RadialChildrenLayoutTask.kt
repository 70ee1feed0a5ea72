package unnamed

/**
 * Kind 26 of RefreshBuddyListTask, moved out: the layout pass of Material's clock face
 * (RadialViewGroup, a copy of the library's own class that stays out); nothing of the app
 * constructs it.
 */
class RadialChildrenLayoutTask(private val context: Any) : Runnable {
    override fun run() {
        (context as RadialViewGroup).setupChildren()
    }
}
