package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.takusemba.spotlight.OnSpotlightListener

/**
 * The whole tour's listener: while a tour shows, App.isSpotlightShowing says so (the family map's
 * SOS card waits for it); each step's SpotlightTargetListener tells the callback what happened.
 * A tour that ends after the next one started leaves the flag to that one. A tour's [view] that leaves
 * its window (its page closed by Back while it shows) ends it for the flag too.
 */
class SpotlightEventListener(view: View) : OnSpotlightListener, View.OnAttachStateChangeListener {
    init {
        view.addOnAttachStateChangeListener(this)
    }

    override fun onStarted() {
        showing = this
        App.instance.isSpotlightShowing = true
    }

    override fun onEnded() {
        if (showing === this) App.instance.isSpotlightShowing = false
    }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) = onEnded()

    companion object {
        private var showing: SpotlightEventListener? = null
    }
}
