/*
 * Sends every view creation through ViewPump. Each request carries the name, context and
 * attributes, with no parent, and the wrapped factory as fallback; the resulting view is returned.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import io.github.inflationx.viewpump.InflateRequest
import io.github.inflationx.viewpump.ViewPump

class ViewPumpFactory(
    factory: LayoutInflater.Factory,
    viewPump: ViewPump
) : LayoutInflater.Factory {
    val viewPump: ViewPump = viewPump
    val factoryWrapper: MultiTargetHandler = MultiTargetHandler(factory)

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val request = InflateRequest(name, context, attrs, null, factoryWrapper)
        return viewPump.inflate(request).view
    }
}
