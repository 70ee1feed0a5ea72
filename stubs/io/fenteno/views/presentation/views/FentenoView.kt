// Stand-in for the paywall SDK's base of every presentation view (io.fenteno.views.presentation.views.FentenoView).
package io.fenteno.views.presentation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.fenteno.views.presentation.models.Component

abstract class FentenoView<T : Component>(open val context: Context, open val component: T) {
    abstract val componentView: View

    /** The state ("selected", "disabled", ...) of the enclosing component; children follow it. */
    var state: String? = null
        private set

    open fun setup(parent: ViewGroup) {
        component.style().backgroundColor?.let {
            try {
                componentView.setBackgroundColor(android.graphics.Color.parseColor(it))
            } catch (e: IllegalArgumentException) {
                // not a colour: leave the background
            }
        }
    }

    open fun updateState(state: String?) {
        this.state = state
        componentView.isSelected = state == "selected"
        componentView.isEnabled = state != "disabled"
    }

    companion object {
        /** Touch on a tappable component: pressed while the finger is down; the touch is not consumed. */
        @JvmStatic
        fun c(fentenoView: FentenoView<*>, view: View?, event: android.view.MotionEvent?): Boolean {
            when (event?.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> fentenoView.componentView.isPressed = true
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> fentenoView.componentView.isPressed = false
            }
            return false
        }
    }
}
