package unnamed

import android.view.View

/**
 * Kind 19 of BackUpTask, moved out: the fragment transition's step that hides the shared views
 * (androidx.fragment's own transition code does this at run time); nothing of the app constructs it.
 */
class TransitionViewsHideTask(val target: Any) : Runnable {
    override fun run() {
        FragmentTransition.setViewsVisibility(View.INVISIBLE, target as ArrayList<View>)
    }
}
