package unnamed

import android.text.style.ClickableSpan
import android.view.View

/**
 * Span over a link phrase; a tap runs the phrase's listener. The kind is kept for the caller
 * (0 emergency dispatch, 1 login terms) and changes nothing here.
 */
class LinkClickSpan(val spec: LinkSpec, val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        spec.listener.onClick(widget)
    }
}
