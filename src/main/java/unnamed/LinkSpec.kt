package unnamed

import android.view.View

/**
 * A phrase of a sentence and what a tap on it does; LinkClickSpan puts it on the text.
 */
class LinkSpec(val text: String, val listener: View.OnClickListener)
