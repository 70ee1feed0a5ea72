/*
 * Bundles a view name, context, optional attributes, optional parent and a fallback ViewFactory.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateRequest(
    val name: String,
    val context: Context,
    val attrs: AttributeSet?,
    val parent: View?,
    val fallbackViewCreator: ViewFactory
)
