package unnamed

import android.view.View

/**
 * Two views of a small layout with their root, handed in by whoever looked them up; kind tells
 * which layout (4: the setup-done screen, whose first view is the explore button; 22: a toolbar,
 * whose first view is the back button).
 */
class ByteOptionalBuilder(val root: View, val firstView: View, val txtTitle: View, val kind: Int) {
    val txtExploreOtoZen: View get() = firstView
    val imgBack: View get() = firstView
}
