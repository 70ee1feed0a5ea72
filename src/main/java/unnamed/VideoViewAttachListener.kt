/*
 * Acts only on detach: when the detached view is the item view of the owner's i1, it calls pause
 * on the owner's e1 and clears i1.
 */
package unnamed

import android.view.View
import com.clevertap.android.sdk.customviews.a

class VideoViewAttachListener(private val owner: a) : ViewAttachListener {
    override fun onViewDetached(view: View) {
        val holder = owner.i1
        if (holder != null && holder.itemView == view) {
            owner.e1.pause()
            owner.i1 = null
        }
    }

    override fun onViewAttached(view: View) {
    }
}
