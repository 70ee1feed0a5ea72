/*
 * Holds a shared transition implementation, a default one, and a helper that sets one visibility
 * on a list of views.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentTransitionImpl
import androidx.transition.FragmentTransitionSupport

object FragmentTransition {
    // Loaded reflectively so that a missing implementation leaves this null
    @JvmField
    val IMPL: FragmentTransitionImpl? =
        try {
            FragmentTransitionSupport::class.java.getDeclaredConstructor().newInstance() as FragmentTransitionImpl
        } catch (ignored: Exception) {
            null
        }
    @JvmField
    public val DEFAULT_IMPL: TransitionImpl =
        TransitionImpl()

        @JvmStatic
        fun setViewsVisibility(visibility: Int, views: ArrayList<*>) {
            // Views are changed in list order; an element that is not a View throws
            // ClassCastException after the earlier ones were already changed.
            for (view in views) {
                (view as View).setVisibility(visibility)
            }
        }

}
